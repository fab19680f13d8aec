/*
 * Lets the user choose a transport type from 1 to 4 and a route preference from 1 to 3, each in
 * its own radio group, and reports both through OnConfirmClickListener. newInstance puts both
 * starting values in the arguments, onCreate reads them back, and initViews checks the matching
 * buttons. Each group's checked-change listener turns the checked child's position into its
 * number. Confirm reports and closes, cancel only closes, and onStart sizes the window to 85% of
 * the screen.
 */
package com.torvovik.tripforu.schedule;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.utility.Cal_tools;

public class RouteTransitDialogFragment extends TripForUBaseDialogFragment {

    private View rootView;

    private RadioGroup transportRadioGroup;
    private RadioGroup routeRadioGroup;
    private Button confirmButton;
    private Button cancelButton;

    /**
     * 1 bus, 2 metro, 3 train, 4 subway, following the button ids; RouteTrafficTypeDialogFragment
     * passes its carChoice here.
     */
    private int transportType;
    /**
     * 1 best, 2 less transit, 3 less walk, following the button ids.
     */
    private int routeType;

    private OnConfirmClickListener confirmListener;

    public void setOnConfirmClickListener(OnConfirmClickListener managementMemberListener) {
        this.confirmListener = managementMemberListener;
    }

    /**
     * The values travel only in the arguments, which the fragment keeps across recreation, so
     * onCreate can restore the starting values from them.
     */
    public static RouteTransitDialogFragment newInstance(int transportType, int routeType) {

        RouteTransitDialogFragment fragment = new RouteTransitDialogFragment();
        Bundle args = new Bundle();
        args.putInt("transportType", transportType);
        args.putInt("routeType", routeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 for a missing key, and 0 matches no button.
            this.transportType = args.getInt("transportType");
            this.routeType = args.getInt("routeType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.dialog_route_transit, container, false);
        initViews();
        // setListeners runs after initViews, so the initial setChecked calls do not pass through
        // the checked-change listeners.
        this.setListeners();
        return rootView;
    }

    private void initViews() {
        // Transport type group
        this.transportRadioGroup = (RadioGroup) rootView.findViewById(R.id.trafficRadioGroup);
        RadioButton busRadioButton = (RadioButton) transportRadioGroup.findViewById(R.id.busbutton);
        RadioButton metroRadioButton = (RadioButton) transportRadioGroup.findViewById(R.id.metrobutton);
        RadioButton trianRadioButton = (RadioButton) transportRadioGroup.findViewById(R.id.trainbutton);
        RadioButton subwayRadioButton = (RadioButton) transportRadioGroup.findViewById(R.id.subbutton);

        // A value outside 1–4 checks none of the four transport buttons, and it is reported
        // unchanged if the user confirms without choosing.
        switch (this.transportType) {
            case 1:
                busRadioButton.setChecked(true);
                break;
            case 2:
                metroRadioButton.setChecked(true);
                break;
            case 3:
                trianRadioButton.setChecked(true);
                break;
            case 4:
                subwayRadioButton.setChecked(true);
                break;
        }

        // Route type group
        this.routeRadioGroup = (RadioGroup) rootView.findViewById(R.id.routeRadioGroup);
        RadioButton bestRadioButton = (RadioButton) routeRadioGroup.findViewById(R.id.bestButton);
        RadioButton lessTransitRadioButton = (RadioButton) routeRadioGroup.findViewById(R.id.lessTransitButton);
        RadioButton lessWalkRadioButton = (RadioButton) routeRadioGroup.findViewById(R.id.lessWalkButton);

        // In the same way, a route value outside 1–3 leaves every route button unchecked.
        switch (this.routeType) {
            case 1:
                bestRadioButton.setChecked(true);
                break;
            case 2:
                lessTransitRadioButton.setChecked(true);
                break;
            case 3:
                lessWalkRadioButton.setChecked(true);
                break;
        }

        // Control
        this.confirmButton = (Button) rootView.findViewById(R.id.confirmButton);
        this.cancelButton = (Button) rootView.findViewById(R.id.cancelButton);
    }

    private void setListeners()
    {
        this.transportRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = group.findViewById(transportRadioGroup.getCheckedRadioButtonId());
                // Example: checking the third child gives index 2 and transport type 3; the
                // numbering follows the child order in the layout.
                int index_of_selected_item = transportRadioGroup.indexOfChild (radioButton);
                transportType = index_of_selected_item + 1; // types are numbered from 1
            }
        });

        this.routeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = group.findViewById(routeRadioGroup.getCheckedRadioButtonId());
                // Example: checking the first child gives route type 1.
                int index_of_selected_item = routeRadioGroup.indexOfChild (radioButton);
                routeType = index_of_selected_item + 1; // types are numbered from 1
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Without a listener, as after the fragment is recreated, confirm only closes the dialog.
                if (confirmListener != null) {
                    confirmListener.onConfirm(transportType, routeType);
                }
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling back, so the caller keeps its previous transport and
                // route values.
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {

            // Example: a 1080 by 1920 screen gives a 918 by 1632 window.
            int width = (int)Math.round(Cal_tools.readScreenWidth(getContext()) * 0.85);
            int height = (int)Math.round(Cal_tools.getScreenHeight(getContext()) * 0.85);

            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Receives both numbers together, on confirm only.
     */
    public interface OnConfirmClickListener {
        void onConfirm(int aTransportType, int aRouteType);
    }
}
