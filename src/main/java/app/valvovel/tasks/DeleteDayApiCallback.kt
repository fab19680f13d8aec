/*
 * Routes the server reply to a day-deletion request. A failing body status goes to
 * DeleteDayCompletion with the request parameters. Success goes to DeleteDayRefresh with dayId. A
 * transport failure posts the parameters to paramsLiveData. All of this work runs in the view
 * model's scope.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import UtilService.UtilService
import app.selvovex.api.ResponseListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DeleteDayApiCallback(
    private val viewModel: ValvoVelDetailViewModel,
    private val requestParams: MutableMap<String, Any>,
    private val dayId: Int
) : ResponseListener<JSONObject> {

    override fun onSuccess(response: JSONObject, statusCode: Int) {
        // Branches on the body's "status" field, not the statusCode argument; getInt throws
        // JSONException if that field is absent.
        if (!UtilService.isSuccessCode(response.getInt("status"))) {
            viewModel.viewModelScope.launch {
                DeleteDayCompletion(requestParams, response.getInt("status"), viewModel)
            }
        } else {
            viewModel.viewModelScope.launch {
                DeleteDayRefresh(viewModel, dayId)
            }
        }
    }

    override fun onFailure(errorMessage: String, statusCode: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                requestParams["status"] = statusCode
                viewModel.paramsLiveData.postValue(requestParams)
            }
        }
    }
}
