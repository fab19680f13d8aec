/*
 * Reloads one schedule's detail in the view model, with the reload moved onto Dispatchers.IO.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SetTrafficRouteCoroutine(viewModel: ValvoVelDetailViewModel, scheduleId: Int) {
    // The refresh runs on the context of Dispatchers.IO.
    val task = Dispatchers.IO
    withContext(task) {
        // withContext suspends the caller until this call finishes.
        SetTrafficRouteRefreshCoroutine(viewModel, scheduleId);
    }
}
