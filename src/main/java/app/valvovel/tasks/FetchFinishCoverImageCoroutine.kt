/*
 * Drops any cropped cover image held by the view model on the main thread, then reloads the detail
 * for scheduleId with false passed.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchFinishCoverImageCoroutine(private val viewModel: ValvoVelDetailViewModel, private val scheduleId: Int) {

    suspend fun execute() = withContext(Dispatchers.Main) {
        viewModel.croppedImage = null
        viewModel.loadValvoVelDetail(scheduleId, false)
    }
}
