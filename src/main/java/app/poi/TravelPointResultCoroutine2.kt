package app.poi

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel
import app.CameraStateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun TravelPointResultCoroutine2(
    jsonResponse: JSONObject,
    viewModel: SearchPoiMapViewModel,
    poiData: MutableMap<String, Any>,
    status: Int
) {
    withContext(Dispatchers.IO){
        TravelPointPostCoroutine(
            jsonResponse,
            viewModel,
            poiData,
            status
        )
    }
}

private fun TravelPointPostCoroutine(
    jsonResponse: JSONObject,
    viewModel: SearchPoiMapViewModel,
    poiData: MutableMap<String, Any>,
    status: Int
){
    // getJSONObject and getJSONArray throw if "Data" or "TravelPointInfos" is missing, so a
    // malformed response aborts before any cached rows are deleted.
    val data = jsonResponse.getJSONObject("Data")
    val travelPointInfos = data.getJSONArray("TravelPointInfos")
    val size = travelPointInfos.length()

    // Cached rows are cleared only when the response carries at least one travel point, so an
    // empty result keeps the existing cache.
    if (size>0){
        // 이전 캐시 데이터 제거
        viewModel.mapPoiDao.deleteAll()
        viewModel.parseTravelPoints(jsonResponse)
        CameraStateHelper.putModelState(viewModel, poiData, "MAP_POI_DATA")
        poiData["status"] = status
        viewModel.poiLiveData.postValue(poiData)

    }else{
        CameraStateHelper.putModelState(viewModel, poiData, "MAP_POI_DATA")
        // An empty result posts status 301 in place of the caller's status, as the other result
        // handlers do, so observers can tell the no-points case apart.
        poiData["status"] = 301
        viewModel.poiLiveData.postValue(poiData)
    }
}
