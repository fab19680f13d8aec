package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateDayRefreshLambda(
    viewModel: ValvoVelDetailViewModel,
    val index: Int) {
    private val viewModel: ValvoVelDetailViewModel = viewModel
    suspend operator fun invoke() {

        withContext(Dispatchers.IO) {

            // The open day dialog is told first, then the schedule reloads from the server.
            viewModel.onScheduleDetailUpdated(index)
            viewModel.loadValvoVelDetail(index,false)
        }
    }
}
