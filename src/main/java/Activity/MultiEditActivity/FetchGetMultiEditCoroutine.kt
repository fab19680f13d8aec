/*
 * Builds an ordered list of MultiEditItem rows from one JSON object and publishes it through the
 * view model's mutableLiveData. Nine top-level string fields are read once and copied into every
 * row, so only the leading type number and the per-user fields differ between rows. Rows are added
 * in a fixed order: type 0, type 2, one type 1 for each entry of json_waiting_array, type 4, then
 * one type 3 for each entry of json_joined_array. All of this runs on the IO dispatcher, and the
 * caller resumes after the list has been posted.
 */
package Activity.MultiEditActivity

import activity.multiedit.coroutines.MultiEditItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun MultiEditViewModel.FetchGetMultiEditCoroutine(data: JSONObject, imageURL: String) {


    withContext(Dispatchers.IO ) {

        val multi_edit_array = ArrayList<MultiEditItem>()

        // optString returns an empty string for a missing key, so both member IDs must be numeric
        // text; otherwise the parseInt calls below throw NumberFormatException and no list is
        // posted.
        val TS_Name = data.optString("TS_Name")
        val TS_Owner_MemberID = data.optString("TS_Owner_MemberID")
        val TS_Owner_NickName = data.optString("TS_Owner_NickName")
        val TS_Owner_Email = data.optString("TS_Owner_Email")
        val TimeStamp = data.optString("TimeStamp")
        val Last_Update_MemberID = data.optString("Last_Update_MemberID")
        val Last_Update_NickName = data.optString("Last_Update_NickName")
        val Last_Update_Email = data.optString("Last_Update_Email")
        val Last_UpdateDate = data.optString("Last_UpdateDate")



        // The type 0 row has no joined user: its member ID is 0, its user fields are empty, and it
        // has "rw" in the slot where user rows put AccessAuthority.
        multi_edit_array.add(MultiEditItem(0,
            TS_Name,
            Integer.parseInt(TS_Owner_MemberID),
            TS_Owner_NickName,
            TS_Owner_Email,
            TimeStamp,
            Integer.parseInt(Last_Update_MemberID),
            Last_Update_NickName,
            Last_Update_Email,Last_UpdateDate,
            0, "", "","",
            "rw", "", imageURL)
        )

        multi_edit_array.add(MultiEditItem(2,
            TS_Name,
            Integer.parseInt(TS_Owner_MemberID),
            TS_Owner_NickName,
            TS_Owner_Email,
            TimeStamp,
            Integer.parseInt(Last_Update_MemberID),
            Last_Update_NickName,
            Last_Update_Email,Last_UpdateDate,
            0, "", "","","","", imageURL)
        )


        val waiting_User_items = data.optJSONArray("json_waiting_array")
        // A missing or non-array value gives null and so zero loop passes. For example, 2 waiting
        // users and 3 joined users yield 8 rows typed 0, 2, 1, 1, 4, 3, 3, 3.
        var waiting_User = if (waiting_User_items == null) 0 else waiting_User_items.length()
        for (index in 0 until waiting_User) {

            // If an entry is not an object, every field here becomes an empty string, and the
            // empty member ID then fails in parseInt.
            val json_Join_User_MemberID = waiting_User_items?.optJSONObject(index)?.optString("Join_User_MemberID") ?: ""
            val json_Join_User_EMail = waiting_User_items?.optJSONObject(index)?.optString("Join_User_EMail") ?: ""
            val json_Join_User_NickName = waiting_User_items?.optJSONObject(index)?.optString("Join_User_NickName") ?: ""
            val json_Join_Access_Authority = waiting_User_items?.optJSONObject(index)?.optString("AccessAuthority") ?: ""
            val json_NickName_Status = waiting_User_items?.optJSONObject(index)?.optString("NickName_Status") ?: ""



            multi_edit_array.add(MultiEditItem(1,
                TS_Name,
                Integer.parseInt(TS_Owner_MemberID),
                TS_Owner_NickName,
                TS_Owner_Email,
                TimeStamp,
                Integer.parseInt(Last_Update_MemberID),
                Last_Update_NickName,
                Last_Update_Email,Last_UpdateDate,
                Integer.parseInt(json_Join_User_MemberID),json_Join_User_EMail, json_NickName_Status,"",json_Join_Access_Authority, json_Join_User_NickName, imageURL)
            )

        }

        // This row is added unconditionally, so it sits between the waiting and joined rows even
        // when either list is empty.
        multi_edit_array.add(MultiEditItem(4,
            TS_Name,
            Integer.parseInt(TS_Owner_MemberID),
            TS_Owner_NickName,
            TS_Owner_Email,
            TimeStamp,
            Integer.parseInt(Last_Update_MemberID),
            Last_Update_NickName,
            Last_Update_Email,Last_UpdateDate,
            0, "", "","","","",imageURL)
        )


        val joined_User_items = data.optJSONArray("json_joined_array")
        var Joined_User = if (joined_User_items == null) 0 else joined_User_items.length()
        for (index in 0 until Joined_User) {

            val json_Join_User_MemberID = joined_User_items?.optJSONObject(index)?.optString("Join_User_MemberID") ?: ""
            val json_Join_User_EMail = joined_User_items?.optJSONObject(index)?.optString("Join_User_EMail") ?: ""
            val json_Join_User_NickName = joined_User_items?.optJSONObject(index)?.optString("Join_User_NickName") ?: ""
            val json_Join_Access_Authority = joined_User_items?.optJSONObject(index)?.optString("AccessAuthority") ?: ""
            val json_NickName_Status = joined_User_items?.optJSONObject(index)?.optString("NickName_Status") ?: ""


            multi_edit_array.add(MultiEditItem(3,
                TS_Name,
                Integer.parseInt(TS_Owner_MemberID),
                TS_Owner_NickName,
                TS_Owner_Email,
                TimeStamp,
                Integer.parseInt(Last_Update_MemberID),
                Last_Update_NickName,
                Last_Update_Email,Last_UpdateDate,
                Integer.parseInt(json_Join_User_MemberID),json_Join_User_EMail, json_NickName_Status,"",json_Join_Access_Authority, json_Join_User_NickName, imageURL)
            )


        }

        // postValue hands the list to the main thread; if several posts arrive before it runs,
        // observers see only the latest one.
        mutableLiveData.postValue(multi_edit_array)
    }

}
