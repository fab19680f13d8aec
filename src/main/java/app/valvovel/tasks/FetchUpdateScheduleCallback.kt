/*
 * Routes the server reply to a schedule-update request. A failing body status calls
 * UpdateScheduleCompletion. Success reads the reply's TimeStamp and passes it with detailId to
 * UpdateScheduleRefresh. A transport failure posts the status code to statusLiveData. Each branch
 * runs in the view model's coroutine scope.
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

class FetchUpdateScheduleCallback(
    private val viewModel: ValvoVelDetailViewModel,
    private val detailId: Int
) : ResponseListener<JSONObject> {

    override fun onSuccess(response: JSONObject, statusCode: Int) {
        if (!UtilService.isSuccessCode(response.getInt("status"))) {
            viewModel.viewModelScope.launch {
                // Passes the transport statusCode, not the body status that chose this branch.
                UpdateScheduleCompletion(viewModel, statusCode)
            }
        } else {
            val timeStamp = response.getString("TimeStamp")
            viewModel.viewModelScope.launch {
                UpdateScheduleRefresh(viewModel, detailId, timeStamp)
            }
        }
    }

    override fun onFailure(errorMessage: String, statusCode: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.statusLiveData.postValue(statusCode)
            }
        }
    }
}
