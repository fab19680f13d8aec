package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * Tells its listener when the soft keyboard of the activity's window opens (true) or closes
 * (false), judged from how much of the window the visible frame has lost.
 */
class KeyboardVisibilityWatcher(private val activity: Activity) {

    fun setListener(listener: (Boolean) -> Unit) {
        val root: View = activity.findViewById(android.R.id.content)
        var isVisible = false
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            // More than a quarter of the window hidden means the keyboard is up.
            val visible = root.rootView.height - frame.bottom > root.rootView.height / 4
            if (visible != isVisible) {
                isVisible = visible
                listener(visible)
            }
        }
    }
}
