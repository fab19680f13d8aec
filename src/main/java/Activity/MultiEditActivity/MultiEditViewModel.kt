/*
 * Sends MultiEdit API requests about one schedule, identified by its ValvoVelID, on behalf of the
 * first stored member. Each method builds a query URL from that member's id and passes a response
 * listener to apiService. Request failures post their code to countLiveData. Successful responses
 * either post a status or launch a follow-up coroutine in viewModelScope. setupDataMember assigns
 * the memberDataDao that every fetch reads.
 */
package Activity.MultiEditActivity

import Activity.BaseViewModel.BaseViewModel
import DataBase.DataBaseService.InsertDataService
import DataBase.MemberData.MemberData
import UtilService.UtilService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import activity.multiedit.coroutines.FetchAddCallback
import app.selvovex.api.ResponseListener
import app.selvovex.api.SelvoVexApiService
import member.dao.MemberDao
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URLEncoder

class MultiEditViewModel : BaseViewModel() {
    /**
     * Created lazily on first access; it receives non-success status values and request failure
     * codes.
     */
    val countLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val mutableLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }

    fun fetchMultiEditStatus(valvoVelId: Int, imageURL: String) {
        // Only the first stored member row is used; getAll()[0] throws if no member is stored.
        val memberData: MemberData = memberDataDao.getAll()[0]
        val memberId = memberData.memberId
        val url = "api/MultiEdit?act=ts_owner_get_multiedit_status&MemberId=$memberId&ValvoVelID=${valvoVelId}";
        apiService.request(object : ResponseListener<Any> {

            override fun onSuccess(response: Any, code: Int) {

                // The cast throws if the listener delivers anything other than a JSONObject, and
                // getInt throws if "status" is absent.
                val statusObject: JSONObject = response as JSONObject;

                val status = statusObject.getInt("status")

                // A non-success status is posted to countLiveData, which closes the load dialog,
                // while a success status passes the whole response and the image URL on.
                if (!UtilService.isSuccessCode(status)) {
                    countLiveData.postValue(status)
                } else {
                    // The listener callback is not a suspend context, so the follow-up runs in
                    // viewModelScope and is cancelled when the ViewModel is cleared.
                    viewModelScope.launch {
                        FetchGetMultiEditCoroutine(statusObject, imageURL)
                    }
                }
            }

            override fun onFailure(message: String, code: Int) {
                // The failure message is dropped; only the code reaches observers.
                countLiveData.postValue(code)
            }
        }, "https://www.travelplans.example/", url, 0, null)
    }


    /**
     * memberId is the joined user whose authority changes, while id below is the stored member
     * making the request.
     */
    fun fetchUpdateAccessAuthority(valvoVelId: Int, memberId: Int, accessAuthority: String){
        val memberData: MemberData = memberDataDao.getAll()[0]
        val id = memberData.memberId

        val url = "api/MultiEdit?act=update_access_authority&MemberId=${id}" + "&Join_User_MemberID=${memberId}" + "&ValvoVelID=${valvoVelId}" + "&AccessAuthority=${accessAuthority}"

        apiService.request(object : ResponseListener<Any> {
            override fun onSuccess(response: Any, code: Int) {
                val statusObject: JSONObject = response as JSONObject
                val status = statusObject.getInt("status")

                // Both outcomes launch a coroutine; unlike fetchMultiEditStatus, a non-success
                // status is not posted to countLiveData.
                if(UtilService.isSuccessCode(status)){
                viewModelScope.launch {
                    UpdateAccessAuthorityNotifyCoroutine(status)
                }
                } else {
                    viewModelScope.launch {
                        UpdateAccessAuthorityCoroutine()
                    }

                }
            }

            override fun onFailure(message: String, code: Int) {
                countLiveData.postValue(code)
            }
        }, "https://www.travelplans.example/", url, 0, null)
    }
    fun setupDataMember(selvoVexApiService: SelvoVexApiService, memberDataDao: MemberDao, insertDataService: InsertDataService) {
        this.selvoVexApiService = selvoVexApiService
        this.memberDataDao = memberDataDao
        this.insertDataService = insertDataService
    }

    /**
     * Invites the e-mail address to the schedule with the chosen authority; on success the list is
     * fetched again.
     */
    fun fetchAdd(valvoVelId: Int, imageURL: String, email: String, accessAuthority: String) {
        // Same first-row rule as the other fetches.
        val id = memberDataDao.getAll()[0].memberId
        val url = "api/MultiEdit?act=add_invite&MemberId=${id}&ValvoVelID=${valvoVelId}" +
            "&Join_User_Email=${URLEncoder.encode(email, "UTF-8")}&AccessAuthority=${accessAuthority}"
        // The response is handled by FetchAddCallback, which receives this ViewModel along with
        // valvoVelId and imageURL.
        apiService.request(FetchAddCallback(this, valvoVelId, imageURL), "https://www.travelplans.example/", url, 0, null)
    }
}
