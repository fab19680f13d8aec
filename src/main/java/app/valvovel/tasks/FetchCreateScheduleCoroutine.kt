/*
 * Records scheduleId as the view model's current valvoVelId, then loads that schedule with
 * timeStamp on the IO dispatcher.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchCreateScheduleCoroutine(model: ValvoVelDetailViewModel, scheduleId: Int, timeStamp: String) {
    withContext(Dispatchers.IO) {
        model.valvoVelId = scheduleId
        model.loadSchedule(scheduleId, timeStamp)
    }
}
