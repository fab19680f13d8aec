/*
 * Only onTextChanged does any work; the other two callbacks are empty.
 */
package listeners

import Activity.UserProFileSettingActivity.Adapter.UserProFileSettingAdapter
import android.text.Editable
import android.text.TextWatcher
import setting.UserProfileSettingListener

/**
 * Hands the edited text of a profile settings row to the listener, with the row's position.
 */
class ItemTextWatcher(
    private val holder: UserProFileSettingAdapter.ViewHolder,
    private val listener: UserProfileSettingListener,
    private val position: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every edit and passes the full text, not just the change, with the position
        // given at construction. A null s would be passed as the text "null".
        listener.onTextChanged(s.toString(), position)
    }

    override fun afterTextChanged(s: Editable?) {}
}
