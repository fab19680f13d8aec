/*
 * Runs UploadTravelCoverImageRequest on the IO dispatcher, so the member lookup and the
 * finish-upload call happen off the caller's thread.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchTravelCoverImageCoroutine(private val viewModel: ValvoVelDetailViewModel, private val valvoVelId: Int, private val timeStamp: String) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
           UploadTravelCoverImageRequest(viewModel, valvoVelId, timeStamp)()
        }
    }
}
