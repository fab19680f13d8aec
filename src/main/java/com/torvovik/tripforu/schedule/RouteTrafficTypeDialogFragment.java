/*
 * Shows travel types 1 to 5 as a radio group (drive, walk, transit, custom, flight, by button id)
 * and returns the chosen type with a car choice, a transit choice and a minute count. Each type
 * except walk has an option icon. The icon opens a sub-dialog only while its type is checked and
 * equals the type the dialog opened with: drive opens RouteCarDialogFragment, transit opens
 * RouteTransitDialogFragment, and custom and flight share a 24-hour time picker. The five values
 * survive recreation through the arguments and the saved-state bundle.
 */
package com.torvovik.tripforu.schedule;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.utility.Cal_tools;

public class RouteTrafficTypeDialogFragment extends TripForUBaseDialogFragment {

    private View rootView;

    private RadioGroup radioGroup;
    private Button confirmButton;

    private ImageView driveIcon;
    private ImageView transitIcon;
    private ImageView customIcon;
    private ImageView flightIcon;

    private int travelType;
    /**
     * The type the dialog opened with; option icons come alive only while the checked type equals
     * it.
     */
    private int initialType;
    /**
     * Both the drive sub-dialog and the transit sub-dialog's transport choice write here, and this
     * value also seeds the transit dialog, so both share it.
     */
    private int carChoice;
    private int transitChoice;
    /**
     * Total minutes, shared by the custom and flight pickers; 95 means 1 h 35 min.
     */
    private int customMinutes;

    /**
     * Each flag gates its icon's click handler; updateSelection sets at most one of them.
     */
    private boolean driveEnabled = false;
    private boolean transitEnabled = false;
    private boolean customEnabled = false;
    private boolean flightEnabled = false;

    private OnConfirmClickListener confirmListener;

    public void setOnConfirmClickListener(OnConfirmClickListener managementMemberListener) {
        this.confirmListener = managementMemberListener;
    }

    /**
     * The arguments let onCreate rebuild every value when the system recreates the fragment
     * without this factory.
     */
    public static RouteTrafficTypeDialogFragment newInstance(int travelType, int carChoice, int transitChoice, int customMinutes) {

        RouteTrafficTypeDialogFragment fragment = new RouteTrafficTypeDialogFragment();
        fragment.travelType = travelType;
        fragment.initialType = travelType;
        fragment.carChoice = carChoice;
        fragment.transitChoice = transitChoice;
        fragment.customMinutes = customMinutes;
        Bundle args = new Bundle();
        args.putInt("travelType", travelType);
        args.putInt("initialType", travelType);
        args.putInt("carChoice", carChoice);
        args.putInt("transitChoice", transitChoice);
        args.putInt("customMinutes", customMinutes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so sub-dialog choices made before a recreation are
        // kept rather than the opening values. Each getInt falls back to the current field when
        // its key is missing.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        if (state != null) {
            travelType = state.getInt("travelType", travelType);
            initialType = state.getInt("initialType", initialType);
            carChoice = state.getInt("carChoice", carChoice);
            transitChoice = state.getInt("transitChoice", transitChoice);
            customMinutes = state.getInt("customMinutes", customMinutes);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("travelType", travelType);
        outState.putInt("initialType", initialType);
        outState.putInt("carChoice", carChoice);
        outState.putInt("transitChoice", transitChoice);
        outState.putInt("customMinutes", customMinutes);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.dialog_select_traffictype, container, false);
        initViews();
        // setListeners runs after initViews, so the setChecked calls made there do not reach the
        // checked-change listener.
        this.setListeners();
        return rootView;
    }

    private void initViews() {
        this.radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        RadioButton driveRadioButton = (RadioButton) radioGroup.findViewById(R.id.driveButton);
        RadioButton walkRadioButton = (RadioButton) radioGroup.findViewById(R.id.walkButton);
        RadioButton transitRadioButton = (RadioButton) radioGroup.findViewById(R.id.transitButton);
        RadioButton customRadioButton = (RadioButton) radioGroup.findViewById(R.id.customButton);
        RadioButton flightRadioButton = (RadioButton) radioGroup.findViewById(R.id.flightButton);

        driveIcon = (ImageView) rootView.findViewById(R.id.driveButton_option);
        transitIcon = (ImageView) rootView.findViewById(R.id.transitButton_option);
        customIcon = (ImageView) rootView.findViewById(R.id.customButton_option);
        flightIcon = (ImageView) rootView.findViewById(R.id.flightButton_option);

        // A type outside 1–5 checks no button, and after updateSelection every icon stays
        // inactive.
        switch (this.travelType) {
            case 1:
                driveIcon.setImageResource(R.drawable.ic_trafficroute_option_button_x2);
                driveEnabled = true;
                driveRadioButton.setChecked(true);
                break;
            case 2:
                walkRadioButton.setChecked(true);
                break;
            case 3:
                transitIcon.setImageResource(R.drawable.ic_trafficroute_option_button_x2);
                transitEnabled = true;
                transitRadioButton.setChecked(true);
                break;
            case 4:
                customIcon.setImageResource(R.drawable.ic_trafficroute_config_button_x2);
                customEnabled = true;
                customRadioButton.setChecked(true);
                break;
            case 5:
                flightIcon.setImageResource(R.drawable.ic_trafficroute_config_button_x2);
                flightEnabled = true;
                flightRadioButton.setChecked(true);
                break;
        }
        // Clears, then rebuilds the icons and flags from travelType, giving the same result that a
        // later return to the initial type produces.
        this.updateSelection();

        Log.d ("Wendi-RCD", "default sel position " + Integer.toString(this.travelType));

        this.confirmButton = (Button) rootView.findViewById(R.id.confirmButton);
    }

