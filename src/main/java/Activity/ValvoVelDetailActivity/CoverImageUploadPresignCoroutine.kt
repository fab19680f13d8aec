/*
 * Reads the presigned URL from the response's Data object and starts uploading the view model's
 * cropped image there, with a ScheduleDataCallback built from the view model, travel id and time
 * stamp.
 */
package Activity.ValvoVelDetailActivity

import org.json.JSONObject
import app.valvovel.tasks.ScheduleDataCallback

class CoverImageUploadPresignCoroutine(
    private val responseJson: JSONObject,
    private val viewModel: ValvoVelDetailViewModel,
    private val travelId: Int,
    private val timeStamp: String
) {
    suspend fun run() {
        val coverUrl = responseJson.getJSONObject("Data").getString("PresignUrl")

        viewModel.run {
            val s_id = travelId
            val callback = ScheduleDataCallback(this, s_id, timeStamp)
            val type = 2
            // croppedImage must be set before this runs, or !! throws.
            viewModel.selvoVexApiService.uploadBitmap(callback, coverUrl, croppedImage!!, type)
        }

    }
}
