/*
 * Sets the "status" entry of the caller's own map to state, then posts that same map to
 * paramsLiveData.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateNotePoi(valuePairs: MutableMap<String, Any>, state: Int, viewModel: ValvoVelDetailViewModel) {
    withContext(Dispatchers.IO) {
        valuePairs["status"] = state
        viewModel.paramsLiveData.postValue(valuePairs)
    }
}
