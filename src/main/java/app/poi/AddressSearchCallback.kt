/*
 * Handles the reply to an address search for SearchPoiMapViewModel. Every outcome, including
 * onFailure, runs in a viewModelScope coroutine on Dispatchers.IO. That coroutine calls
 * CameraStateHelper.putModelState, writes a status into params and posts that same map through
 * poiLiveData.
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

    class AddressSearchCallback(
        private val viewModel: SearchPoiMapViewModel,
        private val params: MutableMap<String, Any>
    ) : ResponseListener<JSONObject> {
        override fun onSuccess(jsonObject: JSONObject, errorCode: Int) {
            // Read before any coroutine starts, so a reply without a numeric Status throws out of
            // onSuccess and nothing is posted.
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
                viewModel.viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        val data = jsonObject.getJSONObject("Data")
                        val travelPointInfos = data.getJSONArray("TravelPointInfos")
                        if (travelPointInfos.length() > 0) {
                            // Stored points are cleared only for a non-empty list, so an empty
                            // reply leaves earlier ones in place.
                            viewModel.mapPoiDao.clearAll()
                            viewModel.parseTravelPoints(jsonObject)
                            CameraStateHelper.putModelState(viewModel, params, "MAP_POI_DATA")
                            params["status"] = status
                            viewModel.poiLiveData.postValue(params)
                        } else {
                            // No travel points in the response
                            CameraStateHelper.putModelState(viewModel, params, "MAP_POI_DATA")
                            // Replaces the reply's success status, letting observers tell an empty
                            // result from one with points.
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
                    // The failure's code goes into the same status key that response statuses use.
                    params["status"] = errorCode
                    viewModel.poiLiveData.postValue(params)
                }
            }
        }
    }
