/*
 * Backs the itinerary screens by loading the member's itineraries, co-edit invitations, published
 * itineraries and country, city and area filters from the remote API, and publishing the results
 * through LiveData. Each fetch method builds a query, mostly from the first stored member row, and
 * hands a ResponseListener to apiService. That listener reads the status code and, on success,
 * passes the JSON to a suspend helper that stores or parses it. On a failure status or API error
 * it usually posts the cached DAO rows together with that code. Paging state and the selected
 * location ids live in plain fields that the fetch methods and the screens share.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import Activity.BaseViewModel.BaseViewModel
import DataBase.MemberData.MemberData
import UtilService.UtilService
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.itinerary.RemoveSelfCallback
import app.selvovex.api.ResponseListener
import app.ui.category.CategoryDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

class ItineraryViewModel() : BaseViewModel() {
    private val TAG = "ItineraryViewModel"

    /**
     * Carries a map with the keys valvoVelInfosData, the stored schedule rows, and status, the
     * server status or error code; scheduleInfosLiveData is the same object.
     */
    val _valvoVelLiveData: MutableLiveData<Map<String, Any>> by lazy {
        MutableLiveData<Map<String, Any>>()
    }

    /**
     * Receives the copy result's status or error code; statusLiveData, loadStateLiveData and
     * deleteScheduleStatus all return this one object, so an observer of any of them sees every
     * value posted here.
     */
    val _statusLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Posts a map with publishData, the stored published itineraries, and status.
     */
    val _publishLiveData: MutableLiveData<Map<String, Any>> by lazy {
        MutableLiveData<Map<String, Any>>()
    }

    /**
     * Posts a map with multiEdit (joined lists), joinMultiEdit (invitations) and status; the
     * declared value type allows nulls.
     */
    val _multiEditLiveData: MutableLiveData<Map<String, Any?>> by lazy {
        MutableLiveData<Map<String, Any?>>()
    }

    val _messageLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val _titleLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    private val _areaLiveData: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }

    val _citiesLiveData: MutableLiveData<java.util.ArrayList<CategoryDataModel>> by lazy {
        MutableLiveData<java.util.ArrayList<CategoryDataModel>>()
    }

    val _countriesLiveData: MutableLiveData<java.util.ArrayList<CategoryDataModel>> by lazy {
        MutableLiveData<java.util.ArrayList<CategoryDataModel>>()
    }
    /**
     * Hold the last lists built by setCities and setCountries; they are assigned right after
     * postValue, so they are current before observers receive the same list.
     */
    var cities = java.util.ArrayList<CategoryDataModel>()
    var countries = java.util.ArrayList<CategoryDataModel>()

    /**
     * Page to request next; loadTravelSchedules overwrites it from the latest stored schedule row.
     */
    var currentPage = 1

    /**
     * Set from the server's Data.IsLastPage on every schedule response, and from the stored row in
     * loadTravelSchedules.
     */
    var isLastPage = false

    var isSearching = false

    var pageSize = 1

    /**
     * Zero means no specific country is chosen; setCountries then marks the leading id-0 entry as
     * selected instead of a real country.
     */
    var selectedCountryId = 0

    var selectedCountryName = "全部"

    var selectedCityId = 0

    var selectedCityName = "全部"

    var selectedAreaId = 0

    var selectedAreaName = "全部"

    // The names the pages, the category screen and the helpers use for these.
    val valvoVelLiveData get() = _valvoVelLiveData
    /**
     * Each getter returns the same instance as its backing field, so several names can share one
     * stream; for example titleLiveData and itineraryListLiveData are one object.
     */
    val scheduleInfosLiveData get() = _valvoVelLiveData
    val statusLiveData get() = _statusLiveData
    val loadStateLiveData get() = _statusLiveData
    val deleteScheduleStatus get() = _statusLiveData
    val titleLiveData get() = _titleLiveData
    val itineraryListLiveData get() = _titleLiveData
    val messageLiveData get() = _messageLiveData
    val publishLiveData get() = _publishLiveData
    val multiEditLiveData get() = _multiEditLiveData
    val areaLiveData get() = _areaLiveData
    val citiesLiveData get() = _citiesLiveData
    val countriesLiveData get() = _countriesLiveData
    fun fetchAllValvoVelInfos(pageIndex: Int, loadAll: Boolean) = fetchGetAllValvoVelInfos(pageIndex, loadAll)
    fun copyValvoVel(valvoVelId: Int) = fetchCopyValvoVel(valvoVelId)
    fun fetchJoinedMultiEdits() = fetchGetMultiEdit()
    fun getJoinedTravelSchedules() = fetchGetMultiEdit()
    fun respondToJoinRequest(valvoVelId: Int, userResponse: String) = fetchUser_response_is_joinApi(valvoVelId, userResponse)
    /**
     * isAddData arrives in fetchGetPublishValvoVel as loadAll; whether the stored list is replaced
     * is decided by page alone.
     */
    fun searchPublishedSchedules(countryId: Int, cityId: Int, areaId: Int, keyword: String, page: Int, isAddData: Boolean) =
        fetchGetPublishValvoVel(countryId, cityId, areaId, keyword, page, isAddData)
    fun fetchCitiesByCountry(countryId: Int) = fetchLocationCityByCountryThirdData(countryId)
    fun fetchAreasByCity(cityId: Int) = fetchLocationAreaByCityThirdData(cityId)
    /**
     * Delegates to setCountries, so an area array fills the country list and is posted on
     * _countriesLiveData.
     */
    fun setAreas(jsonArray: JSONArray) = setCountries(jsonArray)


    fun fetchCopyValvoVel(valvoVelId: Int) {
        // Requires at least one stored member row; with none, index 0 throws. Unlike
        // fetchGetAllValvoVelInfos, no login check runs first.
        val memberEmail = (memberDataDao.getAll()[0] as MemberData).accountEmail
        val memberId = (memberDataDao.getAll()[0] as MemberData).memberId.toString()
        val parameters = HashMap<String, String>().apply {
            put("MemberID", memberId)
            put("MemberEmail", memberEmail)
            put("ValvoVelID", "$valvoVelId")
            // The server receives the flags as the strings "true" and "false", not as JSON
            // booleans.
            put("StartDateIsToday", "false")
            put("HideValvoVelName", "false")
            put("IncludeDetail", "true")
        }

        val callback = object : ResponseListener<Any> {
            // Both branches post the raw status unchanged, so the observer must test the code
            // itself to tell success from failure.
            override fun onSuccess(response: Any, statusCode: Int) {
                val json = response as JSONObject
                val status = json.getInt("Status")
                Log.d(TAG, status.toString())
                if (!UtilService.isSuccessCode(status)) {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            _statusLiveData.postValue(status)
                        }
                    }
                } else {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            _statusLiveData.postValue(status)
                        }
                    }
                }
            }

            override fun onApiError(message: String, errorCode: Int) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        _statusLiveData.postValue(errorCode)
                    }
                }
            }
        }

        // The service receives the base path, the route, a numeric mode argument and the parameter
        // map; the GET-style calls below pass 0 with null parameters and put everything in the
        // query string.
        apiService.request(
            callback,
            "https://www.service.example/api/v2/",
            "Travel/CopyValvoVel",
            1,
            parameters
        )
    }

    fun fetchGetAllValvoVelInfos(pageIndex: Int, loadAll: Boolean) {

        // When logged out, the method returns without posting anything, so observers keep their
        // previous value.
        if (!UtilService.isLoggedIn()) return
        val memberEmail = (memberDataDao.getAll()[0] as MemberData).accountEmail
        val memberId = (memberDataDao.getAll()[0] as MemberData).memberId.toString()
        val parameters = HashMap<String, String>().apply {
            put("MemberId", memberId)
            put("MemberEmail", memberEmail)
            put("IncludeDetail", "true")
            put("IsDescending", "true")
            put("Page", pageIndex.toString())
        }

        // A new map is made for each call and filled only inside the callback, on the IO
        // dispatcher, before it is posted.
        val resultData = mutableMapOf<String, Any>()


        val callback = object : ResponseListener<Any> {
            override fun onSuccess(response: Any, statusCode: Int) {
                val json = response as JSONObject
                // The v2 API sends "Status" with a capital S while the other routes send "status";
                // JSONObject keys are case-sensitive, so each route must keep its own spelling.
                val status = json.getInt("Status")
                // Data and IsLastPage are read before the status check, so even a failure response
                // must carry them or getJSONObject and getBoolean throw JSONException.
                var data = json.getJSONObject("Data")
                isLastPage = data.getBoolean("IsLastPage")
                Log.d(TAG, status.toString())
                if (!UtilService.isSuccessCode(status)) {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            // On a failure status, the rows already in the database are posted
                            // with that status, so the list can still show cached schedules.
                            resultData["valvoVelInfosData"] =
                                valvoVelInfosDao.getAll()
                            resultData["status"] = status
                            _valvoVelLiveData.postValue(resultData)
                        }
                    }
                } else {
                    // The first page replaces the stored schedules (the sample 5 stays); later
                    // pages are added to them.
                    viewModelScope.launch {
                        // For example, pageIndex 1 passes true and the helper resets the stored
                        // schedules, while pageIndex 3 passes false and appends to them.
                        FetchAllSchedulesInsertCoroutine(pageIndex == 1, this@ItineraryViewModel, json, pageIndex, resultData, status)
                    }
                }
            }

            override fun onApiError(message: String, errorCode: Int) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        // An API error posts the cached schedules with errorCode in place of a
                        // server status.
                        resultData["valvoVelInfosData"] =
                            valvoVelInfosDao.getAll()
                        resultData["status"] = errorCode
                        _valvoVelLiveData.postValue(resultData)
                    }
                }
            }
        }

        apiService.request(
            callback,
            "https://www.service.example/api/v2/",
            "Travel/GetAllValvoVelInfos",
            1,
            parameters
        )
    }

    fun fetchGetMultiEdit() {

        val resultData = mutableMapOf<String, Any>()

        val memberId = (memberDataDao.getAll()[0] as MemberData).memberId.toString()

        // The member id goes into both memberid and Join_User_MemberID, so the server returns the
        // lists for the member as the joining user.
        val endpoint =
            "api/MultiEdit?act=user_get_joined_and_waiting_and_deleted_multiedit_ts_list&memberid=$memberId&Join_User_MemberID=$memberId"

        val callback = object : ResponseListener<Any> {
            override fun onSuccess(response: Any, statusCode: Int) {
                val json = response as JSONObject
                val status = json.getInt("status")
                Log.d(TAG, status.toString())
                if (!UtilService.isSuccessCode(status)) {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            // Failure and API error both post the two cached co-edit lists
                            // unchanged, so the screen keeps its last known invitations.
                            resultData["multiEdit"] =
                                jsonJoinedMultiEditTSDataDao.getAll()
                            resultData["joinMultiEdit"] =
                                jsonInvitingJoinMultiEditTSDataDao.getAll()
                            resultData["status"] = status
                            _multiEditLiveData.postValue(resultData)
                        }
                    }
                } else {
                    viewModelScope.launch {
                        // fetchMultiEditSuspend stores the parsed lists and posts resultData; it
                        // receives this view model so it can reach the DAOs and
                        // _multiEditLiveData.
                        fetchMultiEditSuspend(this@ItineraryViewModel, json, resultData, status)
                    }
                }
            }

            override fun onApiError(message: String, errorCode: Int) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        resultData["multiEdit"] =
                            jsonJoinedMultiEditTSDataDao.getAll()
                        resultData["joinMultiEdit"] =
                            jsonInvitingJoinMultiEditTSDataDao.getAll()
                        resultData["status"] = errorCode
                        _multiEditLiveData.postValue(resultData)
                    }
                }
            }
        }

        apiService.request(
            callback,
            "https://www.service.example/",
            endpoint,
            0,
            null
        )
    }

    fun fetchGetPublishValvoVel(countryId: Int, cityId: Int, areaId: Int, keyword: String,page: Int,loadAll : Boolean) {
        // Only the keyword is URL-encoded with UTF-8 form encoding, so "old town" becomes
        // "old+town"; the numeric ids are inserted directly.
        val endpoint = "api/Search_All_PublishValvoVel?act=search_upon_show_up&countryId=$countryId&cityId=$cityId&areaId=$areaId&Keyword=${URLEncoder.encode(keyword, "UTF-8")}&page=$page"

        val resultData = mutableMapOf<String, Any>()

        val callback = object : ResponseListener<Any> {
            override fun onSuccess(response: Any, statusCode: Int) {
                val json = response as JSONObject
                val status = json.getInt("status")
                Log.d(TAG, status.toString())
                if (!UtilService.isSuccessCode(status)) {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            resultData["publishData"] =
                                publishValvoVelDataDao.getAll()
                            resultData["status"] = status
                            _publishLiveData.postValue(resultData)
                        }
                    }
                } else {
                    // Page 1 replaces the stored list; later pages are added to it.
                    viewModelScope.launch {
                        // page 1 passes true to replace the stored published list; page 2 and
                        // later pass false to append.
                        publishValvoVelContinuation(page == 1, this@ItineraryViewModel, json, page, resultData, status)
                    }
                }
            }

            override fun onApiError(message: String, errorCode: Int) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        resultData["publishData"] =
                            publishValvoVelDataDao.getAll()
                        resultData["status"] = errorCode
                        _publishLiveData.postValue(resultData)
                    }
                }
            }
        }

        apiService.request(
            callback,
            "https://www.service.example/",
            endpoint,
            0,
            null
        )
    }

    /**
     * Only a success replaces the area list; on failure or API error no value is posted, so
     * observers keep the previous one.
     */
    fun fetchLocationAreaByCityThirdData(cityId: Int) {
        val endpoint = "api/LocationAreaByCityThird/$cityId"

        val callback = object : ResponseListener<Any> {
            override fun onSuccess(response: Any, statusCode: Int) {
                val json = response as JSONObject
                // Location routes use the lowercase "status" key like the other non-v2 routes.
                val status = json.getInt("status")
                Log.d(TAG, status.toString())
                if (!UtilService.isSuccessCode(status)) {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                        }
                    }
                } else {
                    viewModelScope.launch {
                        // The helper parses the area array and posts the new list; nothing is
                        // posted when the status fails.
                        locationAreaParseContinuation(json, this@ItineraryViewModel)
                    }
                }
            }

            override fun onApiError(message: String, errorCode: Int) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                    }
                }
            }
        }

        apiService.request(
            callback,
            "https://www.service.example/",
            endpoint,
            0,
            null
        )
    }


    /**
     * A success replaces the city list and empties the area list.
     */
    fun fetchLocationCityByCountryThirdData(countryId: Int) {
        // A failed status or an API error posts nothing, so the city and area lists keep their old
        // values.
        val endpoint = "api/LocationCityByCountryThird/$countryId"

        val callback = object : ResponseListener<Any> {
            override fun onSuccess(response: Any, statusCode: Int) {
                val json = response as JSONObject
                val status = json.getInt("status")
                Log.d(TAG, status.toString())
                if (!UtilService.isSuccessCode(status)) {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                        }
                    }
                } else {
                    viewModelScope.launch {
                        locationCityParseContinuation(json, this@ItineraryViewModel)
                    }
                }
            }

            override fun onApiError(message: String, errorCode: Int) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                    }
                }
            }
        }

        apiService.request(
            callback,
            "https://www.service.example/",
            endpoint,
            0,
            null
        )
    }

    fun fetchUser_response_is_joinApi(valvoVelId: Int, userResponse: String) {

        val resultData = mutableMapOf<String, Any>()

        val memberId = (memberDataDao.getAll()[0] as MemberData).memberId.toString()
        // The member id is sent both as MemberId and as Join_User_MemberID, together with the
        // itinerary id and the user's answer.
        val endpoint =
            "api/MultiEdit?act=user_response_is_join&MemberId=$memberId&Join_User_MemberID=$memberId&ValvoVelID=$valvoVelId&UserResponse=$userResponse"

        val callback = object : ResponseListener<Any> {
            override fun onSuccess(response: Any, statusCode: Int) {
                val json = response as JSONObject
                val status = json.getInt("status")
                Log.d(TAG, status.toString())
                if (!UtilService.isSuccessCode(status)) {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            resultData["multiEdit"] =
                                jsonJoinedMultiEditTSDataDao.getAll()
                            resultData["joinMultiEdit"] =
                                jsonInvitingJoinMultiEditTSDataDao.getAll()
                            resultData["status"] = status
                            _multiEditLiveData.postValue(resultData)
                        }
                    }
                } else {
                    viewModelScope.launch {
                        // reload the multi-edit lists after answering the invitation
                        withContext(Dispatchers.IO) { fetchGetMultiEdit() }
                    }
                }
            }

            override fun onApiError(message: String, errorCode: Int) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        resultData["multiEdit"] =
                            jsonJoinedMultiEditTSDataDao.getAll()
                        resultData["joinMultiEdit"] =
                            jsonInvitingJoinMultiEditTSDataDao.getAll()
                        resultData["status"] = errorCode
                        _multiEditLiveData.postValue(resultData)
                    }
                }
            }
        }

        apiService.request(
            callback,
            "https://www.service.example/",
            endpoint,
            0,
            null
        )
    }

    /**
     * Leaves the shared itinerary; on success the co-edit lists are fetched again.
     */
    fun removeSelfFromSchedule(valvoVelId: Int) {
        // Reads the member through getMembers rather than getAll, which needs no cast, but it
        // still requires at least one stored row.
        val memberId = memberDataDao.getMembers()[0].memberId.toString()
        val endpoint =
            "api/MultiEdit?act=user_remove_self&MemberId=$memberId&ValvoVelID=$valvoVelId&Join_User_MemberID=$memberId"
        // Response handling lives in RemoveSelfCallback, which receives this view model and an
        // empty result map to fill.
        apiService.request(RemoveSelfCallback(this, mutableMapOf()), "https://www.service.example/", endpoint, 0, null)
    }

    fun loadTravelSchedules() {

        // The DAO is read on whatever thread calls this method; no dispatcher switch happens here.
        val allSchedules = valvoVelInfosDao.getAll()

        // For example, with zero or one stored schedule and a logged-in member, page currentPage
        // is fetched from the API; with three stored rows, the cached rows are posted instead.
        val shouldFetchFromApi = allSchedules.size <= 1 && UtilService.isLoggedIn()

        if (shouldFetchFromApi) {

            fetchGetAllValvoVelInfos(currentPage, true)
            return
        }

        // 更新分頁資訊
        val latestSchedule =
            valvoVelInfosDao.getLatest(5)
        // A null isLastPage on the stored row counts as false, so paging continues.
        val updatedIsLastPage = latestSchedule.isLastPage == true
        isLastPage = updatedIsLastPage
        // A stored row with a null pageIndex throws here, before anything is posted.
        currentPage = latestSchedule.pageIndex!!

        val map = mutableMapOf<String, Any>()
        map["valvoVelInfosData"] = allSchedules
        // Cached data is posted with a fixed 200, so observers handle it like a successful server
        // load.
        map["status"] = 200
        _valvoVelLiveData.postValue(map)
    }

    fun setCountries(jsonArray: JSONArray) {
        val countryList = ArrayList<CategoryDataModel>()

        // The list always starts with an id-0 entry labelled "全部", like the selected*Name
        // defaults, and it is selected while no country id above zero is chosen.
        countryList.add(
            CategoryDataModel(
                0, "全部",
                selectedCountryId <= 0
            )
        )

        for (i in 0 until jsonArray.length()) {
            // Each element must be a JSON object whose id is a numeric string. optString returns
            // "" for a missing id, and "".toInt() throws NumberFormatException.
            var id = jsonArray.optJSONObject(i).optString("id").toInt()
            var name = jsonArray.optJSONObject(i).optString("name").toString() ?: ""
            countryList.add(
                CategoryDataModel(
                    id, name,
                    selectedCountryId == id
                )
            )
        }
        // For example, with selectedCountryId 3 and items {id "3", name A} and {id "5", name B},
        // the list is (0, "全部", false), (3, A, true), (5, B, false).
        _countriesLiveData.postValue(countryList)
        countries = countryList
    }

    /**
     * Builds the city list the same way as setCountries, keyed on selectedCityId. With
     * selectedCityId 0, only the leading id-0 entry is selected.
     */
    fun setCities(jsonArray: JSONArray) {
        val cityList = ArrayList<CategoryDataModel>()

        cityList.add(
            CategoryDataModel(
                0, "全部",
                selectedCityId <= 0
            )
        )

        for (i in 0 until jsonArray.length()) {
            var id = jsonArray.optJSONObject(i).optString("id").toInt()
            var name = jsonArray.optJSONObject(i).optString("name").toString() ?: ""
            cityList.add(
                CategoryDataModel(
                    id, name,
                    selectedCityId == id
                )
            )
        }

        _citiesLiveData.postValue(cityList)
        cities = cityList
    }
}
