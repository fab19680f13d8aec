/*
 * For a logged-in user, builds a delete request for one schedule detail and sends it through the
 * view model's apiService; a ValvoVelDeleteCallback for the current valvoVelId handles the reply,
 * and otherwise nothing is sent.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import UtilService.UtilService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ItemToolActionCoroutine(activity: ValvoVelDetailActivity, detailId: Int, timeStamp: String) {
    withContext(Dispatchers.IO) {
        val viewModel = activity.valvoVelDetailViewModel
        val valvoVelId = activity.valvoVelDetailViewModel.valvoVelId
        val act = "delete"
        if (UtilService.isLoggedIn()) {
            // Takes the first member record, so memberData() must not be empty or this throws.
            val memberId = viewModel.memberData()[0].memberId.toString()
            val url = "api/ValvoVelDetail?FromPlatform=ios&" +
                    "act=$act&MemberID=$memberId" +
                    "&ValvoVelID=$valvoVelId&" +
                    "TSDetail_ID=$detailId&TimeStamp=$timeStamp"
            viewModel.apiService.sendRequest(
                ValvoVelDeleteCallback(
                    viewModel,
                    HashMap<String, Any>(),
                    valvoVelId
                ),
                "https://www.travel-app.example/",
                url,
                0,
                null
            )
        }
    }
}
