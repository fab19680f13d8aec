/*
 * Lets the user pick one of four car route options, held as positions 0 to 3 in the radio group's
 * child order, and reports the pick through OnConfirmClickListener. newInstance sets the starting
 * position and initViews checks the matching button. The checked-change listener keeps
 * choosePosition equal to the checked button's child index until confirm passes it on; cancel
 * closes without calling back. onStart sizes the window to 85% of the screen in each direction.
 */
package com.torvovik.tripforu.schedule;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.utility.Cal_tools;

public class RouteCarDialogFragment extends TripForUBaseDialogFragment {

    private View rootView;
    private Button confirmButton;
    private Button cancelButton;
    private RadioGroup radioGroup;
    /**
     * Child index of the checked button: 0 auto, 1 highway, 2 charge road, 3 ferry, following the
     * button ids in initViews.
     */
    private int choosePosition;
    private OnConfirmClickListener confirmListener;

    public void setOnConfirmClickListener(OnConfirmClickListener managementMemberListener) {
        this.confirmListener = managementMemberListener;
    }

    /**
     * The position goes straight into the field; RouteTrafficTypeDialogFragment passes its
     * carChoice here.
     */
    public static RouteCarDialogFragment newInstance(int choosePosition) {

        RouteCarDialogFragment fragment = new RouteCarDialogFragment();
        fragment.choosePosition = choosePosition;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.dialog_route_car, container, false);
        initViews();
        // setListeners runs after initViews, so the setChecked call made there does not reach the
        // checked-change listener.
        this.setListeners();
        return rootView;
    }

    private void initViews() {
        this.radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        RadioButton autoRadioButton = (RadioButton) radioGroup.findViewById(R.id.autoRadioButton);
        RadioButton highRadioButton = (RadioButton) radioGroup.findViewById(R.id.highwayRadioButton);
        RadioButton chargeRadioButton = (RadioButton) radioGroup.findViewById(R.id.chargeRoadRadioButton);
        RadioButton ferryRadioButton = (RadioButton) radioGroup.findViewById(R.id.ferryRadioButton);

        // A value outside 0–3 leaves every button unchecked, and that value is reported unchanged
        // if the user confirms without picking.
        switch (this.choosePosition) {
            case 0:
                autoRadioButton.setChecked(true);
                break;
            case 1:
                highRadioButton.setChecked(true);
                break;
            case 2:
                chargeRadioButton.setChecked(true);
                break;
            case 3:
                ferryRadioButton.setChecked(true);
                break;
            default:
                break;
        }
        Log.d ("Wendi-RCD", "default sel position " + Integer.toString(this.choosePosition));

        this.confirmButton = (Button) rootView.findViewById(R.id.confirmButton);
        this.cancelButton = (Button) rootView.findViewById(R.id.cancelButton);
    }

    private void setListeners()
    {
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // by default obtains the selected button
                View radioButton = group.findViewById(radioGroup.getCheckedRadioButtonId());
                // The index counts every child of the group, so the position follows the layout's
                // child order; checking the third child gives 2.
                int index_of_selected_item = radioGroup.indexOfChild (radioButton);
                choosePosition = index_of_selected_item;
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                confirmListener.onConfirm(choosePosition);
                Log.d ("Wendi-RCD", "mChoosePosition: " + Integer.toString(choosePosition));
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes with no callback, so the caller keeps its previous choice.
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {

            // Example: a 1080 by 1920 screen gives a 918 by 1632 window; the transparent window
            // background leaves only the inflated layout's drawing visible.
            int width = (int)Math.round(Cal_tools.readScreenWidth(getContext()) * 0.85);
            int height = (int)Math.round(Cal_tools.getScreenHeight(getContext()) * 0.85);

            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Called on confirm only, with the 0–3 position.
     */
    public interface OnConfirmClickListener {
        void onConfirm(int aChoosePosition);
    }
}
