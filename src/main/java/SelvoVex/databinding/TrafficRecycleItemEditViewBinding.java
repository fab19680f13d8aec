/*
 * Wraps the traffic_recycle_item_edit_view layout, a ConstraintLayout root holding one
 * AppCompatEditText, and gives callers typed access to both. inflate builds the view tree and
 * hands its root to bind. bind looks up the edit text by id and either builds the binding or
 * throws a NullPointerException that names the id it could not find.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvovik.tripforu.R;

public final class TrafficRecycleItemEditViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatEditText editTextView;

    public final AppCompatEditText editText;

    public final ConstraintLayout editLayout;

    /**
     * editTextView and editText are both set from the one argument, so either name reaches the
     * same widget; editLayout and rootView likewise both hold the root.
     */
    public TrafficRecycleItemEditViewBinding(ConstraintLayout root, AppCompatEditText editText) {
        this.rootView = root;
        this.editTextView = editText;
        this.editText = editText;
        this.editLayout = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrafficRecycleItemEditViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params, and
        // attaching is then done by hand only when asked; passing a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.traffic_recycle_item_edit_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static TrafficRecycleItemEditViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.edit_text_view;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            return new TrafficRecycleItemEditViewBinding((ConstraintLayout) rootView, editText);
        }
        // id still holds the value of the last lookup, so the message names the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
