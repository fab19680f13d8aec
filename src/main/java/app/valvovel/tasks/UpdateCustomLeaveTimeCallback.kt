/*
 * Handles the reply to a custom leave time update. A non-success status starts
 * UpdateLeaveTimeCompletion, and a success status starts UpdatePointAliasCompletion with the
 * reply's timestamp. On failure it reloads the detail and posts the code.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import UtilService.UtilService
import app.selvovex.api.ResponseListener
import androidx.lifecycle.viewModelScope
import app.preview.travel.ValvoVelInfo
import app.valvovel.tasks.UpdateLeaveTimeCompletion
import app.valvovel.tasks.UpdatePointAliasCompletion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class UpdateCustomLeaveTimeCallback(private val viewModel: ValvoVelDetailViewModel, private val requestId: Int, private val poiRequest: ValvoVelInfo, private val dayIndex: Int) : ResponseListener<Any> {

    override fun onSuccess(data: Any, i: Int) {
        // The key read here is lowercase "status", so the reply must be a JSONObject holding it as
        // an integer.
        val statusCode = (data as JSONObject).getInt("status")
        if (!UtilService.isSuccessCode(statusCode)) {
            viewModel.viewModelScope.launch {
                UpdateLeaveTimeCompletion(viewModel, requestId, i).run()
            }
        } else {
            // TimeStamp is read only on success, and getString throws if the key is missing.
            val timestamp = data.getString("TimeStamp")
            viewModel.viewModelScope.launch {
                UpdatePointAliasCompletion(poiRequest, viewModel, requestId, dayIndex, timestamp).run()
            }
        }
    }

    override fun onFailure(message: String, i: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // The detail is reloaded for requestId before the failure code i is posted to
                // statusLiveData.
                viewModel.loadValvoVelDetail(requestId, false)
                viewModel.statusLiveData.postValue(i)
            }
        }
    }
}
