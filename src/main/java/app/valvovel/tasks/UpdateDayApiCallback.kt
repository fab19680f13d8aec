/*
 * Routes the outcome of a day update request. If the reply's body status is not a success code,
 * the schedule map and that status go to UpdateDayCompleteLambda. A success sends the position to
 * UpdateDayRefreshLambda. A transport failure writes its status into the same map and posts the
 * map to paramsLiveData. Each branch runs in a coroutine on the view model's scope.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class UpdateDayApiCallback(
    private val mModel: ValvoVelDetailViewModel,
    private val mContentSchedules: MutableMap<String, Any>,
    private val position: Int
) : ResponseListener<JSONObject> {
    override fun onSuccess(data: JSONObject, status: Int) {
        // The status field in the body picks the branch, not the status argument.
        val statusResponse = data.getInt("status")
        if (!UtilService.isSuccessCode(statusResponse)) {
            mModel.viewModelScope.launch {
                UpdateDayCompleteLambda(mContentSchedules, statusResponse, mModel)()
            }
        } else {
            mModel.viewModelScope.launch {
                UpdateDayRefreshLambda(mModel, position)()
            }
        }
    }

    override fun onFailure(message: String, status: Int) {
        mModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mContentSchedules["status"] = status
                mModel.paramsLiveData.postValue(mContentSchedules)
            }
        }
    }

}
