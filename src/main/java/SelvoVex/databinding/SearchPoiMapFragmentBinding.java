/*
 * Gives typed access to the views of the search_poi_map_fragment layout so callers need no
 * findViewById or casts. Both inflate methods inflate the layout unattached and pass its root to
 * bind. bind looks up each required view by id in a fixed order, then either builds the binding or
 * throws a NullPointerException naming an id. The constructor stores each found view under its
 * layout-based field and then again under a second field name. Several public fields therefore
 * point at one view object, and a change made through one name shows through the other.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for search_poi_map_fragment, the map tab: the map, the search bar, the category list,
 * the place lists and the keyboard bar. The map helpers call the keyboard bar keyboardMapHeader,
 * the search field searchEditText or panel (its card, also the drag limit headerContainer), the
 * place count card and text searchCountLayout / overlayContainer and searchCountText /
 * countTextView, the horizontal place list poiRecyclerView / poiContainer, the map container,
 * the keyboard bar panel bottomPanel, the back card frameLayout and the list-closing card at the
 * bottom bottomAnchorView.
 */
public final class SearchPoiMapFragmentBinding implements ViewBinding {
    /**
     * The layout's own root, returned by getRoot; bind receives it as a plain View and casts it,
     * so the layout's root element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView googleMap;

    /**
     * Not a view but a nested binding, built by KeyboardMapHeaderLayoutBinding.bind from the view
     * with id keyboard_header_view; keyboardMapHeader holds this same object.
     */
    @NonNull
    public final KeyboardMapHeaderLayoutBinding keyboardHeaderView;

    @NonNull
    public final RecyclerView mapCategoryRecyclerView;

    @NonNull
    public final RecyclerView mapItemRecyclerView;

    @NonNull
    public final MaterialCardView mapItemVerticalCardView;

    @NonNull
    public final RecyclerView mapItemVerticalRecyclerView;

    @NonNull
    public final MaterialCardView searchMapBackCardView;

    @NonNull
    public final MaterialCardView searchMapDismissListCardView;

    @NonNull
    public final MaterialTextView searchMapDismissListTextView;

    @NonNull
    public final MaterialCardView searchMapSearchCardView;

    @NonNull
    public final AppCompatEditText searchMapSearchEditView;

    @NonNull
    public final MaterialCardView searchMapShowListCardView;

    @NonNull
    public final MaterialTextView searchMapShowListTextView;

    @NonNull
    public final MaterialCardView searchMapToolBarCardView;

    @NonNull
    public final KeyboardMapHeaderLayoutBinding keyboardMapHeader;

    @NonNull
    public final AppCompatEditText searchEditText;

    @NonNull
    public final MaterialCardView searchCountLayout;

    @NonNull
    public final MaterialTextView searchCountText;

    @NonNull
    public final MaterialTextView countTextView;

    @NonNull
    public final MaterialCardView overlayContainer;

    @NonNull
    public final RecyclerView poiRecyclerView;

    @NonNull
    public final RecyclerView poiContainer;

    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final MaterialCardView headerContainer;

    @NonNull
    public final MaterialCardView panel;

    @NonNull
    public final MaterialCardView bottomAnchorView;

    @NonNull
    public final MaterialCardView frameLayout;

    @NonNull
    public final ConstraintLayout bottomPanel;

