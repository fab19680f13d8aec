/*
 * Same behaviour as AddPoiKeyListener: on any key event except keyCode 67 it hides the keyboard of
 * the row's editText and consumes the event. Code 67 returns false so the view handles it itself,
 * and key down and key up are treated alike.
 */
package app.melvobex

import Fragment.MelvoBexDialogFragment.MelvoBexAdapter
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.CameraStateHelper

class AddPoiKeyListenerImpl (
    private val holder : MelvoBexAdapter.ItemViewHolder,
    private val context: Context
) :  View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == 67) {
            false
        } else {
            // 삭제 키가 아닐 때 키보드 숨김
            val imm = CameraStateHelper.getSystemServiceFocused(
                holder.binding.editText,
                context,
                "input_method",
                "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager"
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(holder.binding.rootView.getWindowToken(), 0)
            true
        }
    }

}
