/*
 * Runs FetchValvoVelInfoSaveCoroutine on the IO dispatcher. For a non-local load it stores the
 * ValvoVelInfo, day and detail records while the loading state is shown; otherwise it posts params
 * with travelId and status added.
 */
package Activity.ValvoVelDetailActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FetchValvoVelInfoCoroutine(
    private val isLocal: Boolean,
    private val viewModel: ValvoVelDetailViewModel,
    private val travelId: Int,
    private val responseData: JSONObject,
    private val params: MutableMap<String, Any>,
    private val status: Int
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            FetchValvoVelInfoSaveCoroutine(
                isLocal,
                viewModel,
                travelId,
                responseData,
                params,
                status
            ).run()
        }
    }
}
