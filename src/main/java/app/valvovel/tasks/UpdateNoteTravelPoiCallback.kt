/*
 * Handles the reply to a note update by launching follow-up work in the view model's scope, so
 * that work is cancelled when the view model is cleared. A reply whose status passes
 * UtilService.isSuccessCode goes to updateNotePoiRefresh for scheduleId. Any other status goes to
 * updateNotePoi. A failed request goes to the error coroutine.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.launch
import org.json.JSONObject

class UpdateNoteTravelPoiCallback
    internal constructor(
        private val viewModel: ValvoVelDetailViewModel,
        private val params: MutableMap<String, Any>,
        val scheduleId: Int
    ) : ResponseListener<Any?> {

        override fun onSuccess(result: Any?, code: Int) {
            // The reply must be a JSONObject with an integer status field, or the cast or getInt
            // throws.
            val response = result as JSONObject
            val statusCode = response.getInt("status")
            if (!UtilService.isSuccessCode(statusCode)) {
                viewModel.viewModelScope.launch {
                    updateNotePoi(params, statusCode, viewModel)
                }
                // Returns so that the refresh below is not also launched for a rejected status.
                return
            }
            viewModel.viewModelScope.launch {
                updateNotePoiRefresh(viewModel, scheduleId)
            }
        }

        override fun onFailure(message: String, statusCode: Int) {
            viewModel.viewModelScope.launch {
                // The failure's statusCode ends up as the status value in params.
                UpdateNoteTravelPoiErrorCoroutine(params, statusCode, viewModel)
            }
        }
    }
