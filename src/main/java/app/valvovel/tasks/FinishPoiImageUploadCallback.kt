/*
 * Handles the reply to a POI image upload by starting one of two completion tasks in the view
 * model's scope, chosen by the reply's status code. On request failure, it posts the returned code
 * to statusLiveData.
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

class FinishPoiImageUploadCallback(private val viewModel: ValvoVelDetailViewModel, private val tripId: Int) : ResponseListener<Any> {

    override fun onSuccess(data: Any, i: Int) {
        // The reply must be a JSONObject with an integer under "Status", or the cast or getInt
        // throws.
        val statusCode = (data as JSONObject).getInt("Status")
        // A non-success code starts FinishImageUploadCompletion with the request code i, while a
        // success code starts the reset completion with tripId.
        if (!UtilService.isSuccessCode(statusCode)) {
            viewModel.viewModelScope.launch {
                FinishImageUploadCompletion(viewModel, i).run()
            }
        } else {
            viewModel.viewModelScope.launch {
                FinishImageUploadResetCompletion(viewModel, tripId).run()
            }
        }
    }

    override fun onFailure(message: String, i: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.Main) {
                viewModel.statusLiveData.postValue(i)
            }
        }
    }
}
