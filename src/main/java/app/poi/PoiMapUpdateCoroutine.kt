/*
 * Tags a POI map with a status and publishes it through the view model from Dispatchers.IO.
 * putModelState runs first, then "status" is written into that same map. The map is then posted to
 * poiLiveData, so the caller's map is changed in place.
 */
package app.poi

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel
import app.CameraStateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PoiMapUpdateCoroutine(
    poiData: MutableMap<String, Any>,
    viewModel: SearchPoiMapViewModel,
    status: Int
) {
    withContext(Dispatchers.IO){
        PoiMapStatusCoroutine(
            poiData,
            viewModel,
            status
        )
    }
}

private fun PoiMapStatusCoroutine(
    poiData: MutableMap<String, Any>,
    viewModel: SearchPoiMapViewModel,
    status: Int
) {
    CameraStateHelper.putModelState(viewModel, poiData, "MAP_POI_DATA")
    poiData["status"] = status
    viewModel.poiLiveData.postValue(poiData)
}
