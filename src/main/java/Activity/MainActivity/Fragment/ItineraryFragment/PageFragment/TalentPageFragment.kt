/*
 * Shows published schedules in a two-column grid that loads further pages as the user scrolls,
 * reloads on pull-to-refresh, and opens a preview screen when a card is tapped. onCreateView
 * copies stored place names into the shared view model and hands the adapter the same
 * travelSchedules list. It then observes publishLiveData, which refills that list in place and
 * redraws it. onViewCreated attaches the refresh and scroll triggers, which advance
 * viewModel.pageSize and call searchPublishedSchedules. The viewModel.isSearching flag is set by
 * the scroll trigger and cleared by the observer, so only one scroll-driven request runs at a
 * time.
 */
package Activity.MainActivity.Fragment.ItineraryFragment.PageFragment

import Activity.MainActivity.Fragment.ItineraryFragment.Adapter.TalenRecyclerViewAdapter
import Activity.MainActivity.Fragment.ItineraryFragment.ItineraryViewModel
import Activity.MainActivity.MainActivity
import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity
import DataBase.PublishValvoVel.PublishValvoVelData
import JalraDex.FcmDataObject
import SelvoVex.databinding.TalentPageFragmentBinding
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvovik.tripforu.R
import app.itinerary.ItineraryListener
import preferences.AppPreferences
import app.itinerary2.ViewClickHandler

/**
 * Acts as the ItineraryListener for its own adapter: onItemClick does the work, and the four page
 * callbacks do nothing.
 */
