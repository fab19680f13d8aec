/*
 * Routes a LiveData change to one screen, picked by the integer kind given at construction, and
 * casts target to that screen's class. The payload's type differs by kind: an Int status, a Map
 * holding a list and a status, an ArrayList, a String command or a Boolean flag. Each branch stops
 * loading indicators, refills that screen's lists or adapters and notifies them, or runs a
 * coroutine or camera step. Kind and target must be paired to match, or the cast throws
 * ClassCastException on the first change.
 */
package app

import Activity.AddPoiActivity.AddPoiActivity
import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MyItineraryPageFragment
import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment
import Activity.MainActivity.Fragment.UserProFlieViewFragment.PageFragment.MyLikeFragment
import Activity.MultiEditActivity.MultiEditActivity
import Activity.PoiInfoActivity.PoiInfoActivity
import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailEditPoiDialogFragment
import DataBase.FavorMapPoiData.FavorMapPoiData
import DataBase.ValvoVelInfos.ValvoVelInfosData
import activity.multiedit.coroutines.MultiEditItem
import Fragment.MelvoBexDialogFragment.MelvoBexDialogFragment
import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment
import UtilService.UtilService
import app.itinerary2.PassThroughAnimatorListener
import app.mylike.MyLikeRefreshDataCoroutine
import app.poiinfo.PoiInfoUserProfileCoroutine
import app.preview.travel.ValvoVelInfo
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.torvovik.tripforu.R
import kotlinx.coroutines.launch

