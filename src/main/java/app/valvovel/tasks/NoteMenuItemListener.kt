/*
 * Save handler of the note dialog's toolbar: it reads the stop row and the typed note, shows the
 * loading dialog, then sends the note in a coroutine tied to the fragment's lifecycle.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailNoteDialogFragment
import BaseActivity.BaseActivity
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.torvovik.tripforu.R
import kotlinx.coroutines.launch

/**
 * The save item of the note dialog: sends the note of the stop at position.
 */
class NoteMenuItemListener(
    private val fragment: ValvoVelDetailNoteDialogFragment,
    private val position: Int
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The row is looked up at click time, so position must still index valvoVelInfos, or the
        // lookup throws.
        val row = fragment.getViewModel().valvoVelInfos[position]
        // With no binding, Kotlin's nullable toString gives the text "null".
        val note = fragment.binding?.noteViewEditText?.text.toString()
        (fragment.requireActivity() as BaseActivity).showLoadingDialog(fragment.getString(R.string.dialog_loading_message))
        fragment.lifecycleScope.launch {
            UpdateTravelNoteCoroutine(fragment, row.valvoVelId, row.valvoVelDetailId, note, row.timeStamp)()
        }
        // Returning true marks the menu click as handled.
        return true
    }
}
