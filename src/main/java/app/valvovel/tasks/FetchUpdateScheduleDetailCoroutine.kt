/*
 * On the main thread, tells the view model that scheduleId's detail changed, then reloads that
 * detail with false passed, in that order.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchUpdateScheduleDetailCoroutine(private val viewModel: ValvoVelDetailViewModel, private val scheduleId: Int) {

    suspend fun execute() = withContext(Dispatchers.Main) {
        viewModel.onScheduleDetailUpdated(scheduleId)
        viewModel.loadValvoVelDetail(scheduleId, false)
    }
}
