/*
 * Shows the user's favourite places in a pull-to-refresh list and opens a place's details when its
 * info button is tapped. onCreateView binds the layout and attaches a MyLikeAdapter that shares
 * the poiList object. It then observes UserProFileViewModel: each favourites update refills
 * poiList in place and notifies the adapter, and a swipe is handed to a refresh callback. Both
 * view models are created lazily in the activity's ViewModelStore through the four supplier
 * classes. Any fragment of that activity asking for the same class therefore gets the same
 * instance. The adapter calls back with row positions that index poiList.
 */
package Activity.MainActivity.Fragment.UserProFlieViewFragment.PageFragment;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel;
import Activity.MainActivity.Fragment.UserProFlieViewFragment.Adapter.MyLikeAdapter;
import Activity.MainActivity.Fragment.UserProFlieViewFragment.UserProFileViewModel;
import Activity.PoiInfoActivity.PoiInfoActivity;

import CustomView.LinearLayoutManagerWrapper;

import DataBase.FavorMapPoiData.FavorMapPoiData;

import JalraDex.FcmDataObject;

import SelvoVex.databinding.UserProFilePageMyLikeFragmentBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.UiEventObserver;
import app.actions.MultiCallback;

import callback.MyLikeListener;

import com.torvovik.tripforu.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyLikeFragment extends Fragment
        implements MyLikeListener {

    @Nullable
    public UserProFilePageMyLikeFragmentBinding binding;

    public MyLikeAdapter adapter;

    @NotNull
    public final Lazy userProFileViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(UserProFileViewModel.class),
            new UserProViewModelStoreSupplier(this), new UserProViewModelFactorySupplier(this));

    @NotNull
    public final Lazy searchPoiMapViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SearchPoiMapViewModel.class),
            new SearchViewModelStoreSupplier(this), new SearchViewModelFactorySupplier(this));

    @NotNull
    public ArrayList<FavorMapPoiData> poiList = new ArrayList<>();

    public static final int initialPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflate = inflater
                .inflate(R.layout.user_pro_file_page_my_like_fragment, container, false);

        int id = R.id.my_like_recycler_view;
        // Views are looked up one at a time, and id holds the id being checked. That way the
        // exception at the end names whichever view was missing.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);

        if (recyclerView != null) {
            id = R.id.my_like_swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings
                    .findChildViewById(inflate, id);

            if (swipeRefreshLayout != null) {
                binding = new UserProFilePageMyLikeFragmentBinding((ConstraintLayout) inflate,
                        recyclerView, swipeRefreshLayout);

                Activity activity = getActivity();
                if (activity != null) {

                    // The refresh spinner cycles through the main colour twice and then the dark
                    // colour. The first is read from the activity, the others from the fragment's
                    // context.
                    int themeColor = activity.getColor(R.color.goTravel_main_color);

                    if (binding != null && binding.myLikeSwipeRefreshLayout != null) {

                        SwipeRefreshLayout refreshLayout = binding.myLikeSwipeRefreshLayout;

                        refreshLayout.setColorSchemeColors(themeColor,
                                requireContext().getColor(R.color.goTravel_main_color),
                                requireContext().getColor(R.color.goTravel_main_dark_color));
                    }
                }

                // Lays the rows out vertically from top to bottom, not reversed.
                LinearLayoutManagerWrapper llm = new LinearLayoutManagerWrapper(requireContext(),
                        RecyclerView.VERTICAL, false);
                if (binding != null) {
                    binding.myLikeRecyclerView.setLayoutManager(llm);
                }

                // listener and dataList are set before setAdapter, because every bind reads both.
                adapter = new MyLikeAdapter();
                adapter.listener = this;
                adapter.dataList = poiList;

                // Starts empty on each view creation, so a recreated view shows no rows until the
                // observer delivers data.
                poiList.clear();
                if (binding != null) {
                    binding.myLikeRecyclerView.setAdapter(adapter);
                }

                // Tied to the view lifecycle owner, so the callback stops when the view is
                // destroyed and is not registered twice when the view is recreated. LiveData also
                // delivers its current value on registration.
                getUserProFileViewModel().getFavorMapLiveData().observe(getViewLifecycleOwner(),
                        (favorList) -> {
                            if (binding != null && binding.myLikeSwipeRefreshLayout != null) {
                                binding.myLikeSwipeRefreshLayout.setRefreshing(false);
                            }

                            poiList.clear();
                            // The update is a map. The favourites are read from its
                            // FAVOR_MAP_POI_DATA entry and cast to a list of FavorMapPoiData.
                            poiList.addAll((List<FavorMapPoiData>) favorList.get("FAVOR_MAP_POI_DATA"));
                            if (adapter != null) {
                                // Refreshes every row, since the whole list was replaced.
                                adapter.notifyDataSetChanged();
                            }
                            // Brings the list back after the fade-out of a login reload.
                            binding.myLikeRecyclerView.animate().alpha(1.0f).setDuration(300);
                        });

                // The login that MainActivity posts here reloads the favourites.
                getUserProFileViewModel().getMessageLiveData().observe(getViewLifecycleOwner(), new UiEventObserver(this, 4));

                if (binding != null && binding.myLikeSwipeRefreshLayout != null) {
                    // A swipe asks the view model to reload (when logged in); the favourites
                    // observer above turns the spinner off.
                    binding.myLikeSwipeRefreshLayout.setOnRefreshListener(new MultiCallback(this, 2));
                }

                ConstraintLayout constraintLayout = binding.rootView;
                return constraintLayout;
            }
        }
        // Reached only when the recycler view or the swipe layout is missing from the inflated
        // layout. The message names the resource of the id checked last.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public final UserProFileViewModel getUserProFileViewModel() {
        // The first call creates the view model in the activity's store or fetches the one already
        // there.
        return (UserProFileViewModel) this.userProFileViewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onPoiClick(int position) {
        // The position comes from the adapter and indexes poiList directly. A position at or
        // beyond its size throws.
        Integer poiId = poiList.get(position).poiId;
        Intent intent = new Intent();
        intent.setClass(requireContext(), PoiInfoActivity.class);
        // Opens the details screen as a place that is not the user's own: travel id 0 and an empty
        // image and name, with only poiId identifying it.
        intent.putExtra("isMyPoi", false);
        intent.putExtra("travelId", 0);
        intent.putExtra("poiId", poiId);
        intent.putExtra("myPoiImage", "");
        intent.putExtra("myPoiName", "");
        // Clears the FcmDisPlay flag on the shared FcmDataObject model before the details screen
        // starts.
        FcmDataObject.INSTANCE.getFcmDataModel().setFcmDisPlay(false);
        startActivity(intent);
    }

    @Override
    public void onItemRemoved(int position) {

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
