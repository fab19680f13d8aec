/*
 * Routes LiveData updates to one of several screens. The constructor fixes an owner and an integer
 * kind, and each onChanged call casts the owner and the posted value to the types that kind
 * expects. It then updates that screen's views, adapters or flags. Instances share no state and
 * hold only their owner and kind. Kinds 0, 1 and 3 through 9 have their own branches; kind 2,
 * negative kinds and kinds above 9 all fall into the MelvoBexDialogFragment branch.
 */
package app

import Activity.AddPoiActivity.AddPoiActivity
import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MyItineraryPageFragment
import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment
import Activity.MultiEditActivity.MultiEditActivity
import Activity.PoiInfoActivity.PoiInfoActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailEditPoiDialogFragment
import Activity.UserProFileSettingActivity.Adapter.UserProFileSettingAdapter
import Activity.UserProFileSettingActivity.UserProFileSettingActivity

import BaseActivity.BaseActivity

import CustomView.LinearLayoutManagerWrapper

import DataBase.PoiInfoData.PoiInfoData

import Fragment.CategoryFragment.CategoryFragment
import Fragment.MelvoBexDialogFragment.MelvoBexDialogFragment

import UtilService.UtilService

import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Scene
import androidx.transition.TransitionManager

import app.itinerary2.MyItineraryPageObserverCoroutine
import app.itinerary2.PassThroughAnimatorEndListener
import app.poi.SearchMapCategoryModel
import app.ui.category.CategoryDataModel

import setting.UserProfileSettingItem

import com.torvovik.tripforu.R

import kotlinx.coroutines.launch

/**
 * One observer type serves many screens; kind selects the branch, and owner must be the matching
 * screen type or the cast throws ClassCastException. Any kind above 9 is treated as a
 * MelvoBexDialogFragment.
 */
