/*
 * Lets the user choose a country, city and district and browse suggested places for that choice
 * across four pages: Spot, Food, Shopping and Hotel. Each picker field fetches a place list
 * through GetPlaceListCallback, shows the names in an ItemPickerDialogFragment and stores the
 * chosen id in countryId, cityId or areaId. Choosing a higher level clears the levels below it,
 * and each choice pushes all three ids to every page via refreshSpotFragments. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy. While registered, it posts
 * GetDestinationEvent for country choices and takes new itinerary ids from
 * CreateCustomizedItineraryEvent.
 */
package com.torvovik.tripforu.customized.consumer.Simple;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.api.Callback.GetPlaceListCallback;
import com.torvovik.tripforu.customized.consumer.Simple.Event.CreateCustomizedItineraryEvent;
import com.torvovik.tripforu.customized.consumer.Simple.Event.GetDestinationEvent;
import com.torvovik.tripforu.fragment.TripForUBaseFragment;
import com.torvovik.tripforu.model.foru.GetArea.ForuArea;
import com.torvovik.tripforu.travelMall.ItemPickerDialogFragment;
import com.torvovik.tripforu.utility.NewViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SuggestPickSpotFragment extends TripForUBaseFragment {

    View rootView;
    EditText countryEditText;
    EditText cityEditText;
    EditText areaEditText;
    TextView categoryText;
    Button switchLeftButton;
    Button switchRightButton;
    ViewPager viewPager;
    FrameLayout loadingLayout;

    private FragmentManager fragmentManager;
    private EventBus eventBus;

    /**
     * Kept as fields so refreshSpotFragments can reach each page directly rather than through the
     * pager adapter.
     */
    private PickSpotFragment spotFragment;
    private PickSpotFragment foodFragment;
    private PickSpotFragment shoppingFragment;
    private PickSpotFragment hotelFragment;

    /**
     * The current place selection, read when building page refreshes and when requesting child
     * lists. A change at one level resets the ids below it to empty.
     */
    private String itineraryId;
    private String countryId = "1";
    private String cityId = "1";
    private String areaId = "";

    /**
     * The id travels in the argument bundle, so it is restored when the system recreates the
     * fragment, and onCreate reads it back.
     */
    public static SuggestPickSpotFragment newInstance(String itineraryId) {

        SuggestPickSpotFragment fragment = new SuggestPickSpotFragment();
        Bundle args = new Bundle();
        args.putString("itinerary_id", itineraryId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This same manager owns both the pager's page fragments and the picker dialogs.
        fragmentManager = getFragmentManager();

        eventBus = EventBus.getDefault();
        // Registration here is paired with unregister in onDestroy, so events are received for the
        // fragment's whole lifetime, including while its view is destroyed.
        eventBus.register(this);

        if (getArguments() != null) {
            itineraryId = getArguments().getString("itinerary_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_suggest_pick_spot, container, false);

        // initViews must run first, because setupViewPager and setupListeners use the views it
        // looks up.
        initViews();
        setupViewPager();
        setupListeners();

        return rootView;
    }

    private void initViews() {

        countryEditText = (EditText) rootView.findViewById(R.id.countryEditText);
        cityEditText = (EditText) rootView.findViewById(R.id.cityEditText);
        areaEditText = (EditText) rootView.findViewById(R.id.areaEditText);

        categoryText = (TextView) rootView.findViewById(R.id.categoryText);
        switchLeftButton = (Button) rootView.findViewById(R.id.switchLeftButton);
        switchRightButton = (Button) rootView.findViewById(R.id.switchRightButton);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);

        loadingLayout = (FrameLayout) rootView.findViewById(R.id.loadingLayout);

        countryEditText.setText(getResources().getString(R.string.japan));

        // Posts the initial country so subscribers have a destination before the user opens any
        // picker. The id matches the countryId default.
        GetDestinationEvent getDestinationEvent = new GetDestinationEvent();
        getDestinationEvent.setDestinationName(getResources().getString(R.string.japan));
        getDestinationEvent.setDestinationId("1");
        eventBus.post(getDestinationEvent);

        cityEditText.setText(getResources().getString(R.string.tokyo));

    }

    /**
     * Builds the four pages in a fixed order: Spot, Food, Shopping, Hotel. Each page gets the
     * itinerary id known at this point. The numbers pair with labels the same way the adapter's
     * marker switch pairs codes with icons, for example 1 with food.
     */
    private void setupViewPager() {

        NewViewPagerAdapter adapter = new NewViewPagerAdapter(fragmentManager);
        spotFragment = PickSpotFragment.newInstance(itineraryId);
        adapter.addFragment(spotFragment, "Spot", 4);
        foodFragment = PickSpotFragment.newInstance(itineraryId);
        adapter.addFragment(foodFragment, "Food", 1);
        shoppingFragment = PickSpotFragment.newInstance(itineraryId);
        adapter.addFragment(shoppingFragment, "Shopping", 2);
        hotelFragment = PickSpotFragment.newInstance(itineraryId);
        adapter.addFragment(hotelFragment, "Hotel", 3);
        viewPager.setAdapter(adapter);
        // A limit of 4 with four pages keeps every page alive off screen, so refreshSpotFragments
        // can update pages the user is not viewing.
        viewPager.setOffscreenPageLimit(4);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Positions follow the addFragment order above, so 0 is the Spot page and 3 is
                // Hotel.
                switch (position) {
                    case 0:
                        categoryText.setText(getResources().getString(R.string.popular_spot));
                        break;
                    case 1:
                        categoryText.setText(getResources().getString(R.string.popular_food));
                        break;
                    case 2:
                        categoryText.setText(getResources().getString(R.string.popular_shopping));
                        break;
                    case 3:
                        categoryText.setText(getResources().getString(R.string.popular_hotel));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupListeners() {

        countryEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The overlay is hidden in both onSuccess and onError.
                loadingLayout.setVisibility(View.VISIBLE);

                // The country list is requested with a fixed id rather than the current countryId.
                GetPlaceListCallback getPlaceListCallback = new GetPlaceListCallback("1");
                getPlaceListCallback.loadCountries(new GetPlaceListCallback.OnGetPlaceListener() {
                    @Override
                    public void onSuccess(final List<ForuArea> areas) {
                        loadingLayout.setVisibility(View.GONE);

                        // Names are collected in the same order as areas, so the position the
                        // dialog reports indexes straight back into areas.
                        ArrayList<String> areaNames = new ArrayList<>();
                        for (final ForuArea area : areas) {
                            areaNames.add(area.name);
                        }

                        ItemPickerDialogFragment dialogFragment = ItemPickerDialogFragment.newInstance(areaNames);
                        dialogFragment.show(fragmentManager, "CountryNameList");

                        dialogFragment.setOnItemClickedListener(new ItemPickerDialogFragment.OnItemClickedListener() {
                            @Override
                            public void onItemClicked(int position, String areaName) {

                                // Only a country choice posts a destination event. City and
                                // district choices do not.
                                GetDestinationEvent getDestinationEvent = new GetDestinationEvent();
                                getDestinationEvent.setDestinationName(areaName);
                                getDestinationEvent.setDestinationId(String.valueOf(areas.get(position).areaId));
                                eventBus.post(getDestinationEvent);

                                countryEditText.setText(areaName);
                                cityEditText.setText("");
                                areaEditText.setText("");

                                // City and district ids are cleared so a previous country's city
                                // is never sent with the new country.
                                countryId = String.valueOf(areas.get(position).areaId);
                                cityId = "";
                                areaId = "";

                                refreshSpotFragments();
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {

                        loadingLayout.setVisibility(View.GONE);
                        showMessage(message);
                    }
                });
            }
        });

        cityEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingLayout.setVisibility(View.VISIBLE);

                // Cities are requested for the current countryId, which is either the default or
                // the latest country choice.
                GetPlaceListCallback getPlaceListCallback = new GetPlaceListCallback(countryId);
                getPlaceListCallback.loadCities(new GetPlaceListCallback.OnGetPlaceListener() {
                    @Override
                    public void onSuccess(final List<ForuArea> areas) {
                        loadingLayout.setVisibility(View.GONE);

                        ArrayList<String> areaNames = new ArrayList<>();
                        for (final ForuArea area : areas) {
                            areaNames.add(area.name);
                        }

                        ItemPickerDialogFragment dialogFragment = ItemPickerDialogFragment.newInstance(areaNames);
                        dialogFragment.show(fragmentManager, "CountryNameList");

                        dialogFragment.setOnItemClickedListener(new ItemPickerDialogFragment.OnItemClickedListener() {
                            @Override
                            public void onItemClicked(int position, String areaName) {

                                cityEditText.setText(areaName);
                                areaEditText.setText("");

                                // Clearing areaId keeps a district from another city out of the
                                // refresh.
                                cityId = String.valueOf(areas.get(position).areaId);
                                areaId = "";

                                refreshSpotFragments();
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {

                        loadingLayout.setVisibility(View.GONE);
                        showMessage(message);
                    }
                });
            }
        });

        areaEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingLayout.setVisibility(View.VISIBLE);

                // Districts are requested for cityId, which is empty right after a country choice
                // until a city is picked.
                GetPlaceListCallback getPlaceListCallback = new GetPlaceListCallback(cityId);
                getPlaceListCallback.loadDistricts(new GetPlaceListCallback.OnGetPlaceListener() {
                    @Override
                    public void onSuccess(final List<ForuArea> areas) {

                        loadingLayout.setVisibility(View.GONE);

                        ArrayList<String> areaNames = new ArrayList<>();
                        for (final ForuArea area : areas) {
                            areaNames.add(area.name);
                        }

                        ItemPickerDialogFragment dialogFragment = ItemPickerDialogFragment.newInstance(areaNames);
                        dialogFragment.show(fragmentManager, "CountryNameList");

                        dialogFragment.setOnItemClickedListener(new ItemPickerDialogFragment.OnItemClickedListener() {
                            @Override
                            public void onItemClicked(int position, String areaName) {

                                areaEditText.setText(areaName);
                                // A district choice leaves country and city unchanged and only
                                // adds the area level.
                                areaId = String.valueOf(areas.get(position).areaId);

                                refreshSpotFragments();
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {

                        loadingLayout.setVisibility(View.GONE);
                        showMessage(message);
                    }
                });
            }
        });

        switchLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ViewPager clamps the index, so pressing left on the first page stays on page 0
                // and pressing right on the last page stays on page 3.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });

        switchRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
    }

    /**
     * Sends the same country, city and area triple to all four pages. It runs after every picker
     * choice.
     */
    private void refreshSpotFragments() {

        spotFragment.updatePlace(countryId, cityId, areaId);
        foodFragment.updatePlace(countryId, cityId, areaId);
        shoppingFragment.updatePlace(countryId, cityId, areaId);
        hotelFragment.updatePlace(countryId, cityId, areaId);
    }

    /**
     * Replaces the itinerary id taken from the arguments with the one carried by the event.
     */
    @Subscribe
    public void onCreateItineraryEvent(CreateCustomizedItineraryEvent event) {

        itineraryId = event.getItineraryId();
        Log.i("推薦費格們", itineraryId);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Unregistering releases EventBus's reference to this fragment. Without it, the bus would
        // keep delivering events to a destroyed fragment.
        eventBus.unregister(this);
    }
}
