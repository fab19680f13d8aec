/*
 * Shows or hides the search fragment's container with a 100 ms slide transition, after setting its
 * bottom margin from the keyboard height. An instance serves as a (Boolean) -> Unit callback: true
 * makes the container visible, false sets it to gone. Both branches run the same transition and
 * margin steps; only the final visibility differs.
 */
package app.search

import Fragment.ArticleSearchDialogFragment.ArticleSearchDialogFragment
import android.view.View
import android.view.ViewGroup
import androidx.transition.Scene
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager

class SearchBarSlideToggle(
    val fragment: ArticleSearchDialogFragment
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        // Stores the current keyboard height in resultCount on every call, so the margin below
        // uses a fresh value.
        fragment.resultCount = fragment.getKeyboardHeight()
        if (show) {
            val scene = Scene.getSceneForLayout(
                fragment.binding!!.root,
                fragment.binding!!.container.rootView.id,
                fragment.requireContext()
            )
            val slide: Transition = Slide()
            slide.duration = 100L
            TransitionManager.go(scene, slide)
            // The cast throws if the container is missing or its params are not margin params.
            val params = fragment.binding?.container?.layoutParams as ViewGroup.MarginLayoutParams
            // Bottom margin is keyboard height minus searchMode, e.g. 800 - 120 = 680.
            params.setMargins(0, 0, 0, fragment.resultCount - fragment.searchMode)
            fragment.binding?.container?.layoutParams = params
            fragment.binding?.container?.visibility = View.VISIBLE
        } else {
            val scene = Scene.getSceneForLayout(
                fragment.binding!!.root,
                fragment.binding!!.container.rootView.id,
                fragment.requireContext()
            )
            val slide: Transition = Slide()
            slide.duration = 100L
            TransitionManager.go(scene, slide)
            val params = fragment.binding?.container?.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, fragment.resultCount - fragment.searchMode)
            fragment.binding?.container?.layoutParams = params
            fragment.binding?.container?.visibility = View.GONE
        }
    }
}
