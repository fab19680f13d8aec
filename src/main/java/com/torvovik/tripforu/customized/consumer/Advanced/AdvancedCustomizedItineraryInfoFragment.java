/*
 * Shows and edits the header of a customized itinerary quote: name, participant count, start and
 * end dates, departure area and destination country. The host activity supplies four callbacks in
 * onAttach. The quote arrives through newInstance and onCreate. onCreateView binds the views and
 * decides whether editing is open, and onResume copies the quote into fields and views. Every edit
 * funnels through notifySelectionChanged, which pushes the current values to the host. The
 * orderOpened flag and the id 29726 gate the click handlers, and the date pickers chain from start
 * to end before asking the host to re-quote or reporting a cancel.
 */
package com.torvovik.tripforu.customized.consumer.Advanced;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.cardview.widget.CardView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.api.Callback.GetPlaceListCallback;
import com.torvovik.tripforu.fragment.TripForUBaseFragment;
import com.torvovik.tripforu.model.foru.GetArea.ForuArea;
import com.torvovik.tripforu.model.foru.GetTaiwanAreaList.GetTaiwanArea;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.MemberGetOTAQuotePriceList.MemberGetOTAQuotePriceListResponse;
import com.torvovik.tripforu.travelMall.ItemPickerDialogFragment;
import com.torvovik.tripforu.utility.DateCalculator;
import com.torvovik.tripforu.utility.ForUDatePickerDialog;
import com.torvovik.tripforu.utility.ViewUtils;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds quote values in fields and mirrors them into EditTexts. The fields, not the views, supply
 * peopleCount and the two codes to the host.
 */
public class AdvancedCustomizedItineraryInfoFragment extends TripForUBaseFragment{
    /**
     * Deserialized from the arguments in onCreate and read by bindViews and onResume. bindViews
     * reads valvoVelId from it directly, so the fragment has to be built through newInstance with
     * a non-null response.
     */
    private MemberGetOTAQuotePriceListResponse quoteResponse = null;
    private boolean showUpdateQuoteButton;
    /**
     * Copied from quoteResponse.valvoVelId in onResume. The click handlers call equals on it, so
     * they rely on onResume having run with a quote present.
     */
    private String itineraryCode;
    private String itineraryName = "";
    private String peopleCount = "";
    private String startDate = "";
    private String endDate = "";
    private String departureName = "";
    private String departureCode = "";
    private String destinationName = "";
    private String destinationCode = "";
    /**
     * Trip length from daysBetween(startDate, endDate) in onResume. The start picker passes it to
     * shiftDateByDays so that a new start date keeps the span measured from the quote.
     */
    private int dayCount;
    private boolean orderOpened = false; // check is order open or not
    private String planType = ""; // source of the plan, e.g. "plan_by_self"

    /**
     * Filled by bindViews during onCreateView. The listeners and onResume write to these views.
     */
    View rootView;
    CardView mainCard;
    EditText itineraryNameEditText;
    EditText peopleEditText;
    EditText startDateEditText;
    EditText endDateEditText;
    EditText departureEditText;
    EditText destinationEditText;
    Button updateQuoteButton;

    /**
     * Each of these is the host context, cast in onAttach.
     */
    OnQuoteSelectedListener quoteSelectedListener;
    OnUpdateQuoteButtonClickedListener updateQuoteButtonListener;
    OnReQuoteListener reQuoteListener;
    OnCancelQuoteListener cancelQuoteListener;

