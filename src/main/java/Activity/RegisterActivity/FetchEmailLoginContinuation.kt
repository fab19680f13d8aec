/*
 * Replaces the stored member data with an email login response and then notifies the register
 * screen. fetch runs the nested inserter on the IO dispatcher. insert clears the member table
 * before writing, so rows from an earlier login are gone. It posts the callback object only after
 * the insert returns.
 */
package Activity.RegisterActivity

import DataBase.DataBaseService.InsertDataService
import auth.twitter.RegisterDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FetchEmailLoginContinuation(
    private val model: RegisterViewModel,
    private val info: JSONObject,
    private val callback: RegisterDataModel,
) {

    class InsertEmailLoginDataContinuation(
        private val model: RegisterViewModel,
        private val info: JSONObject,
        private val callback: RegisterDataModel,
    ) {
        fun insert() {
            model.memberDataDao.deleteAll()
            // Passes login type 0 for this email path, while the third-party path passes its own
            // loginType.
            InsertDataService().insertMemberData(
                model.memberDataDao, info, 0
            )//存資料庫
            model.registerDataLiveData.postValue(callback)
            val test = model.tag
            val test2 = model.memberDataDao.getAll().toString()
        }


    }

    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            InsertEmailLoginDataContinuation(model, info, callback).insert()
        }

    }

}
