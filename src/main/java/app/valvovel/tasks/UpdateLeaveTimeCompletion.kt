/*
 * Refreshes the schedule detail after a leave-time update, then posts the detail id to the status
 * LiveData, both on the IO dispatcher.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateLeaveTimeCompletion(
    private val viewModel: ValvoVelDetailViewModel,
    private val scheduleId: Int,
    private val detailId: Int
) {
    suspend fun run() = withContext(Dispatchers.IO) {
        viewModel.loadValvoVelDetail(scheduleId, false)
        viewModel.statusLiveData.postValue(detailId)
    }
}