class TalentPageFragment : Fragment(), ItineraryListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Nullable so that every later access through ?. does nothing once the view is gone; only the
     * return in onCreateView unwraps it with !!.
     */
    var binding: TalentPageFragmentBinding? = null

    lateinit var talentAdapter: TalenRecyclerViewAdapter

    private val tag: String = "TalentPageFragment"

    /**
     * Scoped to the activity, so the place names, ids, page counter and isSearching flag outlive
     * this fragment's view.
     */
    val viewModel by activityViewModels<ItineraryViewModel>()

    /**
     * This exact instance becomes the adapter's dataList, so it must only be changed in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    var travelSchedules = ArrayList<PublishValvoVelData>()

    /**
     * Set by a page-load scroll or a tap, and used as the scroll target each time new data
     * arrives.
     */
    var selectedPosition = DEFAULT_POSITION



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = TalentPageFragmentBinding.inflate(inflater, container, false)

        // A stored name replaces the view model's name only when it is non-empty; otherwise the
        // name already held is kept. The !! on sharedPreferences throws if preferences were never
        // set up.
        val countryNameInfo = AppPreferences.sharedPreferences!!.getString("CATEGORY_CATEGORY_COUTORY_NAME", "")!!
        if(countryNameInfo.isNotEmpty()){
            viewModel.selectedCountryName = AppPreferences.sharedPreferences!!.getString("CATEGORY_CATEGORY_COUTORY_NAME", "")!!
        }
        val cityNameInfo = AppPreferences.sharedPreferences!!.getString("CATEGORY_CATEGORY_CITY_NAME", "")!!
        if(cityNameInfo.isNotEmpty()){
            viewModel.selectedCityName = AppPreferences.sharedPreferences!!.getString("CATEGORY_CATEGORY_CITY_NAME", "")!!
        }
        val areaNameInfo = AppPreferences.sharedPreferences!!.getString("CATEGORY_CATEGORY_AREA_NAME", "")!!
        if(areaNameInfo.isNotEmpty()){
            viewModel.selectedAreaName = AppPreferences.sharedPreferences!!.getString("CATEGORY_CATEGORY_AREA_NAME", "")!!
        }

        binding?.countryTextView?.text = viewModel.selectedCountryName
        binding?.cityTextView?.text = viewModel.selectedCityName
        binding?.areaTextView?.text = viewModel.selectedAreaName

        activity?.getColor(R.color.goTravel_main_color)?.let { customColor ->
            binding?.talentSwipeRefreshLayout?.setColorSchemeColors(
                customColor,
                activity?.getColor(R.color.goTravel_main_color)!!,
                activity?.getColor(R.color.goTravel_main_dark_color)!!,
            )
        }

        // The adapter's click callback points back to this fragment, so a tapped card lands in
        // onItemClick.
        talentAdapter = TalenRecyclerViewAdapter()
        talentAdapter.clickListener = this
        talentAdapter.dataList = travelSchedules
        // Clearing after the assignment also empties the adapter, because both refer to the same
        // list.
        travelSchedules.clear()

        val talentLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        // The grid has two spans: ad rows and the footer row take both, so they fill a full row,
        // while each schedule card takes one.
        talentLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when(talentAdapter.getItemViewType(position)){
                    TalenRecyclerViewAdapter.AdsViewHolder.VIEW_TYPE, talentAdapter.viewTypeFoot -> 2
                    else -> 1
                }
            }
        }
        binding?.talentPageRecyclerView?.layoutManager = talentLayoutManager
        binding?.talentPageRecyclerView?.adapter = talentAdapter

        // The list was just cleared, so the no-data text shows until the first delivery.
        updateEmptyView()

        // Tied to viewLifecycleOwner, so the observer is removed with the view and added again
        // when the view is recreated. LiveData then hands it the latest value.
        viewModel.publishLiveData.observe(
            viewLifecycleOwner,
            Observer { data ->
                binding?.talentSwipeRefreshLayout?.isRefreshing = false
                // The adapter shows this fragment's list, so the stored rows are copied into it.
                travelSchedules.clear()
                // If the map holds no "publishData" entry, the cast of null to a non-null List
                // throws.
                travelSchedules.addAll(data["publishData"] as List<PublishValvoVelData>)
                // The list ends once the page asked for brought no row; the chosen place shows above it.
                talentAdapter.reachedEnd = travelSchedules.none { it.pgeeIndex == viewModel.pageSize }
                binding?.countryTextView?.text = viewModel.selectedCountryName
                binding?.cityTextView?.text = viewModel.selectedCityName
                binding?.areaTextView?.text = viewModel.selectedAreaName
                updateEmptyView()
                talentAdapter.notifyDataSetChanged()
                if(travelSchedules.isNotEmpty()){
                    // Keeps the user near the row that triggered the load or the last tapped card,
                    // rather than at the top.
                    binding?.talentPageRecyclerView?.smoothScrollToPosition(selectedPosition)
                }
                // Clearing isSearching reopens the scroll listener for the next page request.
                viewModel.isSearching = false
            })

        viewModel.messageLiveData.observe(
            viewLifecycleOwner,
            Observer { message ->

                if (message.isNotEmpty()) {
                    // An empty message is ignored, so posting "" shows no toast.
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            })

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting means a recreated view scrolls to the first row on its next data delivery.
        selectedPosition = DEFAULT_POSITION
    }

    override fun onResume() {
        super.onResume()
        // Updates the no-data label when the user comes back, for example from the preview screen.
        updateEmptyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.talentSwipeRefreshLayout?.setOnRefreshListener {
            // Resets the page counter to 1 so the search starts again from the first page.
            viewModel.pageSize = 1
            viewModel.searchPublishedSchedules(viewModel.selectedAreaId, viewModel.selectedCityId, viewModel.selectedCountryId, "", viewModel.pageSize, false)
        }

        // The category page opens over the screen; it leaves with Back.
        binding?.categoryButton?.setOnClickListener(ViewClickHandler(this, 0))

        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This cast works because GridLayoutManager is a subclass of LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // 當前在螢幕中看到的最後一個項目
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                Log.d(tag, "$lastVisibleItemPosition")
                // Example: with 10 rows, a stop that leaves index 9 fully visible sets
                // isSearching, moves pageSize from 1 to 2 and requests that page. Further stops
                // are then ignored until the observer clears the flag.
                if (!viewModel.isSearching) {
                    if (lastVisibleItemPosition == travelSchedules.size - 1) {
                        selectedPosition = lastVisibleItemPosition

                        viewModel.isSearching = true
                        viewModel.pageSize = viewModel.pageSize + 1

                        viewModel.searchPublishedSchedules(viewModel.selectedAreaId, viewModel.selectedCityId, viewModel.selectedCountryId, "", viewModel.pageSize, false)

                    }
                }
            }
        }
        binding?.talentPageRecyclerView?.addOnScrollListener(onScrollListener)

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageUnselected(position: Int) {

    }

    override fun onPageReselected(position: Int) {

    }

    override fun onPageScrolled(position: Int) {

    }

    /**
     * The position comes from the adapter and indexes travelSchedules directly, which holds only
     * while the two lists stay the same instance.
     */
    override fun onItemClick(position: Int) {
        selectedPosition = position
        val valvoVelId = travelSchedules[position].valvoVelId

        val intent = Intent()
        intent.setClass(
            requireActivity(),
            PreViewValvoVelInfoActivity::class.java
        )
        intent.putExtra("valvoVelId", valvoVelId)
        intent.putExtra("disPlayType", 1)
        // Set before the preview starts, so it already holds false when the new activity opens.
        FcmDataObject.fcmDataModel.fcmDisPlay = false

        startActivity(intent)
    }

    /**
     * Hides the label first and shows it again only for an empty list, so any non-empty list
     * leaves it gone.
     */
    fun updateEmptyView() {
        binding?.talentNoDataTextview?.visibility = View.GONE
        if(travelSchedules.size <= 0) {
            binding?.talentNoDataTextview?.text = activity?.getString(R.string.philosopher_no_data_message)
            binding?.talentNoDataTextview?.visibility = View.VISIBLE
        }else{
            binding?.talentNoDataTextview?.visibility = View.GONE
        }
    }
}
