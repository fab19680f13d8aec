/*
 * Signals a finished image upload by posting the schedule id to the view model's status LiveData
 * on the IO dispatcher.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FinishImageUploadCompletion(
    private val viewModel: ValvoVelDetailViewModel,
    private val scheduleId: Int
) {
    suspend fun run() = withContext(Dispatchers.IO) {
        viewModel.statusLiveData.postValue(scheduleId)
    }
}
