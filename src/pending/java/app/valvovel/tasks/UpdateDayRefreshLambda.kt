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

            // Remove comes before update, so the update applies to whatever now sits at this
            // index.
            viewModel.onScheduleDetailUpdated(index)
            viewModel.loadValvoVelDetail(index,false)
        }
    }
}
