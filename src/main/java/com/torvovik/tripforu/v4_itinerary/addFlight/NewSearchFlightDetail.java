/*
 * Shows the flights of a chosen search result as a checkable list and adds the checked ones to the
 * current schedule on the server. onCreate pulls one or two FlightInfoResponse objects from
 * ObjectManager slots 0 and 1. buildRows flattens them into a single FlightRow list of headers and
 * flight rows, and TransferAdapter displays that same list and flips each row's checked flag on
 * tap. The add button gathers the checked flight rows per direction and hands them to the one-way
 * or round-trip save, which runs the network calls on a background dispatch and reports back on
 * the main one. After a successful save the schedule is reloaded and swapped into ScheduleManager,
 * and a dialog offers to open the itinerary screen.
 */
package com.torvovik.tripforu.v4_itinerary.addFlight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.manager.Api.FlightInfoResponse;
import com.torvovik.tripforu.manager.Api.ForuApi;
import com.torvovik.tripforu.manager.Api.ServerApi;
import com.torvovik.tripforu.manager.DataManager;
import com.torvovik.tripforu.manager.LocalDataController;
import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.manager.struct.FlightInfo;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.GetValvoVelDetail.GetItineraryDetailResponse;
import com.torvovik.tripforu.schedule.itineraryDetailView.NewItineraryDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class NewSearchFlightDetail extends TripForUBaseActivity implements View.OnClickListener{

    private Button addButton;
    private RecyclerView transferList;
    private TransferAdapter adapter;
    private Toolbar toolbar;

    /**
     * Search results taken from ObjectManager in onCreate; the return pair stays null in one-way
     * mode.
     */
    private FlightInfoResponse outboundResponse;
    private FlightInfoResponse returnResponse;
    private List<FlightInfo> outboundFlights;
    private List<FlightInfo> returnFlights;
    /**
     * The single display and selection model: the adapter holds this same list object, so taps
     * that flip checked are exactly what collectSelected reads later.
     */
    private ArrayList<FlightRow> rows = new ArrayList<>();

    /**
     * Date segment taken from each response's flightNumberKey; returnDate stays empty when oneWay
     * is set.
     */
    private String outboundDate = "";
    private String returnDate = "";

    /**
     * Set from the boolean extra "data"; true skips all return-flight loading, rows and saving.
     */
    boolean oneWay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addflight_search_detail);

        addButton = (Button) findViewById(R.id.buttonAdd);
        transferList = (RecyclerView) findViewById(R.id.listTransfer);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("航班細節");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        addButton.setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra leaves the default false, so the screen treats the search as a round
            // trip.
            oneWay = extras.getBoolean("data", false);
        }

        // Slot 0 must hold the outbound result before this activity starts; slot 1 is read only
        // for round trips.
        outboundResponse = (FlightInfoResponse) ObjectManager.getObject(0);
        outboundFlights = outboundResponse.flights;
        // The key is split on underscores and its second piece becomes the header date, e.g.
        // "A_B_C" gives "B", so the key must contain at least one underscore.
        outboundDate = outboundResponse.flightNumberKey.split("_")[1];

        if (!oneWay) {
            returnResponse = (FlightInfoResponse) ObjectManager.getObject(1);
            returnFlights = returnResponse.flights;
            returnDate = returnResponse.flightNumberKey.split("_")[1];
        }

        // Rows are built before setAdapter so the list is complete when the RecyclerView first
        // counts items; nothing notifies the adapter of later additions.
        buildRows();

        adapter = new TransferAdapter(this);
        adapter.setItems(rows);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        transferList.setLayoutManager(layoutManager);
        transferList.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; every item, handled or not, is reported as consumed
        // because the method always returns true.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.buttonAdd) {

            ArrayList<FlightInfo> outboundSelectedFlights = new ArrayList<FlightInfo>();
            // Both directions share one row list. The outbound flag separates them, and only
            // flight rows get collected.
            collectSelected(outboundSelectedFlights, true);

            // One-way mode never touches returnResponse or returnFlights, which are null in that
            // case.
            if (oneWay) {
                saveOneWayFlights(outboundSelectedFlights);
            } else {
                ArrayList<FlightInfo> returnSelectedFlights = new ArrayList<FlightInfo>();
                collectSelected(returnSelectedFlights, false);

                saveRoundTripFlights(outboundSelectedFlights, returnSelectedFlights);
            }
        }
    }

    /**
     * Fills selectedFlights with the FlightInfo of checked rowType 1 rows whose direction matches
     * parOutbound, in display order. The list is cleared first, and header rows can be toggled by
     * taps but are never collected.
     */
    public void collectSelected(ArrayList<FlightInfo> selectedFlights, boolean parOutbound) {

        selectedFlights.clear();

        for (FlightRow row : rows) {
            if (row.rowType == 1 && row.outbound == parOutbound && row.checked) {
                selectedFlights.add(row.flight);
            }
        }
    }

    public void showAddedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提醒");
        builder.setMessage("航班已加入行程");

        // Viewing the itinerary also finishes this activity; the negative button only dismisses,
        // leaving the list and its checks in place for another add.
        builder.setPositiveButton("查看行程", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                openItinerary();

                dialog.dismiss();
            }
        });

        builder.setNegativeButton("繼續訂票", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel( DialogInterface dialog ) {
            }
        });

        dialog.show();
    }

    public void openItinerary() {

        // The schedule id must parse as a long, since Long.valueOf throws NumberFormatException on
        // anything else.
        String scheduleId = ScheduleManager.getSchedule().scheduleId;

        Intent intent = new Intent(getApplicationContext(), NewItineraryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("ITINERARY_ID", Long.valueOf(scheduleId));
        bundle.putString("ENTRY", "V4ItineraryActivity");
        intent.putExtras(bundle);
        startActivity(intent);

        // Finishing takes this screen off the back stack, so leaving the itinerary does not return
        // here.
        finish();
    }

    /**
     * Sends the selected outbound flights to the current schedule's location in one call. An empty
     * selection is not filtered out and is sent as is.
     */
    public void saveOneWayFlights(final ArrayList<FlightInfo> flights) {
        // show progress on the main thread, save in the background, report back on the main thread
        GCD.dispatch("main", new Block() {
            @Override
            public void execute() {
                showProgressDialog("請稍後");

                GCD.dispatch("back", new Block() {
                    @Override
                    public void execute() {
                        // Runs on the background dispatch and needs a current schedule, since
                        // scheduleId and location are read from it directly.
                        MySchedule schedule = ScheduleManager.getSchedule();
                        final String scheduleId = schedule.scheduleId;

                        final BaseResponse response = ServerApi.addFlightsToTsDetail(TripForUApplication.getAccountId(), scheduleId, schedule.location, flights);

                        if (response != null && response.isOk()) {
                            // Only on success is the local copy read by id after reloadSchedule
                            // returns; it replaces ScheduleManager's schedule only when one is
                            // still set, followed by validateDetails.
                            DataManager.reloadSchedule(scheduleId);

                            MySchedule schedule1 = LocalDataController.getSchedule(scheduleId);

                            if (ScheduleManager.getSchedule() != null) {
                                ScheduleManager.setSchedule(schedule1);
                                ScheduleManager.validateDetails();
                            }
                        }

                        GCD.dispatch("main", new Block() {
                            @Override
                            public void execute() {
                                // The progress dialog is dismissed on both outcomes before any
                                // result dialog appears.
                                dismissProgressDialog();

                                if (response != null && response.isOk()) {
                                    showAddedDialog();
                                } else {
                                    // A null response yields a null message, so showError can be
                                    // called with no text.
                                    String message = response != null ? response.message : null;
                                    Log.d("Robin-Flight", "fail " + message);
                                    showError(message);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Outbound and return flights are saved in two calls. Both calls run even when the first one
     * fails, as long as the itinerary info is fetched. Success is reported only if both succeed.
     */
    public void saveRoundTripFlights(final ArrayList<FlightInfo> outboundSelected, final ArrayList<FlightInfo> returnSelected) {
        GCD.dispatch("main", new Block() {
            @Override
            public void execute() {
                showProgressDialog("請稍後");

                GCD.dispatch("back", new Block() {
                    @Override
                    public void execute() {
                        MySchedule schedule = ScheduleManager.getSchedule();
                        final String scheduleId = schedule.scheduleId;

                        // The outbound flights go to the schedule's current location.
                        final BaseResponse response= ServerApi.addFlightsToTsDetail(TripForUApplication.getAccountId(), scheduleId, schedule.location, outboundSelected);

                        // the return flights go to the location the schedule has after the outbound flights were added
                        GetItineraryDetailResponse response1= ForuApi.getValvoVelInfo(TripForUApplication.getAccountId(),TripForUApplication.getAccount(),scheduleId, true);

                        // If the info fetch fails, the return flights are not sent and the save
                        // is reported as failed.
                        final BaseResponse response2= (response1 != null && response1.valvoVelInfo != null)
                                ? ServerApi.addFlightsToTsDetail(TripForUApplication.getAccountId(), scheduleId, response1.valvoVelInfo.timeStamp, returnSelected)
                                : null;

                        // The schedule is refreshed only when both calls succeeded; if only the
                        // outbound call returned ok, nothing is reloaded here.
                        if (response != null && response.isOk() && response2 != null && response2.isOk()) {
                            DataManager.reloadSchedule(scheduleId);

                            MySchedule schedule1 = LocalDataController.getSchedule(scheduleId);

                            if (ScheduleManager.getSchedule() != null) {
                                ScheduleManager.setSchedule(schedule1);
                                ScheduleManager.validateDetails();
                            }
                        }

                        GCD.dispatch("main", new Block() {
                            @Override
                            public void execute() {
                                dismissProgressDialog();

                                if (response != null && response.isOk() && response2 != null && response2.isOk()) {
                                    showAddedDialog();
                                } else {
                                    String outMessage = response != null ? response.message : null;
                                    String inMessage = response2 != null ? response2.message : null;
                                    Log.d("Robin-Flight", "fail response out : " + outMessage);
                                    Log.d("Robin-Flight", "fail response in : " + inMessage);

                                    // Only one error dialog is shown: an outbound failure takes
                                    // precedence, and the return message, null when the info fetch
                                    // failed, is shown only when the outbound call succeeded. Both
                                    // messages are logged either way.
                                    if (response == null || !response.isOk()) {
                                        showError(outMessage);
                                    } else if (response2 == null || !response2.isOk()) {
                                        showError(inMessage);
                                    }
                                }
                            }
                        });
                    }
                });
            }

        });
    }

    /**
     * Binds the shared FlightRow list to one item layout that contains header, flight and divider
     * sections, showing the one that matches each row's type.
     */
    public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.TransferHolder>
    {
        /**
         * setItems replaces this empty default with the activity's rows.
         */
        private ArrayList<FlightRow> items = new ArrayList<>();
        private Context context;

        public TransferAdapter(Context context)
        {
            this.context = context;
        }

        /**
         * The view type is ignored; every row inflates the same layout and bindHolder decides
         * which section shows.
         */
        public TransferHolder createItemHolder(ViewGroup parent, int type)
        {
            final View view = LayoutInflater.from(context).inflate(R.layout.item_addflight_transfer_data2, parent, false);

            return new TransferHolder(view);
        }

        public void bindHolder(TransferHolder holder, final int position)
        {
            final FlightRow row = items.get(position);

            // The listener reads items.get(position) at tap time, using the position captured when
            // bound. The row's checked flag holds the state, and the icon is swapped directly on
            // the tapped view without notifying the adapter.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    items.get(position).checked = !items.get(position).checked;

                    if (items.get(position).checked) {
                        ImageView checkIamge = (ImageView) v.findViewById(R.id.imageViewCheck);
                        checkIamge.setImageResource(R.drawable.ic_addflight_checked);

                    } else {
                        ImageView checkIamge = (ImageView) v.findViewById(R.id.imageViewCheck);
                        checkIamge.setImageResource(R.drawable.ic_addflight_nonchecked);
                    }
                }
            });

            // All sections are hidden first because holders are recycled across row types; without
            // this, a reused holder could keep showing a previous row's section.
            holder.headerLayout.setVisibility(View.GONE);
            holder.transferLayout.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);

            // The icon is restored from row.checked on every bind, so a recycled holder shows the
            // state stored in its row, not what was last tapped on that view.
            holder.checkImage.setImageResource(row.checked ? R.drawable.ic_addflight_checked : R.drawable.ic_addflight_nonchecked);

            if (row.rowType == 0) {
                holder.headerLayout.setVisibility(View.VISIBLE);

                holder.headerTitleView.setText(row.headerTitle);
                holder.departureTitleHeaderView.setText(row.headerSubtitle);
                holder.dateView.setText(row.headerDate);
                holder.totalTimeView.setText(row.headerNote);
                holder.destinationTitleHeaderView.setText(row.headerFooter);

            } else if (row.rowType == 1) {
                holder.transferLayout.setVisibility(View.VISIBLE);

                holder.departureTitleView.setText(row.departureTitle);
                holder.destinationTitleView.setText(row.destinationTitle);

                holder.departureInfoView.setText(row.departureInfo);
                holder.departureTimeView.setText(row.departureTime);
                holder.departureAreaView.setText(row.departureArea);

                holder.destinationInfoView.setText(row.destinationInfo);
                holder.destinationTimeView.setText(row.destinationTime);
                holder.destinationAreaView.setText(row.destinationArea);

                // The marquee scrolls only in single-line mode on a selected view; a repeat limit
                // of -1 keeps it scrolling indefinitely.
                holder.departureInfoView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.departureInfoView.setSingleLine(true);
                holder.departureInfoView.setMarqueeRepeatLimit(-1);
                holder.departureInfoView.setSelected(true);

                holder.destinationInfoView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.destinationInfoView.setSingleLine(true);
                holder.destinationInfoView.setMarqueeRepeatLimit(-1);
                holder.destinationInfoView.setSelected(true);

            } else if (row.rowType == 2) {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onBindViewHolder(TransferHolder holder, int position)
        {
            bindHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Stores the caller's list itself rather than a copy, so checked flags toggled here are
         * seen by the activity's rows.
         */
        public void setItems(ArrayList<FlightRow> items)
        {
            this.items = items;
        }

        @Override
        public TransferHolder onCreateViewHolder(ViewGroup parent, int type)
        {
            return createItemHolder(parent, type);
        }

        /**
         * Looks up every section's views once, so bindHolder can toggle them without repeated
         * findViewById calls.
         */
        class TransferHolder extends RecyclerView.ViewHolder
        {
            public View divider;
            public ConstraintLayout headerLayout;
            public TextView headerTitleView;
            public TextView departureTitleHeaderView;
            public TextView dateView;
            public TextView totalTimeView;
            public TextView destinationTitleHeaderView;

            public RelativeLayout transferLayout;
            public TextView departureTitleView;
            public TextView destinationTitleView;

            public TextView departureInfoView;
            public TextView departureTimeView;
            public TextView departureAreaView;

            public TextView destinationInfoView;
            public TextView destinationTimeView;
            public TextView destinationAreaView;

            public ImageView checkImage;

            public TransferHolder(final View itemView)
            {
                super(itemView);

                divider = (View) itemView.findViewById(R.id.divider);

                headerLayout = (ConstraintLayout) itemView.findViewById(R.id.lHeader);
                headerTitleView = (TextView) itemView.findViewById(R.id.textViewHeaderTitle);
                departureTitleHeaderView = (TextView) itemView.findViewById(R.id.textViewDepartureTitleHeader);
                dateView = (TextView) itemView.findViewById(R.id.textViewDate1);
                totalTimeView = (TextView) itemView.findViewById(R.id.textViewTotalTime);
                destinationTitleHeaderView = (TextView) itemView.findViewById(R.id.textViewDestinationTitleHeader);

                transferLayout = (RelativeLayout) itemView.findViewById(R.id.lTransfer);
                departureTitleView = (TextView) itemView.findViewById(R.id.textViewDepartureTitle);
                destinationTitleView = (TextView) itemView.findViewById(R.id.textViewDestinationTitle);

                departureInfoView = (TextView) itemView.findViewById(R.id.textViewDepartureInfo);
                departureTimeView = (TextView) itemView.findViewById(R.id.textViewDepartureTime);
                departureAreaView = (TextView) itemView.findViewById(R.id.textViewDepartureArea);

                destinationInfoView = (TextView) itemView.findViewById(R.id.textViewDestinationInfo);
                destinationTimeView = (TextView) itemView.findViewById(R.id.textViewDestinationTime);
                destinationAreaView = (TextView) itemView.findViewById(R.id.textViewDestinationArea);

                checkImage = (ImageView) itemView.findViewById(R.id.imageViewCheck);
            }
        }
    }

    /**
     * In bindHolder, rowType 0 is a header, 1 a flight and 2 a divider. Headers use only the
     * header fields, and flight rows use the flight fields and the flight reference. Strings
     * default to empty, so unset fields bind as blank text.
     */
    class FlightRow {
        public int rowType = 0;

        public String headerTitle = "";
        public String headerSubtitle = "";
        public String headerDate = "";
        public String headerNote = "";
        public String headerFooter = "";

        public String departureTitle = "";
        public String destinationTitle = "";

        public String departureInfo = "";
        public String departureTime = "";
        public String departureArea = "";

        public String destinationInfo = "";
        public String destinationTime = "";
        public String destinationArea = "";

        /**
         * checked starts false, so nothing is selected until tapped; outbound defaults to true and
         * buildRows sets it false for return flights.
         */
        public boolean checked = false;
        public boolean outbound = true;

        public FlightInfo flight;
    }

    /**
     * Drops the first five characters of parDateTime and appends a hyphen and the airport name, so
     * a value shaped like yyyy-MM-dd becomes MM-dd-Name. parDateTime must be at least five
     * characters long.
     */
    public String formatFlightTime(String parDateTime, String parAirportName, String parAirPort) {
        String formatedString = "";

        String newDateTime = parDateTime.substring(5);

        formatedString = newDateTime + "-" + parAirportName;

        return formatedString;
    }

    /**
     * Appends one header and one row per outbound flight, then, for round trips, a second header
     * and the return flights, so each direction's flights follow their own header. Only types 0
     * and 1 are created, and rows are appended to the existing list, so a second call would
     * duplicate them.
     */
    private void buildRows() {

        FlightRow outHeaderRow = new FlightRow();
        outHeaderRow.rowType = 0;
        outHeaderRow.headerTitle = "去程:";
        outHeaderRow.headerSubtitle = "";
        outHeaderRow.headerDate = outboundDate;
        outHeaderRow.headerNote = "";
        outHeaderRow.headerFooter = "";
        rows.add(outHeaderRow);

        // outboundFlights must be non-null; an empty list leaves the header standing alone.
        for (FlightInfo flight : outboundFlights) {
            FlightRow row = new FlightRow();
            row.rowType = 1;
            row.departureTitle = flight.departureAirportCode;
            row.destinationTitle = flight.arrivalAirportCode;

            // Both ends go through the same formatter, so departure and arrival show the same
            // date-and-name shape.
            row.departureInfo = formatFlightTime(flight.departureDate, flight.departureAirportName, flight.departureAirportCode);
            row.departureTime = flight.departureTime;
            row.departureArea = flight.departureTerminal;

            row.destinationInfo = formatFlightTime(flight.arrivalDate, flight.arrivalAirportName, flight.arrivalAirportCode);
            row.destinationTime = flight.arrivalTime;
            row.destinationArea = flight.arrivalTerminal;

            // collectSelected filters on the outbound flag and returns the flight reference.
            row.outbound = true;
            row.flight = flight;

            rows.add(row);
        }

        if (!oneWay) {
            FlightRow inHeaderRow = new FlightRow();
            inHeaderRow.rowType = 0;
            inHeaderRow.headerTitle = "回程:";
            inHeaderRow.headerSubtitle = "";
            inHeaderRow.headerDate = returnDate;
            inHeaderRow.headerNote = "";
            inHeaderRow.headerFooter = "";
            rows.add(inHeaderRow);

            for (FlightInfo flight : returnFlights) {
                FlightRow row = new FlightRow();
                row.rowType = 1;
                row.departureTitle = flight.departureAirportCode;
                row.destinationTitle = flight.arrivalAirportCode;

                row.departureInfo = formatFlightTime(flight.departureDate, flight.departureAirportName, flight.departureAirportCode);
                row.departureTime = flight.departureTime;
                row.departureArea = flight.departureTerminal;

                row.destinationInfo = formatFlightTime(flight.arrivalDate, flight.arrivalAirportName, flight.arrivalAirportCode);
                row.destinationTime = flight.arrivalTime;
                row.destinationArea = flight.arrivalTerminal;

                row.outbound = false;
                row.flight = flight;

                rows.add(row);
            }
        }
    }

    /**
     * Shows the message with a single dismiss button; the screen stays open so the selection can
     * be changed and saved again.
     */
    public void showError(String parMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提醒");
        builder.setMessage(parMessage);

        builder.setNegativeButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();
    }
}
