/*
 * Reloads the detail for valvoVelId on the IO dispatcher, passing false, as initView does.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateNotePoiRefresh(viewModel: ValvoVelDetailViewModel, valvoVelId: Int) {
    withContext(Dispatchers.IO) {
        viewModel.loadValvoVelDetail(valvoVelId, false)
    }
}
