/*
 * Handles the travel-point info reply. When the Status is not a success, or when the request
 * fails, it posts the caller's map to the info LiveData, filled with the stored POI rows from
 * poiInfoDao and a status. On success it hands the parsed JSON to FetchTravelPointInfo inside the
 * view model scope.
 */
package app.poiinfo

import Activity.PoiInfoActivity.PoiInfoViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TravelPointApiCallback(
    private val viewModel: PoiInfoViewModel,
    private val params: MutableMap<String, Any>
) : ResponseListener<Any> {
    override fun onSuccess(data: Any, requestId: Int) {
        // data must be a JSONObject; any other type throws ClassCastException here.
        val jsonObject = data as JSONObject
        val status = jsonObject.getInt("Status")
        viewModel.TAG.let { status.toString() }
        if (!UtilService.isSuccessStatus(status)) {
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // The DAO read runs on IO, and postValue is used because the update is made
                    // off the main thread.
                    params["POI_INFO_DATA"] = viewModel.poiInfoDao.getAll()
                    params["status"] = status
                    viewModel.getInfoLiveData().postValue(params)
                }
            }
            return
        }
        viewModel.viewModelScope.launch {
            FetchTravelPointInfo(viewModel, jsonObject, params, status).fetch()
        }
    }

    override fun onFailure(message: String, requestId: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                params["POI_INFO_DATA"] = viewModel.poiInfoDao.getAll()
                // Here the status slot holds the request id (1 when called from
                // PoiInfoInitViewCoroutine), not a server status.
                params["status"] = requestId
                viewModel.getInfoLiveData().postValue(params)
            }
        }
    }
}
