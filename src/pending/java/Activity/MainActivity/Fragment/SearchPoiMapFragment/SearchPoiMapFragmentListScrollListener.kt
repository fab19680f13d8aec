package Activity.MainActivity.Fragment.SearchPoiMapFragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.transition.c_2

import com.torvovik.tripforu.R

import transition.TransitionHelper

class SearchPoiMapFragmentListScrollListener(
  private val fragment: SearchPoiMapFragment
) : RecyclerView.OnScrollListener() {

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    // Only acts once scrolling settles, so the transition and resize run once per gesture.
    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
    c_2.b(
      TransitionHelper.createTransition(fragment.binding?.root!!, fragment.binding?.listContainer?.rootView!!.id, fragment.H0()),
      c_2.a
    )
    fragment.binding?.listHint?.visibility = View.GONE
    // Collapses the list container to a 40dp strip after hiding the hint.
    fragment.binding?.listContainer?.layoutParams?.width = fragment.G0().resources.getDimension(R.dimen.size_40dp).toInt()
  }
}
