package app.traffic

import Fragment.TrafficFragment.TrafficAdapter
import app.CameraStateHelper
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Reports the edited text and hides the keyboard on the enter key.
 */
class TrafficEditKeyListener(
    private val listener: ItemSelectListener,
    private val position: Int,
    private val holder: TrafficAdapter.ItemEditViewHolder,
    private val context: Context
) : View.OnKeyListener {

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Other keys return false, so the EditText and the screen handle them normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            listener.onOptionChosen(position, holder.binding.editText.text.toString())
            val obj = CameraStateHelper.getSystemServiceFocused(
                holder.binding.editText,
                context,
                "input_method",
                "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager"
            )
            // A null service here fails the cast with the message passed above.
            val inputMethodManager = obj as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(holder.binding.editLayout.windowToken, 0)
            // Returning true consumes the event so the view does not process it further.
            return true
        }
        return false
    }
}
