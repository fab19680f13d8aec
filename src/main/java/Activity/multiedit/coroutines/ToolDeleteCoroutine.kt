/*
 * Removes a joined member from a schedule by sending a delete request to the MultiEdit API. The
 * request is built from the stored member id, the activity's schedule id and the friend's user id,
 * and MultiEditDeleteCallback handles the reply.
 */
package activity.multiedit.coroutines

import Activity.MultiEditActivity.MultiEditActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Asks the server to remove a joined member from the current schedule
suspend fun toolDeleteCoroutine(thiz: MultiEditActivity, imageURL: String, friendUserId: Int) = withContext(Dispatchers.IO){
    val viewModel = thiz.getViewModel()
    val scheduleId = thiz.valvoVelId
    // Needs at least one stored member row, since the first row's memberId identifies the caller.
    val memberId = viewModel.memberDataDao.getAll()[0].memberId
    // For example, memberId 5, schedule 12 and friend 7 give
    // api/MultiEdit?act=delete&MemberId=5&ValvoVelID=12&Join_User_MemberID=7.
    val order =  "api/MultiEdit?act=delete" +
            "&MemberId=" + memberId +
            "&ValvoVelID=" + scheduleId +
            "&Join_User_MemberID=" + friendUserId
    viewModel.apiService.sendRequest(
        MultiEditDeleteCallback(viewModel,scheduleId, imageURL),
        "https://www.trip-app.example/",
        order,
        0,
        null)
}
