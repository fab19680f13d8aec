/*
 * Shows a dialog for adding one spot to one or more days of the schedule that ScheduleManager
 * holds. newInstance packs the spot, category and flags into arguments, and onCreate unpacks them.
 * onCreateView inflates the layout, fills the fields through initViews and wires every control
 * through setupListeners. The user's choices collect in shared fields (selectedDays, category,
 * startMinutes, stayMinutes); the listeners update them and submitSpots reads them. Confirming
 * with at least one day runs submitSpots, which builds one ScheduleDetail per selected day on a
 * background dispatch and adds each through ScheduleManager. It then returns to the main dispatch
 * to close the dialog and notify the OnConfirmClickListener.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest;

import android.app.TimePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.manager.Api.AddDetailResponse;
import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.portraitEdit.DayNumberAdapter;
import com.torvovik.tripforu.schedule.portraitEdit.PortraitEditViewUtility;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.utility.SetUpLayoutManager;
import com.torvovik.tripforu.utility.TripForUSharePreference;
import com.torvovik.tripforu.utility.ViewUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddSpotDialogFragment extends TripForUBaseDialogFragment
{

    // the fragment initialization parameters

    private static String ARG_ITINERARY_ID = "itinerary_id";
    private static String ARG_SPOT_DETAIL = "spot_detail";
    private static String ARG_CATEGORY = "category";
    private static String ARG_IS_FROM_USER = "is_from_user";

    private EventBus eventBus;
    private String accountId;
    private long itineraryId;
    private com.torvovik.tripforu.schedule.portraitEdit.SpotDetail spotDetail;
    private int category;
    private boolean isFromUser;
    private Fragment containerFragment;
    private Fragment editItineraryFragment;

    View dialogView;
    EditText spotNameEdit;
    ImageButton spotSelectButton;
    ImageButton restaurantSelectButton;
    ImageButton shoppingSelectButton;
    ImageButton hotelSelectButton;
    RecyclerView dayNumberRecyclerView;
    TextView startTimeText;
    RelativeLayout startTimeLayout;
    TextView stayTimeText;
    Button cancelEditButton;
    Button confirmEditButton;

    /**
     * Name to show in place of the spot's own name; the empty default means initViews falls back
     * to spotDetail.name.
     */
    private String presetSpotName = "";
    /**
     * Day numbers as DayNumberAdapter reports them, in click order. Each click toggles a day, so
     * no number appears twice, and submitSpots adds one detail per entry.
     */
    private ArrayList<Integer> selectedDays = new ArrayList<>();
    /**
     * Start time in minutes after midnight; 480 is 8 × 60, matching the 08:00 that initViews shows
     * until the picker changes it.
     */
    private int startMinutes = 480;
    /**
     * Stay length in minutes, zero until the stay picker sets it, matching the 00:00 label.
     */
    private int stayMinutes;
    /**
     * Called once every selected day has been added; submitSpots calls it without a null check, so
     * set it before the user can confirm.
     */
    private OnConfirmClickListener confirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener)
    {
        this.confirmClickListener = onConfirmClickListener;
    }

    /**
     * Callback fired on the main dispatch after all spots are added and the dialog is dismissed.
     */
    public interface OnConfirmClickListener
    {
        void onConfirmClick();
    }

    /**
     * Puts every input into the arguments bundle so onCreate can read them back, also after the
     * system recreates the fragment. The spot travels as a Serializable, and itineraryId must
     * parse as a long in onCreate.
     */
    public static AddSpotDialogFragment newInstance(String itineraryId,
                                                    com.torvovik.tripforu.schedule.portraitEdit.SpotDetail spotDetail,
                                                    int category, boolean isFromUser)
    {
        AddSpotDialogFragment fragment = new AddSpotDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ITINERARY_ID, itineraryId);
        args.putSerializable(ARG_SPOT_DETAIL, spotDetail);
        args.putInt(ARG_CATEGORY, category);
        args.putBoolean(ARG_IS_FROM_USER, isFromUser);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other factory, plus a name to prefill. That name goes into a plain field, not
     * the bundle, so a fragment recreated from its arguments falls back to the empty default and
     * shows the spot's own name.
     */
    public static AddSpotDialogFragment newInstance(String itineraryId, String presetSpotName,
                                                    com.torvovik.tripforu.schedule.portraitEdit.SpotDetail spotDetail,
                                                    int category, boolean isFromUser)
    {
        AddSpotDialogFragment fragment = new AddSpotDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ITINERARY_ID, itineraryId);
        args.putSerializable(ARG_SPOT_DETAIL, spotDetail);
        args.putInt(ARG_CATEGORY, category);
        args.putBoolean(ARG_IS_FROM_USER, isFromUser);
        fragment.setArguments(args);
        fragment.presetSpotName = presetSpotName;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        accountId = TripForUSharePreference.getString(
                "account_id", "");

        if (getArguments() != null)
        {
            // Long.valueOf throws NumberFormatException when the id string is null or not a
            // decimal number, so callers must pass a numeric id.
            itineraryId = Long.valueOf(getArguments().getString(ARG_ITINERARY_ID));
            spotDetail = (com.torvovik.tripforu.schedule.portraitEdit.SpotDetail)
                    getArguments().getSerializable(ARG_SPOT_DETAIL);
            category = getArguments().getInt(ARG_CATEGORY);
            isFromUser = getArguments().getBoolean(ARG_IS_FROM_USER);

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the title bar and clears the window background so only the inflated layout's own
        // shape is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogView = inflater.inflate(R.layout.dialog_add_spot, container, false);
        containerFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
        editItineraryFragment = getActivity().getSupportFragmentManager().findFragmentByTag("EditItineraryDetail");
        // initViews must run first, because setupListeners uses the view fields it assigns.
        initViews();
        setupListeners();
        return dialogView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The dialog window gets a fixed size from dimension resources, applied on every resume.
        int width = getResources().getDimensionPixelSize(R.dimen.add_spot_dialog_width);
        int height = getResources().getDimensionPixelSize(R.dimen.add_spot_dialog_height);
        Window window = getDialog().getWindow();
        window.setLayout(width, height);
    }

    private void initViews()
    {
        spotNameEdit = dialogView.findViewById(R.id.spotNameEdit);
        spotSelectButton = dialogView.findViewById(R.id.spotSelectButton);
        restaurantSelectButton = dialogView.findViewById(R.id.restaurantSelectButton);
        shoppingSelectButton = dialogView.findViewById(R.id.shoppingSelectButton);
        hotelSelectButton = dialogView.findViewById(R.id.hotelSelectButton);
        dayNumberRecyclerView = dialogView.findViewById(R.id.dayNumberRecyclerView);
        startTimeText = dialogView.findViewById(R.id.startTimeText);
        startTimeLayout = dialogView.findViewById(R.id.startTimeLayout);
        stayTimeText = dialogView.findViewById(R.id.stayTimeText);
        cancelEditButton = dialogView.findViewById(R.id.cancelEditButton);
        confirmEditButton = dialogView.findViewById(R.id.confirmEditButton);

        // An empty preset means the caller gave none, so the spot's own name is used; either way
        // the user may edit it before confirming.
        if (presetSpotName.equals(""))
        {
            spotNameEdit.setText(spotDetail.name);
        }
        else
        {
            spotNameEdit.setText(presetSpotName);
        }

        // The incoming category doubles as the tab index, so categories 1 to 4 highlight the
        // matching button. Any other value skips setTabSelection, and category keeps that value
        // until a tab is tapped.
        switch (category)
        {
            case 1:
                PortraitEditViewUtility.setTabSelection(1,
                        spotSelectButton, restaurantSelectButton,
                        shoppingSelectButton, hotelSelectButton);
                break;
            case 2:
                PortraitEditViewUtility.setTabSelection(2,
                        spotSelectButton, restaurantSelectButton,
                        shoppingSelectButton, hotelSelectButton);
                break;
            case 3:
                PortraitEditViewUtility.setTabSelection(3,
                        spotSelectButton, restaurantSelectButton,
                        shoppingSelectButton, hotelSelectButton);
                break;
            case 4:
                PortraitEditViewUtility.setTabSelection(4,
                        spotSelectButton, restaurantSelectButton,
                        shoppingSelectButton, hotelSelectButton);
                break;
        }

        // These labels match the field defaults: startMinutes 480 is 08:00 and stayMinutes 0 is
        // 00:00.
        startTimeText.setText("08:00");
        stayTimeText.setText("00:00");
    }

    private void setupListeners()
    {
        // Lays the day buttons out four per row; the adapter gets its days from ScheduleManager's
        // day start times.
        SetUpLayoutManager.setupGrid(getActivity(), dayNumberRecyclerView, 4);

        final DayNumberAdapter adapter = new DayNumberAdapter(
                getActivity(), ScheduleManager.getDayStartTimes());

        dayNumberRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new DayNumberAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int dayNumber)
            {
                // remove is given an Integer object so it removes that value, not an element by
                // index; remove(int) would treat day 5 as position 5.
                if (selectedDays.contains(dayNumber))
                {
                    selectedDays.remove(Integer.valueOf(dayNumber));
                }
                else
                {
                    selectedDays.add(dayNumber);
                }

                // The start-time row shows only when exactly one day is selected and the day list
                // of the day just clicked is empty; for several days or none it stays hidden.
                // submitSpots still writes startMinutes into every detail whether or not the row
                // was visible.
                if (selectedDays.size() > 1)
                {
                    startTimeLayout.setVisibility(View.GONE);
                }
                else if (selectedDays.size() == 1)
                {
                    if (ScheduleManager.getDayList(dayNumber).size() == 0)
                    {
                        startTimeLayout.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        startTimeLayout.setVisibility(View.GONE);
                    }
                }
                else
                {
                    startTimeLayout.setVisibility(View.GONE);
                }

                // Pushes the updated selection to the adapter so it can redraw the chosen days.
                adapter.setSelectedPositions(selectedDays);
            }

            @Override
            public void onAddClick(int dayNumber)
            {
                // Adds a day to the schedule; on failure the message is shown and the selection is
                // left as it was.
                BaseResponse addDayResponse = ScheduleManager.addDay();
                if (!addDayResponse.isOk())
                {
                    showMessage(addDayResponse.message);
                    return;
                }
                // Re-sends the unchanged selection after the new day is added, so the adapter gets
                // it along with the new day.
                adapter.setSelectedPositions(selectedDays);
            }
        });

        // Each category button highlights its tab and stores the same number in category, which
        // submitSpots writes into each detail's type: spot 4, restaurant 1, shopping 2, hotel 3.
        spotSelectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PortraitEditViewUtility.setTabSelection(4,
                        spotSelectButton, restaurantSelectButton,
                        shoppingSelectButton, hotelSelectButton);
                category = 4;
            }
        });

        restaurantSelectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PortraitEditViewUtility.setTabSelection(1,
                        spotSelectButton, restaurantSelectButton,
                        shoppingSelectButton, hotelSelectButton);
                category = 1;
            }
        });

        shoppingSelectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PortraitEditViewUtility.setTabSelection(2,
                        spotSelectButton, restaurantSelectButton,
                        shoppingSelectButton, hotelSelectButton);
                category = 2;
            }
        });

        hotelSelectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PortraitEditViewUtility.setTabSelection(3,
                        spotSelectButton, restaurantSelectButton,
                        shoppingSelectButton, hotelSelectButton);
                category = 3;
            }
        });


        startTimeText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the picker at the current start time; for example, 570 minutes gives hour
                // 9 and minute 30.
                int startHour = startMinutes / 60;
                int startMinute = startMinutes % 60;
                TimePickerDialog dialog = new TimePickerDialog(
                        getActivity(), 3, new TimePickerDialog.OnTimeSetListener()
                {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour)
                    {
                        // Stores the pick back as minutes after midnight and pads single digits,
                        // so 9:05 becomes 540 + 5 = 545 and shows as 09:05.
                        startMinutes = hourOfDay * 60 + minuteOfHour;
                        String hour = hourOfDay < 10 ? 0 + "" + hourOfDay : hourOfDay + "";
                        String minute = minuteOfHour < 10 ? 0 + "" + minuteOfHour : minuteOfHour + "";
                        startTimeText.setText(hour + ":" + minute);
                    }
                }, startHour, startMinute, true);

                dialog.setTitle("開始時間");
                dialog.show();
            }
        });

        stayTimeText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The stay picker always opens at 0:00 in 24-hour mode, not at the previous stay
                // value.
                TimePickerDialog dialog = new TimePickerDialog(
                        getActivity(), 3, new TimePickerDialog.OnTimeSetListener()
                {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour)
                    {
                        // Stay is kept as a duration in minutes, and the label names only the
                        // nonzero parts. For example, 1:30 is 90 minutes shown as 1小時30分鐘, 0:45
                        // shows as 45分鐘, 2:00 as 2小時, and 0:00 as 0分鐘.
                        stayMinutes = hourOfDay * 60 + minuteOfHour;

                        if (hourOfDay == 0)
                        {
                            stayTimeText.setText(minuteOfHour + "分鐘");
                        }
                        else if (minuteOfHour == 0)
                        {
                            stayTimeText.setText(hourOfDay + "小時");
                        }
                        else
                        {
                            stayTimeText.setText(hourOfDay + "小時" + minuteOfHour + "分鐘");
                        }
                    }
                }, 0, 0, true);

                dialog.setTitle("停留時間");
                dialog.show();
            }
        });

        cancelEditButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        confirmEditButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // At least one day is required; otherwise a prompt is shown and nothing is
                // submitted.
                if (selectedDays.size() == 0)
                {
                    showMessage(getActivity().getResources().getString(R.string.choose_days_plz));
                }
                else
                {
                    submitSpots();
                }
            }
        });
    }

    private void submitSpots()
    {
        // Without a network the method returns before any progress dialog or work starts, and the
        // alert's confirm only closes the alert. This dialog stays open with its inputs.
        if (!ViewUtils.isNetworkAvailable(TripForUApplication.getAppContext()))
        {
            final ForuAlertDialogFragment alertDialog = ForuAlertDialogFragment.newInstanceWithButtons(
                    1, getResources().getString(R.string.String_Internet_Fail),
                    getResources().getString(R.string.confirm),
                    getResources().getString(R.string.cancel));
            alertDialog.show(getFragmentManager(), "ForuAlert");
            alertDialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener()
            {
                @Override
                public void onConfirm()
                {
                    alertDialog.dismiss();
                }
            });
            return;
        }

        // Shown before the background work starts; every exit path of that work dismisses it on
        // the main dispatch.
        showProgressDialog(getResources().getString(R.string.adding_spot));

        // add the spot to every selected day off the main thread, then report back on it
        GCD.dispatch("back", new Block()
        {
            @Override
            public void execute()
            {
                // Days are processed in the order they were clicked, and each addDetail call runs
                // here, off the main dispatch.
                for (int day : selectedDays)
                {
                    // Every selected day gets the same start minutes, stay minutes, name, category
                    // and spot; only the day-derived value and the order differ between them.
                    ScheduleDetail detail = new ScheduleDetail();
                    int index = day + 1;
                    // The new entry goes after the day's current entries, so a day with 3 entries
                    // gives order 4. Each day's list is read just before its own add.
                    int order = ScheduleManager.getDayList(day).size() + 1;
                    detail.startTime = index;
                    detail.endTime = order;
                    detail.sortOrder = startMinutes;
                    detail.priority = stayMinutes;
                    detail.imageUrl = spotDetail.getName();
                    // The edited name is read from the view on each pass and trimmed of
                    // surrounding spaces.
                    detail.category = spotNameEdit.getText().toString().trim();
                    // Coordinates are converted to float through their string form.
                    detail.latitude = Float.valueOf(String.valueOf(spotDetail.getLatitude()));
                    detail.longitude = Float.valueOf(String.valueOf(spotDetail.getLongitude()));
                    detail.type = category;
                    detail.address = spotDetail.getPointId();
                    detail.cost = 4;
                    detail.subtitle = ScheduleManager.getSchedule().scheduleId;
                    detail.spot = spotDetail;

                    final AddDetailResponse response = ScheduleManager.addDetail(detail);
                    // On the first failure the loop stops. The progress dialog is closed on the
                    // main dispatch, and the message is shown unless the response is a redirect.
                    // Days added before it are not undone here, and the dialog stays open.
                    if (!response.isOk())
                    {
                        GCD.dispatch("main", new Block()
                        {
                            @Override
                            public void execute()
                            {
                                dismissProgressDialog();
                                if (!response.isRedirect())
                                {
                                    showMessage(response.message);
                                }
                            }
                        });
                        return;
                    }
                }

                // Reached only when every day was added: closes the progress dialog and this
                // dialog, then notifies the listener.
                GCD.dispatch("main", new Block()
                {
                    @Override
                    public void execute()
                    {
                        dismissProgressDialog();
                        dismiss();
                        confirmClickListener.onConfirmClick();
                    }
                });
            }
        });
    }
}
