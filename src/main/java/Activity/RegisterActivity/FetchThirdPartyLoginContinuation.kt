/*
 * Replaces the stored member data with a third-party login response and then notifies the register
 * screen. fetch runs the nested inserter on the IO dispatcher. The inserter clears the member
 * table, inserts the response tagged with the given loginType, and posts the callback object only
 * once the write has returned.
 */
package Activity.RegisterActivity

import DataBase.DataBaseService.InsertDataService
import auth.twitter.RegisterDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FetchThirdPartyLoginContinuation(
    private val model: RegisterViewModel,
    private val info: JSONObject,
    private val loginType: Int,
    private val callback: RegisterDataModel
) {

    class InsertThirdPartyLoginDataContinuation(
        private val model: RegisterViewModel,
        private val info: JSONObject,
        private val loginType: Int,
        private val callback: RegisterDataModel
    ) {
        fun insert() {
            // Deleting first means a failed insert leaves the table empty rather than holding the
            // previous member.
            model.memberDataDao.deleteAll()

            InsertDataService().insertMemberData(
                model.memberDataDao, info, loginType
            )//存資料庫
            model.registerDataLiveData.postValue(callback)
            val test = model.tag
            val test2 = model.memberDataDao.getAll().toString()
        }
    }

    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            InsertThirdPartyLoginDataContinuation(model, info, loginType, callback).insert()
        }

    }

}
