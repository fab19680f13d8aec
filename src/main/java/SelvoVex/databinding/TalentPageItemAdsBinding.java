/*
 * Gives typed access to the six views of the talent_page_item_ads layout (a card, an image and
 * four text views) under a ConstraintLayout root. The inflate methods inflate the layout
 * unattached and hand the root to bind. bind finds each view by id in a fixed order and throws
 * naming an absent id. The constructor keeps one field per view.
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
 * Binding for talent_page_item_ads, one published itinerary in the talent list.
 */
public final class TalentPageItemAdsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to ConstraintLayout once all six
     * lookups succeed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView recommendAdsCardView;

    /**
     * A ShapeableImageView, so bind fails with ClassCastException if the
     * recommend_cover_image_view id belongs to a view of another class.
     */
    @NonNull
    public final ShapeableImageView recommendCoverImageView;

    @NonNull
    public final MaterialTextView recommendNameTextView;

    @NonNull
    public final MaterialTextView recommendTagRightDownTextView;

    @NonNull
    public final MaterialTextView recommendTotaldayTextView;

    @NonNull
    public final MaterialTextView recommendUserNameTextView;

    /**
     * Keeps the references exactly as given and checks nothing; bind supplies them in lookup
     * order.
     */
    public TalentPageItemAdsBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull MaterialCardView recommendAdsCardView,
                                    @NonNull ShapeableImageView recommendCoverImageView,
                                    @NonNull MaterialTextView recommendNameTextView,
                                    @NonNull MaterialTextView recommendTagRightDownTextView,
                                    @NonNull MaterialTextView recommendTotaldayTextView,
                                    @NonNull MaterialTextView recommendUserNameTextView) {
        this.rootView = rootView;
        this.recommendAdsCardView = recommendAdsCardView;
        this.recommendCoverImageView = recommendCoverImageView;
        this.recommendNameTextView = recommendNameTextView;
        this.recommendTagRightDownTextView = recommendTagRightDownTextView;
        this.recommendTotaldayTextView = recommendTotaldayTextView;
        this.recommendUserNameTextView = recommendUserNameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TalentPageItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes yield no LayoutParams until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TalentPageItemAdsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing a parent with attach false lets the parent build LayoutParams for the root
        // without attaching it; inflate with attach true would return the parent rather than this
        // root.
        View root = inflater.inflate(R.layout.talent_page_item_ads, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static TalentPageItemAdsBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it names the view not found.
        int id;
        // A break skips the return below and leads to the throw, so with several ids absent only
        // the earliest in this order is reported.
        missingId:
        {
            id = R.id.recommend_ads_card_view;
            MaterialCardView recommendAdsCardView = ViewBindings.findChildViewById(rootView, id);
            if (recommendAdsCardView == null) {
                break missingId;
            }

            id = R.id.recommend_cover_image_view;
            ShapeableImageView recommendCoverImageView = ViewBindings.findChildViewById(rootView, id);
            if (recommendCoverImageView == null) {
                break missingId;
            }

            id = R.id.recommend_name_text_view;
            MaterialTextView recommendNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (recommendNameTextView == null) {
                break missingId;
            }

            id = R.id.recommend_tag_right_down_text_view;
            MaterialTextView recommendTagRightDownTextView = ViewBindings.findChildViewById(rootView, id);
            if (recommendTagRightDownTextView == null) {
                break missingId;
            }

            id = R.id.recommend_totalday_text_view;
            MaterialTextView recommendTotaldayTextView = ViewBindings.findChildViewById(rootView, id);
            if (recommendTotaldayTextView == null) {
                break missingId;
            }

            id = R.id.recommend_user_name_text_view;
            MaterialTextView recommendUserNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (recommendUserNameTextView == null) {
                break missingId;
            }

            return new TalentPageItemAdsBinding((ConstraintLayout) rootView, recommendAdsCardView,
                    recommendCoverImageView, recommendNameTextView, recommendTagRightDownTextView,
                    recommendTotaldayTextView, recommendUserNameTextView);
        }
        // Reached only by a break; getResourceName returns package, type and entry, such as a name
        // ending in id/recommend_ads_card_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
