/*
 * Binds the travel_schedule_detail_note_dialog_fragment layout. Its ConstraintLayout root holds a
 * card, two dividers, an edit text for the note and a toolbar. inflate builds the view tree and
 * hands it to bind, which checks the five children in order and throws a NullPointerException
 * naming the first one absent. Only the root, the edit text and the toolbar stay reachable through
 * fields.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.torvovik.tripforu.R;

public final class ValvoVelDetailNoteDialogFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatEditText noteViewEditText;

    public final MaterialToolbar noteViewToolBar;

    /**
     * The card and both dividers are passed in but no field keeps them.
     */
    public ValvoVelDetailNoteDialogFragmentBinding(ConstraintLayout root, MaterialCardView materialCardView22, MaterialDivider materialDivider, MaterialDivider materialDivider2, AppCompatEditText noteText, MaterialToolbar toolbar) {
        this.root = root;
        this.noteViewEditText = noteText;
        this.noteViewToolBar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ValvoVelDetailNoteDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated against the parent for layout params only, then added when
        // attachToParent is true; a null parent on that path throws.
        View root = inflater.inflate(R.layout.travel_schedule_detail_note_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static ValvoVelDetailNoteDialogFragmentBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so a break leaves it holding the id that was not found.
        int id;
        missingId:
        {
            // The parameter is called materialCardView22, but the id searched is materialCardView;
            // only the id decides what the layout must contain.
            id = R.id.materialCardView;
            MaterialCardView materialCardView22 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView22 == null) {
                break missingId;
            }

            id = R.id.material_divider;
            MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider == null) {
                break missingId;
            }

            id = R.id.material_divider2;
            MaterialDivider materialDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider2 == null) {
                break missingId;
            }

            id = R.id.note_view_edit_text;
            AppCompatEditText noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // With all but the toolbar present, the exception names note_view_tool_bar, since
            // earlier checks already passed.
            id = R.id.note_view_tool_bar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new ValvoVelDetailNoteDialogFragmentBinding((ConstraintLayout) rootView,
                    materialCardView22, materialDivider, materialDivider2, noteText, toolbar);
        }
        // getResourceName gives the missing id in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
