/*
 * A suspend block for a coroutine builder. On the IO dispatcher it logs the member out through the
 * view model, sends a local CHANGE_LANGUAGE broadcast, starts LaunchScreenActivity and finishes
 * every activity of the task.
 */
package usersetting

import Activity.LaunchScreenActivity.LaunchScreenActivity
import Activity.UserProFileSystemSettingActivity.UserProFileSystemSettingActivity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The account was deleted: the member's data goes as on logout and the app starts again at the
 * launch screen.
 */
class SystemSettingSuccessTask(
    private val activity: UserProFileSystemSettingActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        activity.viewModel.logout()
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("CHANGE_LANGUAGE"))
        activity.startActivity(Intent().setClass(activity, LaunchScreenActivity::class.java))
        // Comes after startActivity, so the launch screen has already been requested when this
        // activity and those below it are finished.
        activity.finishAffinity()
    }
}
