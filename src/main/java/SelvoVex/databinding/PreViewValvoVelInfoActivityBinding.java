/*
 * Binds the pre_view_travel_schedule_info_activity tree: a divider, a nested toolbar binding, a
 * CircularRevealLinearLayout, copy and share buttons, a circular progress indicator, and two
 * RecyclerViews for days and items. inflate creates the tree, and bind looks up eight views in
 * order, wrapping the toolbar view in a CoutomToolebarBinding. The constructor fills eleven fields
 * from nine arguments. The two extra fields reuse arguments already stored under other names.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torvovik.tripforu.R;

/**
 * Binding for pre_view_travel_schedule_info_activity, the read-only itinerary preview with its
 * copy and share buttons. The dispatcher calls the progress indicator progressIndicator and the
 * stop list, whose reveal it animates, imageView.
 */
public final class PreViewValvoVelInfoActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialDivider materialDivider7;

    /**
     * This field holds a binding object, not a view. bind finds the view with id
     * navigation_toolbar_main and passes it to CoutomToolebarBinding.bind.
     */
    @NonNull
    public final CoutomToolebarBinding navigationToolbarMain;

    @NonNull
    public final CircularRevealLinearLayout preViewBottomView;

    @NonNull
    public final CircularProgressIndicator preViewCircularProgressIndicator;

    @NonNull
    public final MaterialButton preViewCopyButton;

    @NonNull
    public final MaterialButton preViewShareButton;

    @NonNull
    public final RecyclerView preViewValvoVelInfoDayRecyclerView;

    @NonNull
    public final RecyclerView preViewValvoVelInfoItemRecyclerView;

    /**
     * This is the same instance as preViewCircularProgressIndicator, copied in the constructor.
     * Changing visibility or progress through either field affects the one view.
     */
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * Though named imageView, it is typed RecyclerView and is the same object as
     * preViewValvoVelInfoItemRecyclerView. Setting an adapter or animating through either field
     * acts on one list.
     */
    @NonNull
    public final RecyclerView imageView;

    /**
     * Because the two alias fields are copied from parameters and not passed separately, they
     * always point at the same objects as the fields they mirror.
     */
    public PreViewValvoVelInfoActivityBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull MaterialDivider materialDivider7,
                                              @NonNull CoutomToolebarBinding navigationToolbarMain,
                                              @NonNull CircularRevealLinearLayout preViewBottomView,
                                              @NonNull CircularProgressIndicator preViewCircularProgressIndicator,
                                              @NonNull MaterialButton preViewCopyButton,
                                              @NonNull MaterialButton preViewShareButton,
                                              @NonNull RecyclerView preViewValvoVelInfoDayRecyclerView,
                                              @NonNull RecyclerView preViewValvoVelInfoItemRecyclerView) {
        this.rootView = rootView;
        this.materialDivider7 = materialDivider7;
        this.navigationToolbarMain = navigationToolbarMain;
        this.preViewBottomView = preViewBottomView;
        this.preViewCircularProgressIndicator = preViewCircularProgressIndicator;
        this.preViewCopyButton = preViewCopyButton;
        this.preViewShareButton = preViewShareButton;
        this.preViewValvoVelInfoDayRecyclerView = preViewValvoVelInfoDayRecyclerView;
        this.preViewValvoVelInfoItemRecyclerView = preViewValvoVelInfoItemRecyclerView;
        this.progressIndicator = preViewCircularProgressIndicator;
        this.imageView = preViewValvoVelInfoItemRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreViewValvoVelInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreViewValvoVelInfoActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout name differs from the class name. Only this reference and the ids in bind tie
        // the class to that layout.
        View root = inflater.inflate(R.layout.pre_view_travel_schedule_info_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static PreViewValvoVelInfoActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.material_divider7;
            MaterialDivider materialDivider7 = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider7 == null) {
                break missingId;
            }

            id = R.id.navigation_toolbar_main;
            // Fetched as a plain View with no type required, because only the nested binding's
            // bind uses it.
            View navigationToolbarMainView = ViewBindings.findChildViewById(rootView, id);
            if (navigationToolbarMainView == null) {
                break missingId;
            }
            // This call runs before the remaining lookups. If CoutomToolebarBinding.bind throws,
            // that exception leaves bind from here, and the later ids are never checked.
            CoutomToolebarBinding navigationToolbarMain = CoutomToolebarBinding.bind(navigationToolbarMainView);

            id = R.id.pre_view_bottom_view;
            CircularRevealLinearLayout preViewBottomView = ViewBindings.findChildViewById(rootView, id);
            if (preViewBottomView == null) {
                break missingId;
            }

            id = R.id.pre_view_circular_progress_indicator;
            CircularProgressIndicator preViewCircularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (preViewCircularProgressIndicator == null) {
                break missingId;
            }

            id = R.id.pre_view_copy_button;
            MaterialButton preViewCopyButton = ViewBindings.findChildViewById(rootView, id);
            if (preViewCopyButton == null) {
                break missingId;
            }

            id = R.id.pre_view_share_button;
            MaterialButton preViewShareButton = ViewBindings.findChildViewById(rootView, id);
            if (preViewShareButton == null) {
                break missingId;
            }

            // The ids keep travel_schedule while the fields use ValvoVel. Field names can change
            // freely, but these id references must match the layout.
            id = R.id.pre_view_travel_schedule_info_day_recycler_view;
            RecyclerView preViewValvoVelInfoDayRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (preViewValvoVelInfoDayRecyclerView == null) {
                break missingId;
            }

            id = R.id.pre_view_travel_schedule_info_item_recycler_view;
            RecyclerView preViewValvoVelInfoItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (preViewValvoVelInfoItemRecyclerView == null) {
                break missingId;
            }

            // The nested toolbar binding is passed as an object, while the other eight arguments
            // are views. The cast requires the layout's root to be a ConstraintLayout.
            return new PreViewValvoVelInfoActivityBinding((ConstraintLayout) rootView,
                    materialDivider7, navigationToolbarMain, preViewBottomView,
                    preViewCircularProgressIndicator, preViewCopyButton, preViewShareButton,
                    preViewValvoVelInfoDayRecyclerView, preViewValvoVelInfoItemRecyclerView);
        }
        // The missing id may be the toolbar's: navigation_toolbar_main is reported when no view
        // has that id, before any nested binding is made.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
