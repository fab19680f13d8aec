package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddValvoVelDayCoroutine(
    params: MutableMap<String, Any>,
    nextDayNumber: Int,
    viewModel: ValvoVelDetailViewModel
) {
    // The work inside runs on the context held by re.k0_2.b.
    val task = Dispatchers.IO
    withContext(task) {

        AddValvoVelDayStatusCoroutine(params, nextDayNumber, viewModel);
    }
}