class LiveDataObserver: Observer<Any?> {
    val kind: Int
    val owner: Any
    constructor(owner: Any, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    /**
     * No branch checks the payload type before casting, so a payload of the wrong type throws.
     * Kinds 0, 1, 3, 5, 8 and 9 cast to non-null types, so a null value also throws for them.
     */
    override fun onChanged(value: Any?) {
        when(this.kind) {
            0 -> {
                var activity = owner as AddPoiActivity
                val dayNumber = value as Int
                activity.dayNumber = dayNumber
                // The adapter must already exist, or the !! throws. Every current field is passed
                // so that the adapter redraws with the new day and the other values unchanged.
                activity.adapter!!.updatePoiInfo(
                    activity.poiName,
                    activity.poiImageUrl,
                    activity.poiCategory,
                    activity.dayNumber,
                    activity.transportType,
                    activity.hour,
                    activity.minute,
                    activity.pendingItemAction,
                    activity.displayType)
            }
            1 -> {
                val fragment = owner as MyItineraryPageFragment
                val status = value as String
                // Only REGISTER_LOGIN has an effect; any other status returns without changes.
                when(status) {
                    "REGISTER_LOGIN" -> {
                        // Fades the list out over 300 ms and starts an indeterminate progress bar
                        // before the reload. The coroutine runs in the view lifecycle scope, so it
                        // is cancelled when the fragment's view is destroyed.
                        fragment.binding?.recyclerView
                            ?.animate()
                            ?.alpha(0f)
                            ?.setDuration(300)
                            ?.setListener(PassThroughAnimatorEndListener())
                        fragment.binding?.progressIndicator?.isIndeterminate = true
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            MyItineraryPageObserverCoroutine(fragment)
                        }

                    }
                    else -> return
                }
            }
            3 -> {
                val fragment = owner as SearchPoiMapFragment
                val poiListTmp = value as ArrayList<SearchMapCategoryModel>
                // Clearing and then adding leaves categoryList holding the posted items, while the
                // adapter receives the posted list itself with 0 as its second argument.
                fragment.categoryList.clear()
                fragment.categoryList.addAll(poiListTmp)
                fragment.mMapCategoryAdapter.updateItems(poiListTmp, 0)
            }
            4 -> {
                val activity = owner as MultiEditActivity
                // Whatever status arrives, including null, this branch only dismisses the load
                // dialog.
                val fetchStatus = value as Int?
                UtilService.dismissLoadDialog()
            }
            5 -> {
                val activity = owner as PoiInfoActivity
                val poiInfoResultMap = value as Map<String, Any>
                // Both map keys must be present with these types; a missing key gives null, and
                // the non-null cast throws. Only status 200 replaces the rows; any other code
                // keeps the old rows and shows a toast.
                val poiInfo = poiInfoResultMap["POI_INFO_DATA"] as List<PoiInfoData>
                val apiResult = poiInfoResultMap["status"] as Int
                if(apiResult == 200) {
                    // Api repose success.
                    activity.poiInfoList.clear()
                    activity.poiInfoList.addAll(poiInfo)
                    // Update and refresh poilist.
                    activity.mPoiInfoAdapter.run {
                        data = activity.poiInfoList
                        showMyPoi = activity.isMyPoi
                        myPoiImage = activity.myPoiImage
                        myPoiName = activity.myPoiName
                        notifyDataSetChanged()
                    }
                    // Builds the scene from the binding root and the id of the list's root view;
                    // the !! throws if rootView is null.
                    TransitionManager.go(
                        Scene.getSceneForLayout(
                            activity.mBinding.root,
                            activity.mBinding.recyclerView.rootView?.id!!,
                            activity))
                    activity.mBinding.recyclerView.visibility = View.VISIBLE
                } else {
                    // Api repose failure.
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.api_error_message),
                        Toast.LENGTH_LONG,
                    ).show()
                }

                // Runs after either outcome, so the progress bar stops spinning whether or not the
                // call succeeded.
                activity.mBinding.progressIndicator.isIndeterminate = false
            }
            6 -> {
                val activity = owner as ValvoVelDetailActivity
                val poiMapList = value as Map<String, Any>?
                UtilService.dismissLoadDialog()
            }
            7 -> {
                val fragment = owner as ValvoVelDetailEditPoiDialogFragment
                val suggestionList = value as ArrayList<*>?

                if(fragment.skipBackPress) {
                    fragment.skipBackPress = false
                } else {
                    fragment.requireActivity().onBackPressed()
                }
            }
            8 -> {
                val activity = owner as UserProFileSettingActivity
                val newItems = value as ArrayList<UserProfileSettingItem>
                // Each update builds a new layout manager and adapter and makes the activity the
                // adapter's listener. Any earlier adapter is replaced, not refreshed.
                activity.items = newItems
                // Set up the RecyclerView
                val linearLayoutManager = LinearLayoutManagerWrapper(activity, LinearLayoutManager.VERTICAL, false)
                activity.binding.recyclerView.layoutManager = linearLayoutManager
                val adapter = UserProFileSettingAdapter()
                activity.adapter = adapter
                adapter.mUserProFIelAdapterListener = activity
                adapter.items = activity.items
                activity.binding.recyclerView.adapter = adapter
            }
            9 -> {
                val fragment = owner as CategoryFragment
                val newCountryList = value as ArrayList<CategoryDataModel>
                fragment.mCategoryAdapter.countryList = newCountryList
                // Row 0 of the category list shows the top level.
                fragment.mCategoryAdapter.notifyItemChanged(0)
            }
            else -> {
                val fragment = owner as MelvoBexDialogFragment
                val addResult = value as ArrayList<*>?
                if(fragment.isAddEnabled) {
                    fragment.isAddEnabled = false
                } else {
                    val activity = fragment.requireActivity() as BaseActivity
                    UtilService.dismissLoadDialog()
                    Toast.makeText(fragment.requireContext(), "景點已新增至您的行程", Toast.LENGTH_LONG).show()
                    fragment.requireActivity().onBackPressed()
                }
            }
        }
    }
}
