/*
 * Runs UpdateTravelNoteRequest on the IO dispatcher for the given dialog fragment, note and ids,
 * and suspends until the request has been handed to the API service.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailNoteDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateTravelNoteCoroutine(private val fragment: ValvoVelDetailNoteDialogFragment, private val valvoVelId: Int, private val detailId: Int, private val note: String, private val timeStamp: String) {
    suspend operator fun invoke() {
        return withContext(Dispatchers.IO) {
            UpdateTravelNoteRequest(fragment, valvoVelId, detailId, note, timeStamp)()
        }
    }
}
