/*
 * Runs on the IO dispatcher and reads the first stored member. It copies four of the member's
 * values into the activity's fields, then posts five rows to the view model's liveData in the
 * order the screen lists them. postValue is needed because this work runs off the main thread.
 */
package profile

import Activity.UserProFileSettingActivity.UserProFileSettingActivity
import com.torvovik.tripforu.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import member.dao.MemberDao
import setting.UserProfileSettingItem
import kotlin.coroutines.Continuation

/**
 * Fills the profile settings screen from the stored member: the login account with the icon of
 * its login service, nickname, backup e-mail, gender and age. Gender and age rows hold their
 * string resource id as text, as applySelection writes them.
 */
class LoadMembersCoroutine(
    private val activity: UserProFileSettingActivity,
    private val memberDao: MemberDao,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        // A guest has no stored member: the list stays empty.
        val member = memberDao.getMembers().firstOrNull() ?: return@withContext
        // These are copied before posting, so the activity's fields already hold the stored values
        // when the list is delivered.
        activity.nickname = member.nickName
        activity.introduction = member.memberBackupEmail
        activity.genderIndex = member.female
        activity.ageIndex = member.ageLevel
        // A loginSource outside 1 to 3 finds no entry here, and that row gets image 0.
        val loginImages = mapOf(
            1 to R.drawable.icon_facebook_user_setting_image,
            2 to R.drawable.icon_google_user_setting_image,
            3 to R.drawable.icon_line_user_setting_image
        )
        // The stored gender code indexes this list directly: 0 picks the first entry, 1 the second
        // and 2 the third.
        val genders = listOf(R.string.user_pro_file_male_title, R.string.user_pro_file_female_title, R.string.user_pro_file_unfilled_title)
        // ageLevel indexes this list in order, 0 to 4.
        val ages = listOf(
            R.string.user_pro_file_not20old_title, R.string.user_pro_file_20_29_old_title, R.string.user_pro_file_30_39_old_title,
            R.string.user_pro_file_40_49_old_title, R.string.user_pro_file_50_old_title
        )
        // Out-of-range codes are clamped before indexing. For example, female 7 becomes 2 and
        // shows the unfilled title, and ageLevel -1 becomes 0. The resource id itself is stored as
        // decimal text.
        val items = arrayListOf(
            UserProfileSettingItem(R.string.user_pro_file_email_Title, imageRes = loginImages[member.loginSource] ?: 0, text = member.accountEmail),
            UserProfileSettingItem(R.string.user_pro_file_Name_Title, text = member.nickName),
            UserProfileSettingItem(R.string.user_pro_file_BackupEmail_Title, text = member.memberBackupEmail),
            UserProfileSettingItem(R.string.user_pro_file_gender_Title, text = genders[member.female.coerceIn(0, 2)].toString()),
            UserProfileSettingItem(R.string.user_pro_file_age_title, text = ages[member.ageLevel.coerceIn(0, 4)].toString())
        )
        // postValue hands the list over to the main thread; if it is posted twice before that
        // runs, only the last list is delivered.
        activity.getViewModel().liveData.postValue(items)
    }
}
