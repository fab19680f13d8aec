/*
 * Sends a note update for one travel detail as a query-string request, but only when a member is
 * logged in.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailNoteDialogFragment
import UtilService.UtilService
import java.net.URLEncoder
import java.util.HashMap

class UpdateTravelNoteRequest(private val fragment: ValvoVelDetailNoteDialogFragment, private val valvoVelId: Int, private val detailId: Int, private val note: String, private val timeStamp: String) {
    operator fun invoke() {
        val vModel = fragment.getViewModel()
        // When no member is logged in, nothing is sent and no callback runs.
        if (UtilService.isLoggedIn()) {
            // Takes the first member record, so an empty list would throw here.
            val memberId = vModel.memberData()[0].memberId.toString()
            // Encodes the note so that spaces and symbols survive the query string, for example "a
            // b&c" becomes "a+b%26c".
            val noteEncoded: String = URLEncoder.encode(note, "utf-8")
            val url = "api/ValvoVelDetail?act=update_note&memberid=$memberId&ValvoVelID=$valvoVelId&TSDetail_ID=$detailId&note=$noteEncoded&TimeStamp=${timeStamp}"
            vModel.apiService.requestToExtension(UpdateNoteTravelPoiCallback(vModel, HashMap<String, Any>(), valvoVelId), "https://www.tripplanner.example/", url, 0, null)
        }
    }
}
