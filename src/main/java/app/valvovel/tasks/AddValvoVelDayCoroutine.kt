/*
 * Writes the next day number into the params map under status and publishes the map through the
 * view model, switching to Dispatchers.IO first.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddValvoVelDayCoroutine(
    params: MutableMap<String, Any>,
    nextDayNumber: Int,
    viewModel: ValvoVelDetailViewModel
) {
    // The work inside runs on the context of Dispatchers.IO.
    val task = Dispatchers.IO
    withContext(task) {

        AddValvoVelDayStatusCoroutine(params, nextDayNumber, viewModel);
    }
}
