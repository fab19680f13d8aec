/*
 * Stores one page of items from a JSON reply in the local table, then publishes the whole table
 * with the HTTP status. When reset is true the table is emptied first, so this page replaces the
 * old rows; otherwise it is added to them. Each row is tagged with pageNo, and the result map rs
 * is filled in place.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import DataBase.PublishValvoVel.PublishValvoVelData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun publishValvoVelContinuation(
    reset: Boolean,
    model: ItineraryViewModel,
    data: JSONObject,
    pageNo: Int,
    rs: MutableMap<String, Any>,
    httpStatus: Int
) = withContext(Dispatchers.IO) {

    val publishDataDao = model.publishValvoVelDataDao

    if (reset) {
        publishDataDao.deleteAll()
    }

    // The array is fetched again on each pass. An item missing a key throws JSONException, and
    // rows inserted before it stay.
    for (i in 0 until data.getJSONArray("json_array").length()) {
        val itemObj = data.getJSONArray("json_array").getJSONObject(i)
        model.insertDataService.apply {
            publishDataDao.insert(
                PublishValvoVelData(
                    0,
                    itemObj.getInt("ValvoVelID"),
                    itemObj.getInt("BeImportCount"),
                    itemObj.getString("CoverImgID"),
                    itemObj.getString("EndDate"),
                    itemObj.getBoolean("Is_On_Sale"),
                    itemObj.getString("MemberID"),
                    itemObj.getString("MemberType"),
                    itemObj.getString("NickName"),
                    itemObj.getString("StartDate"),
                    itemObj.getString("TSCoverImgUrl"),
                    itemObj.getString("Tag_Left_Down"),
                    itemObj.getString("Tag_Left_Top"),
                    itemObj.getString("Tag_Right_Down"),
                    itemObj.getString("Tag_Right_Top"),
                    itemObj.getInt("TotalDay"),
                    itemObj.getString("ValvoVelName"),
                    itemObj.getString("WebURL"),
                    pageNo
                )
            )
        }
    }
    // getAll returns every stored row, so after pages 1 and 2 the map holds both.
    rs.put("publishData", publishDataDao.getAll())
    rs.put("status", httpStatus)
    // postValue is used because this code runs on the IO dispatcher, not the main thread.
    model.publishLiveData.postValue(rs)
}
