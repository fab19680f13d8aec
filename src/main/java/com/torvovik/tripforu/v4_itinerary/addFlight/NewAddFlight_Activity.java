/*
 * Lets the user add a flight to an itinerary, either by searching routes between two airports for
 * a date range and passenger counts, or by looking up typed flight numbers. Every control routes
 * through onClick, which updates the shared state (origin, destination, dates, counts,
 * isRoundTrip, isAirportSearchMode) and finally starts a search on the "back" GCD queue. Results
 * come back on "main" and are handed to the next screen through ObjectManager plus Intent extras.
 * setupBanner expects a GetFlightBannerResponse as ObjectManager's first object when onCreate
 * runs. Airport picking parks airportSearchListener in ObjectManager before opening
 * NewSearchDestActivity, and selectedAirportSide decides which end the callback fills.
 */
package com.torvovik.tripforu.v4_itinerary.addFlight;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.manager.Api.FlightInfoResponse;
import com.torvovik.tripforu.manager.Api.ServerApi;
import com.torvovik.tripforu.manager.Api.SkyApiResponse;
import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.manager.struct.AirportInfo;
import com.torvovik.tripforu.model.foru.V4.FlightInfo.GetFlightBanner.GetFlightBannerResponse;
import com.torvovik.tripforu.schedule.itineraryDetailView.NewItineraryDetailActivity;
import com.torvovik.tripforu.utility.NewViewPagerAdapter;
import com.torvovik.tripforu.utility.TripForUSharePreference;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * One click listener serves every tappable control; onClick dispatches on the view id, so a new
 * control needs both a setOnClickListener call and a case there.
 */
public class NewAddFlight_Activity extends TripForUBaseActivity implements View.OnClickListener
{


    private Toolbar toolbar;
    ViewPager adViewPager;
    private Button searchFlightButton;
    private Button inputFlightButton;
    private View searchFlightPanel;
    private View inputFlightPanel;
    private ImageView flightImage;
    private TextView flightText;
    private EditText outboundEdit;
    private ImageView flightImage2;
    private TextView flightText2;
    private EditText returnEdit;
    private ImageButton swapButton;
    private TextView goDateText;
    private TextView returnDateText;
    private RadioGroup tripTypeGroup;
    private RadioButton oneWayRadio;
    private RadioButton roundTripRadio;
    private ImageButton adultAddButton;
    private ImageButton adultMinusButton;
    private TextView adultCountText;
    private ImageButton childAddButton;
    private ImageButton childMinusButton;
    private TextView childCountText;
    private ImageButton babyAddButton;
    private ImageButton babyMinusButton;
    private TextView babyCountText;
    private Button searchButton;

    private ConstraintLayout airportLayout;
    private TextView startEngText;
    private TextView endEngText;
    private TextView startChineseText;
    private TextView endChineseText;

    private String originCode = "TPE";
    private String originName = "台北";
    private String destinationCode = "OSA";
    private String destinationName = "大阪";
    /**
     * Set to true by selectOneWay and to false by selectRoundTrip. While false, the return date is
     * validated, an inbound date is sent to the route search, and searchFlights looks up both
     * flight numbers.
     */
    private boolean isRoundTrip = false;
    /**
     * Read by the search button to choose between the route search (searchSkyFlights) and the
     * flight-number lookup (searchFlights).
     */
    private boolean isAirportSearchMode = true;
    // 1 = departure airport, 2 = arrival airport
    private int selectedAirportSide = 1;
    /**
     * Passenger counts are never allowed below zero by the minus buttons, and nothing in this
     * class caps them. They are sent as-is to the route search and passed on to the results
     * screen.
     */
    private int adultCount = 1;
    private int childCount = 0;
    private int babyCount = 0;
    /**
     * Both date strings start from the current schedule's start and end dates when the activity
     * object is created. The date pickers parse the label text as yyyy/MM/dd and write back in
     * that form.
     */
    private String goDate = ScheduleManager.getSchedule().startDate;
    private String returnDate = ScheduleManager.getSchedule().endDate;

    /**
     * These AirportInfo objects are changed in place by the swap button and by the airport
     * selection callback. Their codes are what the route search sends as origin and destination.
     */
    private AirportInfo origin = new AirportInfo("TPE", "台北","");
    private AirportInfo destination = new AirportInfo("KIX", "大阪","");
    /**
     * This list holds the airports from the last successful suggestion request, in the same order
     * as the names returned from findSuggestions, so a picked position indexes straight into it.
     */
    private List<AirportInfo> airportResults;

