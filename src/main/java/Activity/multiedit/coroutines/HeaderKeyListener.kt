/*
 * Key listener for the header's email field in the multi-edit list. It finds the input method
 * service through CameraStateHelper, using the add-email EditText and the given context.
 */
package activity.multiedit.coroutines

import Activity.MultiEditActivity.MultiEditAdapter
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.CameraStateHelper

/**
 * Hides the soft keyboard and consumes the key for every key except delete.
 */
class HeaderKeyListener(private val holder: MultiEditAdapter.HeaderViewHolder, private val thiz: Context) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false leaves delete unhandled, so the field still receives backspace and can
        // edit its text.
        return if(keyCode == KeyEvent.KEYCODE_DEL) false
        else{
            val systemService = CameraStateHelper.getSystemServiceFocused(holder.binding.addEmailEditText, thiz, "input_method",
                "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager") as InputMethodManager
            // The root view's window token selects which window's keyboard to close, and flag 0
            // asks for no special hide behaviour.
            systemService.hideSoftInputFromWindow(holder.binding.root.windowToken,0)
            true
        }
    }
}
