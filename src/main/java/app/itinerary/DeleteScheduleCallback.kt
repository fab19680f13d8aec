/*
 * Turns the server's reply to a schedule deletion into a value on the view model's
 * deleteScheduleStatus, which the observing screen reads as the outcome; replies report the status
 * from the JSON body, transport failures report the callback's code.
 */
package app.itinerary

import Activity.MainActivity.Fragment.ItineraryFragment.ItineraryViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DeleteScheduleCallback(private val viewModel: ItineraryViewModel) :
    ResponseListener<JSONObject> {
    override fun onSuccess(data: JSONObject, code: Int) {
        // getInt throws a JSONException when "status" is absent or not numeric.
        val status = data.getInt("status")
        if (!UtilService.isSuccessCode(status)) {
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.deleteScheduleStatus.postValue(status)
                }
            }
        } else {
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.deleteScheduleStatus.postValue(status)
                }
            }
        }
    }

    override fun onFailure(message: String, code: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Posts the transport code, not a body status, so observers get both kinds of
                // number on one stream.
                viewModel.deleteScheduleStatus.postValue(code)
            }
        }
    }
}
