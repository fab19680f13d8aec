package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SetTrafficRouteCoroutine(viewModel: ValvoVelDetailViewModel, scheduleId: Int) {
    // The refresh runs on the context held by re.k0_2.b.
    val task = Dispatchers.IO
    withContext(task) {
        SetTrafficRouteRefreshCoroutine(viewModel, scheduleId);
    }
}
