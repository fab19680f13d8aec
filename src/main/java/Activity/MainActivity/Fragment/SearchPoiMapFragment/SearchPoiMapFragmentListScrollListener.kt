/*
 * Collapses the dismiss-list card once the list stops scrolling: it runs a scene transition on the
 * fragment's root, hides the card's label and narrows the card to the 40dp dimension.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Scene
import androidx.transition.TransitionManager

import com.torvovik.tripforu.R

class SearchPoiMapFragmentListScrollListener(
  private val fragment: SearchPoiMapFragment
) : RecyclerView.OnScrollListener() {

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    // Only settling to idle triggers the collapse; dragging and flinging states are ignored.
    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
    TransitionManager.go(
      Scene.getSceneForLayout(fragment.binding?.root!!, fragment.binding?.searchMapDismissListCardView?.rootView!!.id, fragment.requireContext())
    )
    fragment.binding?.searchMapDismissListTextView?.visibility = View.GONE
    fragment.binding?.searchMapDismissListCardView?.layoutParams?.width = fragment.requireActivity().resources.getDimension(R.dimen.size_40dp).toInt()
  }
}
