/*
 * Applies a LiveData emission to one screen, chosen by the integer kind given at construction.
 * Each numbered branch casts the target to a specific fragment or activity and the value to the
 * type that screen expects, then refreshes views, lists, adapters or dialogs. Kinds without a
 * branch (2, 7 and any other number) treat the target as a MutableLiveData and pass the value on
 * unchanged. Several branches dismiss the shared load dialog from UtilService, so the order
 * relative to showing it matters to the caller.
 */
package app.actions

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MyItineraryPageFragment
import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment
import Activity.MainActivity.MainActivity
import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import DataBase.MapPoiData.MapPoiData
import Fragment.ArticleSearchDialogFragment.ArticleSearchDialogFragment
import Fragment.CategoryFragment.CategoryFragment
import Fragment.TrafficFragment.TrafficDialogFragment
import Fragment.WebSearchDialogFragment.WebSearchDialogFragment
import UtilService.UtilService
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.traffic.TrafficRouteDataModel
import app.ui.category.CategoryDataModel
import com.torvovik.tripforu.R

/**
 * The target and kind must match. A kind whose branch casts to a different class than the target
 * throws ClassCastException inside onChanged.
 */
class LiveDataObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val binding = target as MyItineraryPageFragment
                // Only the value 200 refreshes. A null value or any other code dismisses the load
                // dialog and shows the generic API error toast. On 200 the dialog is left for
                // refreshData to handle.
                val flag = value as Int?
                if (flag != null && flag == 200) {
                    binding.refreshData()
                } else {
                    UtilService.dismissLoadDialog()
                    Toast.makeText(
                        binding.requireContext(),
                        binding.requireContext().getString(R.string.api_error_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            3 -> {
                val binding = target as SearchPoiMapFragment
                val position = value as Int?
                try {
                    // A null position makes the !! throw. The empty catch below also swallows
                    // that, along with a missing recycler view or an out-of-range marker index, so
                    // such emissions change nothing after the point of failure.
                    binding.viewModelDelegate.selectedIndex = position!!
                    val offset = binding.resources.getDimensionPixelSize(R.dimen.padding10dp)
                    val rvWidth = binding.binding?.poiRecyclerView!!.width
                    val itemSize = binding.resources.getDimensionPixelSize(R.dimen.map_poi_item_size)
                    // Centres the chosen item: with rvWidth 1080, itemSize 300 and offset 30 the
                    // result is (1080 - 300 - 60) / 2 = 360 pixels from the left edge.
                    val centerOffset = ((rvWidth - itemSize - offset - offset) / 2).toInt()
                    binding.listLayoutManager?.scrollToPositionWithOffset(binding.viewModelDelegate.selectedIndex, centerOffset)

                    // The same position indexes markerList, so the markers must be in the same
                    // order as the recycler list.
                    binding.markerList[position].showInfoWindow()
                    binding.moveCamera(
                        binding.markerList[position].position.latitude,
                        binding.markerList[position].position.longitude
                    )
                    // Exactly the categories whose categoryId equals zoomLevelStep are marked, and
                    // every other one is cleared before the adapter is refreshed.
                    for (i in binding.categoryList.indices) {
                        binding.categoryList[i].isCategoryType =
                            (binding.categoryList[i].categoryId == binding.viewModelDelegate.zoomLevelStep)
                    }
                    binding.mMapCategoryAdapter.updateItems(binding.categoryList, 0)
                } catch (e: Exception) { }
            }
            // The value is ignored. Any emission means an error here, so the dialog is dismissed
            // and the error toast shown.
            4 -> {
                val binding = target as MainActivity
                UtilService.dismissLoadDialog()
                Toast.makeText(
                    binding,
                    binding.getString(R.string.api_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }
            5 -> {
                val binding = target as PreViewValvoVelInfoActivity
                @Suppress("UNCHECKED_CAST")
                val result = value as MutableMap<String, Any>
                val status = result["status"] as Int
                // A non-200 status does nothing in this branch, so the load dialog is not
                // dismissed.
                if (status == 200) {
                    val travelId = result["travelId"] as Int
                    UtilService.dismissLoadDialog()
                    binding.mode = 1
                    binding.newValvoVelId = travelId
                    binding.showCopyDialog(
                        binding,
                        binding.dialogType,
                        binding.getString(R.string.pre_view_travel_copy_dialog_message),
                        binding.getString(R.string.pre_view_travel_copy_dialog_go_title),
                        binding.getString(R.string.pre_view_travel_copy_dialog_goright_title)
                    )

                    // The broadcast goes out after the copy dialog is shown. Because it uses
                    // LocalBroadcastManager, only receivers registered in this process for this
                    // action get it.
                    val intent = Intent("PRE_VIEW_TRAVEL_SCHEDULE_INFO_COPY")
                    LocalBroadcastManager.getInstance(binding).sendBroadcast(intent)
                }
            }
            6 -> {
                val binding = target as ValvoVelDetailActivity
                UtilService.dismissLoadDialog()
                Toast.makeText(
                    binding,
                    binding.getString(R.string.api_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }
            // The result list is read before the keyboard check, so the map must always carry
            // MAP_POI_DATA even when the emission is then dropped.
            8 -> {
                val binding = target as ArticleSearchDialogFragment
                @Suppress("UNCHECKED_CAST")
                val data = value as MutableMap<String, Any>
                @Suppress("UNCHECKED_CAST")
                val responseList = data["MAP_POI_DATA"] as MutableList<MapPoiData>
                UtilService.dismissLoadDialog()
                // While the keyboard flag is set, one emission is skipped and the flag is reset,
                // so the next emission is applied.
                if (binding.keyboardShown) {
                    binding.keyboardShown = false
                } else {
                    val status = data["status"] as Int
                    // A 200 status shows the count as title + size + message. Any other status
                    // hides the count, but the list below is still replaced with the response.
                    if (status == 200) {
                        binding.animateLayoutChanges()
                        binding.binding?.searchCountLayout?.visibility = View.VISIBLE
                        binding.binding?.searchCountText?.text =
                            binding.requireContext().getString(R.string.search_map_count_title) +
                                    responseList.size +
                                    binding.requireContext().getString(R.string.search_map_count_message)
                    } else {
                        binding.animateLayoutChanges()
                        binding.binding?.searchCountLayout?.visibility = View.GONE
                    }
                    // poiList and the adapter are both refilled from the same responseList, so
                    // they stay in step.
                    binding.poiList.clear()
                    binding.poiList.addAll(responseList)
                    binding.webSearchAdapter.updateData(responseList, 0)
                }
            }
            9 -> {
                val binding = target as CategoryFragment
                @Suppress("UNCHECKED_CAST")
                val list = value as ArrayList<CategoryDataModel>
                binding.mCategoryAdapter.cityList = list
                // Row 1 of the category list shows the cities.
                binding.mCategoryAdapter.notifyItemChanged(1)
            }
            10 -> {
                val binding = target as TrafficDialogFragment
                @Suppress("UNCHECKED_CAST")
                val stations = value as ArrayList<TrafficRouteDataModel>
                // With no adapter the station list is not shown, but the route is still drawn and
                // the time set.
                binding.trafficAdapter?.let {
                    it.routeData.clear()
                    it.routeData.addAll(stations)
                    it.notifyItemRangeChanged(0, it.routeData.size)
                }
                binding.drawRoute()
                // trafficType 4 reads customTrafficTime instead of trafficTime for the same route.
                val totalSeconds = if (binding.trafficType == 4) binding.viewModel.routeList[binding.position].customTrafficTime else binding.viewModel.routeList[binding.position].trafficTime
                // Each part is padded to two digits by adding a single leading zero: 125 seconds
                // gives "2" and "5", shown as "02時05分". A part that already has two or more digits
                // is left unchanged.
                val min = (totalSeconds / 60).toString()
                val sec = (totalSeconds % 60).toString()
                val minText = if (min.length > 1) min else "0$min"
                val secText = if (sec.length > 1) sec else "0$sec"
                binding.mBinding.totalTimeText.text = "${minText}時${secText}分"
            }
            11 -> {
                val binding = target as WebSearchDialogFragment
                @Suppress("UNCHECKED_CAST")
                val map = value as MutableMap<String, Any>
                @Suppress("UNCHECKED_CAST")
                val responseList = map["MAP_POI_DATA"] as MutableList<MapPoiData>
                // On the first emission the status is not read. If the keyword is empty, the list,
                // the adapter and isPageLoading are left untouched. isFirstLoad is still cleared,
                // so every later emission takes the status path.
                if (binding.isFirstLoad) {
                    if (binding.viewModel.keyword.isNotEmpty()) {
                        binding.runLayoutTransitions()
                        binding.binding?.searchCountLayout?.visibility = View.VISIBLE
                        binding.binding?.searchCountText?.text =
                            binding.requireContext().getString(R.string.search_map_count_title) +
                                    responseList.size +
                                    binding.requireContext().getString(R.string.search_map_count_message)
                        binding.mapPoiList.clear()
                        binding.mapPoiList.addAll(responseList)
                        binding.adapter.updateData(responseList, 0)
                        binding.isPageLoading = false
                    }
                    binding.isFirstLoad = false
                } else {
                    // Later emissions follow the same rule as kind 8, with no keyboard check: a
                    // 200 status shows the count, any other status hides it, and the list is
                    // replaced either way.
                    val status = map["status"] as Int
                    if (status == 200) {
                        binding.runLayoutTransitions()
                        binding.binding?.searchCountLayout?.visibility = View.VISIBLE
                        binding.binding?.searchCountText?.text =
                            binding.requireContext().getString(R.string.search_map_count_title) +
                                    responseList.size +
                                    binding.requireContext().getString(R.string.search_map_count_message)
                    } else {
                        binding.runLayoutTransitions()
                        binding.binding?.searchCountLayout?.visibility = View.GONE
                    }
                    binding.mapPoiList.clear()
                    binding.mapPoiList.addAll(responseList)
                    binding.adapter.updateData(responseList, 0)
                    binding.isPageLoading = false
                }
            }
            else -> {
                // Forwards the value to the redirecting LiveData
                @Suppress("UNCHECKED_CAST")
                val binding = target as MutableLiveData<Any?>
                // setValue is allowed here because LiveData calls onChanged on the main thread. A
                // target that is not a MutableLiveData throws ClassCastException.
                binding.setValue(value)
            }
        }
    }

}
