/*
 * Loads an existing quote into three editable fields and sends the edited values back. The ids
 * come from the intent extras. One OTAOrderCallback, built with the stored account id, serves both
 * the load and the update. Sending shows the loading dialog and closes the screen only when the
 * update succeeds.
 */
package com.torvovik.tripforu.customized.store;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.api.Callback.OTAOrderCallback;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.GetOTAQuotePriceResponse;
import com.torvovik.tripforu.utility.TripForUSharePreference;

/**
 * A travel agency's quote for one order (the extras "OTA_QuotePrice_ID", "OTA_MemberID",
 * "ValvoVelID", "ValvoVelMemberID", "Destination_Country_ID"/"_Name", "IS_NEW_ORDER"): its title,
 * web page and price, loaded and sent back.
 */
public class OTAQuoteAndReplyActivity extends TripForUBaseActivity {

    private EditText titleEdit;
    private EditText webUrlEdit;
    private EditText priceEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ota_quote_and_reply);
        // When the extras are missing, an empty bundle stands in, so every getString falls back to
        // "" and getBoolean to false.
        final Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // The toolbar title is the destination country name. The order line then reads, for
        // example, "New order 12 / 34" when IS_NEW_ORDER is true with country id 12 and member id
        // 34, and "Order 12 / 34" otherwise.
        setupToolbar((Toolbar) findViewById(R.id.toolbar), extras.getString("Destination_Country_Name", ""));
        ((TextView) findViewById(R.id.orderText)).setText((extras.getBoolean("IS_NEW_ORDER") ? "New order " : "Order ")
                + extras.getString("Destination_Country_ID", "") + " / " + extras.getString("ValvoVelMemberID", ""));
        titleEdit = (EditText) findViewById(R.id.titleEdit);
        webUrlEdit = (EditText) findViewById(R.id.webUrlEdit);
        priceEdit = (EditText) findViewById(R.id.priceEdit);
        // Built once and reused by the send button, so the load and the update use the same
        // account id.
        final OTAOrderCallback callback = new OTAOrderCallback(TripForUSharePreference.getString("account_id", ""));
        // Read once and captured by the listeners, so the update sends the same quote and
        // itinerary ids that the load used.
        final String quotePriceId = extras.getString("OTA_QuotePrice_ID", "");
        final String itineraryId = extras.getString("ValvoVelID", "");
        // The answer arrives asynchronously and onResult overwrites all three fields, including
        // anything typed before it came.
        callback.getQuotePrice(quotePriceId, extras.getString("OTA_MemberID", ""), itineraryId,
                new OTAOrderCallback.OnOTAGetQuotePriceInfo() {
                    @Override
                    public void onResult(GetOTAQuotePriceResponse response) {
                        titleEdit.setText(response.title);
                        webUrlEdit.setText(response.webUrl);
                        priceEdit.setText(response.quotePrice);
                    }

                    @Override
                    public void onError(String error) {
                        // A failed load leaves the fields empty, and the send button still works.
                        showToast(error);
                    }
                });
        ((Button) findViewById(R.id.sendButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed on both outcomes below.
                showProgressDialog("");
                // In the order of the server's query: web page, title, price, deep link, itinerary, match ratio.
                callback.updateQuotePrice(quotePriceId, webUrlEdit.getText().toString(), titleEdit.getText().toString(),
                        priceEdit.getText().toString(), "", itineraryId, "", new OTAOrderCallback.OnOTAUpdateQuotePriceInfo() {
                            @Override
                            public void onSuccess() {
                                dismissProgressDialog();
                                // The screen closes only on success; after an error it stays open
                                // with the typed values for another try.
                                finish();
                            }

                            @Override
                            public void onError(String error) {
                                dismissProgressDialog();
                                showToast(error);
                            }
                        });
            }
        });
    }
}
