/*
 * Reads the title and the address from the intent that started it. A subclass can give urlExtra
 * another extra name in its field initializer, which runs before onCreate.
 */
package com.torvovik.tripforu.v4_itinerary;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUBaseActivity;

/**
 * A web page in the app: the address of the "TB_URL" extra under the title of "TB_TITLE".
 */
public class BaseWebViewActivity extends TripForUBaseActivity {

    /** The extra that holds the address. */
    protected String urlExtra = "TB_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), getIntent().getStringExtra("TB_TITLE"));
        WebView webView = (WebView) findViewById(R.id.webView);
        // A plain WebViewClient makes links load inside this WebView instead of being handed to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // JavaScript stays off, which is the WebView default.
        webView.loadUrl(getIntent().getStringExtra(urlExtra));
    }
}