    /**
     * Packs the quote and the button flag under the same keys that onCreate reads back. The quote
     * is stored as a Serializable.
     */
    public static AdvancedCustomizedItineraryInfoFragment newInstance(MemberGetOTAQuotePriceListResponse quoteResponse, boolean showUpdateQuoteButton) {
        AdvancedCustomizedItineraryInfoFragment fragment = new AdvancedCustomizedItineraryInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("member_get_ota_quote_price_list_response", quoteResponse);
        bundle.putBoolean("is_show_update_quote_button", showUpdateQuoteButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both values stay at their defaults: a null quote and a hidden update
        // button.
        if (getArguments() != null) {
            quoteResponse = (MemberGetOTAQuotePriceListResponse) getArguments().getSerializable("member_get_ota_quote_price_list_response");
            showUpdateQuoteButton = getArguments().getBoolean("is_show_update_quote_button");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_advanced_customized_itinerary_info, container, false);
        bindViews();
        setListeners();
        return rootView;
    }

    /**
     * Called from onCreateView after inflation, so rootView is set. The editing state chosen here
     * sets orderOpened, which the click handlers in setListeners check.
     */
    private void bindViews() {
        mainCard = (CardView) rootView.findViewById(R.id.mainLayout);
        itineraryNameEditText = (EditText) rootView.findViewById(R.id.itineraryNameEditText);
        peopleEditText = (EditText) rootView.findViewById(R.id.peopleEditText);
        startDateEditText = (EditText) rootView.findViewById(R.id.startDateEditText);
        endDateEditText = (EditText) rootView.findViewById(R.id.endDateEditText);
        departureEditText = (EditText) rootView.findViewById(R.id.departureEditText);
        destinationEditText = (EditText) rootView.findViewById(R.id.destinationEditText);
        updateQuoteButton = (Button) rootView.findViewById(R.id.updateQuoteButton);

        // 特例：範例行程維持開啟狀態
        if (quoteResponse.valvoVelId.equals("29726")){
            enableEditing();
        } else {
            // For any other itinerary, a quoteDeny response closes editing (gray card, orderOpened
            // false). Otherwise editing opens (blue card, orderOpened true).
            if (quoteResponse.quoteDeny) {
                disableEditing();
            } else {
                enableEditing();
            }
        }

        // GONE rather than INVISIBLE, so the button takes no layout space when the host did not
        // ask for it.
        if (showUpdateQuoteButton){
            updateQuoteButton.setVisibility(View.VISIBLE);
        } else {
            updateQuoteButton.setVisibility(View.GONE);
        }

    }

    /**
     * Wires each input. Every click handler first clears focus from the people field, which fires
     * that field's focus listener and commits any typed count before the handler acts.
     */
    private void setListeners() {
        // Runs on both gaining and losing focus, so the host sees the name as typed each time
        // focus moves.
        itineraryNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                notifySelectionChanged();
            }
        });

        peopleEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter commits. Returning true consumes the event so the
                // EditText does not handle Enter itself. Other keys return false and pass through
                // as normal input.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    peopleCount = peopleEditText.getText().toString().trim();
                    peopleEditText.clearFocus();
                    ViewUtils.hideKeyboard(getActivity(), v);
                    notifySelectionChanged();
                    return true;
                }
                return false;
            }
        });

        peopleEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reads the count on both focus gain and loss. This handler and the Enter handler
                // are the only places peopleCount changes after onResume, so the host gets the
                // count as last committed, not what is currently in the box.
                peopleCount = peopleEditText.getText().toString().trim();
                notifySelectionChanged();
            }
        });

        startDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                peopleEditText.clearFocus();
                // A closed order only shows a message. For an open order the id 29726 is refused.
                // Otherwise the start picker opens with false, so a pick updates both dates but
                // neither opens the end picker nor asks for a re-quote.
                if (orderOpened){
                    if (itineraryCode.equals("29726")){
                        showMessage(getResources().getString(R.string.not_support_for_example_itinerary));
                        itineraryNameEditText.setEnabled(false);
                    } else {
                        if (planType.equals("plan_by_self")) {
                            showStartDatePicker(false);
                        } else {
                            showStartDatePicker(false);
                        }
                    }
                } else {
                    showMessage(getResources().getString(R.string.open_the_order_to_use_this_function));
                }
            }
        });

        endDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                peopleEditText.clearFocus();
                if (orderOpened){
                    if (itineraryCode.equals("29726")){
                        showMessage(getResources().getString(R.string.not_support_for_example_itinerary));
                        itineraryNameEditText.setEnabled(false);
                    } else {
                        // Self-planned itineraries cannot change the end date directly; it only
                        // moves together with the start date in showStartDatePicker.
                        if (planType.equals("plan_by_self")){
                            showMessage(getResources().getString(R.string.self_itinerary_can_not_modify_end_date));
                            return;
                        } else {
                            showEndDatePicker(false);
                        }
                    }
                } else {
                    showMessage(getResources().getString(R.string.open_the_order_to_use_this_function));
                }
            }
        });

        departureEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                peopleEditText.clearFocus();
                if (orderOpened){
                    if (itineraryCode.equals("29726")){
                        showMessage(getResources().getString(R.string.not_support_for_example_itinerary));
                        itineraryNameEditText.setEnabled(false);
                    } else {
                        // The loading indicator stays up until the asynchronous area list returns.
                        // On success the picker is shown before the indicator is hidden; on error
                        // a message appears instead of the picker.
                        showLoading(getResources().getString(R.string.loading_taiwan_area_list));
                        new GetPlaceListCallback().loadTaiwanAreas(new GetPlaceListCallback.OnGetTaiwanAreaListener() {
                            @Override
                            public void onSuccess(final List<GetTaiwanArea> taiwanAreas) {

                                // Names are added in the same order as taiwanAreas, so the clicked
                                // position indexes back into the original list for its areaId. The
                                // two lists must stay parallel.
                                ArrayList<String> areas = new ArrayList<>();
                                for(GetTaiwanArea i : taiwanAreas){
                                    areas.add(i.areaName);
                                }

                                ItemPickerDialogFragment itemPickerDialogFragment = ItemPickerDialogFragment.newInstance(areas);
                                itemPickerDialogFragment.show(getFragmentManager(), "DeparturePicker");
                                itemPickerDialogFragment.setOnItemClickedListener(new ItemPickerDialogFragment.OnItemClickedListener() {
                                    @Override
                                    public void onItemClicked(int position, String value) {
                                        // The display name goes to the field and the id goes to
                                        // departureCode. notifySelectionChanged then reads the
                                        // name from the view and the code from the field.
                                        departureEditText.setText(value);
                                        departureCode = taiwanAreas.get(position).areaId;
                                        notifySelectionChanged();
                                    }
                                });
                                hideLoading();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                showMessage(errorMsg);
                                hideLoading();
                            }
                        });
                    }
                } else {
                    showMessage(getResources().getString(R.string.open_the_order_to_use_this_function));
                }
            }
        });

        destinationEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                peopleEditText.clearFocus();
                if (orderOpened){
                    if (itineraryCode.equals("29726")){
                        showMessage(getResources().getString(R.string.not_support_for_example_itinerary));
                        itineraryNameEditText.setEnabled(false);
                    } else {
                        showLoading(getResources().getString(R.string.loading_country_list));
                        // The country list is loaded with the argument "1" and handled like the
                        // departure list. The difference is that areaId goes through
                        // String.valueOf before it is stored in destinationCode.
                        new GetPlaceListCallback("1").loadCountries(new GetPlaceListCallback.OnGetPlaceListener() {
                            @Override
                            public void onSuccess(final List<ForuArea> foruAreas) {
                                ArrayList<String> areas = new ArrayList<>();
                                for(ForuArea i : foruAreas){
                                    areas.add(i.name);
                                }

                                ItemPickerDialogFragment itemPickerDialogFragment = ItemPickerDialogFragment.newInstance(areas);
                                itemPickerDialogFragment.show(getFragmentManager(), "DestinationPicker");
                                itemPickerDialogFragment.setOnItemClickedListener(new ItemPickerDialogFragment.OnItemClickedListener() {
                                    @Override
                                    public void onItemClicked(int position, String value) {
                                        destinationEditText.setText(value);
                                        destinationCode = String.valueOf(foruAreas.get(position).areaId);
                                        notifySelectionChanged();

                                    }
                                });
                                hideLoading();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                showMessage(errorMsg);
                                hideLoading();
                            }
                        });
                    }
                } else {
                    showMessage(getResources().getString(R.string.open_the_order_to_use_this_function));
                }
            }
        });

        // The people field is typed into rather than picked from a list. For an open order with
        // any id other than 29726, a click does nothing beyond clearing focus.
        peopleEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                peopleEditText.clearFocus();
                if (orderOpened){
                    if (itineraryCode.equals("29726")){
                        showMessage(getResources().getString(R.string.not_support_for_example_itinerary));
                        itineraryNameEditText.setEnabled(false);
                    }
                } else {
                    showMessage(getResources().getString(R.string.open_the_order_to_use_this_function));
                }
            }
        });

        updateQuoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                peopleEditText.clearFocus();
                if (orderOpened) {
                    if (itineraryCode.equals("29726")) {
                        showMessage(getResources().getString(R.string.not_support_for_example_itinerary));
                        itineraryNameEditText.setEnabled(false);
                    } else {
                        // If the name field has focus, clearing it fires its focus listener. The
                        // host then receives the latest name through onQuoteSelected before
                        // onUpdateQuoteButtonClicked runs.
                        itineraryNameEditText.clearFocus();
                        updateQuoteButtonListener.onUpdateQuoteButtonClicked();
                    }
                } else {
                    showMessage(getResources().getString(R.string.open_the_order_to_use_this_function));
                }
            }
        });
    }

    /**
     * Opens a start-date picker seeded from startDate. If startDate is not in yyyy/MM/dd form, the
     * ParseException is printed and no dialog appears. With the flag true, a valid pick continues
     * to the end picker, or straight to onReQuote for self-planned itineraries, so a true call
     * starts the full re-quote flow.
     */
    public void showStartDatePicker(final boolean showEndDatePickerAfterPick) {
        try {
            Date date = new SimpleDateFormat("yyyy/MM/dd").parse(startDate);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);  // !!! dont forget to + 1
            int day = cal.get(Calendar.DATE);



            // The month stays zero-based here because DatePickerDialog also takes a zero-based
            // month.
            ForUDatePickerDialog datePickerDialog = new ForUDatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String monthString;
                    // The picker reports a zero-based month. Incrementing it and zero-padding both
                    // parts produce yyyy/MM/dd: for example, monthOfYear 2 and dayOfMonth 5 become
                    // "03" and "05". This matches the pattern parsed at the top of both pickers.
                    monthOfYear++;
                    if (monthOfYear < 10) {
                        monthString = "0" + monthOfYear;
                    } else {
                        monthString = monthOfYear + "";
                    }

                    String dayString;
                    if (dayOfMonth < 10) {
                        dayString = "0" + dayOfMonth;
                    } else {
                        dayString = dayOfMonth + "";
                    }

                    // startDate is overwritten before it is checked. After a rejected pick, the
                    // views and endDate still hold the earlier values, and the reopened picker is
                    // seeded with the rejected date.
                    startDate = year + "/" + monthString + "/" + dayString;

                    // Both plan types accept a pick only when compareDates(today, picked) is
                    // negative. Each accepted path writes the start, derives endDate by shifting
                    // it by dayCount, and notifies the host after each view update.
                    if (planType.equals("plan_by_self")){
                        String todayDate = DateCalculator.getTodayString();
                        int compareResult = DateCalculator.compareDates(todayDate, startDate);
                        if (compareResult < 0){
                            if (showEndDatePickerAfterPick){
                                startDateEditText.setText(startDate);
                                notifySelectionChanged();
                                // Self-planned itineraries skip the end picker and ask the host to
                                // re-quote at once, since their end date is tied to the start.
                                endDate = DateCalculator.shiftDateByDays(startDate, dayCount);
                                endDateEditText.setText(endDate);
                                notifySelectionChanged();
                                reQuoteListener.onReQuote();
                            } else {
                                startDateEditText.setText(startDate);
                                notifySelectionChanged();
                                endDate = DateCalculator.shiftDateByDays(startDate, dayCount);
                                endDateEditText.setText(endDate);
                                notifySelectionChanged();
                            }
                        } else {
                            // A rejected date shows a message and reopens this picker with the
                            // same flag. The dialog repeats until a valid date is picked or it is
                            // cancelled.
                            showMessage(getResources().getString(R.string.start_date_cannot_small_than_today_date_re_pick_please));
                            showStartDatePicker(showEndDatePickerAfterPick);
                        }
                    } else {
                        String todayDate = DateCalculator.getTodayString();
                        int compareResult = DateCalculator.compareDates(todayDate, startDate);
                        if (compareResult < 0){
                            if (showEndDatePickerAfterPick){
                                startDateEditText.setText(startDate);
                                notifySelectionChanged();
                                endDate = DateCalculator.shiftDateByDays(startDate, dayCount);
                                endDateEditText.setText(endDate);
                                notifySelectionChanged();
                                // Other plans chain to the end picker with true, and an accepted
                                // pick there is what calls onReQuote.
                                showEndDatePicker(true);
                            } else {
                                startDateEditText.setText(startDate);
                                notifySelectionChanged();
                                endDate = DateCalculator.shiftDateByDays(startDate, dayCount);
                                endDateEditText.setText(endDate);
                                notifySelectionChanged();
                            }
                        } else {
                            showMessage(getResources().getString(R.string.start_date_cannot_small_than_today_date_re_pick_please));
                            showStartDatePicker(showEndDatePickerAfterPick);
                        }
                    }
                }
            },year, month, day);

            datePickerDialog.setDialogTitle(getResources().getString(R.string.pick_start_date));
            // The dialog cannot be cancelled by back or outside touch. A cancel reaches the host
            // only through the listener set just after show.
            datePickerDialog.setCancelable(false);
            datePickerDialog.show();
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Reports the cancel to the host through onCancelQuote.
                    cancelQuoteListener.onCancelQuote();
                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens an end-date picker seeded from endDate, with the same parse rule as the start picker.
     * Here the flag decides whether an accepted pick calls onReQuote.
     */
    public void showEndDatePicker(final boolean showEndDatePickerAfterPick) {
        try {
            Date date = new SimpleDateFormat("yyyy/MM/dd").parse(endDate);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);  // !!! dont forget to + 1
            int day = cal.get(Calendar.DATE);

            ForUDatePickerDialog datePickerDialog = new ForUDatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String monthString;
                    monthOfYear++;
                    if (monthOfYear < 10) {
                        monthString = "0" + monthOfYear;
                    } else {
                        monthString = monthOfYear + "";
                    }

                    String dayString;
                    if (dayOfMonth < 10) {
                        dayString = "0" + dayOfMonth;
                    } else {
                        dayString = dayOfMonth + "";
                    }

                    // Unlike the start picker, the end date is written to the view and reported to
                    // the host before it is checked against startDate.
                    endDate = year + "/" + monthString + "/" + dayString;
                    endDateEditText.setText(endDate);
                    notifySelectionChanged();

                    // Accepted only when compareDates(startDate, endDate) is negative. dayCount is
                    // not updated here, so a later start-date pick still shifts by the span
                    // measured in onResume.
                    int compareResult = DateCalculator.compareDates(startDate, endDate);
                    if (compareResult < 0){
                        if (showEndDatePickerAfterPick){
                            notifySelectionChanged();
                            reQuoteListener.onReQuote();
                        }
                    } else {
                        showMessage(getResources().getString(R.string.end_date_cannot_small_than_start_date_re_pick_please));
                        // On rejection, self-planned itineraries reopen with false and other plans
                        // keep the flag. Only a non-self chain that began with true can still
                        // reach onReQuote.
                        if (planType.equals("plan_by_self")){
                            showEndDatePicker(false);
                        } else if (showEndDatePickerAfterPick){
                            showEndDatePicker(true);
                        } else {
                            showEndDatePicker(false);
                        }
                    }
                }
            }, year, month, day);

            datePickerDialog.setDialogTitle(getResources().getString(R.string.pick_end_date));
            datePickerDialog.setCancelable(false);
            datePickerDialog.show();
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Same cancel reporting as the start picker.
                    cancelQuoteListener.onCancelQuote();
                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the order: sets orderOpened, tints the card and enables the name field. The other
     * fields are not touched here and depend on the flag alone.
     */
    public void enableEditing(){
        mainCard.setCardBackgroundColor(getResources().getColor(R.color.mina_new_light_lake_blue));
        orderOpened = true;
        itineraryNameEditText.setEnabled(true);
    }

    /**
     * Clears orderOpened so the click handlers only show the open-the-order message, grays the
     * card and disables the name field.
     */
    public void disableEditing() {
        mainCard.setCardBackgroundColor(getResources().getColor(R.color.mina_new_light_gray));
        orderOpened = false; // close order to user
        itineraryNameEditText.setEnabled(false);
    }

    /**
     * Runs on every resume, so any edits in the views are replaced by the quote's values each time
     * the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Initial value
        startDate = DateCalculator.getDateAfterDays(1);
        // The defaults of one and two days ahead survive only when quoteResponse is null. Even
        // then they are not written into the date views.
        endDate = DateCalculator.getDateAfterDays(2);

        if (quoteResponse != null) {
            itineraryCode = quoteResponse.valvoVelId;
            itineraryName = quoteResponse.valvoVelName;
            peopleCount = quoteResponse.participantCount;
            startDate = quoteResponse.startDate;
            endDate = quoteResponse.endDate;
            departureName = quoteResponse.area;
            destinationName = quoteResponse.country;
            departureCode = quoteResponse.departureAreaId;
            destinationCode = quoteResponse.destinationCountryId;
            planType = quoteResponse.sourceType;

            // dayCount is taken from the quote's dates here, and only here, for use by the start
            // picker.
            dayCount = DateCalculator.daysBetween(startDate, endDate);



            itineraryNameEditText.setText(quoteResponse.valvoVelName);
            // An empty participant count leaves the field with whatever it already holds.
            if (!quoteResponse.participantCount.equals("")) {
                peopleEditText.setText(quoteResponse.participantCount);
            }
            startDateEditText.setText(startDate);
            endDateEditText.setText(endDate);
            departureEditText.setText(departureName);
            destinationEditText.setText(destinationName);
        } else {
            itineraryNameEditText.setText(getResources().getString(R.string.untitled));
        }
        // Pushes the initial values to the host, which needs quoteSelectedListener already set by
        // onAttach.
        notifySelectionChanged();
    }

    /**
     * Local names shadow the fields. The name and dates are read from the views, while
     * peopleCount, departureCode and destinationCode come from the fields.
     */
    private void notifySelectionChanged() {
        String itineraryName = itineraryNameEditText.getText().toString().trim();
        String startDate = startDateEditText.getText().toString().trim();
        String endDate = endDateEditText.getText().toString().trim();
        String departure = departureEditText.getText().toString().trim();
        String destination = destinationEditText.getText().toString().trim();

        quoteSelectedListener.onQuoteSelected(itineraryName, peopleCount, startDate, endDate, departure, destination, departureCode, destinationCode);
    }

    /**
     * The host context must implement all four listener interfaces. A failing cast is rethrown as
     * a ClassCastException that includes the context in its message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            quoteSelectedListener = (OnQuoteSelectedListener) context;
            updateQuoteButtonListener = (OnUpdateQuoteButtonClickedListener) context;
            reQuoteListener = (OnReQuoteListener) context;
            cancelQuoteListener = (OnCancelQuoteListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnQuoteSelectedListener");
        }
    }

    @Override
    public void onDetach(){
        super.onDetach();

        // Failing to find or read the field is rethrown as a RuntimeException during detach.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.get(this); // left set, not nulled: AndroidX reads it after onDetach (performDetach)

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException iae){
            throw new RuntimeException(iae);
        }
    }

    /**
     * Receives the name, count, both dates, the departure and destination display names, and their
     * codes.
     */
    public interface OnQuoteSelectedListener {
        public void onQuoteSelected(String itineraryName, String peopleCount, String startDate, String endDate, String departure, String destination, String departureCode, String destinationCode);
    }

    /**
     * Fired by the update-quote button for an open order whose id is not 29726.
     */
    public interface OnUpdateQuoteButtonClickedListener {
        public void onUpdateQuoteButtonClicked();
    }

    /**
     * Fired after a valid date pick that ends a re-quote flow started with true.
     */
    public interface OnReQuoteListener {
        public void onReQuote();
    }

    /**
     * Fired when either date picker is cancelled.
     */
    public interface OnCancelQuoteListener {
        public void onCancelQuote();
    }
}
