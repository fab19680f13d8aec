/*
 * Handles the reply to an image-upload request. A success Status starts
 * ImageUploadCompleteCoroutine with the reply and the position, detail id and time stamp this
 * callback was built with. A failure Status or an API error posts the request type to
 * statusLiveData instead.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import UtilService.UtilService
import app.selvovex.api.ResponseListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ImageUploadCallback(
    private val viewModel: ValvoVelDetailViewModel,
    private val position: Int,
    private val valvoVelDetailId: Int,
    private val timeStamp: String
) : ResponseListener<Any> {

    override fun onComplete(response: Any, requestType: Int) {
        // The cast fails if the response is not a JSONObject, and getInt throws when Status is
        // absent.
        val res = response as JSONObject
        val code = res.getInt("Status")

        if (UtilService.isSuccessCode(code)) {
            viewModel.viewModelScope.launch {
                ImageUploadCompleteCoroutine(res, viewModel, valvoVelDetailId, position, timeStamp).execute()
            }
        } else {
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) { viewModel.statusLiveData.postValue(requestType) }
            }
        }
    }

    override fun onApiError(message: String, requestType: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) { viewModel.statusLiveData.postValue(requestType) }
        }
    }
}
