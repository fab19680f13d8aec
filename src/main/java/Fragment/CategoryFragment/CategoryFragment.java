/*
 * Shows a dialog where the user picks a category on three levels (types 0, 1 and 2) and writes
 * each choice into an ItineraryViewModel taken from the host activity's store, so the selection
 * outlives the dialog. onCreateView builds the binding, restores the three saved ids from
 * preferences, requests the first-level list from a server, observes the view model's three lists
 * and attaches a CategoryAdapter whose listener is this fragment. Taps come back through
 * onCategoryChosen, which moves the focus flag in the adapter's list, stores the chosen id and
 * name, resets the levels below it and asks the view model for the next level's list.
 */
package Fragment.CategoryFragment;

import Activity.MainActivity.Fragment.ItineraryFragment.ItineraryViewModel;

import CustomView.LinearLayoutManagerWrapper;

import SelvoVex.databinding.CategoryFragmentBinding;
import SelvoVex.databinding.CoutomToolebarBinding;

import app.ActionClickListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torvovik.tripforu.R;
import com.google.android.material.appbar.MaterialToolbar;


import app.ui.category.CategoryDataModel;
import app.ui.category.CategoryListener;

import app.ui.callbacks.ScreenCallbacks;

import app.itinerary.ExhibitionScheduleCallback;

