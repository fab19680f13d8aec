/*
 * Handles the reply to a ValvoVel create request as a ResponseListener. When the JSON "Status"
 * passes UtilService.isSuccessCode, it reads the new id and TimeStamp from Data.ValvoVelInfo and
 * launches FetchCreateScheduleCoroutine in the view model's scope. Otherwise, and on failure, it
 * posts the listener's statusCode to statusLiveData for observers.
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

class CreateValvoVelCallback(private val viewModel: ValvoVelDetailViewModel) : ResponseListener<Any> {

    override fun onSuccess(data: Any, statusCode: Int) {
        // The cast throws ClassCastException if data is not a JSONObject.
        val json = data as JSONObject
        val responseCode = json.getInt("Status")
        if (UtilService.isSuccessCode(responseCode)) {
            // 成功
            val jsonValvoVelInfo = json.getJSONObject("Data")
                    .getJSONObject("ValvoVelInfo")
            // getString and getInt throw JSONException if TimeStamp or ValvoVelId is
            // missing.
            val timeStamp = jsonValvoVelInfo.getString("TimeStamp")
            val newValvoVelId = jsonValvoVelInfo.getInt("ValvoVelId")

            viewModel.viewModelScope.launch {
                FetchCreateScheduleCoroutine(viewModel, newValvoVelId, timeStamp)
            }
        } else {
            // The request's status code is reported, not the response's "Status" value
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.statusLiveData.postValue(statusCode)
                }
            }
        }
    }

    override fun onFailure(message: String, statusCode: Int) {
        // postValue hands the value to the main thread, so it may be called from the IO
        // dispatcher.
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.statusLiveData.postValue(statusCode)
            }
        }
    }
}
