/*
 * Watches key presses on the edit field inside a RecyclerView row. Delete keys pass through to the
 * field, while every other key takes focus off the field, hides the soft keyboard and is reported
 * as handled. The kind value picks which of three adapters' view holder types the holder is cast
 * to.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailEditPoiAdapter
import Fragment.MelvoBexDialogFragment.MelvoBexAdapter
import Fragment.ValvoVelAddAndEditDialogFragment.ValvoVelAddAndEditAdapter
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/**
 * kind must match the holder's real type: 0 and 1 pick two adapters, and any other value falls to
 * the third, so a mismatch makes the cast in onKey throw.
 */
class BackspaceKeyListener(
    private val holder: RecyclerView.ViewHolder,
    private val context: Context,
    private val kind: Int,
): View.OnKeyListener {
    override fun onKey(view: View?, i: Int, event: KeyEvent?): Boolean {

        // kind selects the adapter whose view holder this listener belongs to
        when (kind) {
            0 -> {
                (holder as ValvoVelDetailEditPoiAdapter.itemViewHolder)
                // Returning false leaves the delete key unhandled, so the edit text still removes
                // characters.
                if (i == KeyEvent.KEYCODE_DEL) {
                    return false
                } else {
                    holder.itemBinding.addEditEditTextView.clearFocus()
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Flag 0 hides the keyboard with no extra hide conditions, using the row's
                    // window token.
                    imm.hideSoftInputFromWindow(holder.itemBinding.root.windowToken, 0)
                }
            }
            1 -> {
                (holder as MelvoBexAdapter.ItemViewHolder)
                if (i == KeyEvent.KEYCODE_DEL) {
                    return false
                } else {
                    holder.binding.editText.clearFocus()
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(holder.binding.rootView.windowToken, 0)
                }
            }
            else -> {
                (holder as ValvoVelAddAndEditAdapter.itemViewHolder)
                if (i == KeyEvent.KEYCODE_DEL) {
                    return false
                } else {
                    holder.binding.editText.clearFocus()
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(holder.binding.rootView.windowToken, 0)
                }
            }
        }

        // Every key that is not delete ends here and counts as consumed, so the edit text never
        // gets it.
        return true
    }


}
