/*
 * Turns the schedule reply into either a stored schedule or a status code. A success Status starts
 * ParseScheduleCoroutine in the view model's scope. Any other Status, or a failed request's
 * response code, is posted on integerLiveData.
 */
package app

import Activity.AddPoiActivity.AddPoiViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Handles the Travel/GetValvoVelInfo reply of valvoVelInfoCoroutine: a success status stores the
 * schedule through ParseScheduleCoroutine, anything else is posted on integerLiveData.
 */
class ValvoVelInfoCallback(private val viewModel: AddPoiViewModel, private val valvoVelId: Int) : ResponseListener<Any> {
    override fun onSuccess(data: Any, responseCode: Int) {
        val result = data as JSONObject
        // getInt throws JSONException when the reply lacks Status.
        val status = result.getInt("Status")
        if (!UtilService.isSuccessCode(status)) {
            viewModel.integerLiveData.postValue(status)
        } else {
            viewModel.viewModelScope.launch { ParseScheduleCoroutine(viewModel, valvoVelId, result).run() }
        }
    }

    override fun onFailure(message: String, responseCode: Int) {
        viewModel.integerLiveData.postValue(responseCode)
    }
}
