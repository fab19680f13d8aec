/*
 * Handles the reply to an add-custom-POI request. onComplete reads the integer "status" field and,
 * when UtilService accepts it as a success code, launches AddCustomPoiJob in the view model's
 * scope. Otherwise it launches AddCustomPoiSuccessCoroutine, which posts the request code.
 * onApiError posts the request code the same way through AddCustomPoiErrorCoroutine.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import UtilService.UtilService
import app.melvobex.MelvoBexDataModel
import app.selvovex.api.ResponseListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class AddCustomPoiCallback(private val viewModel: ValvoVelDetailViewModel, private val resultCallback: MelvoBexDataModel): ResponseListener<Any> {
    override fun onComplete(responseObject: Any?, requestCode: Int) {
        // Throws if the reply is null or not a JSONObject, and getInt throws if "status" is
        // missing.
        val fbObj = responseObject as JSONObject
        val isSuccessful: Int = fbObj.getInt("status")
        if (UtilService.isSuccessCode(isSuccessful)){
            viewModel.viewModelScope.launch {
                AddCustomPoiJob(viewModel, resultCallback).run()
            }
        }
        else {
            viewModel.viewModelScope.launch {
                AddCustomPoiSuccessCoroutine(viewModel, requestCode)()
            }
        }
    }

    override fun onApiError(message: String, requestCode: Int) {
        viewModel.viewModelScope.launch {
            AddCustomPoiErrorCoroutine(viewModel, requestCode)()
        }
    }
}
