/*
 * Clears the view model's pending image-upload state, then reloads the schedule detail, all on the
 * IO dispatcher.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FinishImageUploadResetCompletion(
    private val viewModel: ValvoVelDetailViewModel,
    private val scheduleId: Int
) {
    suspend fun run() = withContext(Dispatchers.IO) {
        // The flag, photo path and cropped image are reset together so none of the previous
        // selection remains.
        viewModel.imageUploadFlag = 0
        viewModel.selectedPhotoPath = ""
        viewModel.croppedImage = null
        viewModel.loadValvoVelDetail(scheduleId, false)
    }
}
