/*
 * Builds a starting quote from the locally stored schedule, shows it in
 * AdvancedCustomizedItineraryInfoFragment, and collects the fragment's callbacks in fields.
 * onQuoteSelected stores the chosen values, and onReQuote and onCancelQuote set the dates flag.
 * onUpdateQuoteButtonClicked sends all of these values through MemberQuoteCallback and closes the
 * screen on success.
 */
package com.torvovik.tripforu.customized.consumer.Advanced;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.api.Callback.MemberQuoteCallback;
import com.torvovik.tripforu.manager.LocalDataController;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.utility.DateCalculator;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.MemberGetOTAQuotePriceList.MemberGetOTAQuotePriceListResponse;

/**
 * A quote request to travel agencies for the itinerary of the "ITINERARY_ID" extra (a long):
 * AdvancedCustomizedItineraryInfoFragment edits it, and its update button sends it.
 */
public class AdvancedCustomizedItineraryActivity extends TripForUBaseActivity implements
        AdvancedCustomizedItineraryInfoFragment.OnQuoteSelectedListener,
        AdvancedCustomizedItineraryInfoFragment.OnUpdateQuoteButtonClickedListener,
        AdvancedCustomizedItineraryInfoFragment.OnReQuoteListener,
        AdvancedCustomizedItineraryInfoFragment.OnCancelQuoteListener {

    private String itineraryId;
    /**
     * These fields start empty and only onQuoteSelected fills them, so an update sent before any
     * selection carries empty strings.
     */
    private String itineraryName = "";
    private String peopleCount = "";
    private String startDate = "";
    private String endDate = "";
    private String departureCode = "";
    private String destinationCode = "";
    /**
     * Set by onReQuote and cleared by onCancelQuote; it stays false until either runs, and it is
     * sent as "1" or "0".
     */
    private boolean datesChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_customized_itinerary);
        // Kept as text, so a missing extra gives "0".
        itineraryId = String.valueOf(getIntent().getLongExtra("ITINERARY_ID", 0));
        // Returns null when no local schedule has that id, and each field below then falls back to
        // its default.
        MySchedule schedule = LocalDataController.getSchedule(itineraryId);
        MemberGetOTAQuotePriceListResponse quote = new MemberGetOTAQuotePriceListResponse();
        // A new request: the itinerary's name and dates, the rest left for the traveller.
        quote.valvoVelId = itineraryId;
        quote.quoteDeny = false;
        quote.valvoVelName = schedule != null ? schedule.title : "";
        // Without a schedule the dates default to tomorrow and the day after, so the end date
        // always follows the start date.
        quote.startDate = schedule != null ? schedule.startDate : DateCalculator.getDateAfterDays(1);
        quote.endDate = schedule != null ? schedule.endDate : DateCalculator.getDateAfterDays(2);
        quote.participantCount = "";
        quote.area = "";
        quote.country = "";
        quote.departureAreaId = "";
        quote.destinationCountryId = "";
        // The plan type: the older version keeps only the member's own (plan_by_self) itineraries in Realm.
        quote.sourceType = schedule != null ? "plan_by_self" : "";
        // The toolbar title is the quote's name, which is "" when no schedule was found.
        setupToolbar((Toolbar) findViewById(R.id.toolbar), quote.valvoVelName);
        // On recreation the fragment manager restores the fragment, so a new one is added only on
        // first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, AdvancedCustomizedItineraryInfoFragment.newInstance(quote, true)).commit();
        }
    }

    @Override
    public void onQuoteSelected(String itineraryName, String peopleCount, String startDate, String endDate,
                                String departure, String destination, String departureCode, String destinationCode) {
        this.itineraryName = itineraryName;
        this.peopleCount = peopleCount;
        this.startDate = startDate;
        this.endDate = endDate;
        this.departureCode = departureCode;
        this.destinationCode = destinationCode;
    }

    /** Sends the request (its values in the order the server's query names them). */
    @Override
    public void onUpdateQuoteButtonClicked() {
        showProgressDialog("");
        // getMemberId gives "" when no one is signed in, so that case sends an empty member id.
        new MemberQuoteCallback(TripForUApplication.getMemberId(), itineraryId).updateQuote(departureCode, destinationCode,
                peopleCount, "1", "", datesChanged ? "1" : "0", itineraryName, startDate, endDate,
                new MemberQuoteCallback.OnMemberUpdateQuoteListener() {
                    @Override
                    public void onSuccess() {
                        dismissProgressDialog();
                        // On success the screen closes; on error it stays open with the message
                        // shown, so the traveller can send the request again.
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        dismissProgressDialog();
                        showToast(message);
                    }
                });
    }

    @Override
    public void onReQuote() {
        datesChanged = true;
    }

    @Override
    public void onCancelQuote() {
        datesChanged = false;
    }
}
