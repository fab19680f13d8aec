/*
 * Handles the server's answer to a request whose params it keeps. A success status launches
 * SetTrafficRouteCoroutine for scheduleId in viewModelScope. On a failed status or an API error,
 * that status or error code is stored under "status" in params, and the map is posted to
 * paramsLiveData from the IO dispatcher.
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

class TrafficRouteCallback(private val viewModel: ValvoVelDetailViewModel, private val params: MutableMap<String, Any>, private val scheduleId: Int) :
    ResponseListener<JSONObject> {
    override fun onComplete(data: JSONObject, code: Int) {
        // getInt throws a JSONException when the body has no integer status, so no result is
        // posted.
        val status = data.getInt("status")
        if (UtilService.isSuccessCode(status)) {
            viewModel.viewModelScope.launch {
                SetTrafficRouteCoroutine(viewModel, scheduleId)
            }
        } else {
            // Report the failed status back to the observers
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    params["status"] = status
                    viewModel.paramsLiveData.postValue(params)
                }
            }
        }
    }

    override fun onApiError(message: String, code: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The error code fills the same "status" key as a failed body status, so observers
                // cannot tell the two cases apart.
                params["status"] = code
                viewModel.paramsLiveData.postValue(params)
            }
        }
    }
}
