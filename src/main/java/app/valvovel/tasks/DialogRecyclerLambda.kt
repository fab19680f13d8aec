/*
 * Builds a request that adds one day to the current schedule and passes it to the view model's API
 * service, with AddValvoVelDayCallback handling the reply. The whole step runs on the IO
 * dispatcher and sends nothing when no network is available.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailDialogFragment
import UtilService.UtilService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DialogRecyclerLambda(val fragment:ValvoVelDetailDialogFragment, val timeStamp: String) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val viewModel = fragment.valvoVelViewModel
            val scheduleId = fragment.valvoVelViewModel.valvoVelId

            // 呼叫 API 為此行程新增一天
            if (UtilService.isNetworkAvailable(fragment.requireContext())) {
                // Needs at least one member record, since only the entry at index 0 is read.
                val memberId = viewModel.memberData()[0].memberId.toString()
                val path = "api/ValvoVelDay?FromPlatform=ios&act=" + "add" +
                    "&MemberID=" + memberId +
                    "&ValvoVelID=" + scheduleId +
                    "&AddDayCount=" + 1 +
                    "&TimeStamp=" + timeStamp
                val params = HashMap<String, Any>()
                viewModel.apiService.request(AddValvoVelDayCallback(viewModel, params, scheduleId), "https://www.travelapp.example/", path, 0, null)
            }
        }
    }
}
