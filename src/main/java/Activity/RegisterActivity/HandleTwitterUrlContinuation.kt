/*
 * Completes a Twitter sign-in from a callback URL and starts a third-party login when the account
 * exposes an email. handleUrl first exchanges the URL for an access token and then verifies
 * credentials, each on the IO dispatcher. Both calls use the twitter instance held by the
 * activity, and twitter4j stores the fetched token on that instance, so the verify step must come
 * second. With an email, login proceeds with type 4. Without one, a dialog is shown whose callback
 * only closes it.
 */
package Activity.RegisterActivity

import dialog.ShowDialogListener
import com.torvovik.tripforu.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import twitter4j.User
import twitter4j.auth.AccessToken

class HandleTwitterUrlContinuation(
    private val activity: RegisterActivity,
    private val url: String
) {

    class FetchTwitterAccessToken(
        private val activity: RegisterActivity,
        private val url: String
    ) {
        fun fetch(): AccessToken {
            return activity.twitter.getOAuthAccessToken(url)
        }
    }

    class VerifyTwitterCredentials(private val activity: RegisterActivity) {
        fun fetch(): User {
            return activity.twitter.verifyCredentials()
        }
    }

    suspend fun handleUrl() {
        // Any exception from either network call or from the login call is caught and dropped.
        // Such a failure ends with neither a login nor a dialog.
        try {
            val accessToken = withContext(Dispatchers.IO) {
                FetchTwitterAccessToken(activity, url).fetch()
            }

            val user = withContext(Dispatchers.IO) {
                VerifyTwitterCredentials(activity).fetch()
            }

            val twitterId = user.id.toString()
            val twitterEmail: String? = user.email
            val twitterUserName = user.screenName
            val twitterDisplayName = user.name
            var twitterPhoto = user.profileImageURLHttps
            twitterPhoto = twitterPhoto.replace("_normal", "")

            // A null email and an empty email both lead to the dialog branch.
            if (!twitterEmail.isNullOrEmpty()) {
                // 4 is the login type sent for Twitter to the view model's thirdPartyLogin.
                activity.getViewModel().thirdPartyLogin(twitterEmail, 4)
            } else {
                activity.showDialog(
                    TwitterEmailFailCallback(activity),
                    0,
                    activity.getString(R.string.twitter_email_fail_message),
                    null,
                    activity.getString(R.string.ok_title)
                )
                return
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Confirm and dismiss both end in dismissDialog, so the activity sees the same close
     * either way.
     */
    class TwitterEmailFailCallback(private val activity: RegisterActivity) : ShowDialogListener {
        override fun onConfirm() {
            activity.dismissDialog()
        }

        override fun onDismiss() {
            activity.dismissDialog()
        }

    }
}
