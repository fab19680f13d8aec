/*
 * Shows a dialog with two grids of tappable labels, one label per SaleItemType in each of two
 * lists, and hands two Boolean selection lists back when confirm is tapped. newInstance stores the
 * lists, onCreate sizes the dialog to 85% of the screen, onCreateView builds both grids, and
 * onStart applies the size to the window. Each tap flips the matching entry in the list passed to
 * newInstance, so onConfirm receives those same list objects with the user's changes.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.model.foru.TravelMall.SaleItemType.SaleItemType;
import com.torvovik.tripforu.utility.Cal_tools;

import java.util.List;

public class StrokeOptionDialogFragment extends TripForUBaseDialogFragment {
    /**
     * Entry i of each list tells whether item i of the matching type list is selected.
     */
    public interface OnConfirmClickListener {
        void onConfirm(List<Boolean> option1, List<Boolean> option2);
    }

    private OnConfirmClickListener listener;

    private int dialogWidth;
    private int dialogHeight;
    private View rootView;
    private GridLayout firstOptionGrid;
    private GridLayout secondOptionGrid;
    private Button confirmButton;
    private String firstLabel;
    private String secondLabel;
    private List<SaleItemType> firstItemTypes;
    private List<SaleItemType> secondItemTypes;
    private List<Boolean> firstSelections;
    private List<Boolean> secondSelections;

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list references are kept as given, not copied into arguments. Each selection list must
     * be at least as long as its type list and must allow set, since the grids index into it and
     * overwrite it by position.
     */
    public static StrokeOptionDialogFragment newInstance(List<SaleItemType> firstItemTypes, List<SaleItemType> secondItemTypes, List<Boolean> firstSelected, List<Boolean> secondSelected) {
        StrokeOptionDialogFragment fragment = new StrokeOptionDialogFragment();
        fragment.firstItemTypes = firstItemTypes;
        fragment.secondItemTypes = secondItemTypes;
        fragment.firstSelections = firstSelected;
        fragment.secondSelections = secondSelected;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both sizes are 85% of the Cal_tools values, rounded; for example, 1080 becomes 918. The
        // second grid's cell width is derived from dialogWidth.
        this.dialogWidth = (int) Math.round(Cal_tools.readScreenWidth(getContext()) * 0.85);
        this.dialogHeight = (int) Math.round(Cal_tools.getScreenHeight(getContext()) * 0.85);
        this.firstLabel = "";
        this.secondLabel = "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_stroke_option, container, false);

        // initial
        setupOptionViews();
        return rootView;
    }

    /**
     * Calling this twice on the same root would add a second set of labels to each grid.
     */
    private void setupOptionViews() {
        this.firstOptionGrid = this.rootView.findViewById(R.id.stroke_option1);
        this.secondOptionGrid = this.rootView.findViewById(R.id.stroke_option2);
        this.confirmButton = this.rootView.findViewById(R.id.confirmButton);

        // Setup Values
        for(int i = 0; i < this.firstItemTypes.size(); i++) {
            final int position = i;
            // define the layout params
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            TextView item = new TextView(this.firstOptionGrid.getContext());

            params.leftMargin = Cal_tools.dpToPx(this.firstOptionGrid.getContext(), 5);
            params.rightMargin = Cal_tools.dpToPx(this.firstOptionGrid.getContext(), 5);
            params.topMargin = Cal_tools.dpToPx(this.firstOptionGrid.getContext(), 5);
            params.bottomMargin = Cal_tools.dpToPx(this.firstOptionGrid.getContext(), 5);
            // put text value
            item.setLayoutParams(params);
            item.setText(this.firstItemTypes.get(i).describe);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(18);
            item.setWidth(Cal_tools.dpToPx(this.firstOptionGrid.getContext(), 100));
            item.setHeight(Cal_tools.dpToPx(this.firstOptionGrid.getContext(), 30));
            // initial selection state
            if(!firstSelections.get(i)) {
                item.setBackgroundResource(R.drawable.bg_rectangle_full_mina_new_light_lake_blue_trans_30);
                item.setTextColor(getContext().getColor(R.color.mina_new_light_lake_blue));
            } else {
                item.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue);
                item.setTextColor(getContext().getColor(R.color.white));
            }
            // toggle selection on click
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read before the flip, so a selected item is redrawn as
                    // unselected and the reverse. Only then is the negated value written back into
                    // the shared list.
                    if(firstSelections.get(position)) {
                        item.setBackgroundResource(R.drawable.bg_rectangle_full_mina_new_light_lake_blue_trans_30);
                        item.setTextColor(getContext().getColor(R.color.mina_new_light_lake_blue));
                    } else {
                        item.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue);
                        item.setTextColor(getContext().getColor(R.color.white));
                    }
                    firstSelections.set(position, !firstSelections.get(position));
                }
            });
            this.firstOptionGrid.addView(item);
        }
        // The second grid's cell width is a truncated quarter of the dialog width: with
        // dialogWidth 918, each label is 229 x 76 px.
        int width = (int) (this.dialogWidth / 4);
        for(int i = 0; i < this.secondItemTypes.size(); i++) {
            final int position = i;
            // define the layout params
            GridLayout.Spec rowSp = GridLayout.spec(i / 3, 1.0f);
            GridLayout.Spec columnSp = GridLayout.spec(i % 3, 1.0f);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSp, columnSp);
            TextView item = new TextView(this.firstOptionGrid.getContext());

            params.leftMargin = Cal_tools.dpToPx(this.firstOptionGrid.getContext(), 2);
            params.rightMargin = Cal_tools.dpToPx(this.firstOptionGrid.getContext(), 2);
            params.topMargin = Cal_tools.dpToPx(this.firstOptionGrid.getContext(), 5);
            params.bottomMargin = Cal_tools.dpToPx(this.firstOptionGrid.getContext(), 5);
            // put text value
            item.setLayoutParams(params);
            item.setText(this.secondItemTypes.get(i).describe);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(18);
            item.setWidth(width);
            item.setHeight(width / 3);
            // initial selection state
            if(!secondSelections.get(i)) {
                item.setBackgroundResource(R.drawable.bg_rectangle_full_mina_new_light_lake_blue_trans_30);
                item.setTextColor(getContext().getColor(R.color.mina_new_light_lake_blue));
            } else {
                item.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue);
                item.setTextColor(getContext().getColor(R.color.white));
            }
            // toggle selection on click
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(secondSelections.get(position)) {
                        item.setBackgroundResource(R.drawable.bg_rectangle_full_mina_new_light_lake_blue_trans_30);
                        item.setTextColor(getContext().getColor(R.color.mina_new_light_lake_blue));
                    } else {
                        item.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue);
                        item.setTextColor(getContext().getColor(R.color.white));
                    }
                    secondSelections.set(position, !secondSelections.get(position));
                }
            });
            this.secondOptionGrid.addView(item);
        }

        // Setup confirm button call
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(firstSelections, secondSelections);
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is sized here because it is only set up once super.onStart has run. The
            // transparent background leaves only the inflated layout's own background visible.
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
