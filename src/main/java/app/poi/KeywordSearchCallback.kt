/*
 * Turns a keyword POI search response into an update of the search map view model. Each path
 * launches an IO coroutine in viewModelScope, passes the shared mapData map to
 * CameraStateHelper.putModelState, writes a code under "status" and posts that same map through
 * poiLiveData. Only a successful response with a non-empty TravelPointInfos array replaces the
 * stored points.
 */
package app.poi

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.CameraStateHelper
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class KeywordSearchCallback(
    private val viewModel: SearchPoiMapViewModel,
    private val mapData: MutableMap<String, Any>
) : ResponseListener<Any> {

    override fun onSuccess(response: Any, statusCode: Int) {
        // The cast and getInt throw here, before any coroutine starts, if the response is not a
        // JSONObject with an integer Status.
        val json = response as JSONObject
        val status = json.getInt("Status")

        if (!(UtilService.isSuccessCode(status))) {
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    CameraStateHelper.putModelState(viewModel, mapData, "MAP_POI_DATA")
                    mapData["status"] = status
                    viewModel.poiLiveData.postValue(mapData)
                }
            }
        } else {
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val travelArray = json.getJSONObject("Data").getJSONArray("TravelPointInfos")
                    // An empty array leaves mapPoiDao untouched, so points from an earlier search
                    // stay stored while observers receive status 301.
                    if (travelArray.length() > 0) {
                        // Clearing before parseTravelPoints keeps the new result from mixing with
                        // the previous search's points.
                        viewModel.mapPoiDao.clear()
                        viewModel.parseTravelPoints(json)
                        CameraStateHelper.putModelState(viewModel, mapData, "MAP_POI_DATA")
                        mapData["status"] = status
                        viewModel.poiLiveData.postValue(mapData)
                    } else {
                        CameraStateHelper.putModelState(viewModel, mapData, "MAP_POI_DATA")
                        // 301 marks an empty search result
                        mapData["status"] = 301
                        viewModel.poiLiveData.postValue(mapData)
                    }
                }
            }
        }
    }

    override fun onFailure(error: String, statusCode: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                CameraStateHelper.putModelState(viewModel, mapData, "MAP_POI_DATA")
                // The transport statusCode goes into the same "status" key that the server's
                // Status uses on the other paths.
                mapData["status"] = statusCode
                viewModel.poiLiveData.postValue(mapData)
            }
        }
    }
}