    /**
     * Read as a numeric string when navigating up; it is converted with Long.valueOf there.
     */
    private String itineraryId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_add_flight);


        TimeZone tz = TimeZone.getDefault();
        if (tz.useDaylightTime() && tz.inDaylightTime(new Date()))
        {
            tz.getDSTSavings();
        }

        // Extras must be present with an ITINERARY_ID string, since getExtras is dereferenced
        // directly.
        Bundle bundle = getIntent().getExtras();
        itineraryId = bundle.getString("ITINERARY_ID");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("加入航班");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adViewPager = (ViewPager) findViewById(R.id.adViewPager);

        searchFlightButton = (Button) findViewById(R.id.btnSearchFlight);
        inputFlightButton = (Button) findViewById(R.id.btnInputFlight);
        searchFlightPanel = findViewById(R.id.btnSearchFlight2);
        inputFlightPanel = findViewById(R.id.btnInputFlight2);
        flightImage = (ImageView) findViewById(R.id.iFlight);
        flightText = (TextView) findViewById(R.id.tFlight);
        outboundEdit = (EditText) findViewById(R.id.editTextOutbound);
        flightImage2 = (ImageView) findViewById(R.id.iFlight2);
        flightText2 = (TextView) findViewById(R.id.tFlight2);
        returnEdit = (EditText) findViewById(R.id.editTextReturn);
        swapButton = (ImageButton) findViewById(R.id.imageButtonChange);
        goDateText = (TextView) findViewById(R.id.textViewGoDate);
        returnDateText = (TextView) findViewById(R.id.textViewReturnDate);
        tripTypeGroup = (RadioGroup) findViewById(R.id.radioGroup);
        oneWayRadio = (RadioButton) findViewById(R.id.radioButton);
        roundTripRadio = (RadioButton) findViewById(R.id.radioButton2);
        adultAddButton = (ImageButton) findViewById(R.id.imageButtonAdultAdd);
        adultMinusButton = (ImageButton) findViewById(R.id.imageButtonAdultMinus);
        adultCountText = (TextView) findViewById(R.id.textViewAdult);
        childAddButton = (ImageButton) findViewById(R.id.imageButtonChildAdd);
        childMinusButton = (ImageButton) findViewById(R.id.imageButtonChildMinus);
        childCountText = (TextView) findViewById(R.id.textViewChild);
        babyAddButton = (ImageButton) findViewById(R.id.imageButtonBabyAdd);
        babyMinusButton = (ImageButton) findViewById(R.id.imageButtonBabyMinus);
        babyCountText = (TextView) findViewById(R.id.textViewBaby);
        searchButton = (Button) findViewById(R.id.buttonSearch);

        airportLayout = (ConstraintLayout) findViewById(R.id.lSouDes);
        startEngText = (TextView) findViewById(R.id.textViewStartEng);
        endEngText = (TextView) findViewById(R.id.textViewEndEng);
        startChineseText = (TextView) findViewById(R.id.textViewStartC);
        endChineseText = (TextView) findViewById(R.id.textViewEndC);
        // Extra tap targets for the dates: tvBnt1 and tvBnt5 share the departure-date case in
        // onClick, while tvBnt2 and tvBnt4 share the return-date case.
        TextView tvBnt1 = (TextView) findViewById(R.id.tvBnt1);
        TextView tvBnt2 = (TextView) findViewById(R.id.tvBnt2);

        TextView tvBnt4 = (TextView) findViewById(R.id.tvBnt4);
        TextView tvBnt5 = (TextView) findViewById(R.id.tvBnt5);


        searchFlightButton.setOnClickListener(this);
        inputFlightButton.setOnClickListener(this);
        oneWayRadio.setOnClickListener(this);
        roundTripRadio.setOnClickListener(this);
        adultAddButton.setOnClickListener(this);
        adultMinusButton.setOnClickListener(this);
        adultCountText.setOnClickListener(this);
        childAddButton.setOnClickListener(this);
        childMinusButton.setOnClickListener(this);
        babyAddButton.setOnClickListener(this);
        babyMinusButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        swapButton.setOnClickListener(this);
        goDateText.setOnClickListener(this);
        returnDateText.setOnClickListener(this);
        startEngText.setOnClickListener(this);
        endEngText.setOnClickListener(this);

        tvBnt1.setOnClickListener(this);
        tvBnt2.setOnClickListener(this);

        tvBnt4.setOnClickListener(this);
        tvBnt5.setOnClickListener(this);

        // Fills the airport and date labels and also builds the banner pager, so the banner data
        // must already be in ObjectManager at this point.
        refreshViews();

        // setChecked does not fire the click listener, so isRoundTrip keeps its default false. The
        // colors set here match what selectRoundTrip applies, and returnEdit stays enabled.
        roundTripRadio.setChecked(true);
        oneWayRadio.setTextColor(ContextCompat.getColor(NewAddFlight_Activity.this, R.color.colorPrimary));
        roundTripRadio.setTextColor(ContextCompat.getColor(NewAddFlight_Activity.this, R.color.white));
    }

    /**
     * Copies the model fields into their labels, then calls setupBanner. Each call creates a new
     * adapter and a new three-second timer.
     */
    private void refreshViews()
    {
        startEngText.setText(origin.code);
        startChineseText.setText(origin.name);
        endEngText.setText(destination.code);
        endChineseText.setText(destination.name);

        goDateText.setText(goDate);
        returnDateText.setText(returnDate);

        setupBanner();
    }


    /**
     * When a touch starts outside the focused EditText, focus is dropped and the soft keyboard
     * hidden. The event is always passed on to super, so the tapped view still receives it.
     */
    @Override
    public boolean dispatchTouchEvent( MotionEvent event)
    {
        if ( event.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v =  getCurrentFocus();
            if ( v instanceof EditText)
            {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw screen coordinates are compared with the field's global visible rectangle; a
                // touch inside the field keeps the keyboard open.
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY()))
                {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }

    /**
     * Everything in both groups is hidden first and then only the chosen group is shown, so the
     * airport search panel and the flight-number fields never appear together.
     */
    private void setSearchMode(boolean isSearchMode)
    {
        isAirportSearchMode = isSearchMode;

        airportLayout.setVisibility(View.GONE);
        searchFlightPanel.setVisibility(View.GONE);
        inputFlightPanel.setVisibility(View.GONE);
        flightImage.setVisibility(View.GONE);
        flightText.setVisibility(View.GONE);
        outboundEdit.setVisibility(View.GONE);
        flightImage2.setVisibility(View.GONE);
        flightText2.setVisibility(View.GONE);
        returnEdit.setVisibility(View.GONE);

        if (isSearchMode)
        {
            airportLayout.setVisibility(View.VISIBLE);
            searchFlightPanel.setVisibility(View.VISIBLE);
        } else
        {
            inputFlightPanel.setVisibility(View.VISIBLE);
            flightImage.setVisibility(View.VISIBLE);
            flightText.setVisibility(View.VISIBLE);
            outboundEdit.setVisibility(View.VISIBLE);
            flightImage2.setVisibility(View.VISIBLE);
            flightText2.setVisibility(View.VISIBLE);
            returnEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearchFlight:
                setSearchMode(true);
                break;
            case R.id.btnInputFlight:
                setSearchMode(false);
                break;
            case R.id.radioButton:
                selectOneWay();
                break;

            case R.id.radioButton2:
                selectRoundTrip();
                break;

            // Each counter case updates the field and then rewrites its label, even when a minus
            // press at zero leaves the value unchanged.
            case R.id.imageButtonAdultAdd:
                adultCount++;
                adultCountText.setText( Integer.toString(adultCount) );
                break;

            case R.id.imageButtonAdultMinus:
                if ( adultCount > 0 )
                {
                    adultCount--;
                }
                adultCountText.setText( Integer.toString(adultCount) );
                break;

            case R.id.imageButtonChildAdd:
                childCount++;
                childCountText.setText( Integer.toString(childCount) );
                break;

            case R.id.imageButtonChildMinus:
                if ( childCount > 0 )
                {
                    childCount--;
                }
                childCountText.setText( Integer.toString(childCount) );
                break;

            case R.id.imageButtonBabyAdd:
                babyCount++;
                babyCountText.setText( Integer.toString(babyCount) );
                break;

            case R.id.imageButtonBabyMinus:
                if ( babyCount > 0 )
                {
                    babyCount--;
                }
                babyCountText.setText( Integer.toString(babyCount) );
                break;

            // validateDates returns true when it has shown an alert, so the break skips the
            // search; only dates that pass reach the network call.
            case R.id.buttonSearch:
                if (isAirportSearchMode)
                {
                    if (validateDates(goDate, returnDate))
                    {
                        break;
                    }
                    searchSkyFlights();
                } else
                {
                    if (validateDates(goDate, returnDate))
                    {
                        break;
                    }
                    searchFlights();
                }
                break;

            // The picker is seeded from the label text rather than the goDate field, which is fine
            // while refreshViews and goDateListener keep both in step. Date.getYear counts from
            // 1900 and getMonth is zero-based, which is what DatePickerDialog takes. For example,
            // a label with month 03 and day 05 opens on month index 2, day 5.
            case R.id.textViewGoDate:
            case R.id.tvBnt1:
            case R.id.tvBnt5:
                try
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    Date myDate = sdf.parse((String) goDateText.getText());

                    DatePickerDialog dialog = new DatePickerDialog(NewAddFlight_Activity.this, goDateListener, (myDate.getYear() + 1900), myDate.getMonth(), myDate.getDate());
                    dialog.show();
                } catch (ParseException e)
                {
                    e.printStackTrace();
                }
                break;

            case R.id.textViewReturnDate:
            case R.id.tvBnt2:
            case R.id.tvBnt4:
                try
                {
                    // When isRoundTrip is true (the state selectOneWay sets), tapping the return
                    // date opens no picker. It checks radioButton2 and applies selectRoundTrip
                    // instead, so a second tap is needed to choose the date.
                    if ( isRoundTrip )
                    {
                        tripTypeGroup.check(R.id.radioButton2);
                        selectRoundTrip();
                    }
                    else
                    {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                        Date myDate = sdf.parse((String) returnDateText.getText());
                        DatePickerDialog dialog = new DatePickerDialog(NewAddFlight_Activity.this, returnDateListener, (myDate.getYear() + 1900), myDate.getMonth(), myDate.getDate());
                        dialog.show();
                    }
                } catch (ParseException e)
                {
                    e.printStackTrace();
                }
                break;
            // Swaps code and name between the two airport objects in place, then redraws the four
            // airport labels. The dates and the banner are left untouched.
            case R.id.imageButtonChange:
            {
                String temp1 = origin.code;
                String temp2 = origin.name;
                String temp3 = origin.fullName;

                origin.code = destination.code;
                origin.name = destination.name;
                origin.fullName = destination.fullName;

                destination.code = temp1;
                destination.name = temp2;
                origin.fullName = temp3;

                startEngText.setText(origin.code);
                startChineseText.setText(origin.name);
                endEngText.setText(destination.code);
                endChineseText.setText(destination.name);
            }
            break;
            // The listener is stored in ObjectManager's single slot so NewSearchDestActivity can
            // call it back. selectedAirportSide is set before the screen opens, so onItemSelected
            // knows whether to fill the origin (1) or the destination (2).
            case R.id.textViewStartC:
            case R.id.textViewStartEng:
                ObjectManager.setSingleObject(airportSearchListener);
                selectedAirportSide = 1;
                startActivity( new Intent(this, NewSearchDestActivity.class) );
                break;

            case R.id.textViewEndC:
            case R.id.textViewEndEng:
                ObjectManager.setSingleObject( airportSearchListener );
                selectedAirportSide = 2;
                startActivity( new Intent(this, NewSearchDestActivity.class) );
                break;
        }
    }

    /**
     * Returns true when a date problem was found and an alert shown, and false when the dates
     * pass. Both parameters must be yyyy/MM/dd strings.
     */
    public boolean validateDates(String goDateParam, String returnDateParam)
    {
        //验证 出发日期
        DateFormat format = new SimpleDateFormat("EEE, d MMM yyyy");
        Calendar cal = Calendar.getInstance(); //建立 Calendar 物件
        // Formatting now as a day-month-year string and parsing it back drops the time of day,
        // giving today's midnight. Because after() is strict, a departure dated today passes,
        // while yesterday's date triggers the alert.
        String currentDate = format.format(cal.getTime());
        Date todayDate = new Date();
        Date goDate = new Date();
        Date returnDate = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        try
        {
            todayDate = format.parse(currentDate);
            goDate = sdf.parse(goDateParam);
            // The return date is parsed and checked only when isRoundTrip is false, matching the
            // point where the searches use it.
            if (!isRoundTrip)
            {
                returnDate = sdf.parse(returnDateParam);
            }
        } catch (Exception e)
        {

        }
        if (todayDate.after(goDate))
        {
            showAlert("您的出發日期 已過期\n請您重新調整");
            return true;
        }

        if ( !isRoundTrip )
        {
            if (todayDate.after(returnDate))
            {
                showAlert("您的出發日期 已過期\n請您重新調整");
                return true;
            }

            // A return on the same day as departure is accepted; only a return strictly before
            // departure is rejected.
            if (goDate.after(returnDate))
            {
                showAlert("您的回程日期早於出發日期\n請您重新調整");
                return true;
            }
        }

        return false;
    }

    /**
     * Turns yyyy/MM/dd into yyyy-MM-dd for the query. The progress dialog is shown on the calling
     * thread before the request moves to the "back" queue.
     */
    private void searchSkyFlights() {
        String goDatetmp = goDate.replaceAll("/", "-");
        String returnDatetmp = returnDate.replaceAll("/", "-");

        showProgressDialog("搜尋中... 請稍候");
        GCD.dispatch("back", new Block() {
            @Override
            public void execute() {
                // The cabin, country, currency, locale and IATA code schema are fixed. The adult
                // and child counts are sent under two parameter names each, and the inbound date
                // is added only when isRoundTrip is false.
                String bodyString = "&cabinclass=Economy" +
                        "&country=TW" +
                        "&currency=TWD" +
                        "&locale=zh-TW" +
                        "&locationSchema=iata" +
                        "&originplace=" + origin.code +
                        "&destinationplace=" + destination.code +
                        "&adults=" + String.valueOf(adultCount) +
                        "&children=" + String.valueOf(childCount) +
                        "&infants=" + String.valueOf(babyCount) +
                        "&adultsv2=" + String.valueOf(adultCount) +
                        "&childrenv2=" + String.valueOf(childCount) +
                        "&outbounddate=" + goDatetmp;
                if (!isRoundTrip) {
                    bodyString += ("&inbounddate=" + returnDatetmp);
                }

                SkyApiResponse response = ServerApi.createSkySession(TripForUApplication.getAccountId(), TripForUApplication.getAccount(), bodyString);
                boolean emptySearch = false;
                // An OK response with no itineraries is retried once after a three-second pause.
                // The second response replaces the first whatever its outcome, so at most two
                // requests are made.
                if (response.isOk() && response.itineraries.size() == 0) {
                    // retry once when the first request returns no itineraries
                    Log.d("Robin-SKY", "Sky fail, try again!");
                    emptySearch = true;
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    final SkyApiResponse newResponse = ServerApi.createSkySession(TripForUApplication.getAccountId(), TripForUApplication.getAccount(), bodyString);

                    response = newResponse; //use second response for later handling
                }

                if (response.isOk() && response.itineraries.size() == 0 && emptySearch) {
                    Log.d("Robin-SKY", "Sky fail, still size 0");
                }

                // The variable is copied into a final local because the inner Block for the main
                // queue can only capture effectively final values.
                final SkyApiResponse finalResponse = response;
                GCD.dispatch("main", new Block() {
                    @Override
                    public void execute() {
                        dismissProgressDialog();
                        // There are three outcomes: a server error shows its message, an empty
                        // list shows a "no flights" toast, and otherwise the response is stored in
                        // ObjectManager and NewSearchFlightActivity starts. That screen receives
                        // isRoundTrip under "data" plus the three passenger counts.
                        if (!finalResponse.isOk()) {
                            showToast (finalResponse.message);
                        } else if (finalResponse.itineraries != null && finalResponse.itineraries.size() != 0) {
                            ObjectManager.setSingleObject(finalResponse);

                            Intent intent = new Intent(NewAddFlight_Activity.this, NewSearchFlightActivity.class);
                            intent.putExtra("data", isRoundTrip);
                            intent.putExtra("adults", adultCount);
                            intent.putExtra("children", childCount);
                            intent.putExtra("infants", babyCount);
                            startActivity(intent);
                        } else {
                            showToast ("查無航班資料，請重新輸入");
                        }
                    }
                });
            }
        });
    }

    private void searchFlights()
    {
        // All inputs are read here on the calling thread and captured as finals, so the background
        // block touches no views. The account id comes from shared preferences, not
        // TripForUApplication.
        final String accountId = TripForUSharePreference.getString( "account_id", "" );
        final String scheduleId = ScheduleManager.getSchedule().scheduleId;
        final String outboundText = outboundEdit.getText().toString();
        final String returnText = returnEdit.getText().toString();
        final String outboundDate = goDate.replaceAll("/", "-");
        final String inboundDate = returnDate.replaceAll("/", "-");

        GCD.dispatch("main", new Block() {
            @Override
            public void execute() {
                showProgressDialog("搜尋航班中... 請稍後");
                GCD.dispatch("back", new Block() {
                    @Override
                    public void execute() {
                        // With isRoundTrip true, only the outbound flight number is looked up.
                        // Otherwise the two lookups run one after the other, and both must succeed
                        // before the detail screen opens.
                        if (isRoundTrip) {
                            final FlightInfoResponse response = ServerApi.getFlightInfo(accountId, scheduleId, outboundText, outboundDate);

                            GCD.dispatch("main", new Block() {
                                @Override
                                public void execute() {
                                    dismissProgressDialog();
                                    if (response != null && response.isOk()) {
                                        ObjectManager.setSingleObject(response);

                                        Intent intent = new Intent(NewAddFlight_Activity.this, NewSearchFlightDetail.class);

                                        intent.putExtra("data", isRoundTrip);
                                        startActivity(intent);
                                    } else {
                                        Log.d("Robin-Flight", "Search Flight fail");
                                        showToast ("航班搜尋失敗");
                                    }
                                }
                            });
                        } else {
                            final FlightInfoResponse response_departure = ServerApi.getFlightInfo(accountId, scheduleId, outboundText, outboundDate);
                            final FlightInfoResponse response_arrival = ServerApi.getFlightInfo(accountId, scheduleId, returnText, inboundDate);

                            GCD.dispatch("main", new Block() {
                                @Override
                                public void execute() {
                                    dismissProgressDialog();
                                    if (response_departure != null && response_departure.isOk() &&
                                            response_arrival != null && response_arrival.isOk()) {
                                        // The departure result goes into the single slot first and
                                        // the arrival result is appended after it with addObject,
                                        // so the detail screen finds them in that order.
                                        ObjectManager.setSingleObject(response_departure);

                                        ObjectManager.addObject(response_arrival);

                                        Intent intent = new Intent(NewAddFlight_Activity.this, NewSearchFlightDetail.class);
                                        intent.putExtra("data", isRoundTrip);
                                        startActivity(intent);
                                    } else {
                                        Log.d("Robin-Flight", "Search Flight fail");
                                        showToast("航班搜尋失敗");
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * A titled alert with one negative button that only dismisses it; validateDates uses it for
     * every date error.
     */
    public void showAlert(String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("提醒");
        builder.setMessage(msg);
        builder.setNegativeButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                return;
            }
        });

        builder.create().show();
    }

    /**
     * Sets isRoundTrip to true, greys the return date, disables the return flight-number field and
     * moves focus to the outbound field. selectRoundTrip undoes each of these.
     */
    private void selectOneWay()
    {
        isRoundTrip = true;
        oneWayRadio.setTextColor(ContextCompat.getColor(NewAddFlight_Activity.this, R.color.white));
        roundTripRadio.setTextColor(ContextCompat.getColor(NewAddFlight_Activity.this, R.color.colorPrimary));
        returnDateText.setTextColor(ContextCompat.getColor(NewAddFlight_Activity.this, R.color.color5));
        returnEdit.setEnabled(false);

        outboundEdit.requestFocus();
    }

    private void selectRoundTrip()
    {
        isRoundTrip = false;
        oneWayRadio.setTextColor(ContextCompat.getColor(NewAddFlight_Activity.this, R.color.colorPrimary));
        roundTripRadio.setTextColor(ContextCompat.getColor(NewAddFlight_Activity.this, R.color.white));
        returnDateText.setTextColor(ContextCompat.getColor(NewAddFlight_Activity.this, R.color.mina_gray));
        returnEdit.setEnabled(true);
    }

    /**
     * Starts at 1 because page 0 is already showing when the first tick fires.
     */
    private int bannerIndex  = 1;
    private boolean isSearching = false;
    private Handler bannerHandler;
    private void setupBanner()
    {
        // Assumes ObjectManager's first object is a banner response; a different object would make
        // this cast throw.
        GetFlightBannerResponse banner = ( GetFlightBannerResponse )ObjectManager.getFirstObject();
        NewViewPagerAdapter adAdapter = new NewViewPagerAdapter( getSupportFragmentManager());
        for ( int i = 0; i < banner.banners.size(); i++ )
        {

            adAdapter.addFragment(NewBannerFragment.newInstance(banner.banners.get(i).url, banner.banners.get(i).bannerImageUrl), banner.banners.get(i).url, i);
        }

        adViewPager.setAdapter( adAdapter );
        // Setting the offscreen limit to the banner count keeps every banner fragment alive, so
        // the pages are not rebuilt as they rotate.
        adViewPager.setOffscreenPageLimit( banner.banners.size() );

        // advance the banner page every 3 seconds, wrapping around at the end
        final int max = banner.banners.size();
        // The Handler binds to the looper of the thread running this method, which is the main
        // thread when called from onCreate. Only the newest handler is kept for onDestroy to
        // clear.
        final Handler handler = new Handler();
        bannerHandler = handler;
        final Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // The runnable wraps the index before showing it. With 3 banners the ticks
                    // show pages 1 and 2, then the index reaches 3, resets to 0, and the cycle
                    // continues from 1.
                    if ( bannerIndex == max)
                    {
                        bannerIndex = 0;
                    }
                    // The next tick is posted before the page change, so the cycle keeps running
                    // even if setCurrentItem throws and the exception is caught below.
                    handler.postDelayed(this, 3 * 1000);
                    adViewPager.setCurrentItem(bannerIndex, true);
                    bannerIndex++;
                }catch ( Exception ex ){ex.printStackTrace();}
            }
        };
        handler.postDelayed(runnable, 3 * 1000);
    }

    /**
     * 出發日期
     */
    DatePickerDialog.OnDateSetListener goDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
        {
            // The picker's month is zero-based, hence month + 1. Zero padding writes yyyy/MM/dd,
            // so month index 2 and day 5 become "/03/05", the form the click handler parses back.
            String selectedDate = String.format("%d/%02d/%02d", year, month + 1, dayOfMonth);
            goDateText.setText( selectedDate );
            goDate = selectedDate;
        }
    };

    /**
     * 回程日期
     */
    DatePickerDialog.OnDateSetListener returnDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
        {
            // Uses the same format as the departure date, so validateDates and the return-date
            // picker can parse it.
            String selectedDate = String.format("%d/%02d/%02d", year, month+1, dayOfMonth);
            returnDateText.setText( selectedDate );
            returnDate = selectedDate;
        }
    };

    SearchAndSelectListener airportSearchListener = new SearchAndSelectListener() {
        @Override
        public List<String> findSuggestions( String keyword ) {
            List<String> ret = new ArrayList<>();
            FlightInfoResponse response = ServerApi.getAirportFlightInfo( TripForUApplication.getAccountId(), keyword );
            if ( response.isOk() ) {
                for( AirportInfo airport : response.airports ) {
                    ret.add( airport.fullName );
                }
                airportResults = response.airports;
            }
            return ret;
        }

        @Override
        public void onItemSelected( int pos ) {
            // The bounds check skips positions that don't exist in the stored results, such as a
            // pick made before any successful suggestion request.
            if ( airportResults != null && airportResults.size() > pos ) {

                AirportInfo airport = airportResults.get( pos );

                // All three fields are copied into the existing origin or destination object, so
                // later swaps and searches see the new airport. Only the labels for that side are
                // redrawn.
                if ( selectedAirportSide == 1 ) {
                    origin.fullName = airport.fullName;
                    origin.name = airport.name;
                    origin.code = airport.code;

                    startEngText.setText( origin.code);
                    startChineseText.setText( origin.name );

                } else if ( selectedAirportSide == 2 ) {

                    destination.fullName = airport.fullName;
                    destination.name = airport.name;
                    destination.code = airport.code;

                    endEngText.setText( destination.code);
                    endChineseText.setText( destination.name );
                }
            }
        }
    };

    @Override
    protected void onDestroy()
    {
        // Removing every pending callback stops the banner runnable from re-posting itself after
        // the activity is gone.
        if (bannerHandler != null)
        {
            bannerHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow opens the itinerary detail screen with the id converted to a long, then
        // finishes this screen. Long.valueOf throws NumberFormatException if the id is not
        // numeric.
        if (item.getItemId() == android.R.id.home)
        {
            Intent intent = new Intent(getApplicationContext(), NewItineraryDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong( "ITINERARY_ID", Long.valueOf(itineraryId ) );
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }

        // Every menu item is reported as handled, including ones other than home.
        return true;
    }
}
