/*
 * When a member is logged in, sends the member id, email, travel id and timestamp as a key-value
 * map to the FinishValvoVelCoverImageUpload endpoint, and FinishCoverUploadCallback handles the
 * reply. When no member is logged in, nothing is sent.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import UtilService.UtilService
import java.util.HashMap

class UploadTravelCoverImageRequest(private val viewModel: ValvoVelDetailViewModel, private val valvoVelId: Int, private val timeStamp: String) {
    operator fun invoke(){
        if (UtilService.isLoggedIn()) {
            // Both lookups read the first member record, so memberData() must hold at least one
            // entry.
            val memberId = viewModel.memberData()[0].memberId.toString()
            val memberEmail = viewModel.memberData()[0].accountEmail.toString()
            val data = HashMap<String, String>()
            data["MemberId"] = memberId
            data["MemberEmail"] = memberEmail
            data["ValvoVelId"] = valvoVelId.toString()
            data["Timestamp"] = timeStamp
            viewModel.apiService.requestToExtension(FinishCoverUploadCallback(viewModel, valvoVelId), "https://www.tripplanner.example/api/v2/",
                "Travel/FinishValvoVelCoverImageUpload", 1, data)
        }
    }
}
