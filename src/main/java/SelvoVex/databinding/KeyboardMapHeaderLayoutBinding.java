/*
 * Binds the map search keyboard bar, exposing its dismiss image, two cards with their texts, and
 * the image on each card. inflate creates the layout and hands its root to bind. bind checks eight
 * required views in a fixed order before calling the constructor. The constructor stores the two
 * card images only under the names firstCheckBox (left) and secondCheckBox (right), so code must
 * reach them through those two fields.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for keyboard_map_header_layout, the keyboard bar of the map search: two cards that
 * switch between place and address search, each with a check image (firstCheckBox and
 * secondCheckBox to the map helpers), and a hide-keyboard button.
 */
public final class KeyboardMapHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView keyboardDismissImageView;

    @NonNull
    public final MaterialCardView keyboardLeftCardView;

    @NonNull
    public final MaterialTextView keyboardLeftTextView;

    @NonNull
    public final MaterialCardView keyboardRightCardView;

    @NonNull
    public final MaterialTextView keyboardRightTextView;

    /**
     * Refers to the view found under keyboard_left_image_view.
     */
    @NonNull
    public final ShapeableImageView firstCheckBox;

    /**
     * Refers to the view found under keyboard_right_image_view.
     */
    @NonNull
    public final ShapeableImageView secondCheckBox;

    /**
     * Both card images are ShapeableImageView, as is the dismiss image. Swapping any of these
     * arguments would compile and silently swap the fields they fill, so bind's call must keep
     * this exact order.
     */
    public KeyboardMapHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ShapeableImageView keyboardDismissImageView,
                                          @NonNull MaterialCardView keyboardLeftCardView,
                                          @NonNull ShapeableImageView keyboardLeftImageView,
                                          @NonNull MaterialTextView keyboardLeftTextView,
                                          @NonNull MaterialCardView keyboardRightCardView,
                                          @NonNull ShapeableImageView keyboardRightImageView,
                                          @NonNull MaterialTextView keyboardRightTextView,
                                          @NonNull MaterialDivider materialDivider3) {
        this.rootView = rootView;
        this.keyboardDismissImageView = keyboardDismissImageView;
        this.keyboardLeftCardView = keyboardLeftCardView;
        this.keyboardLeftTextView = keyboardLeftTextView;
        this.keyboardRightCardView = keyboardRightCardView;
        this.keyboardRightTextView = keyboardRightTextView;
        this.firstCheckBox = keyboardLeftImageView;
        this.secondCheckBox = keyboardRightImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardMapHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has a detached root with no parent layout parameters; the caller attaches
        // getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardMapHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but without attaching gives the root parent-derived layout
        // parameters; the attach step below is optional.
        View root = inflater.inflate(R.layout.keyboard_map_header_layout, parent, false);
        // A null parent together with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static KeyboardMapHeaderLayoutBinding bind(@NonNull View rootView) {
        // Always holds the ID of the current lookup, so the throw below reports the exact view
        // that broke the chain.
        int id;
        missingId:
        {
            id = R.id.keyboard_dismiss_image_view;
            ShapeableImageView keyboardDismissImageView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardDismissImageView == null) {
                break missingId;
            }

            id = R.id.keyboard_left_card_view;
            MaterialCardView keyboardLeftCardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardLeftCardView == null) {
                break missingId;
            }

            // The card images are required too, so a layout missing either one throws even if
            // every card and text view exists.
            id = R.id.keyboard_left_image_view;
            ShapeableImageView keyboardLeftImageView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardLeftImageView == null) {
                break missingId;
            }

            id = R.id.keyboard_left_text_view;
            MaterialTextView keyboardLeftTextView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardLeftTextView == null) {
                break missingId;
            }

            id = R.id.keyboard_right_card_view;
            MaterialCardView keyboardRightCardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardRightCardView == null) {
                break missingId;
            }

            id = R.id.keyboard_right_image_view;
            ShapeableImageView keyboardRightImageView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardRightImageView == null) {
                break missingId;
            }

            id = R.id.keyboard_right_text_view;
            MaterialTextView keyboardRightTextView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardRightTextView == null) {
                break missingId;
            }

            id = R.id.material_divider3;
            MaterialDivider materialDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider3 == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. The compiler cannot catch a swap between
            // views of the same type.
            return new KeyboardMapHeaderLayoutBinding((ConstraintLayout) rootView,
                    keyboardDismissImageView, keyboardLeftCardView, keyboardLeftImageView,
                    keyboardLeftTextView, keyboardRightCardView, keyboardRightImageView,
                    keyboardRightTextView, materialDivider3);
        }
        // For example, a missing right image yields a message ending in
        // id/keyboard_right_image_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
