/*
 * Handles the reply to a multi-edit delete request for MultiEditViewModel. A failed status or
 * failure code is posted to countLiveData, and a success calls fetchMultiEditStatus with the
 * stored position and resultText, all inside viewModelScope on the IO dispatcher.
 */
package activity.multiedit.coroutines

import Activity.MultiEditActivity.MultiEditViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MultiEditDeleteCallback constructor(
    private val viewModel: MultiEditViewModel,
    private val position: Int,
    private val resultText: String
) : ResponseListener<Any> {
    override fun onSuccess(data: Any, code: Int) {
        // The cast fails if data is not a JSONObject, and getInt fails if "status" is missing or
        // not numeric.
        val responseObject = data as JSONObject
        var status = responseObject.getInt("status")
        val status1 = status.toString()
        // A failed status is published as is; a successful one refreshes the edit entry
        if (!UtilService.isSuccessCode(status))
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue is needed here because this runs off the main thread.
                viewModel.countLiveData.postValue(status)
            }
        }
        else
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.fetchMultiEditStatus(position, resultText)
                }
            }

    }

    override fun onFailure(message: String, code: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Observers of countLiveData get this failure code the same way as a failed status
                // from onSuccess.
                viewModel.countLiveData.postValue(code)
            }
        }
    }
}
