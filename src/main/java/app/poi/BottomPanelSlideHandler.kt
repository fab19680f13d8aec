/*
 * Reacts to a panel expand/collapse flag by sliding the bottom panel in over 100 ms and resetting
 * its bottom margin from the fragment's view-model values. Being a (Boolean) -> Unit, an instance
 * can be passed wherever a plain callback is expected. Expanding drops the panel's elevation to 0
 * and shows the bottom panel; collapsing restores size15dp elevation and hides it with GONE.
 */
package app.poi

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment
import android.view.View
import android.view.ViewGroup
import androidx.transition.Scene
import androidx.transition.Slide
import androidx.transition.TransitionManager

class BottomPanelSlideHandler (
    private val fragment: SearchPoiMapFragment
) : (Boolean) -> Unit{
    override fun invoke(isExpanded: Boolean) {
        // Refreshes page_index with the current keyboard height on every call, so the margin below
        // uses the latest value rather than one stored earlier.
        fragment.viewModelDelegate.page_index = fragment.getKeyboardHeight()
        if (isExpanded) {
            fragment.binding?.panel?.elevation = 0f
            // Requires a live binding: the !! here throws if the view has been torn down.
            TransitionManager.go(
                Scene.getSceneForLayout(
                fragment.binding?.root!!,
                fragment.binding?.bottomPanel?.rootView?.id!!,
                fragment.requireContext()
            ), Slide().apply {
                duration = 100L
            }
            )
            (fragment.binding?.bottomPanel?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Bottom margin = keyboard height - height lost without a keyboard - bottom bar
                // height, truncated toward zero;
                // e.g. 800 - 120 - 40.7 gives 800 - 120 - 40 = 640 px.
                setMargins(
                    0,
                    0,
                    0,
                    fragment.viewModelDelegate.page_index - fragment.viewModelDelegate.page_count - fragment.viewModelDelegate.scrollOffset.toInt()
                )
            }.also { fragment.binding?.bottomPanel?.layoutParams = it }
            fragment.binding?.bottomPanel?.visibility = View.VISIBLE
        } else {
            // Both branches set the same margin and run the same slide; only elevation and
            // visibility differ.
            fragment.binding?.panel?.elevation = fragment.size15dp
            TransitionManager.go(
                Scene.getSceneForLayout(
                fragment.binding?.root!!,
                fragment.binding?.bottomPanel?.rootView?.id!!,
                fragment.requireContext()
            ), Slide().apply {
                duration = 100L
            }
            )
            (fragment.binding?.bottomPanel?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    0,
                    0,
                    0,
                    fragment.viewModelDelegate.page_index - fragment.viewModelDelegate.page_count - fragment.viewModelDelegate.scrollOffset.toInt()
                )
            }.also { fragment.binding?.bottomPanel?.layoutParams = it }
            fragment.binding?.bottomPanel?.visibility = View.GONE
        }
    }

}
