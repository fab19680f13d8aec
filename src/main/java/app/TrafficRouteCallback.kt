/*
 * Handles the response of a traffic route request for one plan. On a success status it writes each
 * entry of the Data array into that plan's detail rows, then posts the status to integerLiveData.
 * On a failure status or a connection failure, nothing is written or posted.
 */
package app

import Activity.AddPoiActivity.AddPoiViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TrafficRouteCallback(private val viewModel: AddPoiViewModel, private val valvoVelId: Int): ResponseListener<Any>{
    override fun onSuccess(data: Any, responseCode: Int) {
        // Any data that is not a JSONObject throws ClassCastException here, and a missing Status
        // or Data key throws JSONException.
        val result = data as JSONObject

        /** レスポンスの結果が正常ではない場合は何も更新しない  */
        val status = result.getInt("Status")
        if (!UtilService.isSuccessCode(status)) {
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                }
            }
        } else {
            /** レスポンスの成功時の処理  */
            val trafficRouteData = result.getJSONArray("Data")
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {

                    // Each route entry is written by index into the detail table for
                    // valvoVelId; an empty Data array writes nothing but still posts the
                    // status.
                    for (i in 0 until trafficRouteData.length()) {

                        viewModel.insertDataService.updateValvoVelDetailTraffic(
                            viewModel.valvoVelDetailInfosDao,
                            valvoVelId,
                            trafficRouteData,
                            i
                        )
                    }
                    // postValue is needed because this runs off the main thread; observers see the
                    // status only after every row has been written.
                    viewModel.integerLiveData.postValue(status)
                }
            }
        }
    }

    override fun onFailure(message: String, responseCode: Int) {
        /** 接続エラー  */
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
            }
        }
    }
}
