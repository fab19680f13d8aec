/*
 * Moves POI map delivery onto the IO dispatcher. run switches context and hands the map to the
 * nested poster, which stores model state under MAP_POI_DATA, writes the caller's status into the
 * same map and posts it to poiLiveData.
 */
package app.poi

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel
import app.CameraStateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchPoiDataCoroutine(
    private val poiMap: MutableMap<String, Any>,
    private val viewModel: SearchPoiMapViewModel,
    private val status: Int
) {
    suspend fun run(){
        withContext(Dispatchers.IO) {
            val postCoroutine = PoiDataPostCoroutine(poiMap, viewModel, status)
            postCoroutine.run()
        }
    }

    class PoiDataPostCoroutine(
        private val poiMap: MutableMap<String, Any>,
        private val viewModel: SearchPoiMapViewModel,
        private val status: Int
    ){
        fun run() {
            CameraStateHelper.putModelState(
                viewModel,
                poiMap,
                "MAP_POI_DATA"
            )
            poiMap["status"] = status
            // postValue is used because this runs off the main thread.
            viewModel.poiLiveData.postValue(poiMap)
        }
    }
}
