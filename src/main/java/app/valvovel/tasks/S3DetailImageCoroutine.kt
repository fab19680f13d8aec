/*
 * Runs only when a user is logged in and otherwise does nothing. For a logged-in user it sends a
 * request on the IO dispatcher to report that a detail image upload has finished. The request
 * sends the first member's id and email, the detail id and the time stamp as string parameters.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import UtilService.UtilService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class S3DetailImageCoroutine(
    private val viewModel: ValvoVelDetailViewModel,
    private val valvoVelId: Int,
    private val valvoVelDetailId: Int,
    private val timeStamp: String
) {
    // Tells the server that the detail image upload has finished
    suspend fun execute() = withContext(Dispatchers.IO) {
        if (UtilService.isLoggedIn()) {
            // memberData must return at least one entry, since reading index 0 of an empty result
            // throws.
            val memberId = viewModel.memberData()[0].memberId
            val memberEmail = viewModel.memberData()[0].accountEmail.toString()
            // Each value is converted to a String because the parameter map holds only strings.
            val params = HashMap<String, String>().apply {
                put("MemberId", memberId.toString())
                put("MemberEmail", memberEmail)
                put("ValvoVelDetailId", valvoVelDetailId.toString())
                put("TimeStamp", timeStamp)
            }

            // The result of this request is handled by FinishPoiImageUploadCallback with the
            // valvoVelId.
            val callback = FinishPoiImageUploadCallback(viewModel, valvoVelId)
            viewModel.apiService.sendRequest(
                callback,
                "https://www.travel-app.example/api/v2/",
                "Travel/FinishValvoVelDetailImageUpload",
                1,
                params
            )
        }
    }
}
