package app.actions

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateFragment
import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MyItineraryPageFragment
import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MySharePageFragment
import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment
import Activity.MainActivity.MainActivity
import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import Activity.UserProFileSystemSettingActivity.UserProFileSystemSettingActivity
import DataBase.ExchangeRateInfosData.ExchangeRateInfosData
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
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.itinerary2.MySharePageObserverCoroutine
import app.itinerary2.PassThroughAnimatorFadeListener
import com.torvovik.tripforu.R
import kotlinx.coroutines.launch

/**
 * One observer class serves many screens; kind selects the branch and fixes what target and the
 * emitted value must be, so a mismatched pair throws ClassCastException in onChanged.
 */
class LiveDataObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val binding = target as ExchangeRateFragment
                @Suppress("UNCHECKED_CAST")
                val data = value as MutableMap<String, Any>
                // While autoRefresh is set, the focus is forced back to the first row before the
                // new list arrives, so a refresh never keeps a stale selection.
                if (binding.viewModel.autoRefresh) binding.viewModel.selectedIndex = 0
                @Suppress("UNCHECKED_CAST")
                val exchangeRateList = data["EX_CHANGE_RATE"] as MutableList<ExchangeRateInfosData>
                // The map must carry an Int under "status"; a missing key makes this cast throw
                // rather than fall into the error branch.
                val status = data["status"] as Int
                if (status == 200) {
                    binding.exchangeRates.clear()
                    binding.exchangeRates.addAll(exchangeRateList)
                    if (binding.viewModel.autoRefresh) {
                        // Requires a non-empty list with a non-null rate on the first entry; an
                        // empty 200 response throws here.
                        binding.viewModel.amountValue = binding.exchangeRates[0].exchangeRateToTWD!!
                        binding.viewModel.updateAmountText("1")
                    }
                    binding.exchangeRateAdapter.items.clear()
                    binding.exchangeRateAdapter.items.addAll(binding.exchangeRates)
                    binding.exchangeRateAdapter.notifyItemRangeChanged(
                        0,
                        binding.exchangeRateAdapter.items.size,
                        null
                    )
                    // The amount text must parse as a double, which the "1" written just above
                    // guarantees on an auto refresh.
                    binding.exchangeRateAdapter.updateFocus(
                        0,
                        binding.viewModel.selectedIndex,
                        binding.viewModel.amountValue,
                        binding.viewModel.amountText.toDouble()
                    )
                    // Cleared after the first successful load so later emissions keep the user's
                    // chosen row and amount.
                    binding.viewModel.autoRefresh = false
                } else {
                    Toast.makeText(
                        binding.requireContext(),
                        binding.requireContext().getString(R.string.api_error_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            1 -> {
                val binding = target as MyItineraryPageFragment
                // A null value counts as failure, same as any code other than 200.
                val flag = value as Int?
                if (flag != null && flag == 200) {
                    binding.refreshData()
                } else {
                    Toast.makeText(
                        binding.requireContext(),
                        binding.requireContext().getString(R.string.api_error_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            2 -> {
                val binding = target as MySharePageFragment
                val result = value as String?
                if (result == "REGISTER_LOGIN") {
                    binding.viewModel.currentUserId().value = ""
                    binding.binding?.contentLayout?.animate()?.alpha(0f)?.setDuration(300)
                        ?.setListener(PassThroughAnimatorFadeListener())
                    // Alpha is set to 0 at once as well as animated, so the content is hidden even
                    // if the animation never runs.
                    binding.binding?.contentLayout?.alpha = 0f
                    binding.binding?.progressIndicator?.isIndeterminate = true
                    binding.updateEmptyState()
                    // Launched in the view lifecycle scope so the reload is cancelled when the
                    // view is destroyed.
                    binding.viewLifecycleOwner.lifecycleScope.launch {
                        MySharePageObserverCoroutine(binding)
                    }
                }
            }
            3 -> {
                val binding = target as SearchPoiMapFragment
                // Any failure in this block, including a null position, a missing view or an index
                // outside mapTabs, is swallowed and leaves the map unchanged.
                val position = value as Int?
                try {
                    binding.viewModel.selectedIndex = position!!
                    val offset = binding.resources.getDimensionPixelSize(R.dimen.padding10dp)
                    val rvWidth = binding.binding?.poiRecyclerView!!.width
                    val itemSize = binding.resources.getDimensionPixelSize(R.dimen.map_poi_item_size)
                    // Centres the item: with a 1000 px list, 200 px items and 20 px padding, the
                    // offset is (1000 - 200 - 20 - 20) / 2 = 380.
                    val centerOffset = ((rvWidth - itemSize - offset - offset) / 2).toInt()
                    binding.layoutManager?.scrollToPositionWithOffset(binding.viewModel.selectedIndex, centerOffset)

                    binding.mapTabs[position].select()
                    binding.moveCameraTo(
                        binding.mapTabs[position].info().first,
                        binding.mapTabs[position].info().second
                    )
                    // Exactly the categories whose id equals zoomLevelStep end up selected; all
                    // others are cleared.
                    for (i in binding.categoryList.indices) {
                        binding.categoryList[i].selected =
                            (binding.categoryList[i].id == binding.viewModel.zoomLevelStep)
                    }
                    binding.mapCategoryAdapter.updateData(binding.categoryList, 0)
                } catch (e: Exception) { }
            }
            4 -> {
                val binding = target as MainActivity
                // Only ever shows the error toast; this kind is meant for failure emissions.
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
                // Any non-200 status does nothing here, and the load dialog stays up.
                if (status == 200) {
                    val travelId = result["travelId"] as Int
                    UtilService.dismissLoadDialog()
                    binding.mode = 1
                    binding.copyTravelId = travelId
                    binding.showCopyDialog(
                        binding,
                        binding.dialogType,
                        binding.getString(R.string.pre_view_travel_copy_dialog_message),
                        binding.getString(R.string.pre_view_travel_copy_dialog_go_title),
                        binding.getString(R.string.pre_view_travel_copy_dialog_goright_title)
                    )

                    // Other screens listening for this action learn that the copy has finished.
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
            7 -> {
                val binding = target as UserProFileSystemSettingActivity
                @Suppress("UNCHECKED_CAST")
                val items = value as ArrayList<Any>
                binding.settingItems = items
                binding.adapter.settingList = items
                // Notifies from binding.position onward for items.size rows, not from row 0.
                binding.adapter.notifyItemRangeChanged(binding.position, items.size, null)
            }
            8 -> {
                val binding = target as ArticleSearchDialogFragment
                @Suppress("UNCHECKED_CAST")
                val data = value as MutableMap<String, Any>
                @Suppress("UNCHECKED_CAST")
                val responseList = data["MAP_POI_DATA"] as MutableList<MapPoiData>
                UtilService.dismissLoadDialog()
                // The first emission after the keyboard closes is consumed only to reset the flag;
                // the list and count stay unchanged.
                if (binding.keyboardShown) {
                    binding.keyboardShown = false
                } else {
                    val status = data["status"] as Int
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
                    // The list is replaced even on failure, so whatever POI list the failed
                    // response carries is shown.
                    binding.poiList.clear()
                    binding.poiList.addAll(responseList)
                    binding.webSearchAdapter.updateData(responseList, 0)
                }
            }
            9 -> {
                val binding = target as CategoryFragment
                @Suppress("UNCHECKED_CAST")
                val list = value as ArrayList<Any>
                binding.categoryAdapter.cityList = list
                binding.categoryAdapter.g(1)
            }
            10 -> {
                val binding = target as TrafficDialogFragment
                @Suppress("UNCHECKED_CAST")
                val stations = value as ArrayList<Any>
                binding.trafficAdapter?.let {
                    it.routeData.clear()
                    it.routeData.addAll(stations)
                    // The adapter is optional; the route is drawn and the time shown even when it
                    // is null.
                    it.h(0, it.routeData.size)
                }
                binding.drawRoute()
                // trafficType 4 reads altTravelTime instead of travelTime for the same route.
                val totalSeconds = if (binding.trafficType == 4) binding.viewModel.routeList[binding.position].altTravelTime else binding.viewModel.routeList[binding.position].travelTime
                val min = (totalSeconds / 60).toString()
                val sec = (totalSeconds % 60).toString()
                // Pads to two digits: 125 seconds gives "02" and "05". Values of 100 or more keep
                // all their digits.
                val minText = if (min.length > 1) min else "0$min"
                val secText = if (sec.length > 1) sec else "0$sec"
                binding.mTrafficBinding.totalTimeText.text = "${minText}時${secText}分"
            }
            11 -> {
                val binding = target as WebSearchDialogFragment
                @Suppress("UNCHECKED_CAST")
                val map = value as MutableMap<String, Any>
                @Suppress("UNCHECKED_CAST")
                val responseList = map["MAP_POI_DATA"] as MutableList<MapPoiData>
                // A reload shows results only when a keyword is set, and resets shouldReload
                // either way, so the next emission takes the status path.
                if (binding.shouldReload) {
                    if (binding.viewModel.searchKeyword.isNotEmpty()) {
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
                    binding.shouldReload = false
                } else {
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
                binding.setValue(value)
            }
        }
    }

}
