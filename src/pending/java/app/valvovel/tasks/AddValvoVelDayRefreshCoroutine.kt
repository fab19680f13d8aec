package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddValvoVelDayRefreshCoroutine(viewModel: ValvoVelDetailViewModel, scheduleId: Int) {
    // Both view model calls run on the context held by re.k0_2.b.
    val task = Dispatchers.IO
    withContext(task) {
        AddValvoVelDayRefreshTaskCoroutine(viewModel, scheduleId);
    }
}
