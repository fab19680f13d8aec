/*
 * Handles the reply to a delete request, with the response's status field choosing the path. A
 * non-success status is written into params under "status" and posted through paramsLiveData, and
 * so is a failed request's code. A success runs DeleteScheduleDetailContinuation for the given
 * index. All work starts in the view model's scope, so it stops when that scope is cancelled.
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

class ValvoVelDeleteCallback(viewModel: ValvoVelDetailViewModel, params: MutableMap<String, Any>, index: Int) : ResponseListener<Any> {
    private val viewModel = viewModel
    private val params = params
    private val index = index
    override fun onSuccess(data: Any, code: Int) {
        // Expects a JSONObject, and any other data type throws ClassCastException here.
        val jsonObject = data as JSONObject
        val status = jsonObject.getInt("status")
        if (!UtilService.isSuccessCode(status)) {
            this.viewModel.viewModelScope.launch (){
                withContext(Dispatchers.IO) {
                    params["status"] = status
                    viewModel.paramsLiveData.postValue(params)
                }
            }
        } else {
            viewModel.viewModelScope.launch {
                DeleteScheduleDetailContinuation(
                    viewModel = this@ValvoVelDeleteCallback.viewModel,
                    scheduleId = index
                )()
            }

        }
    }

    override fun onFailure(message: String, code: Int) {
        this.viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // On failure the request's code is posted instead of a server status.
                params["status"] = code
                viewModel.paramsLiveData.postValue(params)
            }
        }
    }
}
