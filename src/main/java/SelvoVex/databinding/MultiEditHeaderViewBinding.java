/*
 * Binds the header layout for a shared itinerary: a cover image, name, last name and e-mail texts,
 * two access check boxes, an e-mail input and an add button. inflate builds the layout and passes
 * its root to bind. bind checks eight required views in order before calling the constructor.
 * Three views are stored under two names each: editText is addEmailEditText, optionOn is
 * rwCheckBox, and optionOff is readonlyCheckBox. Their state is shared between the two names.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for multi_edit_header_view: the owner of a shared itinerary, the access rights and the
 * field to invite a member by e-mail.
 */
public final class MultiEditHeaderViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton addButton;

    @NonNull
    public final AppCompatEditText addEmailEditText;

    @NonNull
    public final ShapeableImageView coverImageView;

    /**
     * Also reachable as optionOff; both names refer to one check box, so its checked state is the
     * same through either.
     */
    @NonNull
    public final MaterialCheckBox readonlyCheckBox;

    /**
     * Also reachable as optionOn; one check box under two names.
     */
    @NonNull
    public final MaterialCheckBox rwCheckBox;

    @NonNull
    public final MaterialTextView userEmailTextView;

    @NonNull
    public final MaterialTextView userLastNameTextView;

    @NonNull
    public final MaterialTextView userNameTextView;

    /**
     * Same object as addEmailEditText, so text read or set through either name is the same text.
     */
    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final MaterialCheckBox optionOn;

    @NonNull
    public final MaterialCheckBox optionOff;

    /**
     * There are no parameters for the three alias fields; they are filled from addEmailEditText,
     * rwCheckBox and readonlyCheckBox, so they can never refer to views other than those.
     */
    public MultiEditHeaderViewBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull MaterialButton addButton,
                                      @NonNull AppCompatEditText addEmailEditText,
                                      @NonNull ShapeableImageView coverImageView,
                                      @NonNull MaterialCheckBox readonlyCheckBox,
                                      @NonNull MaterialCheckBox rwCheckBox,
                                      @NonNull MaterialTextView userEmailTextView,
                                      @NonNull MaterialTextView userLastNameTextView,
                                      @NonNull MaterialTextView userNameTextView) {
        this.root = rootView;
        this.addButton = addButton;
        this.addEmailEditText = addEmailEditText;
        this.coverImageView = coverImageView;
        this.readonlyCheckBox = readonlyCheckBox;
        this.rwCheckBox = rwCheckBox;
        this.userEmailTextView = userEmailTextView;
        this.userLastNameTextView = userLastNameTextView;
        this.userNameTextView = userNameTextView;
        this.editText = addEmailEditText;
        this.optionOn = rwCheckBox;
        this.optionOff = readonlyCheckBox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MultiEditHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiEditHeaderViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching lets parent supply layout parameters while this method
        // controls the attach step.
        View root = inflater.inflate(R.layout.multi_edit_header_view, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static MultiEditHeaderViewBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID of the missing view.
        int id;
        missingId:
        {
            id = R.id.add_button;
            MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.add_email_edit_text;
            AppCompatEditText addEmailEditText = ViewBindings.findChildViewById(rootView, id);
            if (addEmailEditText == null) {
                break missingId;
            }

            // The ID is spelled cover_imageView in mixed case, and the lookup depends on that
            // exact entry.
            id = R.id.cover_imageView;
            ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            // readonly_check_box is checked before rw_check_box, so when both are absent the
            // message names readonly_check_box.
            id = R.id.readonly_check_box;
            MaterialCheckBox readonlyCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (readonlyCheckBox == null) {
                break missingId;
            }

            id = R.id.rw_check_box;
            MaterialCheckBox rwCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (rwCheckBox == null) {
                break missingId;
            }

            id = R.id.user_email_text_view;
            MaterialTextView userEmailTextView = ViewBindings.findChildViewById(rootView, id);
            if (userEmailTextView == null) {
                break missingId;
            }

            id = R.id.user_last_name_text_view;
            MaterialTextView userLastNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userLastNameTextView == null) {
                break missingId;
            }

            id = R.id.user_name_text_view;
            MaterialTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextView == null) {
                break missingId;
            }

            // Every argument is non-null here. readonlyCheckBox comes before rwCheckBox in this
            // call and in the constructor; swapping them would swap optionOff and optionOn.
            return new MultiEditHeaderViewBinding((ConstraintLayout) rootView, addButton,
                    addEmailEditText, coverImageView, readonlyCheckBox, rwCheckBox,
                    userEmailTextView, userLastNameTextView, userNameTextView);
        }
        // For example, a missing e-mail input gives a message ending in id/add_email_edit_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
