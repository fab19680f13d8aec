/*
 * Reads a presigned URL from the server response and uploads the view model's cropped image to it
 * on the IO dispatcher. The upload result goes to a ModelDataCallback built from the detail id,
 * the ValvoVel id and the time stamp.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ImageUploadCompleteCoroutine(
    private val response: JSONObject,
    private val viewModel: ValvoVelDetailViewModel,
    private val valvoVelDetailId: Int,
    private val valvoVelId: Int,
    private val timeStamp: String
) {
    // Uploads the selected bitmap to the presigned URL returned by the server
    suspend fun execute() = withContext(Dispatchers.IO) {
        // getJSONObject and getString throw JSONException when "Data" or "PresignUrl" is missing,
        // so execute fails before any upload starts.
        val data = response.getJSONObject("Data")
        val imageURL = data.getString("PresignUrl")
        viewModel.apiService.uploadBitmap(
            ModelDataCallback(viewModel, valvoVelDetailId, valvoVelId, timeStamp),
            imageURL,
            viewModel.croppedImage!!,
            2
        )
    }
}