    /**
     * Only stores references and checks nothing; bind is the caller shown, and it passes views
     * found under one root, so all fields belong to the same inflated layout. Some parameters,
     * such as keyboardHeaderConstraintLayout, mapPoiCount and materialCardView3, get no field of
     * their own name and are kept only under the second names assigned below.
     */
    public SearchPoiMapFragmentBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull FragmentContainerView googleMap,
                                       @NonNull ConstraintLayout keyboardHeaderConstraintLayout,
                                       @NonNull KeyboardMapHeaderLayoutBinding keyboardHeaderView,
                                       @NonNull RecyclerView mapCategoryRecyclerView,
                                       @NonNull RecyclerView mapItemRecyclerView,
                                       @NonNull MaterialCardView mapItemVerticalCardView,
                                       @NonNull RecyclerView mapItemVerticalRecyclerView,
                                       @NonNull MaterialDivider mapMaterialDivider,
                                       @NonNull MaterialTextView mapPoiCount,
                                       @NonNull MaterialCardView materialCardView3,
                                       @NonNull MaterialCardView searchMapBackCardView,
                                       @NonNull MaterialCardView searchMapDismissListCardView,
                                       @NonNull MaterialTextView searchMapDismissListTextView,
                                       @NonNull MaterialCardView searchMapSearchCardView,
                                       @NonNull AppCompatEditText searchMapSearchEditView,
                                       @NonNull MaterialCardView searchMapShowListCardView,
                                       @NonNull MaterialTextView searchMapShowListTextView,
                                       @NonNull MaterialCardView searchMapToolBarCardView) {
        this.rootView = rootView;
        this.googleMap = googleMap;
        this.keyboardHeaderView = keyboardHeaderView;
        this.mapCategoryRecyclerView = mapCategoryRecyclerView;
        this.mapItemRecyclerView = mapItemRecyclerView;
        this.mapItemVerticalCardView = mapItemVerticalCardView;
        this.mapItemVerticalRecyclerView = mapItemVerticalRecyclerView;
        this.searchMapBackCardView = searchMapBackCardView;
        this.searchMapDismissListCardView = searchMapDismissListCardView;
        this.searchMapDismissListTextView = searchMapDismissListTextView;
        this.searchMapSearchCardView = searchMapSearchCardView;
        this.searchMapSearchEditView = searchMapSearchEditView;
        this.searchMapShowListCardView = searchMapShowListCardView;
        this.searchMapShowListTextView = searchMapShowListTextView;
        this.searchMapToolBarCardView = searchMapToolBarCardView;
        // From here each assignment reuses a view already found rather than looking one up again.
        // Two fields each share mapPoiCount, materialCardView3, mapItemRecyclerView and
        // searchMapSearchCardView, so hiding panel also hides headerContainer and
        // searchMapSearchCardView, which are the same card.
        this.keyboardMapHeader = keyboardHeaderView;
        this.searchEditText = searchMapSearchEditView;
        this.searchCountLayout = materialCardView3;
        this.searchCountText = mapPoiCount;
        this.countTextView = mapPoiCount;
        this.overlayContainer = materialCardView3;
        this.poiRecyclerView = mapItemRecyclerView;
        this.poiContainer = mapItemRecyclerView;
        this.container = googleMap;
        this.headerContainer = searchMapSearchCardView;
        this.panel = searchMapSearchCardView;
        this.bottomAnchorView = searchMapDismissListCardView;
        this.frameLayout = searchMapBackCardView;
        // keyboardHeaderConstraintLayout is stored only here, under bottomPanel, and is a
        // different view from the one behind the nested keyboardHeaderView binding, since it was
        // found by a different id.
        this.bottomPanel = keyboardHeaderConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchPoiMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout attributes on the root element have no parent to
        // build LayoutParams from and are not applied here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPoiMapFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false and adds the root separately, because inflate with
        // attach true returns the parent instead of the new root, and bind needs the root; a
        // non-null parent still supplies the LayoutParams.
        View root = inflater.inflate(R.layout.search_poi_map_fragment, parent, false);
        // attachToParent true needs a non-null parent, since addView is then called on it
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
    public static SearchPoiMapFragmentBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id of the view that was
        // not found, which the message below names.
        int id;
        // Breaking out of this labeled block skips its return and goes to the throw, so a layout
        // lacking several views reports only one of them, the earliest in this lookup order.
        missingId:
        {
            id = R.id.google_map;
            // findChildViewById returns null instead of throwing when no view under rootView has
            // this id; its type is inferred from the variable, so a view with this id but of
            // another class fails with ClassCastException rather than null.
            FragmentContainerView googleMap = ViewBindings.findChildViewById(rootView, id);
            if (googleMap == null) {
                break missingId;
            }

            id = R.id.keyboard_header_ConstraintLayout;
            ConstraintLayout keyboardHeaderConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (keyboardHeaderConstraintLayout == null) {
                break missingId;
            }

            id = R.id.keyboard_header_view;
            View keyboardHeaderViewView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardHeaderViewView == null) {
                break missingId;
            }
            // The nested header binding is built right after its view is found and before the
            // later ids are checked, so if this call throws, bind stops here with that exception
            // instead of the missing-view message.
            KeyboardMapHeaderLayoutBinding keyboardHeaderView = KeyboardMapHeaderLayoutBinding.bind(keyboardHeaderViewView);

            id = R.id.map_category_recycler_view;
            RecyclerView mapCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mapCategoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.map_item_recycler_view;
            RecyclerView mapItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mapItemRecyclerView == null) {
                break missingId;
            }

            id = R.id.map_item_vertical_card_view;
            MaterialCardView mapItemVerticalCardView = ViewBindings.findChildViewById(rootView, id);
            if (mapItemVerticalCardView == null) {
                break missingId;
            }

            id = R.id.map_item_vertical_recycler_view;
            RecyclerView mapItemVerticalRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mapItemVerticalRecyclerView == null) {
                break missingId;
            }

            id = R.id.map_material_divider;
            MaterialDivider mapMaterialDivider = ViewBindings.findChildViewById(rootView, id);
            if (mapMaterialDivider == null) {
                break missingId;
            }

            id = R.id.map_poi_count;
            MaterialTextView mapPoiCount = ViewBindings.findChildViewById(rootView, id);
            if (mapPoiCount == null) {
                break missingId;
            }

            id = R.id.materialCardView3;
            MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView3 == null) {
                break missingId;
            }

            id = R.id.search_map_back_card_view;
            MaterialCardView searchMapBackCardView = ViewBindings.findChildViewById(rootView, id);
            if (searchMapBackCardView == null) {
                break missingId;
            }

            id = R.id.search_map_dismiss_list_card_view;
            MaterialCardView searchMapDismissListCardView = ViewBindings.findChildViewById(rootView, id);
            if (searchMapDismissListCardView == null) {
                break missingId;
            }

            id = R.id.search_map_dismiss_list_text_view;
            MaterialTextView searchMapDismissListTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchMapDismissListTextView == null) {
                break missingId;
            }

            id = R.id.search_map_search_card_view;
            MaterialCardView searchMapSearchCardView = ViewBindings.findChildViewById(rootView, id);
            if (searchMapSearchCardView == null) {
                break missingId;
            }

            id = R.id.search_map_search_edit_view;
            AppCompatEditText searchMapSearchEditView = ViewBindings.findChildViewById(rootView, id);
            if (searchMapSearchEditView == null) {
                break missingId;
            }

            id = R.id.search_map_show_list_card_view;
            MaterialCardView searchMapShowListCardView = ViewBindings.findChildViewById(rootView, id);
            if (searchMapShowListCardView == null) {
                break missingId;
            }

            id = R.id.search_map_show_list_text_view;
            MaterialTextView searchMapShowListTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchMapShowListTextView == null) {
                break missingId;
            }

            id = R.id.search_map_tool_bar_card_view;
            MaterialCardView searchMapToolBarCardView = ViewBindings.findChildViewById(rootView, id);
            if (searchMapToolBarCardView == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the arguments follow the
            // constructor's parameter order, which is also the lookup order, and the root cast
            // happens only now, after every view was found.
            return new SearchPoiMapFragmentBinding((ConstraintLayout) rootView, googleMap,
                    keyboardHeaderConstraintLayout, keyboardHeaderView, mapCategoryRecyclerView,
                    mapItemRecyclerView, mapItemVerticalCardView, mapItemVerticalRecyclerView,
                    mapMaterialDivider, mapPoiCount, materialCardView3, searchMapBackCardView,
                    searchMapDismissListCardView, searchMapDismissListTextView,
                    searchMapSearchCardView, searchMapSearchEditView, searchMapShowListCardView,
                    searchMapShowListTextView, searchMapToolBarCardView);
        }
        // Reached only through a break; getResourceName returns the full resource name with
        // package, type and entry, so a missing google_map is reported with a name ending in
        // id/google_map.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
