/*
 * Gives typed access to the views of the talent_page_fragment layout: four text views, a button, a
 * RecyclerView and a SwipeRefreshLayout. The inflate methods inflate the layout unattached and
 * pass its root to bind. bind finds each view by id in a fixed order and throws a
 * NullPointerException naming an id when one is absent. The constructor stores the found views,
 * one field per view.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for talent_page_fragment, the published itineraries with the country, city and area
 * filter.
 */
public final class TalentPageFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to ConstraintLayout only after every lookup
     * passes.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView areaTextView;

    @NonNull
    public final MaterialButton categoryButton;

    @NonNull
    public final MaterialTextView cityTextView;

    @NonNull
    public final MaterialTextView countryTextView;

    @NonNull
    public final MaterialTextView talentNoDataTextview;

    @NonNull
    public final RecyclerView talentPageRecyclerView;

    /**
     * Found by the id talent_swipeRefreshLayout, whose mixed case differs from the other ids; that
     * exact name is what the error message shows if it is absent.
     */
    @NonNull
    public final SwipeRefreshLayout talentSwipeRefreshLayout;

    /**
     * Stores references only, with no checks; bind passes the views in its own lookup order.
     */
    public TalentPageFragmentBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull MaterialTextView areaTextView,
                                     @NonNull MaterialButton categoryButton,
                                     @NonNull MaterialTextView cityTextView,
                                     @NonNull MaterialTextView countryTextView,
                                     @NonNull MaterialTextView talentNoDataTextview,
                                     @NonNull RecyclerView talentPageRecyclerView,
                                     @NonNull SwipeRefreshLayout talentSwipeRefreshLayout) {
        this.rootView = rootView;
        this.areaTextView = areaTextView;
        this.categoryButton = categoryButton;
        this.cityTextView = cityTextView;
        this.countryTextView = countryTextView;
        this.talentNoDataTextview = talentNoDataTextview;
        this.talentPageRecyclerView = talentPageRecyclerView;
        this.talentSwipeRefreshLayout = talentSwipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TalentPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout attributes produce no LayoutParams
        // here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TalentPageFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and adds the root itself, because inflate with attach true returns
        // the parent instead of this root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.talent_page_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static TalentPageFragmentBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the id of the view that was
        // not found.
        int id;
        // A break leaves this labeled block and skips its return, so with several views absent
        // only the earliest in this order is reported.
        missingId:
        {
            id = R.id.area_text_view;
            // findChildViewById returns null when no view under rootView has this id; a view with
            // the id but of another class fails with ClassCastException instead.
            MaterialTextView areaTextView = ViewBindings.findChildViewById(rootView, id);
            if (areaTextView == null) {
                break missingId;
            }

            id = R.id.category_button;
            MaterialButton categoryButton = ViewBindings.findChildViewById(rootView, id);
            if (categoryButton == null) {
                break missingId;
            }

            id = R.id.city_text_view;
            MaterialTextView cityTextView = ViewBindings.findChildViewById(rootView, id);
            if (cityTextView == null) {
                break missingId;
            }

            id = R.id.country_text_view;
            MaterialTextView countryTextView = ViewBindings.findChildViewById(rootView, id);
            if (countryTextView == null) {
                break missingId;
            }

            id = R.id.talent_no_data_textview;
            MaterialTextView talentNoDataTextview = ViewBindings.findChildViewById(rootView, id);
            if (talentNoDataTextview == null) {
                break missingId;
            }

            id = R.id.talent_page_recycler_view;
            RecyclerView talentPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (talentPageRecyclerView == null) {
                break missingId;
            }

            id = R.id.talent_swipeRefreshLayout;
            SwipeRefreshLayout talentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (talentSwipeRefreshLayout == null) {
                break missingId;
            }

            return new TalentPageFragmentBinding((ConstraintLayout) rootView, areaTextView,
                    categoryButton, cityTextView, countryTextView, talentNoDataTextview,
                    talentPageRecyclerView, talentSwipeRefreshLayout);
        }
        // getResourceName gives the full name with package, type and entry, for example one ending
        // in id/area_text_view when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
