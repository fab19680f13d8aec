/*
 * Ties the talent_page_item layout to typed fields so list code can fill one entry without looking
 * up views itself. The inflate methods create the view tree and pass its root to bind. bind looks
 * up each required child by ID and hands them all to the constructor, which only stores them.
 * After that, every field is fixed and points into that one tree, and getRoot returns the view to
 * put on screen.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for talent_page_item, one published itinerary in the talent list.
 */
public final class TalentPageItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the object getRoot returns; it is typed ConstraintLayout
     * because bind casts the root view to that type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView recommendLayoutCardView;

    @NonNull
    public final ShapeableImageView recommendCoverImageViewLeft;

    @NonNull
    public final MaterialTextView recommendNameTextViewLeft;

    @NonNull
    public final MaterialTextView recommendTagRightDownTextViewLeft;

    @NonNull
    public final MaterialTextView recommendTotaldayTextViewLeft;

    @NonNull
    public final MaterialTextView recommendUserNameTextViewLeft;

    /**
     * Stores the views exactly as given and checks nothing, so a caller that skips bind must pass
     * views taken from one layout tree itself.
     */
    public TalentPageItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull MaterialCardView recommendLayoutCardView,
                                 @NonNull ShapeableImageView recommendCoverImageViewLeft,
                                 @NonNull MaterialTextView recommendNameTextViewLeft,
                                 @NonNull MaterialTextView recommendTagRightDownTextViewLeft,
                                 @NonNull MaterialTextView recommendTotaldayTextViewLeft,
                                 @NonNull MaterialTextView recommendUserNameTextViewLeft) {
        this.rootView = rootView;
        this.recommendLayoutCardView = recommendLayoutCardView;
        this.recommendCoverImageViewLeft = recommendCoverImageViewLeft;
        this.recommendNameTextViewLeft = recommendNameTextViewLeft;
        this.recommendTagRightDownTextViewLeft = recommendTagRightDownTextViewLeft;
        this.recommendTotaldayTextViewLeft = recommendTotaldayTextViewLeft;
        this.recommendUserNameTextViewLeft = recommendUserNameTextViewLeft;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TalentPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not apply the layout_ attributes of the XML root, so
        // the entry gets default layout params until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TalentPageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so LayoutInflater builds layout params from
        // it without adding the view. Adding happens only when attachToParent is true, and then
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.talent_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static TalentPageItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID that failed;
        // the block returns a binding only when all six lookups succeed.
        missingId:
        {
            id = R.id.recommend_layout_card_view;
            MaterialCardView recommendLayoutCardView = ViewBindings.findChildViewById(rootView, id);
            if (recommendLayoutCardView == null) {
                break missingId;
            }

            id = R.id.recommend_cover_image_view_left;
            ShapeableImageView recommendCoverImageViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (recommendCoverImageViewLeft == null) {
                break missingId;
            }

            id = R.id.recommend_name_text_view_left;
            MaterialTextView recommendNameTextViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (recommendNameTextViewLeft == null) {
                break missingId;
            }

            id = R.id.recommend_tag_right_down_text_view_left;
            MaterialTextView recommendTagRightDownTextViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (recommendTagRightDownTextViewLeft == null) {
                break missingId;
            }

            id = R.id.recommend_totalday_text_view_left;
            MaterialTextView recommendTotaldayTextViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (recommendTotaldayTextViewLeft == null) {
                break missingId;
            }

            id = R.id.recommend_user_name_text_view_left;
            MaterialTextView recommendUserNameTextViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (recommendUserNameTextViewLeft == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
            return new TalentPageItemBinding((ConstraintLayout) rootView, recommendLayoutCardView,
                    recommendCoverImageViewLeft, recommendNameTextViewLeft,
                    recommendTagRightDownTextViewLeft, recommendTotaldayTextViewLeft,
                    recommendUserNameTextViewLeft);
        }
        // Turns the numeric ID into its package:id/entry resource name, so the message names the
        // view, for example one ending in id/recommend_name_text_view_left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
