/*
 * Records a failure status code in the params map and publishes the map through the view model,
 * running that step on Dispatchers.IO.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UpdateNoteTravelPoiErrorCoroutine(
    params: MutableMap<String, Any>,
    statusCode: Int,
    viewModel: ValvoVelDetailViewModel
) {
    // The status update runs on the context of Dispatchers.IO.
    val task = Dispatchers.IO
    withContext(task) {
        UpdateNoteTravelPoiErrorStatusCoroutine(params, statusCode, viewModel)
    }
}
