package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddValvoVelDayRefreshCoroutine(viewModel: ValvoVelDetailViewModel, scheduleId: Int) {
    // Both view model calls run on the context of Dispatchers.IO.
    val task = Dispatchers.IO
    withContext(task) {
        AddValvoVelDayRefreshTaskCoroutine(viewModel, scheduleId);
    }
}
