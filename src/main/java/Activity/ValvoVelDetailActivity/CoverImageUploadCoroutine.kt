/*
 * Runs CoverImageUploadNotifyCoroutine on the IO dispatcher, so the caller suspends until the
 * travel id has been posted.
 */
package Activity.ValvoVelDetailActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverImageUploadCoroutine(
    private val viewModel: ValvoVelDetailViewModel,
    private val travelId: Int
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            CoverImageUploadNotifyCoroutine(viewModel, travelId).run()
        }
    }
}
