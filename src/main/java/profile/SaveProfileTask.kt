/*
 * Builds the modify request on the IO dispatcher and sends it, giving the callback the view model.
 */
package profile

import Activity.UserProFileSettingActivity.UserProFileSettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import setting.UserProfileRequestCallback
import java.net.URLEncoder
import kotlin.coroutines.Continuation

/**
 * Saves the edited profile (nickname, backup e-mail, gender, age) for the stored member; the
 * callback stores the member record the server returns.
 */
class SaveProfileTask(
    private val viewModel: UserProFileSettingViewModel,
    private val gender: Int,
    private val ageLevel: Int,
    private val backupEmail: String,
    private val nickname: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        // Requires a stored member: an empty table makes [0] throw, and nothing is sent.
        val memberId = viewModel.memberDataDao.getMembers()[0].memberId
        // Only the free-text values are URL-encoded. For example, "Ann Lee" becomes "Ann+Lee" and
        // "a&b" becomes "a%26b". gender and ageLevel are ints and go in as plain digits.
        val url = "api/MemberInfoModifySecond/$memberId?nickname=${URLEncoder.encode(nickname, "UTF-8")}&ageLevel=$ageLevel" +
            "&Member_Backup_Email=${URLEncoder.encode(backupEmail, "UTF-8")}&female=$gender"
        viewModel.selvoVexApiService.sendRequest(UserProfileRequestCallback(viewModel), "https://www.travel-app.example/", url, 0, null)
    }
}
