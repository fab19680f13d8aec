/*
 * Sends the edited stay time, point name and category of one schedule detail to the server, but
 * only when a user is logged in. It builds the query string on the IO dispatcher and passes it to
 * the view model's API service. TravelPoiApiCallback handles the reply.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import UtilService.UtilService
import app.preview.travel.ValvoVelInfo
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdatePointAliasCompletion(
    private val preViewInfo: ValvoVelInfo,
    private val viewModel: ValvoVelDetailViewModel,
    private val scheduleId: Int,
    private val detailId: Int,
    private val dataTimeStamp: String
) {
    suspend fun run() = withContext(Dispatchers.IO) {
        val stayTime = preViewInfo.stayTime
        val poiName = preViewInfo.poiName
        val categoryId = preViewInfo.categoryId

        if (UtilService.isLoggedIn()) {
            // Only the name is URL-encoded; every other value is appended exactly as it is.
            val encodedPoiName = URLEncoder.encode(poiName, "utf-8")
            val apiUrl = buildString {
                append("api/ValvoVelDetail?act=update_pointalias_pointcategory_staytime")
                append("&memberid=")
                // Uses the first stored member, and indexing fails if no member row exists.
                append((viewModel.getMemberDataDao().getAll()[0]).memberId.toString())
                append("&ValvoVelID=")
                append(scheduleId)
                append("&TSDetail_ID=")
                append(detailId)
                append("&StayTime=")
                append(stayTime)
                append("&PointAlias=")
                append(encodedPoiName)
                append("&PointCategory=")
                append(categoryId)
                append("&TimeStamp=")
                append(dataTimeStamp)
            }.toString()

            // The callback gets the same schedule and detail ids, so its follow-up tasks act on
            // this record.
            viewModel.apiService.request(
                TravelPoiApiCallback(viewModel, scheduleId, detailId),
                "https://api.travel.example/",
                apiUrl,
                0,
                null
            )
        }
    }
}
