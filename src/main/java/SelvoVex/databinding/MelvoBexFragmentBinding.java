/*
 * Binds the custom place form layout custom_add_poi_fragment: its list, the time editing panel
 * with picker and OK and cancel buttons, and the nested toolbar. inflate creates the layout and
 * delegates to bind. bind checks six required views in order, binds the toolbar through
 * CoutomToolebarBinding, and then builds the binding. The constructor stores the picker and its
 * panel twice, so timePicker is the same object as editTimePicker and timePickerLayout is the same
 * as editTimePickerLayout; a change made through one name shows through the other.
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

import com.google.android.material.button.MaterialButton;
import com.torvovik.tripforu.R;

/**
 * Binding for custom_add_poi_fragment, the custom place form. The helpers call the time picker
 * and its panel timePicker and timePickerLayout.
 */
public final class MelvoBexFragmentBinding implements ViewBinding {
    /**
     * Named root rather than rootView; getRoot returns this field.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Found under the ID custom_add_poi_recycler_view, not under a name matching the field.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton editTimeCancelButton;

    @NonNull
    public final MaterialButton editTimeOkButton;

    @NonNull
    public final TimePicker editTimePicker;

    @NonNull
    public final ConstraintLayout editTimePickerLayout;

    @NonNull
    public final CoutomToolebarBinding navigationToolbar;

    /**
     * Same TimePicker as editTimePicker, so values or listeners set through either name act on one
     * widget.
     */
    @NonNull
    public final TimePicker timePicker;

    /**
     * Same panel as editTimePickerLayout; showing or hiding it through either name changes one
     * view.
     */
    @NonNull
    public final ConstraintLayout timePickerLayout;

    /**
     * There are no parameters for timePicker and timePickerLayout; they are filled from
     * editTimePicker and editTimePickerLayout.
     */
    public MelvoBexFragmentBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull MaterialButton editTimeCancelButton,
                                   @NonNull MaterialButton editTimeOkButton,
                                   @NonNull TimePicker editTimePicker,
                                   @NonNull ConstraintLayout editTimePickerLayout,
                                   @NonNull CoutomToolebarBinding navigationToolbar) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.editTimeCancelButton = editTimeCancelButton;
        this.editTimeOkButton = editTimeOkButton;
        this.editTimePicker = editTimePicker;
        this.editTimePickerLayout = editTimePickerLayout;
        this.navigationToolbar = navigationToolbar;
        this.timePicker = editTimePicker;
        this.timePickerLayout = editTimePickerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MelvoBexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MelvoBexFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout name differs from the class name, so a search by layout name will not find
        // this class by its name.
        View root = inflater.inflate(R.layout.custom_add_poi_fragment, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static MelvoBexFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID being tried, so a break leaves it naming the missing view.
        int id;
        missingId:
        {
            // The list is checked first. If it and later views are all absent, only the list is
            // reported.
            id = R.id.custom_add_poi_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.edit_time_cancel_button;
            MaterialButton editTimeCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (editTimeCancelButton == null) {
                break missingId;
            }

            id = R.id.edit_time_ok_button;
            MaterialButton editTimeOkButton = ViewBindings.findChildViewById(rootView, id);
            if (editTimeOkButton == null) {
                break missingId;
            }

            id = R.id.edit_time_picker;
            TimePicker editTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (editTimePicker == null) {
                break missingId;
            }

            id = R.id.edit_time_picker_layout;
            ConstraintLayout editTimePickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (editTimePickerLayout == null) {
                break missingId;
            }

            id = R.id.navigation_toolbar;
            View navigationToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (navigationToolbarView == null) {
                break missingId;
            }
            // The toolbar is an included layout, so its root view is turned into its own binding
            // here instead of being stored as a View.
            CoutomToolebarBinding navigationToolbar = CoutomToolebarBinding.bind(navigationToolbarView);

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new MelvoBexFragmentBinding((ConstraintLayout) rootView, recyclerView,
                    editTimeCancelButton, editTimeOkButton, editTimePicker, editTimePickerLayout,
                    navigationToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
