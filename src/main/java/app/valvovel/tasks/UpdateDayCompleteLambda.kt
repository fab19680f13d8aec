/*
 * Stores index as the status in params and posts the map through the view model's paramsLiveData,
 * working on the IO dispatcher.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateDayCompleteLambda(
    val params:MutableMap<String, Any>,
    val index: Int,
    val viewModel: ValvoVelDetailViewModel) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            params["status"] = index
            viewModel.paramsLiveData.postValue(params)
        }
    }
}
