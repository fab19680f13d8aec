/*
 * Handles the reply to an exchange rate request. On success it reads the integer "Status" from the
 * JSON reply and, in the view model's coroutine scope, runs a status task when UtilService rejects
 * the code or a parse task otherwise. On failure it falls back to the exchange rate list stored in
 * the DAO and posts the shared params map to the view model's state LiveData.
 */
package app.actions

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ExchangeRateApiCallback(
    private val viewModel: ExchangeRateViewModel,
    private val params: MutableMap<String, Any>
) : ResponseListener<Any> {
    override fun onSuccess(result: Any, method: Int) {
        // The cast fails with ClassCastException if the result is not a JSONObject, and getInt
        // throws JSONException when "Status" is missing or not numeric.
        val jsonObject = result as JSONObject
        val status = jsonObject.getInt("Status")
        if (!UtilService.isSuccessCode(status)) {
            viewModel.viewModelScope.launch {
                ExchangeRateStatusTask(params, viewModel, status).run()
            }
        } else {
            viewModel.viewModelScope.launch {
                ExchangeRateParseTask(viewModel, jsonObject, params, status).run()
            }
        }
    }
    override fun onFailure(errorJson: String, method: Int) {
        viewModel.viewModelScope.launch{
            withContext(Dispatchers.Default) {
                params["EX_CHANGE_RATE"] =
                    viewModel.getExchangeRateInfosDao().getExchangeRateInfosList(true)
                // The method argument is stored as the status, and postValue is used because this
                // block runs on a Default dispatcher thread, not the main thread.
                params["status"] = method
                viewModel.getStateLiveData().postValue(params)
            }
        }
    }

}
