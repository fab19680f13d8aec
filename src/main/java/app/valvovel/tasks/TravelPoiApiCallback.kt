/*
 * Handles the server's reply to a point update. A reply whose status is not a success code starts
 * PoiUpdateTask. A successful reply starts PoiUpdateCompleteTask with its TimeStamp. A transport
 * failure reloads the detail and posts the failure code. Each branch launches in viewModelScope,
 * so pending work is cancelled when the view model is cleared.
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

class TravelPoiApiCallback(
    private val viewModel: ValvoVelDetailViewModel,
    private val scheduleId: Int,
    private val detailId: Int
) : ResponseListener<Any> {

    override fun onSuccess(data: Any, code: Int) {
        // The cast throws if the response is not a JSONObject, and getInt throws if "status" is
        // absent.
        val jsonObject = data as JSONObject
        val status = jsonObject.getInt("status")

        if (!UtilService.isSuccessCode(status)) {
            viewModel.viewModelScope.launch {
                PoiUpdateTask(viewModel, scheduleId, code)()
            }
        } else {
            val dataTimeStamp = jsonObject.getString("TimeStamp")
            viewModel.viewModelScope.launch {
                PoiUpdateCompleteTask(viewModel, scheduleId, detailId, dataTimeStamp)()
            }
        }
    }

    override fun onFailure(message: String, code: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.loadValvoVelDetail(scheduleId, false)
                // The status posted here is the response code, not an id, and it is posted only
                // after the reload call returns.
                viewModel.statusLiveData.postValue(code)
            }
        }
    }
}
