/*
 * Runs on the IO dispatcher because its steps block: it waits for the FCM token, reads the member
 * table, builds the form parameters and hands them to the API service along with
 * LaunchScreenDataCallback. SAMPLE_VALVOVEL_ID is shared with LaunchScreenSuccessJob, which
 * replaces the stored copy under that same id.
 */
package callbacks

import Activity.LaunchScreenActivity.LaunchScreenViewModel
import app.ui.callbacks.LaunchScreenDataCallback
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The launch call: registers this device's FCM token (push device id) with the member, or with the
 * service account when logged out, and fetches the built-in sample itinerary (id 5) that the
 * itinerary tab always lists. LaunchScreenDataCallback posts the status the launch screen waits for.
 */
class LaunchScreenJob(private val viewModel: LaunchScreenViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        // Without a token the launch still goes on; the id is then sent empty.
        val pushDeviceId = try {
            // Tasks.await blocks this thread until the token task ends and throws if the task
            // fails, which is why this work runs on IO and not on the main thread.
            Tasks.await(FirebaseMessaging.getInstance().token)
        } catch (e: Exception) {
            ""
        }
        val members = viewModel.mMemberDataDao.getAll()
        val params = HashMap<String?, String?>()
        // Only the first member row is used; with no row, the fixed fallback id and e-mail are
        // sent instead.
        params["MemberId"] = if (members.isEmpty()) "4" else members[0].memberId.toString()
        params["MemberEmail"] = if (members.isEmpty()) "support@service.example" else members[0].accountEmail
        params["ValvoVelId"] = SAMPLE_VALVOVEL_ID.toString()
        // Every parameter is sent as text, so the flag goes out as "true".
        params["IncludeDetail"] = true.toString()
        params["PushDeviceId"] = pushDeviceId
        params["DevicePlatform"] = "android"
        viewModel.mSelvoVexApiService.sendRequest(
            LaunchScreenDataCallback(viewModel, pushDeviceId),
            "https://www.service.example/api/v2/",
            "Travel/GetValvoVelInfo",
            1,
            params
        )
    }

    companion object {
        const val SAMPLE_VALVOVEL_ID = 5
    }
}
