/*
 * ResponseListener for a stop's photo upload. Each outcome starts a coroutine in the view model's
 * scope, so the work outlives the screen but is cancelled along with the view model.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.launch

/**
 * Result of putting a stop's photo at its presigned URL: on success the server is told the
 * upload finished, otherwise the schedule reloads and the failure is reported.
 */
class ModelDataCallback(
    private val viewModel: ValvoVelDetailViewModel,
    private val valvoVelDetailId: Int,
    private val valvoVelId: Int,
    private val timeStamp: String
) : ResponseListener<String> {

    override fun onSuccess(response: String, statusCode: Int) {
        // The coroutine gets both ids and the timestamp that were given when the upload began.
        viewModel.viewModelScope.launch { S3DetailImageCoroutine(viewModel, valvoVelId, valvoVelDetailId, timeStamp).execute() }
    }

    override fun onFailure(message: String, statusCode: Int) {
        viewModel.viewModelScope.launch { PoiUpdateTask(viewModel, valvoVelId, valvoVelDetailId)() }
    }
}
