/*
 * Starts a TaskRunnable for the fragment on a fresh thread; invoke returns once it starts, never
 * waiting for completion.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailEditPoiDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditPoiInitTask(private val fragment: ValvoVelDetailEditPoiDialogFragment) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val thread = Thread(TaskRunnable(fragment, 0))
        thread.start()
    }
}
