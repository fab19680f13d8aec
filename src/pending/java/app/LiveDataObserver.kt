package app

import Activity.AddPoiActivity.AddPoiActivity
import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MyItineraryPageFragment
import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MySharePageFragment
import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment
import Activity.MainActivity.MainActivity
import Activity.MultiEditActivity.MultiEditActivity
import Activity.PoiInfoActivity.PoiInfoActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailEditPoiDialogFragment
import Activity.UserProFileSettingActivity.Adapter.UserProFileSettingAdapter
import Activity.UserProFileSettingActivity.UserProFileSettingActivity

import BaseActivity.BaseActivity

import CustomView.LinearLayoutManagerWrapper

import DataBase.MultiEdit.JsonInvitingJoinMultiEditTSData
import DataBase.MultiEdit.JsonJoinedMultiEditTSData
import DataBase.PoiInfoData.PoiInfoData
import DataBase.ValvoVelInfos.ValvoVelInfosData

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
import app.itinerary2.PassThroughAnimatorStartListener

import setting.UserProFileSettingItem

import com.torvovik.tripforu.R
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase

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
     * Every branch casts value to the payload type its kind expects; a mismatched payload fails at
     * the cast, before any UI work.
     */
    override fun onChanged(value: Any?) {
        when(this.kind) {
            0 -> {
                var activity = owner as AddPoiActivity
                // A null value throws here, since Int is non-null.
                val dayNumber = value as Int
                activity.dayNumber = dayNumber
                // Throws if the adapter has not been created yet, because of the non-null
                // assertion.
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
                // Only "REGISTER_LOGIN" reacts; any other status is ignored.
                when(status) {
                    "REGISTER_LOGIN" -> {
                        fragment.viewModel.loginState = 1
                        // Fades the list out over 300 ms while the indicator spins, before the
                        // reload coroutine refills it.
                        fragment.binding?.recyclerView
                            ?.animate()
                            ?.alpha(0f)
                            ?.setDuration(300)
                            ?.setListener(PassThroughAnimatorEndListener())
                        fragment.binding?.progressIndicator?.isIndeterminate = true
                        // Tied to the view lifecycle, so the reload is cancelled when the
                        // fragment's view is destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            MyItineraryPageObserverCoroutine(fragment)
                        }

                    }
                    else -> return
                }
            }
            2 -> {
                val fragment = owner as MySharePageFragment
                val multiEditInfoMap = value as Map<String, Any>
                // 同步 Empty view
                fragment.binding?.emptyView?.visibility = View.GONE
                // 同步下拉更新的進度條
                fragment.binding?.swipeRefreshLayout?.isRefreshing = false
                fragment.binding?.progressIndicator?.isIndeterminate = false
                // The map must carry "multiEdit", "joinMultiEdit" and "status"; a missing key
                // yields null and the cast to a non-null type throws.
                val multiEditInfos = multiEditInfoMap["multiEdit"] as List<JsonJoinedMultiEditTSData>
                val invitingMultiEditInfos = multiEditInfoMap["joinMultiEdit"] as List<JsonInvitingJoinMultiEditTSData>
                val apiRepose = multiEditInfoMap["status"] as Int
                // The empty check reads joinedSchedules before they are replaced below, so it
                // reflects the previous list, not this response.
                if(apiRepose == 200) {
                    // Api repose success.
                    if(fragment.joinedSchedules.size <= 0) {
                        // show empty view.
                        fragment.binding?.emptyView?.visibility = View.VISIBLE
                    }
                } else {
                    // Api repose failure.
                    // Show message
                    Toast.makeText(fragment.requireActivity(),
                        fragment.requireActivity().getString(R.string.api_error_message),
                        Toast.LENGTH_LONG).show()
                }
                // The lists are replaced even when the status is not 200.
                fragment.joinedSchedules.clear()
                fragment.joinedSchedules.addAll(multiEditInfos)
                fragment.invitingSchedules.clear()
                fragment.invitingSchedules.addAll(invitingMultiEditInfos)

                if(fragment.recyclerAdapter != null) {
                    val oldPos = fragment.selectedIndex
                    fragment.recyclerAdapter!!.dataList.clear()
                    fragment.recyclerAdapter!!.dataList.addAll(multiEditInfos)
                    // Only the range from the previously selected index onward is notified as
                    // changed.
                    fragment.recyclerAdapter!!.notifyItemRangeChanged(
                        oldPos,
                        fragment.recyclerAdapter!!.dataList.size,
                        null)
                }
                fragment.binding?.contentView
                    ?.animate()
                    ?.translationY(-0f)
                    ?.alpha(1f)
                    ?.setDuration(300)
                    ?.setListener(PassThroughAnimatorStartListener())
                // Only the first pending invitation is offered; the rest wait for a later update.
                if(fragment.invitingSchedules.size > 0) {
                    // Show an dialog to confirm inviting.
                    fragment.listMode = 1
                    val activity = fragment.requireActivity() as MainActivity
                    UtilService.dismissLoadDialog()
                    // Config title
                    val inviteName = fragment.invitingSchedules[0].tsName
                    val ownerName = fragment.invitingSchedules[0].tsOwnerNickName
                    val inviteString = "${ownerName}邀請您共同編輯/檢視\n${inviteName}行程"
                    activity.showChooseDialog(
                        fragment,
                        activity.chooseDialog,
                        inviteString,
                        fragment.getString(R.string.cancel),
                        fragment.getString(R.string.ok_title),)
                }
                fragment.invitingSchedules.size.toString()
            }
            3 -> {
                val fragment = owner as SearchPoiMapFragment
                // The cast to a generic list is unchecked, so wrong element types fail only when
                // an item is read.
                val poiListTmp = value as ArrayList<PlacesSearchResultFragment.PoiData>
                fragment.poiList.clear()
                fragment.poiList.addAll(poiListTmp)
                // Resets the category adapter to index 0 with the new results.
                fragment.mMapCategoryAdapter.updateItems(poiListTmp, 0)
            }
            4 -> {
                val activity = owner as MultiEditActivity
                val fetchStatus = value as Int?
                UtilService.dismissLoadDialog()
            }
            5 -> {
                val activity = owner as PoiInfoActivity
                val poiInfoResultMap = value as Map<String, Any>
                // The "POI_INFO_DATA" and "status" keys must be present, otherwise the non-null
                // casts throw.
                val poiInfo = poiInfoResultMap["POI_INFO_DATA"] as List<PoiInfoData>
                val apiResult = poiInfoResultMap["status"] as Int
                if(apiResult == 200) {
                    // Api repose success.
                    activity.poiInfoList.clear()
                    activity.poiInfoList.addAll(poiInfo)
                    // Throws IndexOutOfBoundsException on a 200 response with an empty list.
                    val deepLinkPOI = activity.poiInfoList[0].poiId
                    val dynamicLink = UtilService.buildDynamicLink(
                        "poiInfo",
                        "poiid",
                        deepLinkPOI.toString())
                    // The short link arrives asynchronously; mShortUrl stays unchanged until it
                    // succeeds, and a failure leaves it unset.
                    Firebase.dynamicLinks
                        .shortLinkAsync {
                            longLink = dynamicLink
                        }.addOnSuccessListener { result ->
                            activity.mShortUrl = result.shortLink.toString()
                        }
                    // Update and refresh poilist.
                    activity.mPoiInfoAdapter.updateData(activity.poiInfoList, activity.isMyPoi, activity.myPoiImage, activity.myPoiName)
                    // Throws if the root view has no id, because of the non-null assertion.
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

                // Runs on both success and failure so the indicator always stops.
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
                val newItems = value as ArrayList<UserProFileSettingItem>
                activity.items = newItems
                // Set up the RecyclerView
                val linearLayoutManager = LinearLayoutManagerWrapper(activity, LinearLayoutManager.VERTICAL, false)
                activity.mBinding.recyclerView.layoutManager = linearLayoutManager
                val adapter = UserProFileSettingAdapter()
                activity.mUserSettingAdapter = adapter
                adapter.setListener(activity)
                activity.mBinding.recyclerView.adapter = adapter
                activity.mUserSettingAdapter.setup(activity.items, activity.selectedPosition)
            }
            9 -> {
                val fragment = owner as CategoryFragment
                val newCountryCityList = value as ArrayList<ValvoVelInfosData>
                fragment.mCategoryAdapter.setCountryCityList(newCountryCityList)
                // Selection resets to the first entry on each new list.
                fragment.mCategoryAdapter.selectIndex(0)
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
