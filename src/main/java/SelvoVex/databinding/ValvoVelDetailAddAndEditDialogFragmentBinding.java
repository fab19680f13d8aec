/*
 * Gives typed access to the views of the itinerary add and edit dialog layout. inflate builds the
 * view tree and hands its root to bind. bind finds each required child by id and either returns a
 * binding holding all of them or throws, naming the first missing id. Callers reach the views
 * through the final fields and the whole tree through getRoot; the binding holds no other state.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.torvovik.tripforu.R;

/**
 * Binding for travel_schedule_detail_add_and_edit_dialog_fragment, the form for a new or edited
 * itinerary with its date picker.
 */
public final class ValvoVelDetailAddAndEditDialogFragmentBinding implements ViewBinding {
    /**
     * The layout's root, which bind casts to ConstraintLayout, so a layout whose top element is
     * another type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView addEditRecyclerView;

    @NonNull
    public final DatePicker addEditTimeDate;

    @NonNull
    public final ConstraintLayout addEditTimeDateLayout;

    @NonNull
    public final MaterialToolbar addEditViewToolBar;

    @NonNull
    public final MaterialButton editTimeCancelButton;

    @NonNull
    public final MaterialButton editTimeOkButton;

    /**
     * Stores the views as given without checks; bind is the path that ensures each one was found
     * in the same tree.
     */
    public ValvoVelDetailAddAndEditDialogFragmentBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull RecyclerView addEditRecyclerView,
                                                         @NonNull DatePicker addEditTimeDate,
                                                         @NonNull ConstraintLayout addEditTimeDateLayout,
                                                         @NonNull MaterialToolbar addEditViewToolBar,
                                                         @NonNull MaterialButton editTimeCancelButton,
                                                         @NonNull MaterialButton editTimeOkButton) {
        this.rootView = rootView;
        this.addEditRecyclerView = addEditRecyclerView;
        this.addEditTimeDate = addEditTimeDate;
        this.addEditTimeDateLayout = addEditTimeDateLayout;
        this.addEditViewToolBar = addEditViewToolBar;
        this.editTimeCancelButton = editTimeCancelButton;
        this.editTimeOkButton = editTimeOkButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValvoVelDetailAddAndEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes have no container to produce params
        // from, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValvoVelDetailAddAndEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the returned view is always the layout root and
        // attaching is done by hand afterwards; a true attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.travel_schedule_detail_add_and_edit_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static ValvoVelDetailAddAndEditDialogFragmentBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this block, skipping the constructor and falling
        // through to the throw.
        missingId:
        {
            id = R.id.add_edit_recycler_view;
            RecyclerView addEditRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (addEditRecyclerView == null) {
                break missingId;
            }

            id = R.id.add_edit_time_date;
            DatePicker addEditTimeDate = ViewBindings.findChildViewById(rootView, id);
            if (addEditTimeDate == null) {
                break missingId;
            }

            id = R.id.add_edit_time_date_layout;
            ConstraintLayout addEditTimeDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (addEditTimeDateLayout == null) {
                break missingId;
            }

            id = R.id.add_edit_view_tool_bar;
            MaterialToolbar addEditViewToolBar = ViewBindings.findChildViewById(rootView, id);
            if (addEditViewToolBar == null) {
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

            // Reached only when all six lookups succeeded.
            return new ValvoVelDetailAddAndEditDialogFragmentBinding((ConstraintLayout) rootView,
                    addEditRecyclerView, addEditTimeDate, addEditTimeDateLayout,
                    addEditViewToolBar, editTimeCancelButton, editTimeOkButton);
        }
        // getResourceName gives the full package:type/entry name, so a missing toolbar is reported
        // by its id name rather than the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
