package Activity.MainActivity.Fragment.SearchPoiMapFragment

import android.view.View

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.c_2

import com.torvovik.tripforu.R

import transition.TransitionHelper

class SearchPoiMapFragmentMonScrollListener(
  private val helper: LinearSnapHelper, private val fragment: SearchPoiMapFragment
) : RecyclerView.OnScrollListener() {

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    // Assumes a snap view exists; an empty list would throw here.
    val snapView = helper.findSnapView(fragment.snapLayoutManager)!!
    val position = fragment.layoutManager!!.Y(snapView)
    // A negative position means the view is not bound to an adapter item, so there is no marker to
    // select.
    if (position < 0) return

    // Marker order must match list order, since the adapter position indexes the marker array.
    val marker = fragment.mMapMarkerArray[position]
    marker.select()
    fragment.centerMap(marker.position.latitude, marker.position.longitude)

    // Selection and centring follow every scroll state, but the collapse runs only on idle and
    // only when the snapped item changed.
    if (newState != RecyclerView.SCROLL_STATE_IDLE || position == fragment.viewModel().selectedIndex) return
    fragment.viewModel().selectedIndex = position
    c_2.b(
      TransitionHelper.createTransition(
        fragment.binding?.root!!, fragment.binding?.mapContainer?.rootView!!.id, fragment.H0()
      ),
      c_2.a
    )
    fragment.binding?.mapHint?.visibility = View.GONE
    fragment.binding?.mapContainer?.layoutParams?.width = fragment.G0().resources.getDimension(R.dimen.size_40dp).toInt()
  }
}
