/*
 * Turns a travel-point search response into a posted POI update on the IO dispatcher. The nested
 * poster reads Data.TravelPointInfos and refills the DAO from the response only when it has
 * entries. In both cases model state is stored under MAP_POI_DATA before the map, carrying a
 * status, is posted to poiLiveData.
 */
package app.poi

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel
import app.CameraStateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TravelPointResultCoroutine (
    private val response: JSONObject,
    private val viewModel: SearchPoiMapViewModel,
    private val poiMap: MutableMap<String, Any>,
    private val status: Int
) {
    suspend fun run(){
        withContext(Dispatchers.IO){
            val postCoroutine = TravelPointResultPostCoroutine(response, viewModel, poiMap, status)
            postCoroutine.run()
        }
    }

    class TravelPointResultPostCoroutine(
        private val response: JSONObject,
        private val viewModel: SearchPoiMapViewModel,
        private val poiMap: MutableMap<String, Any>,
        private val status: Int
    ){
        fun run() {
            // getJSONObject and getJSONArray throw JSONException if Data or TravelPointInfos is
            // missing.
            val data = response.getJSONObject("Data")
            val array = data.getJSONArray("TravelPointInfos")
            if (array.length() > 0){
                // Clearing before parsing replaces the previous points instead of adding to them.
                viewModel.mapPoiDao.clear()
                viewModel.parseTravelPoints(response)
                CameraStateHelper.putModelState(
                    viewModel,
                    poiMap,
                    "MAP_POI_DATA"
                )
                poiMap["status"] = status
                viewModel.poiLiveData.postValue(poiMap)
            } else {
                CameraStateHelper.putModelState(
                    viewModel,
                    poiMap,
                    "MAP_POI_DATA"
                )
                // An empty result overrides the caller's status with 301, so a caller status of
                // 200 still posts 301; the DAO keeps its old points.
                poiMap["status"] = 301
                viewModel.poiLiveData.postValue(poiMap)
            }
        }
    }
}
