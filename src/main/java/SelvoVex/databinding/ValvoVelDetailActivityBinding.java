/*
 * Gives typed access to the travel_schedule_detail_activity layout, which shows one itinerary: an
 * included toolbar, cover image, title and date text, an add-day control, a progress indicator, a
 * coordinator layout and two lists for days and for the stops of a day. inflate builds the tree
 * and calls bind. bind binds the toolbar through CoutomToolebarBinding and finds the other eight
 * views in a fixed order. The constructor stores them and also sets final alias fields that point
 * to the same objects, so any alias and its original name always reach the same view.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for travel_schedule_detail_activity, the itinerary detail: the cover, name and dates,
 * the days and the stops of the chosen day. The dispatchers call the root rootLayout, the content
 * contentLayout, the progress indicator progressIndicator and the cover coverImage or imageView.
 */
public final class ValvoVelDetailActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CoutomToolebarBinding navigationToolbarMain;

    /**
     * Filled from the materialTextView ID; the field name does not follow the ID, so renaming
     * either one means updating bind.
     */
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Filled from the materialTextView3 ID, so it depends on that exact ID surviving in the
     * layout.
     */
    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView travelDetailAddDayTextView;

    @NonNull
    public final CircularProgressIndicator travelDetailCircularProgressIndicator;

    @NonNull
    public final CoordinatorLayout travelDetailCoordinatorLayout;

    @NonNull
    public final RecyclerView travelDetailDayRecyclerView;

    @NonNull
    public final ShapeableImageView travelDetailHeaderImageView;

    @NonNull
    public final RecyclerView travelDetailItemRecyclerView;

    /**
     * The same object as rootView; like the aliases below it is final, so it can never drift from
     * its original.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final ShapeableImageView coverImage;

    /**
     * coverImage and imageView both hold the header image, so loading a picture through one shows
     * it through the other.
     */
    @NonNull
    public final ShapeableImageView imageView;

    /**
     * Takes ten arguments and fills fifteen fields; the last five assignments copy earlier
     * parameters and need no lookup of their own.
     */
    public ValvoVelDetailActivityBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull CoutomToolebarBinding navigationToolbarMain,
                                         @NonNull MaterialTextView titleText,
                                         @NonNull MaterialTextView dateText,
                                         @NonNull MaterialTextView travelDetailAddDayTextView,
                                         @NonNull CircularProgressIndicator travelDetailCircularProgressIndicator,
                                         @NonNull CoordinatorLayout travelDetailCoordinatorLayout,
                                         @NonNull RecyclerView travelDetailDayRecyclerView,
                                         @NonNull ShapeableImageView travelDetailHeaderImageView,
                                         @NonNull RecyclerView travelDetailItemRecyclerView) {
        this.rootView = rootView;
        this.navigationToolbarMain = navigationToolbarMain;
        this.titleText = titleText;
        this.dateText = dateText;
        this.travelDetailAddDayTextView = travelDetailAddDayTextView;
        this.travelDetailCircularProgressIndicator = travelDetailCircularProgressIndicator;
        this.travelDetailCoordinatorLayout = travelDetailCoordinatorLayout;
        this.travelDetailDayRecyclerView = travelDetailDayRecyclerView;
        this.travelDetailHeaderImageView = travelDetailHeaderImageView;
        this.travelDetailItemRecyclerView = travelDetailItemRecyclerView;
        this.rootLayout = rootView;
        // contentLayout is the coordinator layout and progressIndicator is the circular indicator,
        // so showing or hiding either through its alias changes the one view on screen.
        this.contentLayout = travelDetailCoordinatorLayout;
        this.progressIndicator = travelDetailCircularProgressIndicator;
        this.coverImage = travelDetailHeaderImageView;
        this.imageView = travelDetailHeaderImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValvoVelDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValvoVelDetailActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout resource is travel_schedule_detail_activity, not a name built from the class
        // name, so renaming the layout file requires changing this line.
        View root = inflater.inflate(R.layout.travel_schedule_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static ValvoVelDetailActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The labeled block exits at the first missing view with id naming it; only a full
            // pass reaches the return.
            id = R.id.navigation_toolbar_main;
            View navigationToolbarMainView = ViewBindings.findChildViewById(rootView, id);
            if (navigationToolbarMainView == null) {
                break missingId;
            }
            // Binds the included toolbar before the other lookups, so an exception it raises comes
            // before any report of a missing view further down.
            CoutomToolebarBinding navigationToolbarMain = CoutomToolebarBinding.bind(navigationToolbarMainView);

            id = R.id.materialTextView;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.materialTextView3;
            MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.travel_detail_add_day_textView;
            MaterialTextView travelDetailAddDayTextView = ViewBindings.findChildViewById(rootView, id);
            if (travelDetailAddDayTextView == null) {
                break missingId;
            }

            id = R.id.travel_detail_circular_progress_indicator;
            CircularProgressIndicator travelDetailCircularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (travelDetailCircularProgressIndicator == null) {
                break missingId;
            }

            // The ID keeps its mixed-case form travel_detail_CoordinatorLayout; a lookup with a
            // different case would not match it.
            id = R.id.travel_detail_CoordinatorLayout;
            CoordinatorLayout travelDetailCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (travelDetailCoordinatorLayout == null) {
                break missingId;
            }

            id = R.id.travel_detail_day_recycler_view;
            RecyclerView travelDetailDayRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (travelDetailDayRecyclerView == null) {
                break missingId;
            }

            id = R.id.travel_detail_header_image_view;
            ShapeableImageView travelDetailHeaderImageView = ViewBindings.findChildViewById(rootView, id);
            if (travelDetailHeaderImageView == null) {
                break missingId;
            }

            id = R.id.travel_detail_item_recycler_view;
            RecyclerView travelDetailItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (travelDetailItemRecyclerView == null) {
                break missingId;
            }

            // Both RecyclerView arguments share a type, so swapping the day list and the item list
            // would still compile and attach the wrong data to each.
            return new ValvoVelDetailActivityBinding((ConstraintLayout) rootView,
                    navigationToolbarMain, titleText, dateText, travelDetailAddDayTextView,
                    travelDetailCircularProgressIndicator, travelDetailCoordinatorLayout,
                    travelDetailDayRecyclerView, travelDetailHeaderImageView,
                    travelDetailItemRecyclerView);
        }
        // Puts the full package:id/entry name of the first missing view into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
