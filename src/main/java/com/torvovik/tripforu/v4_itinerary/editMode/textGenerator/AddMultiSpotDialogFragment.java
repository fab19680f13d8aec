/*
 * A dialog where the user picks one or more days in a grid, then adds every enabled spot from a
 * passed-in list to each picked day through ScheduleManager. newInstance packs the itinerary id
 * and spot list into the arguments, and onCreate reads them back. onCreateView inflates the
 * layout, then initViews finds the views and setupListeners wires the day adapter and buttons, in
 * that order. selectedDays holds the day positions toggled by taps and is pushed to the adapter
 * after each change. Confirm needs at least one day and a network connection; it adds details one
 * at a time and finishes the host activity only if every add succeeds.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.textGenerator;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.manager.Api.AddDetailResponse;
import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.portraitEdit.DayNumber;
import com.torvovik.tripforu.schedule.portraitEdit.DayNumberAdapter;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.utility.SetUpLayoutManager;
import com.torvovik.tripforu.utility.TripForUSharePreference;
import com.torvovik.tripforu.utility.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddMultiSpotDialogFragment extends TripForUBaseDialogFragment {

    //Layout
    View rootView;
    RecyclerView dayRecyclerView;
    Button cancelButton;
    Button confirmButton;

    //Variable
    private static String KEY_ITINERARY_ID = "itinerary_id";
    private static String KEY_TRAVEL_POINT_LIST = "travel_point_list";
    private List<DayNumber> dayList = new ArrayList<>();
    /**
     * Zero-based day positions in tap order; a tap toggles a position, so it never appears twice.
     */
    private ArrayList<Integer> selectedDays = new ArrayList<>();
    private String itineraryId;
    private List<SpotDetail> spots;
    private String accountId;

    //other
    private EventBus eventBus;
    private DayNumberAdapter dayAdapter;

    /**
     * The cast to Serializable throws ClassCastException if the list's implementation is not
     * Serializable.
     */
    public static AddMultiSpotDialogFragment newInstance(String itineraryId, List<SpotDetail> travelPointList){

        AddMultiSpotDialogFragment frag = new AddMultiSpotDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ITINERARY_ID, itineraryId);
        args.putSerializable(KEY_TRAVEL_POINT_LIST, (Serializable) travelPointList);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        accountId = TripForUSharePreference.getString("account_id","");

        if (getArguments() != null) {
            itineraryId = getArguments().getString(KEY_ITINERARY_ID);
            // Unchecked cast back from the Bundle; spots stays null if the dialog was created
            // without arguments.
            spots = (List<SpotDetail>) getArguments().getSerializable(KEY_TRAVEL_POINT_LIST);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //remove default dialog title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);


        //remove default border of dialog
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_add_multi_spot, container, false);

        // Must run before setupListeners, which uses the buttons and the RecyclerView found here.
        initViews();

        setupListeners();

        return rootView;
    }

    private void initViews() {

        dayRecyclerView = rootView.findViewById(R.id.dayNumberRecyclerView);
        cancelButton = rootView.findViewById(R.id.cancelEditButton);
        confirmButton = rootView.findViewById(R.id.confirmEditButton);

        // Four columns, so for example seven days fill two rows.
        SetUpLayoutManager.setupGrid(getActivity(), dayRecyclerView, 4);
    }

    private void setupListeners() {

        // One grid cell per entry of ScheduleManager.getDayStartTimes().
        dayAdapter = new DayNumberAdapter(getActivity(), ScheduleManager.getDayStartTimes());
        dayRecyclerView.setAdapter(dayAdapter);

        dayAdapter.setOnItemClickListener(new DayNumberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {


                //已選的day, 點了就把該day取消選取
                if(selectedDays.contains(position)){

                    // The Integer cast calls remove(Object) and removes the value; without it
                    // remove(int) would drop whatever sits at that index.
                    selectedDays.remove((Integer) position);
                }
                else {

                    selectedDays.add(position);
                }

                //重設Adapter
                dayAdapter.setSelectedPositions(selectedDays);
            }

            // Adds a new day to the schedule. On failure it shows the message and keeps the
            // selection; on success it reapplies the selection so the adapter redraws with the new
            // day.
            @Override
            public void onAddClick(int position) {

                BaseResponse response = ScheduleManager.addDay();

                if(!response.isOk()){

                    showMessage(response.message);
                    return;
                }

                //重設Adapter
                dayAdapter.setSelectedPositions(selectedDays);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty selection would add nothing, so the user is asked to choose days first.
                if(selectedDays.size() == 0){

                    showMessage(getActivity().getResources().getString(R.string.choose_days_plz));
                    return;
                }

                addSpotsToSchedule();
            }
        });
    }



    /*新增spot至行程*/
    private void addSpotsToSchedule(){

        // Offline, it shows an alert whose confirm button only closes it, and nothing is added.
        if(!ViewUtils.isNetworkAvailable(TripForUApplication.getAppContext())){

            final ForuAlertDialogFragment alertDialog = ForuAlertDialogFragment.newInstanceWithButtons(1, getResources().getString(R.string.String_Internet_Fail), getResources().getString(R.string.confirm), getResources().getString(R.string.cancel));

            alertDialog.show(getFragmentManager(), "ForuAlert");

            alertDialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
                @Override
                public void onConfirm() {

                    alertDialog.dismiss();
                }
            });

            return;
        }

        // The progress indicator appears only after the network check passes; every exit below
        // hides it again.
        showProgress(getResources().getString(R.string.adding_spot));

        // Only spots with enabled set are added, so disabled entries in the passed list are
        // skipped.
        List<SpotDetail> usedSpots = new ArrayList<>();

        for(SpotDetail spotDetail : spots){

            if(spotDetail.enabled){

                usedSpots.add(spotDetail);
            }

        }

        // Days form the outer loop. With selectedDays [2, 0] and three enabled spots, six details
        // are added: all three for day 2, then all three for day 0.
        for(Integer day : selectedDays){

            for(int i = 0 ; i < usedSpots.size() ; i++){

                SpotDetail spotDetail = usedSpots.get(i);

                ScheduleDetail scheduleDetail = new ScheduleDetail();
                // Converts the zero-based grid position to a one-based value, so position 0
                // becomes 1.
                scheduleDetail.startTime = day + 1;
                // Read again for each spot, so it reflects the day list as it stands at that
                // moment; a day holding 2 entries gives 3.
                scheduleDetail.endTime = ScheduleManager.getDayList(day).size() + 1;
                scheduleDetail.sortOrder = 480;
                scheduleDetail.priority = 0;
                scheduleDetail.imageUrl = spotDetail.getName();
                scheduleDetail.category = spotDetail.getName();
                // Goes through String.valueOf and then Float.valueOf, so a value that prints as
                // non-numeric text throws NumberFormatException.
                scheduleDetail.latitude = Float.valueOf(String.valueOf(spotDetail.getLatitude()));
                scheduleDetail.longitude = Float.valueOf(String.valueOf(spotDetail.getLongitude()));
                scheduleDetail.type = 1;
                scheduleDetail.address = spotDetail.getPointId();
                scheduleDetail.cost = 4;
                scheduleDetail.subtitle = ScheduleManager.getSchedule().scheduleId;
                scheduleDetail.spot = spotDetail;

                AddDetailResponse response = ScheduleManager.addDetail(scheduleDetail);

                // The first failure stops both loops; details added before it are not removed
                // here. Redirect responses close the progress without showing a message.
                if(!response.isOk()){

                    hideProgress();

                    if(!response.isRedirect()) {
                        showMessage(response.message);
                    }
                    return;
                }

            }
        }

        hideProgress();

        // Finishes the host activity, not just this dialog, once every detail has been added.
        getActivity().finish();

    }
}
