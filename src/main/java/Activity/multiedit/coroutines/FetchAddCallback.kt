/*
 * Handles the server's reply to a multi-edit add request for one schedule and keyword. Every path
 * launches a coroutine in the view model's scope and switches to the IO dispatcher. Failure codes
 * and API error ids both go to countLiveData, so its observers see one kind of integer code.
 */
package activity.multiedit.coroutines

import Activity.MultiEditActivity.MultiEditViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FetchAddCallback(
    private val viewModel: MultiEditViewModel,
    private val scheduleId: Int,
    private val keyword: String) : ResponseListener<Any> {
    override fun onComplete(data: Any, status: Int) {
        // The cast throws ClassCastException if the listener receives anything other than a
        // JSONObject, and getInt throws JSONException when "status" is missing or not numeric.
        val response = data as JSONObject
        val resultCode = response.getInt("status")
        // a failed status is published, otherwise the status is fetched again
        if(!UtilService.isStatusOk(resultCode)){
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO){viewModel.countLiveData.postValue(resultCode) }
            }
        }else{
            viewModel.viewModelScope.launch{
                withContext(Dispatchers.IO){
                    viewModel.fetchMultiEditStatus(scheduleId,keyword)
                }
            }
        }
    }

    override fun onApiError(message: String, id: Int) {
        viewModel.viewModelScope.launch{
            withContext(Dispatchers.IO){
                // The numeric id is posted and the message is dropped, matching the codes posted
                // for a failed status.
                viewModel.countLiveData.postValue(id)
            }
        }
    }
}
