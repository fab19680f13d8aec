/*
 * Handles a pick in a stop's tool menu: the popup is closed first, then the index chooses an
 * action. Delete shows the loading dialog and starts work in the activity's lifecycle scope.
 * Nearby places goes through onItemDeleted. Edit and note open a dialog fragment that gets the
 * stop's position as an argument.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import Activity.ValvoVelDetailActivity.ValvoVelDetailEditPoiDialogFragment
import Activity.ValvoVelDetailActivity.ValvoVelDetailNoteDialogFragment
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.torvovik.tripforu.R
import kotlinx.coroutines.launch

/**
 * The tool menu of a stop: 0 delete, 1 edit, 2 nearby places, 3 note.
 */
class PopupItemClickListener(
    private val activity: ValvoVelDetailActivity,
    private val position: Int,
    private val popup: ListPopupWindow,
    private val detailId: Int,
    private val timeStamp: String
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
        popup.dismiss()
        // Indexes other than 0, 1 and 2 fall to the note dialog.
        val dialog: DialogFragment = when (index) {
            0 -> {
                activity.showLoadingDialog(activity.getString(R.string.dialog_loading_message))
                activity.lifecycleScope.launch { ItemToolActionCoroutine(activity, detailId, timeStamp) }
                // This return leaves onItemClick entirely, so a delete shows no dialog.
                return
            }
            // The map opens at this stop to add a place to its day, as the day's add button does
            // for the stop above it.
            2 -> {
                activity.onItemDeleted(position + 1)
                return
            }
            1 -> ValvoVelDetailEditPoiDialogFragment()
            else -> ValvoVelDetailNoteDialogFragment()
        }
        // The fragment gets the stop's position under the "position" key, and the fragment manager
        // keeps arguments across recreation.
        dialog.arguments = Bundle().apply { putInt("position", position) }
        // The fragment is added over android.R.id.content rather than shown as a separate dialog
        // window, and it is put on the back stack, so Back removes it.
        activity.supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(android.R.id.content, dialog)
            .addToBackStack(null)
            .commit()
    }
}
