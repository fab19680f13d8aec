package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Launch screen binding; only the root and title are kept from the six views passed in.
 */
public final class LaunchScreenActivityBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView titleTextView;

    public LaunchScreenActivityBinding(ConstraintLayout rootView,
                                       CircularRevealLinearLayout circularRevealLayout,
                                       MaterialTextView titleTextView,
                                       MaterialTextView subtitleTextView,
                                       MaterialTextView descriptionTextView,
                                       ShapeableImageView logoImageView,
                                       ShapeableImageView backgroundImageView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }
}
