/*
 * Handles the reply to a favorite point request by refreshing the local favorite table and
 * publishing it. A success status clears the table and rebuilds it from Data.TravelPointInfos. Any
 * other status, or a failure, leaves the stored rows unchanged. Each path launches in
 * viewModelScope and does its DAO work on IO. It then writes the table rows and the status into
 * the shared resultParams map and posts that map to favorLiveData.
 */
package app.poi

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel
import UtilService.UtilService
import app.selvovex.api.ResponseListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FavoritePoiCallback(
    private val viewModel: SearchPoiMapViewModel,
    private val resultParams: MutableMap<String, Any>
) : ResponseListener<Any> {
    override fun onSuccess(response: Any?, requestCode: Int) {
        // The cast throws if the response is not a JSONObject, and getInt throws if Status is
        // missing.
        response as JSONObject
        val status = response.getInt("Status")
        viewModel.tag
        status.toString()
        when (UtilService.isSuccessCode(status)) {
            true -> {
                viewModel.viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        //更新收藏POI，刪除資料重建
                        viewModel.favorMapPoiDao.deleteAll()
                        val data = response.getJSONObject("Data")
                        val travelInfoList = data.getJSONArray("TravelPointInfos")
                        val size = travelInfoList.length()
                        for (i in 0 until size) run {
                            viewModel.insertDataService.insertFavorMapPoi(
                                viewModel.favorMapPoiDao,
                                travelInfoList.getJSONObject(i)
                            )
                        }
                        // Re-reading the table posts what insertFavorMapPoi actually stored, not
                        // the raw JSON.
                        resultParams["FAVOR_MAP_POI_DATA"] = viewModel.favorMapPoiDao.getAll()
                        resultParams["status"] = status
                        // postValue is needed because this runs on an IO thread; the same map
                        // instance is posted on every call.
                        viewModel.favorLiveData.postValue(resultParams)
                    }
                }
            }

            else -> {
                viewModel.viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        //更新收藏POI，更新資料
                        resultParams["FAVOR_MAP_POI_DATA"] = viewModel.favorMapPoiDao.getAll()
                        resultParams["status"] = status
                        viewModel.favorLiveData.postValue(resultParams)
                    }
                }
            }
        }
    }

    override fun onFailure(message: String, status: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                //更新收藏POI，更新資料
                resultParams["FAVOR_MAP_POI_DATA"] = viewModel.favorMapPoiDao.getAll()
                // The status posted here is the one passed to onFailure, posted together with the
                // unchanged table.
                resultParams["status"] = status
                viewModel.favorLiveData.postValue(resultParams)
            }
        }
    }
}
