/*
 * Runs CoverImageUploadPresignCoroutine on the IO dispatcher with the same four arguments, so the
 * JSON parsing and the start of the upload happen off the caller's thread while the caller
 * suspends.
 */
package Activity.ValvoVelDetailActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CoverImageUploadUrlCoroutine(
    private val responseJson: JSONObject,
    private val viewModel: ValvoVelDetailViewModel,
    private val travelId: Int,
    private val timeStamp: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            CoverImageUploadPresignCoroutine(
                responseJson,
                viewModel,
                travelId,
                timeStamp
            ).run()
        }
    }
}
