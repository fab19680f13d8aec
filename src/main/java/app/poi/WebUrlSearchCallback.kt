/*
 * Applies a POI search response to the search map view model with the same steps as
 * KeywordSearchCallback, working on the mapState map it is given. A non-success Status, an empty
 * TravelPointInfos array (posted as 301) and a request failure all leave stored points alone, and
 * only a non-empty array clears mapPoiDao and reparses. Each path ends by posting mapState, so
 * observers always get the same map instance with a fresh "status".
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

class WebUrlSearchCallback(
    private val viewModel: SearchPoiMapViewModel,
    private val mapState: MutableMap<String, Any>
) : ResponseListener<Any> {

    override fun onSuccess(response: Any, statusCode: Int) {
        val json = response as JSONObject
        val status = json.getInt("Status")

        // Success is decided only by UtilService.isSuccessCode, and any other Status value is
        // passed on unchanged.
        if (!UtilService.isSuccessCode(status)) {
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    CameraStateHelper.putModelState(viewModel, mapState, "MAP_POI_DATA")
                    mapState["status"] = status
                    viewModel.poiLiveData.postValue(mapState)
                }
            }
        } else {
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // The Data object and its TravelPointInfos array are read on the IO
                    // dispatcher, so a missing key throws inside the coroutine, not in onSuccess.
                    val travelArray = json.getJSONObject("Data").getJSONArray("TravelPointInfos")
                    if (travelArray.length() > 0) {
                        viewModel.mapPoiDao.clear()
                        viewModel.parseTravelPoints(json)
                        CameraStateHelper.putModelState(viewModel, mapState, "MAP_POI_DATA")
                        mapState["status"] = status
                        // postValue is used because this runs off the main thread, and LiveData
                        // hands the map to observers later on the main thread.
                        viewModel.poiLiveData.postValue(mapState)
                    } else {
                        CameraStateHelper.putModelState(viewModel, mapState, "MAP_POI_DATA")
                        // 301 marks an empty search result
                        mapState["status"] = 301
                        viewModel.poiLiveData.postValue(mapState)
                    }
                }
            }
        }
    }

    override fun onFailure(error: String, statusCode: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                CameraStateHelper.putModelState(viewModel, mapState, "MAP_POI_DATA")
                mapState["status"] = statusCode
                viewModel.poiLiveData.postValue(mapState)
            }
        }
    }
}
