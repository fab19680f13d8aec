/*
 * Replaces the stored map points with those in a JSON reply and reports the outcome through the
 * view model's poiLiveData. When json_TravelPoint_array has entries, the table is emptied and each
 * entry becomes one MapPoiData row. When the array is empty, the table is left untouched and
 * status 301 is reported. In both cases the camera state goes into resultMap before the status is
 * added and the map is posted.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment

import app.CameraStateHelper
import DataBase.MapPoiData.MapPoiData
import org.json.JSONObject

class TravelPointSaveLambda(
    private val travelData: JSONObject,
    private val viewModel: SearchPoiMapViewModel,
    private val resultMap: MutableMap<String, Any>,
    private val statusCode: Int,
) {
    operator fun invoke() {
        // getJSONArray throws JSONException if the key is absent, so a reply without it never
        // reaches a status post.
        val jsonArray = travelData.getJSONArray("json_TravelPoint_array")
        if (jsonArray.length() > 0) {
            //先將舊資料刪除
            viewModel.mapPoiDao.deleteAll()
            //將新資料 insert
            for (i in 0 until jsonArray.length()) {
                viewModel.insertDataService
                with(jsonArray.getJSONObject(i)) {
                    viewModel.mapPoiDao.insert(MapPoiData(
                        0,
                        getInt("TravelPoint_Be_Added_Count"),
                        getString("PointLabel"),
                        getString("PointLabelForMap"),
                        getString("SamePointID").toInt(),
                        getInt("TravelPoint_Be_Added_Count"),
                        getString("jp_name"),
                        getString("eng_name"),
                        getString("star_level").toFloat(),
                        getInt("point_category"),
                        getString("Google_Photo_Url"),
                        getString("google_Place_Id"),
                        getString("Blogger_Name"),
                        getString("Blogger_URL"),
                        getString("ProductId"),
                        getString("ProductCategoryName"),
                        getString("ProductName"),
                        "",
                        "",
                        getString("id").toInt(),
                        getString("Country"),
                        0, // default 0
                        getString("City"),
                        0, // default 0
                        getString("Area"),
                        0, // default 0
                        getString("PointName"),
                        getString("latitude").toDouble(),
                        getString("longitude").toDouble(),
                        getString("address"),
                        getString("open_time"),
                        getString("telephone"),
                        getString("web_address"),
                        getString("PointImgUrl"),
                        1,
                    ))
                }
            }
            CameraStateHelper.putModelState(viewModel, resultMap, "MAP_POI_DATA")
            resultMap["status"] = statusCode
            // postValue hands the map to observers on the main thread, which is why it is used
            // here, since this code runs on the IO dispatcher.
            viewModel.poiLiveData.postValue(resultMap)
        } else {
            CameraStateHelper.putModelState(viewModel, resultMap, "MAP_POI_DATA")
            resultMap["status"] = 301
            viewModel.poiLiveData.postValue(resultMap)
        }
    }
}
