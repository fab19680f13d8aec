/*
 * Runs two view-model calls for one schedule id in order on the IO dispatcher, and suspends the
 * caller until both return.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteScheduleDetailContinuation(
    private val viewModel: ValvoVelDetailViewModel,
    private val scheduleId: Int
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.onScheduleDetailUpdated(scheduleId)
            // Runs only after onScheduleDetailUpdated has returned.
            viewModel.loadValvoVelDetail(scheduleId, false)
        }
    }
}
