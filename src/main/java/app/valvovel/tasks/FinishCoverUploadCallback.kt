/*
 * Handles an API response for tripId by reading the JSON status. On success it launches
 * FetchFinishCoverImageCoroutine for the trip in the view model's scope. On failure or an API
 * error it posts a code to statusLiveData. All work runs in viewModelScope, so it stops when that
 * scope is cancelled.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FinishCoverUploadCallback(
    private val viewModel: ValvoVelDetailViewModel,
    private val tripId: Int
): ResponseListener<Any> {

    override fun onComplete(data: Any, code: Int) {
        // The cast throws if data is not a JSONObject, and getInt throws if "Status" is missing or
        // not numeric.
        val result = data as JSONObject

        val statusCode = result.getInt("Status")

        if(!UtilService.isSuccessCode(statusCode)) {
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // Posts the code passed to onComplete, not the Status read from the body.
                    viewModel.statusLiveData.postValue(code)
                }
            }
        } else {
            viewModel.viewModelScope.launch {
                FetchFinishCoverImageCoroutine(viewModel, tripId).execute()
            }
        }
    }

    override fun onApiError(message: String, statusCode: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.statusLiveData.postValue(statusCode)
            }
        }
    }
}
