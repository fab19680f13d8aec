/*
 * ResponseListener for the cover photo upload; the success path runs in the view model's coroutine
 * scope.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.launch

/**
 * Result of putting the cover photo at its presigned URL: on success the server is told the
 * upload finished.
 */
class ScheduleDataCallback(
    private val viewModel: ValvoVelDetailViewModel,
    private val valvoVelId: Int,
    private val timeStamp: String
) : ResponseListener<String> {

    override fun onSuccess(response: String, statusCode: Int) {
        viewModel.viewModelScope.launch { FetchTravelCoverImageCoroutine(viewModel, valvoVelId, timeStamp)() }
    }

    override fun onFailure(message: String, statusCode: Int) {
        // On failure the status code goes to statusLiveData through postValue, which works from
        // any thread, so the screen observes the error code.
        viewModel.statusLiveData.postValue(statusCode)
    }
}
