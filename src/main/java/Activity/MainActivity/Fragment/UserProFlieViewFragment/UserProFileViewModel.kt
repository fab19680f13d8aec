/*
 * Fetches the logged-in member's favorite travel points from the server and mirrors them into the
 * local favorites table, then publishes the table's contents to favorMapLiveData. A successful
 * status replaces the stored rows with the server's list. A failed status or an API error leaves
 * them untouched, and the cached rows are posted with the status code. setUp must run before
 * fetchGetFavoriteTravelPoints, since the fetch uses the API service, both DAOs and the insert
 * service that setUp assigns.
 */
package Activity.MainActivity.Fragment.UserProFlieViewFragment

import Activity.BaseViewModel.BaseViewModel
import DataBase.DataBaseService.InsertDataService
import DataBase.MemberData.MemberData
import UtilService.UtilService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.selvovex.api.SelvoVexApiService
import app.selvovex.api.ResponseListener
import favorite.db.FavorMapPoiDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import member.dao.MemberDao
import org.json.JSONObject

class UserProFileViewModel : BaseViewModel() {
    private val logTag = "UserProFileViewModel"
    /**
     * Each posted map holds the key FAVOR_MAP_POI_DATA with the rows read from favorMapPoiDao, and
     * the key status with the server or error code.
     */
    val favorMapLiveData: MutableLiveData<MutableMap<String, Any>> by lazy { MutableLiveData() }
    val memberLiveData: MutableLiveData<MemberData> by lazy {
        MutableLiveData()
    }
    val messageLiveData: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    fun fetchGetFavoriteTravelPoints() {

        // When logged out, nothing is requested and nothing is posted.
        if (!UtilService.isLoggedIn()) {
            return
        }

        // Reads the first stored member, so at least one member row must exist once logged in.
        val accountEmail = memberDataDao.getMembers()[0].accountEmail
        val memberId = memberDataDao.getMembers()[0].memberId
        val requestBody = hashMapOf<String, String>()
        requestBody["MemberId"] = memberId.toString()
        requestBody["MemberEmail"] = accountEmail

        // One map per request, filled by whichever callback runs.
        val favorMapData = hashMapOf<String, Any>()
        apiService.sendRequest(object : ResponseListener<Any> {
            override fun onComplete(content: Any, statusCode: Int) {
                // The response body must be a JSONObject with an integer Status field.
                val jsonReponse = content as JSONObject
                val status = jsonReponse.getInt("Status")
                if (UtilService.isSuccessCode(status)) {
                    // Replace the locally stored favorites with the server's list
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            // Clearing first makes the table match the server exactly, and an
                            // empty TravelPointInfos array leaves it empty.
                            favorMapPoiDao.deleteAll()
                            val travelPointInfos =
                                jsonReponse.getJSONObject("Data")
                                    .getJSONArray("TravelPointInfos")
                            val count = travelPointInfos.length()
                            // The inclusive range 0..count-1 covers every element, and for count 0
                            // it is empty, so nothing is inserted.
                            for (i in 0..count - 1) {
                                val favorMapPoiEntity = travelPointInfos.getJSONObject(i)
                                insertDataService.insertFavorMapPoi(
                                    favorMapPoiDao,
                                    favorMapPoiEntity
                                )
                            }
                            // Reads back from the DAO rather than the JSON, so observers see the
                            // stored form.
                            favorMapData["FAVOR_MAP_POI_DATA"] =
                                favorMapPoiDao.getFavorMapPoiData()
                            favorMapData["status"] = status
                            // postValue is used because this runs on an IO thread.
                            favorMapLiveData.postValue(favorMapData)
                        }
                    }
                } else {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            favorMapData["FAVOR_MAP_POI_DATA"] =
                                favorMapPoiDao.getFavorMapPoiData()
                            favorMapData["status"] = status
                            favorMapLiveData.postValue(favorMapData)
                        }
                    }
                }
            }

            // Here statusCode is the transport code, not a Status field from a response body.
            override fun onApiError(errorMessage: String, statusCode: Int) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        favorMapData["FAVOR_MAP_POI_DATA"] = favorMapPoiDao.getFavorMapPoiData()
                        favorMapData["status"] = statusCode
                        favorMapLiveData.postValue(favorMapData)
                    }
                }
            }
        }, "https://www.travelapp.example/api/v2/", "Travel/GetFavoriteTravelPoints", 1, requestBody)
    }

    fun setUp(
        apiService: SelvoVexApiService,
        memberDataDao: MemberDao,
        favorMapPoiDao: FavorMapPoiDao
    ) {
        this.apiService = apiService
        this.memberDataDao = memberDataDao
        this.favorMapPoiDao = favorMapPoiDao
        // A new InsertDataService is created on every setUp call.
        this.insertDataService = InsertDataService()
    }
}
