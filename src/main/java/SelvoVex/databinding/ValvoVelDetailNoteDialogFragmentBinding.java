package SelvoVex.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

/**
 * Keeps only the root, the note edit text and the toolbar.
 */
public final class ValvoVelDetailNoteDialogFragmentBinding {
    public final ConstraintLayout root;

    public final AppCompatEditText noteText;

    public final MaterialToolbar toolbar;

    /**
     * materialCardView22 and both dividers are accepted but never stored, so callers cannot reach
     * them through this object.
     */
    public ValvoVelDetailNoteDialogFragmentBinding(ConstraintLayout root, MaterialCardView materialCardView22, MaterialDivider materialDivider, MaterialDivider materialDivider2, AppCompatEditText noteText, MaterialToolbar toolbar) {
        this.root = root;
        this.noteText = noteText;
        this.toolbar = toolbar;
    }
}
