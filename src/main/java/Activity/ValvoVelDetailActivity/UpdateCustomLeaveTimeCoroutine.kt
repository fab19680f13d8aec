/*
 * On the IO dispatcher, and only when UtilService reports a logged-in user, builds a query string
 * from the first member's id, FixedLeaveTime, detailId, the custom leave time and its use flag
 * from preViewInfo, and timeStamp. It sends the query through viewModel.apiService.request.
 * Response handling goes to an UpdateCustomLeaveTimeCallback built from the same viewModel,
 * FixedLeaveTime, preViewInfo and detailId. When logged out, the function returns without any
 * request or callback.
 */
package Activity.ValvoVelDetailActivity

import UtilService.UtilService
import app.MiscUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.preview.travel.ValvoVelInfo
import app.valvovel.tasks.UpdateCustomLeaveTimeCallback

/*
  * 修改自訂離開時間 success 的資料
  * */
   suspend  fun UpdateCustomLeaveTimeCoroutine(
   preViewInfo:ValvoVelInfo,
   viewModel: ValvoVelDetailViewModel,
   FixedLeaveTime: Int,
   detailId: Int,
   timeStamp:String
) {
     withContext(Dispatchers.IO) {
        val leaveTimeID=preViewInfo.customLeaveTime
        // The boolean is sent as 1 or 0, so true yields "&Is_Use_Custom_Leave_Time=1".
        val isUseCustomLeaveTime=if(preViewInfo.isUseCustomLeaveTime)1 else 0
        if (UtilService.isLoggedIn()) {
            // FixedLeaveTime is sent as ValvoVelID. memberData must hold at least one entry
            // here, or indexing it throws.
            val url = MiscUtils.buildFiveParts(
                "api/ValvoVelDetail?FromPlatform=ios&act=update_custom_leave_time&memberid=",
                viewModel.memberData()[0].memberId.toString(),
                "&ValvoVelID=",
                FixedLeaveTime,
                "&TSDetail_ID="
            )
                .append(detailId)
                .append("&Custom_Leave_Time=")
                .append(leaveTimeID)
                .append("&Is_Use_Custom_Leave_Time=")
                .append(isUseCustomLeaveTime)
                .append("&TimeStamp=")
                .append(timeStamp)
                .toString()
            // The base address and the relative query are passed as separate arguments.
            viewModel.apiService.request(
                UpdateCustomLeaveTimeCallback(
                    viewModel,
                    FixedLeaveTime,
                    preViewInfo,
                    detailId
                ),
                "https://www.service.example/",
                url,
                0,
                null
            )
        }
    }
}
