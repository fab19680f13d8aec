/*
 * Handles the server's answer to a request whose params it keeps. onComplete reads the body's
 * status: a success code launches AddValvoVelDayRefreshCoroutine for scheduleId in viewModelScope.
 * When the call itself fails, onApiError stores the error code in params and posts the map to
 * paramsLiveData.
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

class AddValvoVelDayCallback(private val viewModel: ValvoVelDetailViewModel, private val params: MutableMap<String, Any>, private val scheduleId: Int) :
    ResponseListener<JSONObject> {
    override fun onComplete(data: JSONObject, code: Int) {
        // getInt throws a JSONException when the body has no integer status, so neither branch
        // then runs.
        val status = data.getInt("status")
        if (UtilService.isSuccessCode(status)) {
            viewModel.viewModelScope.launch {
                AddValvoVelDayRefreshCoroutine(viewModel, scheduleId)
            }
        } else {
            viewModel.viewModelScope.launch {
                // A failed status is passed on to AddValvoVelDayCoroutine, which takes the
                // params rather than a refresh.
                AddValvoVelDayCoroutine(params, status, viewModel)
            }
        }
    }

    override fun onApiError(message: String, code: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The map passed in is changed in place, so observers get the same params object
                // with its status replaced by the error code.
                params["status"] = code
                viewModel.paramsLiveData.postValue(params)
            }
        }
    }
}
