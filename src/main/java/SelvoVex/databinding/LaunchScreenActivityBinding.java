/*
 * Binds the launch screen. bind looks up six children in a fixed order and throws with the
 * resource name of the first missing id; otherwise it hands all six to the constructor. The
 * single-argument inflate passes a null parent and false, so the view is created detached. The
 * three-argument form can attach it to a parent.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Launch screen binding; the root, the title and the copyright line are kept from the six views
 * passed in.
 */
public final class LaunchScreenActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Found by materialTextView.
     */
    public final MaterialTextView titleTextView;

    /**
     * Receives the descriptionTextView argument, which bind finds by launch_screen_llc_textview.
     */
    public final MaterialTextView launchScreenLlcTextview;

    public LaunchScreenActivityBinding(ConstraintLayout rootView,
                                       CircularRevealLinearLayout circularRevealLayout,
                                       MaterialTextView titleTextView,
                                       MaterialTextView subtitleTextView,
                                       MaterialTextView descriptionTextView,
                                       ShapeableImageView logoImageView,
                                       ShapeableImageView backgroundImageView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.launchScreenLlcTextview = descriptionTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LaunchScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // false is required here, because with a null parent the attach step would call addView on
        // null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LaunchScreenActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.launch_screen_activity, parent, false);
        // The view is attached before bind checks it, so if bind throws, the view stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static LaunchScreenActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The circular reveal layout is checked first, so its id is the one named when several
            // children are missing.
            id = R.id.circularRevealLinearLayout;
            CircularRevealLinearLayout circularRevealLayout = ViewBindings.findChildViewById(rootView, id);
            if (circularRevealLayout == null) {
                break missingId;
            }

            id = R.id.materialTextView;
            MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.materialTextView2;
            MaterialTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.launch_screen_llc_textview;
            MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.shapeableImageView2;
            ShapeableImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.shapeableImageView3;
            ShapeableImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            return new LaunchScreenActivityBinding((ConstraintLayout) rootView,
                    circularRevealLayout, titleTextView, subtitleTextView, descriptionTextView,
                    logoImageView, backgroundImageView);
        }
        // For example, if only shapeableImageView3 is absent, the first five lookups pass and the
        // message names shapeableImageView3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
