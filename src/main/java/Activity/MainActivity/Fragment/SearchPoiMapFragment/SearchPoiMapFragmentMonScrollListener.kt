/*
 * Keeps the map in step with a snapping list: on every scroll-state change it finds the snapped
 * item, opens that marker's info window and moves the camera to it. When scrolling settles on a
 * new index, it stores that index as selectedIndex. It then collapses the show-list card with a
 * transition, hides its label and narrows the card to the 40dp dimension.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment

import android.view.View

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Scene
import androidx.transition.TransitionManager

import com.torvovik.tripforu.R

class SearchPoiMapFragmentMonScrollListener(
  private val helper: LinearSnapHelper, private val fragment: SearchPoiMapFragment
) : RecyclerView.OnScrollListener() {

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    val snapView = helper.findSnapView(fragment.listLayoutManager)!!
    val position = fragment.listLayoutManager!!.getPosition(snapView)
    if (position < 0) return

    // markerList is indexed by the list's adapter positions, so both must stay the same length and
    // order.
    val marker = fragment.markerList[position]
    marker.showInfoWindow()
    fragment.moveCamera(marker.position.latitude, marker.position.longitude)

    // The camera follows even mid-scroll, but the card collapses only once for each newly settled
    // item.
    if (newState != RecyclerView.SCROLL_STATE_IDLE || position == fragment.viewModelDelegate.selectedIndex) return
    fragment.viewModelDelegate.selectedIndex = position
    TransitionManager.go(
      Scene.getSceneForLayout(
        fragment.binding?.root!!, fragment.binding?.searchMapShowListCardView?.rootView!!.id, fragment.requireContext()
      )
    )
    fragment.binding?.searchMapShowListTextView?.visibility = View.GONE
    fragment.binding?.searchMapShowListCardView?.layoutParams?.width = fragment.requireActivity().resources.getDimension(R.dimen.size_40dp).toInt()
  }
}
