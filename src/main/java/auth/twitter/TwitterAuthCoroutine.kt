/*
 * Builds a twitter4j client with email access enabled and stores it in the activity's twitter
 * field. It then fetches an OAuth request token and, on the main thread, shows a dialog whose
 * WebView opens the token's authorization URL under TwitterWebViewClient. The token request blocks
 * on the network and only the dialog step moves to Main, so callers must run this off the main
 * thread.
 */
package auth.twitter

import Activity.RegisterActivity.RegisterActivity
import UtilService.UtilService
import android.app.Dialog
import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import twitter4j.TwitterFactory
import twitter4j.auth.RequestToken
import twitter4j.conf.ConfigurationBuilder

suspend fun RegisterActivity.twitterAuthCoroutine() {
    val mConfigBuilder = ConfigurationBuilder().setDebugEnabled(true)//開啟偵錯
        .setOAuthConsumerKey("YOUR_TWITTER_CONSUMER_KEY")//註冊 Twitter
        .setOAuthConsumerSecret("YOUR_TWITTER_CONSUMER_SECRET")
        .setIncludeEmailEnabled(true)

    val configuration = mConfigBuilder.build()

    val mTwitterFactory = TwitterFactory(configuration)

    //產生 Twitter
    twitter = mTwitterFactory.instance

    try {
        //取得mTwitterRequestToken
        val mTwitterRequestToken: RequestToken = twitter!!.oAuthRequestToken
        val tagName = tag
        //驗證網址不可為空
        mTwitterRequestToken.authenticationURL!!

        withContext(Dispatchers.Main) {
            twitterDialog = Dialog(this@twitterAuthCoroutine)
            val mWebView = WebView(this@twitterAuthCoroutine).apply {
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                webViewClient = TwitterWebViewClient()
                settings.javaScriptEnabled = true
                loadUrl(mTwitterRequestToken.authorizationURL)
            }
            twitterDialog!!.setContentView(mWebView)
            twitterDialog!!.show()
        }

    } catch (e: Exception) {
        e.toString()
    }
    // Reached after success or a caught failure, so the loading dialog always closes.
    UtilService.dismissLoadDialog()
}
