/*
 * Handles the response to a request on the view model's multi-edit data. A success status reloads
 * the joined multi-edit list. A non-success status or a failed request instead fills the caller's
 * parameter map with both cached multi-edit lists and a status code, then posts that map. Each
 * branch runs its work on the IO dispatcher inside viewModelScope, so it stops if the view model
 * is cleared.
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

class RemoveSelfCallback(
    private val viewModel: ItineraryViewModel,
    private val requestParams: MutableMap<String, Any?>,
) : ResponseListener<Any> {

    override fun onSuccess(data: Any, requestCode: Int) {
        // The cast throws if the listener gets anything but a JSONObject, and getInt throws if
        // "status" is missing.
        val jsonObj = data as JSONObject
        val status = jsonObj.getInt("status")
        when {
            UtilService.isSuccessCode(status) -> {
                // success
                viewModel.viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        viewModel.fetchJoinedMultiEdits()
                    }
                }
            }
            else -> {
                viewModel.viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        // The same requestParams map passed to the constructor is changed and
                        // posted, so observers receive the caller's map with these keys
                        // overwritten.
                        requestParams["multiEdit"] = viewModel.jsonJoinedMultiEditTSDataDao.getData()
                        requestParams["joinMultiEdit"] = viewModel.jsonInvitingJoinMultiEditTSDataDao.getData()
                        // This carries the server's status code, whereas onFailure stores
                        // requestCode under the same key.
                        requestParams["status"] = status
                        viewModel.multiEditLiveData.postValue(requestParams)
                    }
                }
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                requestParams["multiEdit"] = viewModel.jsonJoinedMultiEditTSDataDao.getData()
                requestParams["joinMultiEdit"] = viewModel.jsonInvitingJoinMultiEditTSDataDao.getData()
                // Observers see requestCode here, so they cannot tell a failed request from a
                // non-success server status by this key alone.
                requestParams["status"] = requestCode
                viewModel.multiEditLiveData.postValue(requestParams)
            }
        }
    }
}
