/*
 * Handles the reply to an exhibition schedule request by passing a body whose "status" passes
 * UtilService.isSuccessCode, whole, to fetchExhibitionData.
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

class ExhibitionScheduleCallback(private val viewModel: ItineraryViewModel) :
    ResponseListener<JSONObject> {
    override fun onSuccess(data: JSONObject, code: Int) {
        // getInt throws a JSONException if "status" is missing or not an integer, so neither
        // branch runs.
        val status = data.getInt("status")
        if (!UtilService.isSuccessCode(status)) {
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                }
            }
        } else {
            viewModel.viewModelScope.launch {
                // Launched in viewModelScope, so this work is cancelled once the view model is
                // cleared.
                fetchExhibitionData(data, viewModel)
            }
        }
    }

    override fun onFailure(message: String, code: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
            }
        }
    }
}
