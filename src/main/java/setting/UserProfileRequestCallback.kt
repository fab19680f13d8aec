/*
 * Handles the reply to the member-profile request. On a success status whose JSON also has an id,
 * it replaces the stored member record with the returned one on the IO dispatcher, keeping the
 * login source of the record it replaces. Afterwards, and likewise on failure, it posts a code to
 * intLiveData when the view model is the system settings one.
 */
package setting

import Activity.BaseViewModel.BaseViewModel
import Activity.UserProFileSystemSettingActivity.UserProFileSystemSettingViewModel
import DataBase.DataBaseService.InsertDataService
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Reply of api/MemberInfoModifySecond: a returned member record replaces the stored one (keeping
 * its login service); the system settings screen then gets the status, which closes its loading
 * dialog.
 */
class UserProfileRequestCallback(private val viewModel: BaseViewModel) : ResponseListener<Any> {

    override fun onSuccess(response: Any, statusCode: Int) {
        val data = response as JSONObject
        // Read on the calling thread. The cast and getInt throw if the reply is not a JSONObject
        // with an integer status.
        val status = data.getInt("status")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (UtilService.isSuccessCode(status) && data.has("id")) {
                // loginSource must be read before deleteAll, because deleteAll removes the record
                // it comes from. The reply is then inserted with that value.
                val loginSource = viewModel.memberDataDao.getMembers()[0].loginSource
                viewModel.memberDataDao.deleteAll()
                InsertDataService().insertMemberData(viewModel.memberDataDao, data, loginSource)
            }
            (viewModel as? UserProFileSystemSettingViewModel)?.intLiveData?.postValue(status)
        }
    }

    /**
     * Posts the HTTP status code, not a reply status, into the same LiveData.
     */
    override fun onFailure(message: String, statusCode: Int) {
        (viewModel as? UserProFileSystemSettingViewModel)?.intLiveData?.postValue(statusCode)
    }
}
