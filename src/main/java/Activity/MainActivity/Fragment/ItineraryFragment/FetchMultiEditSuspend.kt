/*
 * Replaces the locally stored multi-edit itinerary lists with the ones in a server response, then
 * publishes what the tables hold. Everything runs on the IO dispatcher. First both DAO tables are
 * cleared. Then each element of the joined array and then of the inviting array becomes one row
 * through insertDataService. Both tables are then read back into responseMap, together with the
 * caller's status, and the map is posted to multiEditLiveData. A JSON or number-format exception
 * stops the run before the post, leaving whatever rows were inserted up to that point.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import DataBase.MultiEdit.JsonInvitingJoinMultiEditTSData
import DataBase.MultiEdit.JsonJoinedMultiEditTSData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun fetchMultiEditSuspend(
    mViewModel: ItineraryViewModel,
    data: JSONObject,
    responseMap: MutableMap<String, Any>,
    status: Int
) = withContext(Dispatchers.IO) {
    // Clearing both tables before any insert means a completed run leaves only this response's
    // rows. A later parse failure still leaves the tables cleared or partly filled.
    mViewModel.jsonJoinedMultiEditTSDataDao.deleteAll()
    mViewModel.jsonInvitingJoinMultiEditTSDataDao.deleteAll()
    ItineraryViewModel()
    // getJSONArray throws if the key is missing or is not an array, so neither list is written in
    // that case.
    val json_Joined_MultiEdit_TS_List_array =
        data.getJSONArray("json_Joined_MultiEdit_TS_List_array")
    for (i in 0 until json_Joined_MultiEdit_TS_List_array.length()) {
        // This shadows the data parameter, so the field reads below come from the array element,
        // not the outer response.
        val data =
            json_Joined_MultiEdit_TS_List_array.getJSONObject(
                i
            )
        // A missing member or multi-edit ID is read as "0" through the optString default. Any
        // missing get* key throws and ends the loop part-way.
        mViewModel.insertDataService.insertJsonJoinedMultiEditTSData(
            mViewModel.jsonJoinedMultiEditTSDataDao,
            JsonJoinedMultiEditTSData(0, data.getString("AccessAuthority"),
                data.getString("CoverImgID"),
                data.getString("CreateDate"),
                data.getString("FinalResult"),
                data.getString("FinalResult_Describe"),
                data.getBoolean("Is_MultiEdit"),
                data.getBoolean("Is_ShowTime_Lock"),
                data.getString("JoinStatus"),
                data.getString("Join_User_EMail"),
                Integer.parseInt(data.optString("Join_User_MemberID", "0")),
                data.getString("Join_User_NickName"),
                data.getString("Last_UpdateDate"),
                data.getString("Last_Update_Email"),
                Integer.parseInt(data.optString("Last_Update_MemberID", "0")),
                data.getString("Last_Update_NickName"),
                data.getString("FromTS_Owner_MemberType"),
                Integer.parseInt(data.optString("MultiEdit_ID", "0")),
                data.getString("Multi_StartDate"),
                data.getString("Last_Update_NickName"),
                data.getString("NickName_Status"),
                data.getString("FromOTAPublishScheduleID"),
                data.getString("OTAPublishStatus"),
                data.getInt("OTAPublish_BeImportCount"),
                data.getString("OTA_Name"),
                data.getString("PersonalShareStatus"),
                data.getString("FromOTAPublishScheduleID"),
                data.getString("OTAPublishStatus"),
                data.getInt("OTAPublish_BeImportCount"),
                data.getString("QuotePrice_Count"),
                data.getString("SourceType"),
                data.getString("TSCoverImgUrl"),
                data.getString("TS_Name"),
                data.getString("TS_Owner_Email"),
                Integer.parseInt(data.getString("TS_Owner_MemberID")),
                data.getString("TS_Owner_NickName"),
                data.getString("ThirdParty_Category"),
                data.getString("TimeStamp"),
                data.getInt("TotalDay"),
                Integer.parseInt(data.getString("ValvoVelID")),
                data.getString("UserResponse"),
                data.getString("end_date"),
                data.getString("start_date"))
        )
    }
    // This array is read only after every joined row has been inserted. The JSON key contains
    // "Inviting_Join", which differs from the local variable's spelling.
    val json_Inviting_JoinMultiEdit_TS_List_array =
        data.getJSONArray("json_Inviting_Join_MultiEdit_TS_List_array")
    for (i in 0 until json_Inviting_JoinMultiEdit_TS_List_array.length()) {
        val data =
            json_Inviting_JoinMultiEdit_TS_List_array.getJSONObject(
                i
            )
        // Unlike the joined list, the member IDs here have no default. A missing key throws
        // JSONException, and a non-numeric value throws NumberFormatException. MultiEdit_ID is
        // kept as a string here instead of being parsed.
        mViewModel.insertDataService.insertJsonInvitingJoinMultiEditTSData(
            mViewModel.jsonInvitingJoinMultiEditTSDataDao,
            JsonInvitingJoinMultiEditTSData(
                0,
                data.getString("AccessAuthority"),
                data.getString("CreateDate"),
                data.getString("FinalResult"),
                data.getString("FinalResult_Describe"),
                data.getBoolean("Is_MultiEdit"),
                data.getString("JoinStatus"),
                data.getString("Join_User_EMail"),
                Integer.parseInt(data.getString("Join_User_MemberID")),
                data.getString("Join_User_NickName"),
                data.getString("Last_UpdateDate"),
                data.getString("Last_Update_Email"),
                Integer.parseInt(data.getString("Last_Update_MemberID")),
                data.getString("Last_Update_NickName"),
                data.getString("MultiEdit_ID"),
                data.getString("NickName_Status"),
                data.getString("TS_Name"),
                data.getString("TS_Owner_Email"),
                Integer.parseInt(data.getString("TS_Owner_MemberID")),
                data.getString("TS_Owner_NickName"),
                data.getString("TimeStamp"),
                Integer.parseInt(data.getString("ValvoVelID")),
                data.getString("UserResponse"))
        )
    }
    // Both lists are read back from the DAOs after all inserts, so the map shows table contents
    // rather than the parsed JSON objects.
    responseMap["multiEdit"] =
        mViewModel.jsonJoinedMultiEditTSDataDao.all
    responseMap["joinMultiEdit"] =
        mViewModel.jsonInvitingJoinMultiEditTSDataDao.all
    responseMap["status"] = status
    // postValue can be called from this IO thread. The caller's own map instance is what observers
    // receive, and LiveData may deliver only the latest of rapid successive posts.
    mViewModel.multiEditLiveData.postValue(responseMap)
}
