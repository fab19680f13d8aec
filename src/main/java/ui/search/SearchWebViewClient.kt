/*
 * Drives the WebView in WebSearchDialogFragment. Google autocomplete requests are read for their
 * query, which becomes the fragment's keyword, is saved to preferences and is shown in the
 * toolbar. Each followed link is loaded in the same view and recorded as currentUrl, and becomes
 * the view model's keyword unless it is a custom search page. The first link then starts a
 * travel-point lookup by URL on the IO dispatcher. Finished pages refresh the fragment's
 * navigation buttons.
 */
package ui.search

import Fragment.WebSearchDialogFragment.WebSearchDialogFragment
import android.webkit.WebView
import android.webkit.WebViewClient
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.AppPreferences

class SearchWebViewClient(private val fragment: WebSearchDialogFragment) : WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)

        /**
         * 如果是進行google 搜尋的話 取得搜尋關鍵字
         */
        val checkSearchQueryByGoogle = "https://clients1.google.com/complete/search"
        // A request such as ".../complete/search?q=taipei" sets the keyword to "taipei".
        if (url?.startsWith(checkSearchQueryByGoogle)!!) {
            val uri: Uri = Uri.parse(url)
            val searchKeyword = uri.getQueryParameter("q")

            //設定搜尋狀態顯示搜尋關鍵字
            fragment.defaultKeyword = searchKeyword.toString()
            // commit() writes synchronously before the toolbar is updated.
            AppPreferences.preferences!!.edit().putString("WEB_SEARCH_KEY_WORD", fragment.defaultKeyword).commit()

            val binding = fragment.binding
            binding?.toolbar?.title = fragment.defaultKeyword
            fragment.defaultKeyword!!
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        fragment.updateNavigationButtons()
    }

    /**
     * Returning true tells the WebView the app handled the URL; the page still loads because
     * loadUrl is called first.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        fragment.run {
            view.loadUrl(url)
            //追蹤目前搜尋的網址
            currentUrl = url
            //非 Google 自訂搜尋頁面才以網址作為關鍵字
            if (!currentUrl.startsWith("https://cse.google.com/cse")) {
                viewModel.keyword = currentUrl
            } else {
                viewModel.keyword = ""
            }

            //已查詢過則不再查詢
            if (isPageLoading) {
                return true
            }

            //以網址查詢旅遊景點
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.searchTravelPointByWebUrl(currentUrl)

                    viewModel.zoomLevelStep = 4
                    isPageLoading = true
                }
            }
            return true
        }
}
