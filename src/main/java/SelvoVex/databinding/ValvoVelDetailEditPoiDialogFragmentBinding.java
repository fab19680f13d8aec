/*
 * Binds the travel_schedule_detail_edit_poi_dialog_fragment layout. Its ConstraintLayout root
 * holds a recycler view, cancel and ok buttons, two cards, a TimePicker inside its own
 * ConstraintLayout, a toolbar and two dividers. inflate checks these ten child views in nested
 * order and throws a NullPointerException naming the first one absent. Eight public fields result;
 * root and thisViewLayout hold the same root object.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.torvovik.tripforu.R;

/**
 * <p>
 * Generated class from view travel_schedule_detail_edit_poi_dialog_fragment.
 */
public final class ValvoVelDetailEditPoiDialogFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public final MaterialButton cancelButton;

    public final MaterialButton okButton;

    public final TimePicker timePicker;

    public final ConstraintLayout timePickerLayout;

    public final MaterialToolbar toolbar;

    public final ConstraintLayout thisViewLayout;

    /**
     * The two cards and two dividers are required by inflate but not stored; thisViewLayout is
     * assigned the same root object as root.
     */
    public ValvoVelDetailEditPoiDialogFragmentBinding(ConstraintLayout root, RecyclerView recyclerView, MaterialButton cancelButton, MaterialCardView materialCardView6, MaterialButton okButton, TimePicker timePicker, ConstraintLayout timePickerLayout, MaterialToolbar toolbar, MaterialCardView materialCardView7, MaterialDivider materialDivider, MaterialDivider materialDivider8) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.timePicker = timePicker;
        this.timePickerLayout = timePickerLayout;
        this.toolbar = toolbar;
        this.thisViewLayout = root;
    }

    public static ValvoVelDetailEditPoiDialogFragmentBinding inflate(LayoutInflater inflater,
                                                                           ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the view is attached here when attachToParent
        // is true, which fails on a null parent.
        View root = inflater.inflate(R.layout.travel_schedule_detail_edit_poi_dialog_fragment, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        int id;
        MissingId:
        do {
            // edit_recycler_view is checked first and its id is set only in the else branch; every
            // later check sets id before its lookup.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.edit_recycler_view);
            if (recyclerView != null) {
                // Trace: if the recycler view and cancel button are found but
                // edit_time_cancel_card_view is not, id already holds that card's id when the
                // nested if is skipped, so the message names it.
                id = R.id.edit_time_cancel_button;
                MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.edit_time_cancel_button);
                if (cancelButton != null) {
                    id = R.id.edit_time_cancel_card_view;
                    MaterialCardView materialCardView6 = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.edit_time_cancel_card_view);
                    if (materialCardView6 != null) {
                        id = R.id.edit_time_ok_button;
                        MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.edit_time_ok_button);
                        if (okButton != null) {
                            id = R.id.edit_time_picker;
                            TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(root, R.id.edit_time_picker);
                            if (timePicker != null) {
                                id = R.id.edit_time_picker_layout;
                                // edit_time_picker_layout is a ConstraintLayout found under the
                                // root and is a separate view from the root that root and
                                // thisViewLayout hold.
                                ConstraintLayout timePickerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.edit_time_picker_layout);
                                if (timePickerLayout != null) {
                                    id = R.id.edit_view_tool_bar;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.edit_view_tool_bar);
                                    if (toolbar != null) {
                                        id = R.id.materialCardView7;
                                        MaterialCardView materialCardView7 = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.materialCardView7);
                                        if (materialCardView7 != null) {
                                            id = R.id.material_divider;
                                            MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(root, R.id.material_divider);
                                            if (materialDivider != null) {
                                                id = R.id.materialDivider8;
                                                // materialDivider8 is the tenth and last check, so
                                                // the binding exists only when every required view
                                                // was found.
                                                MaterialDivider materialDivider8 = (MaterialDivider) ViewBindings.findChildViewById(root, R.id.materialDivider8);
                                                if (materialDivider8 != null) {
                                                    // The cast throws ClassCastException if the root is
                                                    // not a ConstraintLayout.
                                                    return new ValvoVelDetailEditPoiDialogFragmentBinding((ConstraintLayout) root, recyclerView, cancelButton, materialCardView6, okButton, timePicker, timePickerLayout, toolbar, materialCardView7, materialDivider, materialDivider8);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                id = R.id.edit_recycler_view;
            }
            break MissingId;
        } while (false);
        // getResourceName gives the missing id in package:type/entry form for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
