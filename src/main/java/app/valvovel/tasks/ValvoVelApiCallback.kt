/*
 * Handles the server's reply for one ValvoVel detail at a list position. Failures and non-success
 * statuses post the request code to statusLiveData. A successful reply passes its TimeStamp to
 * updateStartTime. All work runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import app.preview.travel.ValvoVelInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ValvoVelApiCallback(
    private val viewModel: ValvoVelDetailViewModel,
    private val detail: ValvoVelInfo,
    private val position: Int
) : ResponseListener<JSONObject> {

    override fun onSuccess(data: JSONObject, requestCode: Int) {
        // getInt throws JSONException if "status" is missing, and that exception leaves onSuccess
        // instead of reaching the failure path.
        val code = data.getInt("status")
        // A non-success status posts the request code to statusLiveData, the same signal the
        // onFailure path sends.
        if (!UtilService.isSuccessCode(code)) {

            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // postValue is used because this runs off the main thread.
                    viewModel.statusLiveData.postValue(requestCode)
                }
            }
        } else {
            // TimeStamp is read before the launch, so if it is missing the call throws here and no
            // update starts.
            val dataTimeStamp = data.getString("TimeStamp")
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.updateStartTime(
                        position,
                        detail.valvoVelDetailId,
                        detail.useCustomArrivalTime,
                        dataTimeStamp,
                        detail
                    )
                }
            }
        }
    }

    /**
     * Network failures report the request code through statusLiveData, like a bad status.
     */
    override fun onFailure(message: String, requestCode: Int) {
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The failure message is dropped, and observers receive only the request code.
                viewModel.statusLiveData.postValue(requestCode)
            }
        }
    }
}
