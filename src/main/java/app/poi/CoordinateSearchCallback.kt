/*
 * Processes the reply to a coordinate search and publishes the outcome to SearchPoiMapViewModel.
 * onSuccess reads Status on the calling thread. Each path then, as in onFailure, switches to
 * Dispatchers.IO inside viewModelScope, calls CameraStateHelper.putModelState, stores a status in
 * params and posts params via poiLiveData.
 */
package app.poi

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import app.CameraStateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

    class CoordinateSearchCallback(
        private val viewModel: SearchPoiMapViewModel,
        private val params: MutableMap<String, Any>
    ) : ResponseListener<JSONObject> {
        /**
         * Checks Status with UtilService.isSuccessCode; a rejected status is posted unchanged,
         * while an accepted one leads on to parsing Data.
         */
        override fun onSuccess(jsonObject: JSONObject, errorCode: Int) {
            val status = jsonObject.getInt("Status")
            val tag = viewModel.tag
            status.toString()
            if (!UtilService.isSuccessCode(status)) {
                viewModel.viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        CameraStateHelper.putModelState(viewModel, params, "MAP_POI_DATA")
                        params["status"] = status
                        viewModel.poiLiveData.postValue(params)
                    }
                }
            } else {
                val tag2 = viewModel.tag
                jsonObject.toString()
                viewModel.viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        // A successful reply must contain Data.TravelPointInfos; otherwise
                        // org.json throws inside the coroutine and no update is posted.
                        val data = jsonObject.getJSONObject("Data")
                        val travelPointInfos = data.getJSONArray("TravelPointInfos")
                        if (travelPointInfos.length() > 0) {
                            viewModel.mapPoiDao.clearAll()
                            // Parsing follows clearAll and is handed the whole reply object rather
                            // than the Data section.
                            viewModel.parseTravelPoints(jsonObject)
                            CameraStateHelper.putModelState(viewModel, params, "MAP_POI_DATA")
                            params["status"] = status
                            viewModel.poiLiveData.postValue(params)
                        } else {
                            // No travel points in the response
                            CameraStateHelper.putModelState(viewModel, params, "MAP_POI_DATA")
                            // An empty list leaves the dao untouched and posts 301 in place of the
                            // accepted Status.
                            params["status"] = 301
                            viewModel.poiLiveData.postValue(params)
                        }
                    }
                }
            }
        }
        override fun onFailure(errorMessage: String, errorCode: Int) {
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    CameraStateHelper.putModelState(viewModel, params, "MAP_POI_DATA")
                    params["status"] = errorCode
                    // postValue, not setValue, is needed since this runs off the main thread.
                    viewModel.poiLiveData.postValue(params)
                }
            }
        }
    }