    private void setListeners()
    {
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // by default obtains the selected button
                View radioButton = group.findViewById(radioGroup.getCheckedRadioButtonId());
                int index_of_selected_item = radioGroup.indexOfChild (radioButton);
                // Radio buttons alternate with other children, so odd indices map to 0
                int[] typeSet = new int[] {
                        1, 0,
                        2, 0,
                        3, 0,
                        4, 0,
                        5,
                };
                // The buttons sit at child indices 0, 2, 4, 6 and 8; checking the transit button
                // at index 4 gives type 3.
                travelType = typeSet[index_of_selected_item];

                // Example: opened as transit (3), choosing drive gives 1 and every icon turns
                // inactive; returning to transit re-enables only the transit icon.
                if (travelType == initialType) {
                    updateSelection();
                } else {
                    clearEnabledFlags();
                    resetIcons();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (confirmListener != null) {
                    // All four values are passed, whichever type is checked.
                    confirmListener.onConfirm(travelType, carChoice, transitChoice, customMinutes);
                }
                Log.d ("Wendi-RCD", "mChoosePosition: " + Integer.toString(travelType));
                dismiss();
            }
        });

        driveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (driveEnabled) {
                    final RouteCarDialogFragment routeCarDialogFragment = RouteCarDialogFragment.newInstance(carChoice);
                    // The listener is attached in the same click right after show(), so it is in
                    // place when the car dialog is confirmed; the new position stays in carChoice
                    // until this dialog confirms.
                    routeCarDialogFragment.show(getActivity().getSupportFragmentManager(), "RouteCar");
                    routeCarDialogFragment.setOnConfirmClickListener(new RouteCarDialogFragment.OnConfirmClickListener() {
                        @Override
                        public void onConfirm(int aChoosePosition) {
                            carChoice = aChoosePosition;
                        }
                    });
                }
            }
        });

        transitIcon.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (transitEnabled) {
                    // carChoice seeds the transit dialog's transport type. Its confirm writes the
                    // transport back into carChoice and the route into transitChoice.
                    final RouteTransitDialogFragment routeTransitDialogFragment = RouteTransitDialogFragment.newInstance(carChoice, transitChoice);
                    routeTransitDialogFragment.show(getActivity().getSupportFragmentManager(), "RouteTransit");
                    routeTransitDialogFragment.setOnConfirmClickListener(new RouteTransitDialogFragment.OnConfirmClickListener() {
                        @Override
                        public void onConfirm(int aTransportType, int aRouteType) {
                            carChoice = aTransportType;
                            transitChoice = aRouteType;
                        }
                    });
                }
            }
        }));

        customIcon.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customEnabled) {
                    showTimePicker();
                }
            }
        }));

        flightIcon.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flightEnabled) {
                    // Flight uses the same picker and the same customMinutes as custom.
                    showTimePicker();
                }
            }
        }));
    }

    private void showTimePicker() {
        // Example: 95 minutes opens the picker at 1:35; choosing 2:15 stores 135.
        int hour = customMinutes;
        hour = hour / 60;
        int minute = customMinutes;
        minute = minute % 60;

        TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                customMinutes = selectedHour * 60 + selectedMinute;
            }
        }, hour, minute, true);
        mTimePicker.setTitle(getResources().getString(R.string.String_Time_Custom));
        mTimePicker.show();
    }

    private void clearEnabledFlags() {
        driveEnabled = false;
        transitEnabled = false;
        customEnabled = false;
        flightEnabled = false;
    }

    /**
     * Sets every icon to its inactive "non" image; clearEnabledFlags does the matching step for
     * the flags.
     */
    private void resetIcons() {
        driveIcon.setImageResource(R.drawable.ic_trafficroute_option_button_non_x2);
        transitIcon.setImageResource(R.drawable.ic_trafficroute_option_button_non_x2);
        customIcon.setImageResource(R.drawable.ic_trafficroute_config_button_non_x2);
        flightIcon.setImageResource(R.drawable.ic_trafficroute_config_button_non_x2);
    }

    /**
     * Walk (2), or any value other than 1, 3, 4 and 5, leaves all icons inactive.
     */
    private void updateSelection() {
        clearEnabledFlags();
        resetIcons();

        switch (travelType) {
            case 1:
                driveIcon.setImageResource(R.drawable.ic_trafficroute_option_button_x2);
                driveEnabled = true;
                break;
            case 3:
                transitIcon.setImageResource(R.drawable.ic_trafficroute_option_button_x2);
                transitEnabled = true;
                break;
            case 4:
                customIcon.setImageResource(R.drawable.ic_trafficroute_config_button_x2);
                customEnabled = true;
                break;
            case 5:
                flightIcon.setImageResource(R.drawable.ic_trafficroute_config_button_x2);
                flightEnabled = true;
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {

            // Example: a 1080-pixel-wide screen gives a 918-pixel-wide window.
            int width = (int)Math.round(Cal_tools.readScreenWidth(getContext()) * 0.85);
            int height = (int)Math.round(Cal_tools.getScreenHeight(getContext()) * 0.85);

            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Called once per confirm, with the state gathered from all the sub-dialogs.
     */
    public interface OnConfirmClickListener {
        void onConfirm(int aTravelType, int aCarChoice, int aTransitChoice, int aCustomMinutes);
    }
}
