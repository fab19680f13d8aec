/*
 * Closes the soft keyboard for an EditText in a RecyclerView row whenever a key other than
 * backspace reaches it, and lets backspace pass through to the field. onKey picks a branch by type
 * and casts the stored holder to that row's holder class. Each branch then clears the EditText's
 * focus, asks InputMethodManager to hide the input for the row root's window, and reports the
 * event as consumed. The branches differ only in the holder class and in the binding property
 * name, binding or itemBinding.
 */
package app

import Activity.AddPoiActivity.AddPoiAdapter
import Activity.UserProFileSettingActivity.Adapter.UserProFileSettingAdapter
import Fragment.MelvoBexDialogFragment.MelvoBexAdapter
import Fragment.ValvoVelAddAndEditDialogFragment.ValvoVelAddAndEditAdapter
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Key listener for an EditText inside a RecyclerView row. The holder must match type: 0
 * AddPoiAdapter.itemViewHolder, 1 UserProFileSettingAdapter.ViewHolder, 2
 * MelvoBexAdapter.ItemViewHolder, any other value
 * ValvoVelAddAndEditAdapter.itemViewHolder; a mismatch throws ClassCastException on the
 * first key event.
 */
class HideKeyboardOnBackspaceListener(
    private val holder: RecyclerView.ViewHolder,
    private val context: Context,
    private val type: Int
) : View.OnKeyListener {

    /**
     * Neither event nor its action is read, so the hide step runs for both the down and the up
     * event of one key press. Returning true also keeps the EditText itself from handling that
     * key.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (type) {
            0 -> {
                // After this cast, holder is smart-cast to the adapter's holder class for the rest
                // of the branch.
                holder as AddPoiAdapter.itemViewHolder

                return if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // バックスペースが押された場合はキーイベントを通過させる
                    false
                } else {
                    // バックスペース以外のキーイベントを処理
                    // キーボードを閉じる
                    holder.binding.editText.clearFocus()
                    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The row root is in the same window as the EditText, so its windowToken
                    // serves for the hide request; flag 0 asks for no special hide mode.
                    inputMethodManager.hideSoftInputFromWindow(holder.binding.root.windowToken, 0)
                    true // キーイベントを消費する
                }
            }
            1 -> {
                // This holder exposes its binding as itemBinding, unlike the other three branches.
                holder as UserProFileSettingAdapter.ViewHolder

                return if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // バックスペースが押された場合はキーイベントを通過させる
                    false
                } else {
                    // バックスペース以外のキーイベントを処理
                    // キーボードを閉じる
                    holder.itemBinding.editText.clearFocus()
                    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(holder.itemBinding.root.windowToken, 0)
                    true // キーイベントを消費する
                }
            }
            2 -> {
                holder as MelvoBexAdapter.ItemViewHolder

                return if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // バックスペースが押された場合はキーイベントを通過させる
                    false
                } else {
                    // バックスペース以外のキーイベントを処理
                    // キーボードを閉じる
                    holder.binding.editText.clearFocus()
                    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(holder.binding.root.windowToken, 0)
                    true // キーイベントを消費する
                }
            }
            else -> {
                // Every type other than 0, 1 or 2, including negative values, lands here.
                holder as ValvoVelAddAndEditAdapter.itemViewHolder

                return if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // バックスペースが押された場合はキーイベントを通過させる
                    false
                } else {
                    // バックスペース以外のキーイベントを処理
                    // キーボードを閉じる
                    holder.binding.editText.clearFocus()
                    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(holder.binding.root.windowToken, 0)
                    true // キーイベントを消費する
                }
            }

        }
    }
}
