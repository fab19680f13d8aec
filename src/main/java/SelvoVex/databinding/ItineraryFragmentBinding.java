/*
 * Holds typed, final references to the views of the itinerary screen layout, so callers need no
 * findViewById calls. A binding comes from inflate, which builds the layout and passes its root to
 * bind, or from bind alone on an existing view tree. bind looks up each required view in a fixed
 * order and binds the nested toolbar through CoutomToolebarBinding before calling the constructor,
 * so every stored view comes from the same tree.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;
import com.torvovik.tripforu.R;

/**
 * Binding for itinerary_fragment: the three itinerary tabs, their pages and the new-trip button.
 */
public final class ItineraryFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView addTravelCardView;

    @NonNull
    public final ViewPager2 itineraryPageView;

    @NonNull
    public final TabLayout itineraryTabBar;

    /**
     * Holds a binding for the toolbar, not the toolbar's View; reach its own views through this
     * object.
     */
    @NonNull
    public final CoutomToolebarBinding navigationToolbarMain;

    public ItineraryFragmentBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull MaterialCardView addTravelCardView,
                                    @NonNull ViewPager2 itineraryPageView,
                                    @NonNull TabLayout itineraryTabBar,
                                    @NonNull MaterialDivider materialDivider,
                                    @NonNull CoutomToolebarBinding navigationToolbarMain) {
        this.rootView = rootView;
        this.addTravelCardView = addTravelCardView;
        this.itineraryPageView = itineraryPageView;
        this.itineraryTabBar = itineraryTabBar;
        this.navigationToolbarMain = navigationToolbarMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItineraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container, and the caller must
        // add getRoot() to a view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItineraryFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater derive the root's layout
        // parameters from parent, while attaching stays under this method's control.
        View root = inflater.inflate(R.layout.itinerary_fragment, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static ItineraryFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the ID of the view that was not
        // found.
        int id;
        // Any break skips the return below and lands at the throw, which avoids a chain of nested
        // ifs.
        missingId:
        {
            id = R.id.add_travel_card_view;
            MaterialCardView addTravelCardView = ViewBindings.findChildViewById(rootView, id);
            if (addTravelCardView == null) {
                break missingId;
            }

            id = R.id.itinerary_page_view;
            ViewPager2 itineraryPageView = ViewBindings.findChildViewById(rootView, id);
            if (itineraryPageView == null) {
                break missingId;
            }

            id = R.id.itinerary_tab_bar;
            TabLayout itineraryTabBar = ViewBindings.findChildViewById(rootView, id);
            if (itineraryTabBar == null) {
                break missingId;
            }

            id = R.id.material_divider;
            MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider == null) {
                break missingId;
            }

            id = R.id.navigation_toolbar_main;
            View navigationToolbarMainView = ViewBindings.findChildViewById(rootView, id);
            if (navigationToolbarMainView == null) {
                break missingId;
            }
            // The toolbar is an included layout, so its root view is handed to that binding's own
            // bind rather than stored as a plain View.
            CoutomToolebarBinding navigationToolbarMain = CoutomToolebarBinding.bind(navigationToolbarMainView);

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new ItineraryFragmentBinding((ConstraintLayout) rootView, addTravelCardView,
                    itineraryPageView, itineraryTabBar, materialDivider, navigationToolbarMain);
        }
        // getResourceName gives the package:type/entry form, ending for example in
        // id/itinerary_tab_bar, so the message names the layout entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