/**
 * Needed because the branches cast payloads to generic lists, which cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class UiEventObserver(
    val target: Any,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Kind 2 or any number not listed falls to the else branch and casts target to
        // CameraFragment.
        when (kind) {

            // AddPoiActivity
            0 -> {
                (target as AddPoiActivity).run {
                    // The load dialog is dismissed whatever the status, so a value such as 500
                    // hides the dialog but leaves the activity open.
                    UtilService.dismissLoadDialog()
                    if (value == 200) {
                        // 關閉當前頁面
                        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("TRAVEL_DETAIL_RELOAD"))
                        finish()
                    }
                }
            }

            // MyItineraryPageFragment
            1 -> {
                (target as MyItineraryPageFragment).run {
                    // The payload must be a map holding "valvoVelInfosData" and "status"; a
                    // missing key fails the casts below.
                    val map = value as Map<*, *>
                    // Binding can be null here, so view updates are skipped rather than throwing.
                    binding?.run {
                        // 结束刷新
                        myItinerarySwipeRefreshLayout.isRefreshing = false
                        progressIndicator.isIndeterminate = false
                    }
                    UtilService.dismissLoadDialog()


                    val valvoVelInfosData = map["valvoVelInfosData"] as List<ValvoVelInfosData>
                    val status = map["status"] as Int

                    when (status) {
                        // On 200 the adapter's end flag copies the view model's page state; any
                        // other status marks the last page and shows an error, but the list below
                        // is still replaced with the returned data.
                        200 -> adapter.reachedEnd = dataViewModel.isLastPage
                        else -> {
                            dataViewModel.isLastPage = true
                            Toast.makeText(requireContext(), requireContext().getString(R.string.api_error_message), Toast.LENGTH_LONG).show()
                        }
                    }
                    // itineraryList and the adapter's dataList are two lists, each cleared and
                    // filled with the same items.
                    itineraryList.clear()
                    itineraryList.addAll(valvoVelInfosData)

                    adapter.run {
                        // The notified range starts at selectedPosition and spans the new list
                        // size, for example 10 items with selectedPosition 3 notifies 10 positions
                        // from 3.
                        val startPosition = selectedPosition
                        dataList.clear()
                        dataList.addAll(valvoVelInfosData)
                        val itemCount = dataList.size
                        // notify the changed item range
                        notifyItemRangeChanged(startPosition, itemCount, null)
                    }


                    // Brings the list back to its resting position and full opacity over 300 ms.
                    binding?.recyclerView?.run {
                        animate()
                            .translationY(0f)
                            .alpha(1.0f)
                            .setDuration(300)
                            .setListener(PassThroughAnimatorListener())

                    }
                }
            }

            // SearchPoiMapFragment
            3 -> {
                (target as SearchPoiMapFragment).run {
                    val map = value as Map<*, *>
                    // Only zoom step 7 is handled; at any other step the payload is ignored and
                    // the load dialog stays.
                    when (viewModelDelegate.zoomLevelStep) {
                        7 -> {
                            val list = map["FAVOR_MAP_POI_DATA"] as List<FavorMapPoiData>
                            val status = map["status"] as Int

                            // A failed status only shows a toast; the list in the map is still
                            // shown.
                            if (status != 200) {
                                Toast.makeText(requireContext(), getString(R.string.api_error_message), Toast.LENGTH_LONG).show()
                            }


                            favorDataList.clear()
                            favorDataList.addAll(list)

                            val favorDataCount = favorDataList.size
                            // The count line is title text, the number, then message text, so 5
                            // favourites give title, 5, message joined together.
                            binding?.countTextView?.text = requireContext().getString(R.string.search_map_count_title) + favorDataCount + requireContext().getString(R.string.search_map_count_message)
                            poiAdapter.setFavorData(list, 0, 1)
                            poiVerticalAdapter.setFavorData(list, 0, 1)

                            UtilService.dismissLoadDialog()

                            // With an empty list markerList[0] throws, so the map and markers are
                            // cleared but the info window, camera move and scroll are skipped.
                            try {
                                mapController?.clear()
                                markerList.clear()
                                // Markers are added by index, so markerList ends up in the same
                                // order as favorDataList and index 0 is the first favourite.
                                for (i in favorDataList.indices) {
                                    addMarker(i)
                                }

                                markerList[0].showInfoWindow()
                                moveCamera(markerList[0].position.latitude, markerList[0].position.longitude)

                                binding?.poiRecyclerView?.scrollToPosition(0)

                            } catch (e: Exception) {
                                // The exception is turned into a string and dropped, so any
                                // failure in this block is silent.
                                e.toString()
                            }
                        }
                    }
                }
            }

            // MyLikeFragment
            4 -> {
                val action = value as String?
                (target as MyLikeFragment).run {
                    // Only the "REGISTER_LOGIN" command acts; any other string or null does
                    // nothing.
                    if (action == "REGISTER_LOGIN") {
                        // Resets the message LiveData, then fades the list out before the refresh
                        // coroutine runs.
                        userProFileViewModel.messageLiveData.value = ""
                        binding?.myLikeRecyclerView?.run {
                            animate()
                                .alpha(0f)
                                .setDuration(300)
                                .setListener(PassThroughAnimatorListener())
                        }
                        // Launched in the view's lifecycle scope, so the refresh is cancelled when
                        // the fragment's view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch { MyLikeRefreshDataCoroutine(this@run) }
                    }
                }
            }

            // MultiEditActivity
            5 -> {
                (target as MultiEditActivity).run {
                    // The payload must be an ArrayList of MultiEditItem; the element type is
                    // not checked by the cast, only on use.
                    val list = value as ArrayList<*>
                    UtilService.dismissLoadDialog()
                    // The adapter's data is replaced in place and every new position is notified.
                    mMultiEditAdapter.data.clear()
                    mMultiEditAdapter.data.addAll(list as ArrayList<MultiEditItem>)
                    mMultiEditAdapter.notifyItemRangeChanged(0, mMultiEditAdapter.data.size)
                }
            }

            // PoiInfoActivity
            6 -> {
                (target as PoiInfoActivity).run {
                    // The payload is ignored; any change starts the user profile coroutine.
                    lifecycleScope.launch { PoiInfoUserProfileCoroutine(this@run).run() }
                }
            }

            // PreViewValvoVelInfoActivity
            7 -> {
                (target as PreViewValvoVelInfoActivity).run {
                    val list = value as ArrayList<*>

                    val myImageView = mBinding.imageView
                    // switch to the loaded layout with a transition
                    TransitionManager.go(Scene.getSceneForLayout(mBinding.root, myImageView.rootView.id, this))

                    myImageView.visibility = View.VISIBLE
                    // Stops the indeterminate progress animation once data has arrived.
                    mBinding.progressIndicator.isIndeterminate = false
                    itemList.clear()
                    itemList.addAll(list as ArrayList<ValvoVelInfo>)
                    dayAdapter.run {
                        // If the adapter already holds itemList itself, clearing it would wipe the
                        // items just added, so only a different list is cleared.
                        if (items !== itemList) {
                            items.clear()
                        }
                        // The adapter then shares the itemList reference, so later changes to
                        // itemList are what it shows.
                        items = itemList
                        notifyItemRangeChanged(0, itemList.size)
                    }
                }
            }

            // ValvoVelDetailActivity
            8 -> {
                (target as ValvoVelDetailActivity).run {
                    val list = value as ArrayList<*>

                    // Same flow as kind 7, but the adapter's days list is refilled in place
                    // instead of swapping references.
                    UtilService.dismissLoadDialog()
                    val myImageView = mBinding.imageView
                    // switch to the loaded layout with a transition
                    TransitionManager.go(Scene.getSceneForLayout(mBinding.root, myImageView.rootView.id, this))
                    myImageView.visibility = View.VISIBLE
                    mBinding.progressIndicator.isIndeterminate = false
                    mValvoVelDetailDayAdapter.run {
                        days.clear()
                        days.addAll(list as ArrayList<ValvoVelInfo>)
                        notifyItemRangeChanged(0, days.size)
                    }
                }
            }

            // ValvoVelDetailEditPoiDialogFragment
            9 -> {
                // Null or false, like a missing poiBitmap, leaves the dialog unchanged.
                val action = value as Boolean?

                (target as ValvoVelDetailEditPoiDialogFragment).run {
                    if (viewModel.poiBitmap != null) {
                        if (action == true) {
                            // valvoVelInfo and poiBitmap are asserted non-null; a null valvoVelInfo throws
                            // here.
                            mValvoVelDetailEditPoiAdapter.refreshItem(
                                mValvoVelDetailEditPoiAdapter.valvoVelInfo!!,
                                0,
                                viewModel.poiBitmap!!
                            )
                            // Glide's memory cache is cleared after the item refresh, then
                            // initEditPoi runs in the lifecycle scope.
                            com.bumptech.glide.Glide.get(requireContext()).clearMemory()
                            lifecycleScope.launch { initEditPoi() }
                        }

                    }
                }
            }

            // MelvoBexDialogFragment
            10 -> {
                // The Int is asserted non-null below, so a null payload throws once an adapter
                // exists.
                val action = value as Int?

                (target as MelvoBexDialogFragment).run {
                    // With no adapter nothing happens; with a null poiData the day is not set and
                    // poiData!! then throws.
                    adapter?.run {
                        poiData?.customTravelDay = action!!
                        setPoiData(poiData!!, actionType)
                    }
                }
            }

            // CameraFragment
            else -> {
                // Only "startCamera" and "stopCamera" act; other strings and null are ignored.
                val action = value as String?
                (target as CameraFragment).run {
                    when (action) {
                        "startCamera" -> startCamera()
                        "stopCamera" -> {
                            // Unbinds all use cases first, then drops the provider, camera and
                            // capture references so they are not reused.
                            cameraProvider?.unbindAll()
                            cameraProvider = null
                            camera = null
                            imageCapture = null
                        }
                    }
                }

            }
        }
    }
}