import preferences.AppPreferences;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryFragment extends DialogFragment implements CategoryListener {
    /**
     * Id meaning no selection, used both as the default when nothing is saved in preferences and
     * to clear the lower levels after a higher level is chosen.
     */
    public static final int NO_SELECTION = 0;
    @Nullable
    public CategoryFragmentBinding binding;
    /**
     * Created in onCreateView, so onCategoryChosen must not run before the view exists.
     */
    public CategoryAdapter mCategoryAdapter;
    /**
     * Built on first getValue from the activity's ViewModelStore and default factory, so the
     * fragment and its activity get the same instance; reading it requires the fragment to be
     * attached.
     */
    @NotNull
    public final Lazy itineraryViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ItineraryViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the dialog's own title bar; the layout's toolbar carries the title instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    public final ItineraryViewModel getItineraryViewModel() {
        return (ItineraryViewModel) this.itineraryViewModel.getValue();
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment machinery adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.category_fragment, container, false);

        // id is reassigned before each lookup so the error path at the end names whichever
        // required view was missing: the recycler view if the first lookup fails, the toolbar if
        // the second does.
        int id = R.id.category_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.navigation_toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView != null) {

                CoutomToolebarBinding toolbarBinding = CoutomToolebarBinding.bind(toolbarView);
                this.binding = new CategoryFragmentBinding((ConstraintLayout) view, recyclerView, toolbarBinding);

                Toolbar toolbar = toolbarBinding.toolbar;

                if (toolbar != null) {
                    toolbar.setTitle((CharSequence) "選擇分類");
                }

                // item stays null when the toolbar menu has no right_button entry, and then no
                // icon is set.
                MenuItem item = null;
                CategoryFragmentBinding viewBinding;
                if ((viewBinding = this.binding) != null) {
                    Menu menu;
                    if ((toolbarBinding = viewBinding.toolbarBinding) != null && (toolbar = toolbarBinding.toolbar) != null && (menu = toolbar.getMenu()) != null) {
                        item = menu.findItem(R.id.right_button);
                    }
                }

                if (item != null) {
                    item.setIcon(this.requireActivity().getDrawable(R.drawable.icon_baseline_check_32));
                }

                ItineraryViewModel itineraryViewModel = this.getItineraryViewModel();
                // The three saved ids are pushed into the view model before any list arrives; a
                // missing key yields NO_SELECTION (0).
                itineraryViewModel.setSelectedAreaId(AppPreferences.sharedPreferences.getInt("CATEGORY_CATEGORY_COUTORY_ID", NO_SELECTION));
                // 城市
                this.getItineraryViewModel().setSelectedCityId(AppPreferences.sharedPreferences.getInt("CATEGORY_CATEGORY_CITY_ID", NO_SELECTION));
                // 鄉鎮
                this.getItineraryViewModel().setSelectedCountryId(AppPreferences.sharedPreferences.getInt("CATEGORY_CATEGORY_AREA_ID", NO_SELECTION));

                CategoryFragmentBinding viewBinding2 = this.binding;
                if (viewBinding2 != null) {
                    toolbarBinding = viewBinding2.toolbarBinding;
                    if (toolbarBinding != null) {
                        toolbar = toolbarBinding.toolbar;
                        if (toolbar != null) {
                            toolbar.setOnMenuItemClickListener(new ScreenCallbacks(this, 1));
                        }
                    }
                }

                MaterialToolbar materialToolbar = null;
                CategoryFragmentBinding viewBinding3 = this.binding;
                if (viewBinding3 != null) {
                    toolbarBinding = viewBinding3.toolbarBinding;
                    if (toolbarBinding != null) {
                        materialToolbar = toolbarBinding.toolbar;
                    }
                }

                if (materialToolbar != null) {
                    materialToolbar.setNavigationIcon(this.requireActivity().getDrawable(R.drawable.icon_baseline_close_32));
                }

                CategoryFragmentBinding viewBinding4 = this.binding;
                if (viewBinding4 != null) {
                    toolbarBinding = viewBinding4.toolbarBinding;
                    if (toolbarBinding != null) {
                        materialToolbar = toolbarBinding.toolbar;
                        if (materialToolbar != null) {
                            materialToolbar.setNavigationIconTint(this.requireContext().getColor(R.color.goTravel_main_color));
                        }
                    }
                }
                /*
                當 CategoryFragment 執行 onCreateView 時，向伺服器請求觀光資訊的國家列表。
                 */
                ItineraryViewModel countryListViewModel = getItineraryViewModel();
                // Sent on every onCreateView, so each time the dialog's view is created the
                // first-level list is requested again.
                countryListViewModel.getApiService().request(new ExhibitionScheduleCallback(countryListViewModel), "https://www.travelhost.example/", "api/Exhibition?act=get_tour_country_list", 0, null);

                CategoryFragmentBinding viewBinding5 = this.binding;
                if (viewBinding5 != null) {
                    toolbarBinding = viewBinding5.toolbarBinding;
                    if (toolbarBinding != null) {
                        toolbar = toolbarBinding.toolbar;
                        if (toolbar != null) {
                            toolbar.setNavigationOnClickListener(new ActionClickListener(this, 7));
                        }
                    }
                }
                // Tied to the view lifecycle owner, so these observers are removed when the view
                // is destroyed and are not stacked up when the view is recreated.
                this.getItineraryViewModel().getAreaLiveData().observe(this.getViewLifecycleOwner(), new app.LiveDataObserver(this, 9));
                this.getItineraryViewModel().getCitiesLiveData().observe(this.getViewLifecycleOwner(), new app.actions.LiveDataObserver(this, 9));
                this.getItineraryViewModel().getCountriesLiveData().observe(this.getViewLifecycleOwner(), new app.LiveDataDispatcher(this, 8));
                // Orientation 1 is RecyclerView.VERTICAL, with reverse layout off.
                LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(this.requireContext(), 1,false);
                CategoryFragmentBinding viewBinding6 = this.binding;
                if (viewBinding6 != null) {
                    recyclerView = viewBinding6.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setLayoutManager(linearLayoutManagerWrapper);
                    }
                }

                this.mCategoryAdapter = new CategoryAdapter();
                // Routes adapter taps back to onCategoryChosen.
                mCategoryAdapter.listener = this;
                CategoryFragmentBinding viewBinding7 = this.binding;
                if (viewBinding7 != null) {
                    recyclerView = viewBinding7.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(this.mCategoryAdapter);
                    }
                }

                // Not null here because binding was assigned once both child views were found.
                ConstraintLayout rootView = this.binding.rootView;
                return (View) rootView;
            }
        }
        // Reports the first required child view that is missing from the layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * position indexes the list for the given level: type 0 uses countryList, 1 cityList, 2
     * areaList; any other type changes nothing. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onCategoryChosen(int position, int categoryType) {
        switch (categoryType) {
            case 0:
                // Clears every flag first so only the tapped row is focused; tapping row 2 of 5
                // clears rows 0 to 4, then sets row 2.
                for (int vType0Front = 0, vType0Last = mCategoryAdapter.countryList.size(); vType0Front < vType0Last; vType0Front++) {
                    mCategoryAdapter.countryList.get(vType0Front).isFoucs = false;
                }

                mCategoryAdapter.countryList.get(position).isFoucs = true;

                int categoryId = mCategoryAdapter.countryList.get(position).categoryId;
                // Picking a first-level entry invalidates both lower levels, so their ids go back
                // to NO_SELECTION and their names back to the fixed label below.
                getItineraryViewModel().setSelectedAreaId(categoryId);
                getItineraryViewModel().setSelectedCityId(NO_SELECTION);
                getItineraryViewModel().setSelectedCountryId(NO_SELECTION);
                getItineraryViewModel().setSelectedCountryName(mCategoryAdapter.countryList.get(position).categoryName);

                getItineraryViewModel().setSelectedCityName("全部");
                getItineraryViewModel().setSelectedAreaName("全部");

                // Loads the second-level list for the chosen id; third-level data is loaded only
                // after a second-level pick.
                getItineraryViewModel().fetchCitiesByCountry(categoryId);
                ArrayList<CategoryDataModel> countryList = mCategoryAdapter.countryList;
                mCategoryAdapter.countryList = countryList;
                mCategoryAdapter.refreshViewType(0);
                break;

            case 1:
                for (int vType1Front = 0, vType1Last = mCategoryAdapter.cityList.size(); vType1Front < vType1Last; vType1Front++) {
                    mCategoryAdapter.cityList.get(vType1Front).isFoucs = false;
                }

                mCategoryAdapter.cityList.get(position).isFoucs = true;

                categoryId = mCategoryAdapter.cityList.get(position).categoryId;
                // The first-level id is kept; only the third-level id is reset, because it depends
                // on the city just chosen.
                getItineraryViewModel().setSelectedCityId(categoryId);
                getItineraryViewModel().setSelectedCountryId(NO_SELECTION);
                getItineraryViewModel().setSelectedCityName(mCategoryAdapter.cityList.get(position).categoryName);
                getItineraryViewModel().setSelectedAreaName("全部");

                // Loads the third-level list for the chosen second-level id.
                getItineraryViewModel().fetchAreasByCity(categoryId);
                ArrayList<CategoryDataModel> cityList = mCategoryAdapter.cityList;
                mCategoryAdapter.cityList = cityList;
                mCategoryAdapter.refreshViewType(1);
                break;

            case 2:
                for (int vType2Front = 0, vType2Last = mCategoryAdapter.areaList.size(); vType2Front < vType2Last; vType2Front++) {
                    mCategoryAdapter.areaList.get(vType2Front).isFoucs = false;
                }

                mCategoryAdapter.areaList.get(position).isFoucs = true;

                // Third level is the last one, so nothing further is fetched and no id is reset.
                categoryId = mCategoryAdapter.areaList.get(position).categoryId;
                getItineraryViewModel().setSelectedAreaName(mCategoryAdapter.areaList.get(position).categoryName);
                getItineraryViewModel().setSelectedCountryId(categoryId);

                ArrayList<CategoryDataModel> areaList = mCategoryAdapter.areaList;
                mCategoryAdapter.areaList = areaList;
                mCategoryAdapter.refreshViewType(2);
                break;
        }
        String.valueOf(position);
        String.valueOf(categoryType);
    }

}
