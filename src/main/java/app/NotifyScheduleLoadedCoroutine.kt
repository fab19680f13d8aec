/*
 * Posts the schedule id to the view model's integerLiveData from the IO dispatcher, so its
 * observers receive that id.
 */
package app

import Activity.AddPoiActivity.AddPoiViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotifyScheduleLoadedCoroutine(
    private val viewModel: AddPoiViewModel,
    private val scheduleId: Int,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.integerLiveData.postValue(scheduleId)
        }
    }
}
