package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FinishImageUploadResetCompletion(
    private val viewModel: ValvoVelDetailViewModel,
    private val scheduleId: Int
) {
    /**
     * Clears upload state before reloading so the reloaded detail is not paired with a stale
     * pending image.
     */
    suspend fun run() = withContext(Dispatchers.IO) {
        viewModel.imageUploadCount = 0;
        viewModel.setImagePath("");
        viewModel.pendingImage = null
        viewModel.loadScheduleDetail(scheduleId, false)
    }
}
