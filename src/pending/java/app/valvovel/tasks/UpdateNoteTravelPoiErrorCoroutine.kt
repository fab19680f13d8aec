package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UpdateNoteTravelPoiErrorCoroutine(
    params: MutableMap<String, Any>,
    statusCode: Int,
    viewModel: ValvoVelDetailViewModel
) {
    // The status update runs on the context held by re.k0_2.b.
    val task = Dispatchers.IO
    withContext(task) {
        UpdateNoteTravelPoiErrorStatusCoroutine(params, statusCode, viewModel)
    }
}
