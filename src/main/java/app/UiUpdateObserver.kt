/*
 * Routes each LiveData emission to one of several screens. The constructor's kind picks a branch,
 * and that branch casts target and value to the types it expects, so a mismatched pair fails with
 * a ClassCastException on the first emission. Kinds outside the listed values do nothing. Most
 * branches end the shared loading dialog through UtilService before updating adapters. The
 * dialog-closing kinds use a flag on the target to tell a replayed first value from a new one, and
 * the observer holds no state of its own.
 */
package app

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment
import Activity.MainActivity.Fragment.UserProFlieViewFragment.UserProFlieFragment
import Activity.PoiInfoActivity.PoiInfoActivity
import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity
import Activity.RegisterActivity.RegisterActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailNoteDialogFragment
import DataBase.MapPoiData.MapPoiData
import DataBase.MemberData.MemberData
import DataBase.ValvoVelInfos.ValvoVelInfosData
import Fragment.MelvoBexDialogFragment.MelvoBexDialogFragment
import Fragment.PreViewDialogFragment.PreViewDialogFragment
import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment
import UtilService.UtilService
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.preview.travel.ValvoVelInfo
import auth.twitter.RegisterDataModel
import auth.twitter.RegisterErrorDismisser
import auth.twitter.RegisterRetryHandler
import auth.twitter.RegisterSubmitTaskHandler
import com.torvovik.tripforu.R

/**
 * One LiveData observer shared by several screens: kind selects the branch and fixes the concrete
 * type of target and of the emitted value.
 */
