/*
 * Reloads the detail at position on the IO dispatcher, then posts valvoVelDetailId to
 * statusLiveData after the reload call returns.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PoiUpdateTask(
    private val viewModel: ValvoVelDetailViewModel,
    private val position: Int,
    private val valvoVelDetailId: Int
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        viewModel.loadValvoVelDetail(position, false)
        viewModel.statusLiveData.postValue(valvoVelDetailId)
    }
}
