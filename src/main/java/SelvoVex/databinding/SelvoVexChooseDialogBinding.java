/*
 * Gives typed access to the views of the go_tour_choose_dialog layout, whose resource name differs
 * from this class's name. The inflate methods inflate that layout unattached and hand its root to
 * bind. bind requires a title, a message, seven choice buttons and four dividers, and throws a
 * NullPointerException naming an id when one is absent. The constructor only stores what bind
 * found, one field per view.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for go_tour_choose_dialog: a title, a message and up to seven choices; the dividers go
 * with the choices that a shorter list hides.
 */
public final class SelvoVexChooseDialogBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
     * ConstraintLayout, so the layout's root must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView titleTextView;

    @NonNull
    public final MaterialTextView messageTextView;

    /**
     * All seven buttons must exist in the layout for bind to succeed, whatever number of choices a
     * caller means to show.
     */
    @NonNull
    public final MaterialButton choiceButton1;

    @NonNull
    public final MaterialButton choiceButton2;

    @NonNull
    public final MaterialButton choiceButton3;

    @NonNull
    public final MaterialButton choiceButton4;

    @NonNull
    public final MaterialButton choiceButton5;

    @NonNull
    public final MaterialButton choiceButton6;

    @NonNull
    public final MaterialButton choiceButton7;

    /**
     * The dividers are numbered from 0 while the buttons start at 1; bind maps divider0 to
     * material_divider0 and so on, with the same index in field and id.
     */
    @NonNull
    public final MaterialDivider divider0;

    @NonNull
    public final MaterialDivider divider1;

    @NonNull
    public final MaterialDivider divider2;

    @NonNull
    public final MaterialDivider divider3;

    /**
     * Stores the references in parameter order and checks nothing; bind passes them in the same
     * order it looks them up.
     */
    public SelvoVexChooseDialogBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull MaterialTextView titleTextView,
                                       @NonNull MaterialTextView messageTextView,
                                       @NonNull MaterialButton choiceButton1,
                                       @NonNull MaterialButton choiceButton2,
                                       @NonNull MaterialButton choiceButton3,
                                       @NonNull MaterialButton choiceButton4,
                                       @NonNull MaterialButton choiceButton5,
                                       @NonNull MaterialButton choiceButton6,
                                       @NonNull MaterialButton choiceButton7,
                                       @NonNull MaterialDivider divider0,
                                       @NonNull MaterialDivider divider1,
                                       @NonNull MaterialDivider divider2,
                                       @NonNull MaterialDivider divider3) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.messageTextView = messageTextView;
        this.choiceButton1 = choiceButton1;
        this.choiceButton2 = choiceButton2;
        this.choiceButton3 = choiceButton3;
        this.choiceButton4 = choiceButton4;
        this.choiceButton5 = choiceButton5;
        this.choiceButton6 = choiceButton6;
        this.choiceButton7 = choiceButton7;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelvoVexChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not turned into
        // LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelvoVexChooseDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false and adds the root itself, since inflate with attach
        // true would return the parent, not the root that bind needs; a given parent still
        // supplies the LayoutParams.
        View root = inflater.inflate(R.layout.go_tour_choose_dialog, parent, false);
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
    public static SelvoVexChooseDialogBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the missing view.
        int id;
        // A break out of this labeled block skips the return and goes to the throw below, so when
        // several views are absent only the earliest in this order is named.
        missingId:
        {
            id = R.id.alert_title;
            // The layout ids differ from the field names, here alert_title for titleTextView, and
            // the error message uses the id name.
            MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.alert_message;
            MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.alert_choose_button1;
            MaterialButton choiceButton1 = ViewBindings.findChildViewById(rootView, id);
            if (choiceButton1 == null) {
                break missingId;
            }

            id = R.id.alert_choose_button2;
            MaterialButton choiceButton2 = ViewBindings.findChildViewById(rootView, id);
            if (choiceButton2 == null) {
                break missingId;
            }

            id = R.id.alert_choose_button3;
            MaterialButton choiceButton3 = ViewBindings.findChildViewById(rootView, id);
            if (choiceButton3 == null) {
                break missingId;
            }

            id = R.id.alert_choose_button4;
            MaterialButton choiceButton4 = ViewBindings.findChildViewById(rootView, id);
            if (choiceButton4 == null) {
                break missingId;
            }

            id = R.id.alert_choose_button5;
            MaterialButton choiceButton5 = ViewBindings.findChildViewById(rootView, id);
            if (choiceButton5 == null) {
                break missingId;
            }

            id = R.id.alert_choose_button6;
            MaterialButton choiceButton6 = ViewBindings.findChildViewById(rootView, id);
            if (choiceButton6 == null) {
                break missingId;
            }

            id = R.id.alert_choose_button7;
            MaterialButton choiceButton7 = ViewBindings.findChildViewById(rootView, id);
            if (choiceButton7 == null) {
                break missingId;
            }

            id = R.id.material_divider0;
            MaterialDivider divider0 = ViewBindings.findChildViewById(rootView, id);
            if (divider0 == null) {
                break missingId;
            }

            id = R.id.material_divider1;
            MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.material_divider2;
            MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.material_divider3;
            MaterialDivider divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            // Reached only when all thirteen views were found; the root cast happens only now, so
            // a root of the wrong type is reported after all lookups pass.
            return new SelvoVexChooseDialogBinding((ConstraintLayout) rootView, titleTextView,
                    messageTextView, choiceButton1, choiceButton2, choiceButton3, choiceButton4,
                    choiceButton5, choiceButton6, choiceButton7, divider0, divider1, divider2,
                    divider3);
        }
        // getResourceName gives package, type and entry, so a missing alert_choose_button7 is
        // reported with a name ending in id/alert_choose_button7.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
