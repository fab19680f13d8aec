/*
 * Finishes a POI update on the IO dispatcher. When the view model's imageUploadFlag is set, it
 * builds an upload request from the first member record and sends it to the API, and
 * ImageUploadCallback handles the reply. Otherwise it only reloads the detail at the given
 * position.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import UtilService.UtilService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class PoiUpdateCompleteTask(
    private val viewModel: ValvoVelDetailViewModel,
    private val position: Int,
    private val valvoVelDetailId: Int,
    private val timeStamp: String
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // Any nonzero flag means an upload is pending; if the user is then logged out, neither a
        // request nor a reload happens.
        if (viewModel.imageUploadFlag != 0) {
            // Ask the server to prepare an image upload for this schedule detail
            if (UtilService.isLoggedIn()) {
                // Reads the first member record; an empty member list would throw here.
                val memberId = viewModel.memberData()[0]
                    .memberId.toString()
                val email = viewModel.memberData()[0]
                    .accountEmail.toString()
                val params = HashMap<String, String>().apply {
                    put("MemberId", memberId)
                    put("MemberEmail", email)
                    put("ValvoVelDetailId", valvoVelDetailId.toString())
                    put("FileExtension", "JPG")
                    put("TimeStamp", timeStamp)
                }
                viewModel.apiService.request(
                    ImageUploadCallback(viewModel, position, valvoVelDetailId, timeStamp),
                    "https://www.service.example/api/v2/",
                    "Travel/RequestValvoVelDetailImageUpload",
                    1,
                    params
                )
            }
        } else {
            viewModel.loadValvoVelDetail(position, false)
        }
    }
}