@Suppress("UNCHECKED_CAST")
class UiUpdateObserver(
    val target: Any,
    val kind: Int
) : Observer<Any?> {

    /**
     * LiveData delivers to observers on the main thread, so the adapter and fragment transaction
     * calls below need no thread switch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {

            // SearchPoiMapFragment: search results ("MAP_POI_DATA", "status") go to the lists and
            // the map, as the favourites do.
            2 -> {
                (target as SearchPoiMapFragment).run {
                    // The value must be a map holding both keys; a missing "status" makes the Int
                    // cast throw.
                    val map = value as Map<*, *>
                    val list = map["MAP_POI_DATA"] as List<MapPoiData>
                    val status = map["status"] as Int
                    // Results are still shown after a non-200 status; the toast only explains an
                    // empty or failed search.
                    if (status != 200) {
                        // 301: the server answered with no places.
                        Toast.makeText(requireContext(), getString(if (status == 301) R.string.search_no_data else R.string.api_error_message), Toast.LENGTH_LONG).show()
                    }
                    // mapDataList is replaced, not merged, so the count and the markers reflect
                    // only this emission.
                    mapDataList.clear()
                    mapDataList.addAll(list)
                    // The count text is the title, the size and the message joined; 12 places give
                    // the title string, then 12, then the message string.
                    binding?.countTextView?.text = getString(R.string.search_map_count_title) + mapDataList.size + getString(R.string.search_map_count_message)
                    poiAdapter.setMapData(list, 0, 0)
                    poiVerticalAdapter.setMapData(list, 0, 0)
                    UtilService.dismissLoadDialog()
                    // With an empty list markerList[0] throws and the camera stays where it is.
                    try {
                        // Markers are rebuilt from scratch with addMarker(i) called for each index
                        // in order, so markerList[0] is the first place's marker.
                        mapController?.clear()
                        markerList.clear()
                        for (i in mapDataList.indices) {
                            addMarker(i)
                        }
                        markerList[0].showInfoWindow()
                        moveCamera(markerList[0].position.latitude, markerList[0].position.longitude)
                        binding?.poiRecyclerView?.scrollToPosition(0)
                    } catch (e: Exception) {
                        // Any exception from the block is discarded, so the screen keeps whatever
                        // the earlier lines drew.
                        e.toString()
                    }
                }
            }

            // UserProFlieFragment: the stored member's nickname titles the profile tab.
            4 -> {
                // The cast fails on a null emission; a missing binding or toolbar just skips the
                // update.
                val member = value as MemberData
                (target as UserProFlieFragment).binding?.navigationToolbarMain?.toolbar?.title = member.nickName
            }

            // PoiInfoActivity: whether the POI is a favourite, drawn on the header card.
            5 -> {
                (target as PoiInfoActivity).run {
                    isFavorite = value as Boolean
                    mPoiInfoAdapter.highlighted = isFavorite
                    mPoiInfoAdapter.myPoiImageEnabled = false
                    // Only row 0, the header card, is rebound, so the rest of the list is not
                    // redrawn.
                    mPoiInfoAdapter.notifyItemRangeChanged(0, 1)
                }
            }

            // PreViewValvoVelInfoActivity: the schedule's stops fill the stop list.
            6 -> {
                (target as PreViewValvoVelInfoActivity).run {
                    poiList.clear()
                    // poiList is cleared and refilled, then set as the adapter's items, so the
                    // adapter and the activity share one list.
                    poiList.addAll(value as ArrayList<ValvoVelInfo>)
                    infoAdapter.items = poiList
                    infoAdapter.notifyDataSetChanged()
                }
            }

            // RegisterActivity: an activation mail asks to confirm once its link was opened; a
            // stored login (e-mail or third-party) closes the screen and tells the main screen;
            // a failure says so.
            7 -> {
                val result = value as RegisterDataModel
                (target as RegisterActivity).run {
                    UtilService.dismissLoadDialog()
                    val model = getViewModel()
                    when {
                        // Order matters: this activation case is also a success, so it must be
                        // tested before the plain success branch, or it would close the screen
                        // instead.
                        UtilService.isSuccessCode(result.status) && result.apiType == model.requestActiveSecondApi ->
                            // The right button sends the same address again, which logs in once
                            // the link in the mail was opened.
                            showDialog(RegisterSubmitTaskHandler(this), dialogType, getString(R.string.register_login_check_email_message),
                                getString(R.string.register_login_check_email_left_button_title), getString(R.string.register_login_check_email_Right_button_title))
                        UtilService.isSuccessCode(result.status) -> {
                            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("REGISTER_LOGIN"))
                            finish()
                        }
                        // The link in the mail has not been opened yet.
                        result.apiType == model.emailActiveLoginSecondApi ->
                            showDialog(RegisterRetryHandler(this), 0, getString(R.string.register_login_check_email_fail_message), null, getString(R.string.ok_title))
                        else ->
                            showDialog(RegisterErrorDismisser(this), 0, getString(result.resString?.takeIf { it != 0 } ?: R.string.login_fail_message), null, getString(R.string.ok_title))
                    }
                }
            }

            // ValvoVelDetailActivity: the reloaded stop rows.
            8 -> {
                (target as ValvoVelDetailActivity).run {
                    UtilService.dismissLoadDialog()
                    // The adapter's own list is cleared and refilled in place rather than
                    // replaced.
                    mValvoVelDetailAdapter.items.clear()
                    mValvoVelDetailAdapter.items.addAll(value as ArrayList<ValvoVelInfo>)
                    mValvoVelDetailAdapter.notifyDataSetChanged()
                }
            }

            // ValvoVelDetailNoteDialogFragment: the first value is the rows held when the dialog
            // opened; the reload after the note is saved closes it.
            10 -> {
                (target as ValvoVelDetailNoteDialogFragment).run {
                    // cancelable doubles as a first-emission flag: the first value only clears it,
                    // and every later value closes the dialog.
                    if (cancelable) {
                        cancelable = false
                    } else {
                        UtilService.dismissLoadDialog()
                        requireActivity().onBackPressed()
                    }
                }
            }

            // MelvoBexDialogFragment: the schedule picked for the custom POI.
            11 -> {
                val schedule = value as ValvoVelInfosData
                (target as MelvoBexDialogFragment).adapter?.run {
                    // Missing schedule fields fall back to 0, an empty name and 1 day; setPoiData
                    // needs poiData to be set, since the !! throws otherwise.
                    poiData?.travelId = schedule.valvoVelId ?: 0
                    poiData?.travelName = schedule.valvoVelName ?: ""
                    poiData?.travelTotalDay = schedule.totalDay ?: 1
                    setPoiData(poiData!!, (target as MelvoBexDialogFragment).actionType)
                }
            }

            // PreViewDialogFragment: the first value is the last search, already there when the
            // preview opened; the search of the recognised text closes the preview and the scan
            // book dialog, so its results show on the map.
            13 -> {
                (target as PreViewDialogFragment).run {
                    // The first value only clears firstShow, so only a later emission closes the
                    // dialogs.
                    if (firstShow) {
                        firstShow = false
                    } else {
                        UtilService.dismissLoadDialog()
                        // Both dialogs are removed in one transaction, so they close together with
                        // a single close animation.
                        val transaction = requireActivity().supportFragmentManager.beginTransaction()
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                        getSearchPoiViewModel().preViewDialog?.let { transaction.remove(it) }
                        getSearchPoiViewModel().scanBookDialog?.let { transaction.remove(it) }
                        transaction.commit()
                        // The view model's references are cleared after the commit, so a later
                        // close finds nothing to remove.
                        getSearchPoiViewModel().preViewDialog = null
                        getSearchPoiViewModel().scanBookDialog = null
                    }
                }
            }

            // CameraFragment: a value held when the page opened is the last search, replayed; the
            // search of the recognised text closes the scan book dialog, so its results show on the map.
            14 -> {
                (target as CameraFragment).run {
                    if (firstShow) {
                        firstShow = false
                    } else {
                        UtilService.dismissLoadDialog()
                        // Only the scan book dialog is removed here; if it is already gone the
                        // transaction is skipped, and the reference is cleared either way.
                        getViewModel().scanBookDialog?.let {
                            requireActivity().supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).remove(it).commit()
                        }
                        getViewModel().scanBookDialog = null
                    }
                }
            }
        }
    }
}
