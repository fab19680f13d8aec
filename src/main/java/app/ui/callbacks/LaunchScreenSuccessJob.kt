/*
 * Runs as a coroutine block on the IO dispatcher, because it does Room writes. It replaces the
 * sample itinerary's three tables (info, days, details) with the copy in the response, then
 * reports the status to the launch screen through the view model's LiveData.
 */
package app.ui.callbacks

import Activity.LaunchScreenActivity.LaunchScreenViewModel
import DataBase.DataBaseService.InsertDataService
import callbacks.LaunchScreenJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Stores the sample itinerary of a successful launch call in place of the old copy (first page,
 * last page), then posts the status, which lets the launch screen go on to MainActivity.
 */
class LaunchScreenSuccessJob(
    private val pushDeviceId: String,
    private val data: JSONObject,
    private val viewModel: LaunchScreenViewModel,
    private val status: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        // Both lookups throw JSONException when "Data" or "ValvoVelInfo" is absent, and that
        // happens before any delete, so the stored copy is kept in that case.
        val info = data.getJSONObject("Data").getJSONObject("ValvoVelInfo")
        val id = LaunchScreenJob.SAMPLE_VALVOVEL_ID
        val insertDataService = InsertDataService()
        // All three tables are cleared by the same id that LaunchScreenJob requested, so rows of a
        // removed day or stop do not linger beside the new ones.
        viewModel.mValvoVelInfosDao.deleteByValvoVelId(id)
        viewModel.mValvoVelDayInfosDao.deleteByValvoVelId(id)
        viewModel.mValvoVelDetailInfosDao.deleteByValvoVelId(id)
        insertDataService.insertValvoVelInfos(viewModel.mValvoVelInfosDao, info, 1, true)
        val days = info.getJSONArray("ValvoVelDayInfos")
        for (i in 0 until days.length()) {
            insertDataService.insertValvoVelDayInfos(viewModel.mValvoVelDayInfosDao, days.getJSONObject(i))
        }
        val details = info.getJSONArray("ValvoVelDetailInfos")
        for (i in 0 until details.length()) {
            insertDataService.insertValvoVelDetailInfos(viewModel.mValvoVelDetailInfosDao, details.getJSONObject(i))
        }
        // postValue is used because this runs off the main thread. It is reached only after every
        // insert, so an exception in the loops leaves the status unposted.
        viewModel.liveData.postValue(status)
    }
}
