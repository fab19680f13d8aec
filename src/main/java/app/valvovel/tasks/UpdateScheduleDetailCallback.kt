/*
 * Handles an API response for a schedule update. On a failure or API error it writes the status
 * code into the caller's params map under "status" and posts that same map to paramsLiveData. On
 * success it launches FetchUpdateScheduleDetailCoroutine for scheduleId.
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

class UpdateScheduleDetailCallback(
    private val viewModel: ValvoVelDetailViewModel,
    private val params: MutableMap<String, Any>,
    private val scheduleId: Int
): ResponseListener<Any> {

    override fun onComplete(data: Any, code: Int) {
        // Reads a lowercase "status" key; the cast or getInt throws if data is not a JSONObject or
        // lacks that key.
        val statusCode = (data as JSONObject).getInt("status")

        if(!UtilService.isSuccessCode(statusCode)) {
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // Overwrites any earlier "status" entry, so observers get the original params
                    // plus this code.
                    params["status"] = statusCode
                    viewModel.paramsLiveData.postValue(params)
                }
            }
        } else {
            viewModel.viewModelScope.launch {
                FetchUpdateScheduleDetailCoroutine(viewModel, scheduleId).execute()
            }
        }
    }

    override fun onApiError(message: String, statusCode: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                params["status"] = statusCode
                viewModel.paramsLiveData.postValue(params)
            }
        }
    }
}
