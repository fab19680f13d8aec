/*
 * Holds one itinerary for the detail screen and its dialogs, and turns server responses and local
 * tables into the LiveData they watch. A load runs fetch (loadValvoVelDetail), then store, then a
 * routes fetch (hideLoading), then notifyRouteInserted. notifyRouteInserted reads the stored
 * header, days and stops, rebuilds the flat row list and posts every list. Edit requests are
 * query-string calls that do nothing for guests. Each edit hands its response to a task or
 * coroutine, which typically ends in another reload. valvoVelInfos is shared state: the edit
 * dialog and selectItem index into it, and it is replaced, not mutated, on every rebuild.
 * initDependencies must run before any request or DAO use.
 */
package Activity.ValvoVelDetailActivity

import Activity.BaseViewModel.BaseViewModel
import DataBase.DataBaseService.InsertDataService
import DataBase.MemberData.MemberData
import DataBase.ValvoVelInfos.ValvoVelInfosData
import UtilService.UtilService
import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.multiedit.MultiEditTSDao
import app.db.schedule.PublishValvoVelDao
import app.db.valvovel.ValvoVelDayDao
import app.db.valvovel.ValvoVelDetailDao
import app.db.valvovel.ValvoVelInfosDao
import app.melvobex.MelvoBexDataModel
import app.preview.travel.ValvoVelInfo
import app.selvovex.api.ResponseListener
import app.selvovex.api.SelvoVexApiService
import app.traffic.TrafficRouteDataModel
import app.valvovel.tasks.CreateValvoVelCallback
import app.valvovel.tasks.DeleteDayApiCallback
import app.valvovel.tasks.FetchUpdateScheduleCallback
import app.valvovel.tasks.TrafficRouteCallback
import app.valvovel.tasks.UpdateDayApiCallback
import app.valvovel.tasks.UpdateScheduleDetailCallback
import app.valvovel.tasks.ValvoVelApiCallback
import com.torvovik.tripforu.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import member.dao.MemberDao
import multiedit.InvitingJoinMultiEditTSDao
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.text.SimpleDateFormat

/**
 * Activity-scoped view model of one itinerary: its header, day rows and detail rows, and every
 * edit request of the detail screen and of the dialogs it opens. Requests go through
 * selvoVexApiService; their callbacks live in app.valvovel.tasks.
 */
class ValvoVelDetailViewModel : BaseViewModel() {

    /**
     * The itinerary shown on the detail screen.
     */
    @JvmField var valvoVelId = 0
    @JvmField var valvoVelInfo: ValvoVelInfosData? = null
    val travelInfo get() = valvoVelInfo

    // Rows exactly as ValvoVelDetailAdapter shows them: day header (0), stop (1), day foot (2).
    var valvoVelInfos = ArrayList<ValvoVelInfo>()
    /**
     * These getters re-read valvoVelInfos on every access, so after a rebuild they return the new
     * list rather than the one current when a caller first read them.
     */
    val poiList get() = valvoVelInfos
    val scheduleDetailList get() = valvoVelInfos
    val routeList get() = valvoVelInfos
    /**
     * Only the day header rows, and the same objects as the headers inside valvoVelInfos.
     */
    @JvmField var valvoVelDays = ArrayList<ValvoVelInfo>()
    val valvoVelInfosList = ArrayList<ValvoVelInfosData>()

    /**
     * Non-null makes loadSchedule upload a cover photo before reloading. The edit dialog clears it
     * each time it opens.
     */
    @JvmField var croppedImage: Bitmap? = null
    val poiBitmap get() = croppedImage
    @JvmField var selectedPhotoPath = ""
    @JvmField var scanBookType = 0
    /**
     * Stays 0 until the edit dialog's initEditPoi sets it to 1.
     */
    var imageUploadFlag = 0
    var travelNewScheduleId: Int? = 0
    @JvmField var selectedPoi: ValvoVelInfo? = null
    @JvmField var keyword = ""
    @JvmField var selectedPosition = 0

    val uiState = MutableLiveData<ValvoVelInfosData>()
    // The detail rows, the day signal and the two finish signals start with a value: the dialogs
    // observing them skip the value they are given first and react to the next one.
    private val detailListLiveData = MutableLiveData<ArrayList<ValvoVelInfo>>(ArrayList())
    /**
     * It has no initial value, so observers get nothing until the first notifyRouteInserted.
     */
    private val dayListLiveData = MutableLiveData<ArrayList<ValvoVelInfo>>()
    val statusLiveData = MutableLiveData<Int>()
    val paramsLiveData = MutableLiveData<MutableMap<String, Any>>()
    val refreshLiveData = MutableLiveData<Int?>()
    /**
     * Starts at 0, and onScheduleDetailUpdated posts an itinerary id into it.
     */
    val selectedDayLiveData = MutableLiveData(0)
    val addPoiLiveData = MutableLiveData<Int>()
    val chooseDayLiveData = MutableLiveData<ValvoVelInfosData>()
    val melvoBexData = MutableLiveData<MelvoBexDataModel>()
    val trafficRouteLiveData = MutableLiveData<ArrayList<TrafficRouteDataModel>>()
    /**
     * The same LiveData object as the detail rows, so observing it is observing every detail
     * rebuild.
     */
    val trafficTypeLiveData get() = detailListLiveData
    /**
     * Starts at 0, and loadSchedule posts the itinerary id into it.
     */
    val finishValvoVelAddAndEditDialogFragment = MutableLiveData(0)
    val finishValvoVelAddAndEditDialogFragmentView = MutableLiveData(0)
    private val scanCompleted = MutableLiveData<Boolean>()
    private val cameraLiveData = MutableLiveData<Boolean>()

    /**
     * Day i takes colour i % 5: the seventh day (i = 6) reuses the second colour.
     */
    private val dayColors = arrayOf(
        R.color.go_travel_day1_color,
        R.color.go_travel_day2_color,
        R.color.go_travel_day3_color,
        R.color.go_travel_day4_color,
        R.color.go_travel_day5_color)

    /**
     * These three names all return the one detail-row LiveData.
     */
    fun getValvoVelInfo() = detailListLiveData
    fun messageLiveData() = detailListLiveData
    fun getUpdateResult() = detailListLiveData
    fun getValvoVelDays() = dayListLiveData
    fun getMessage() = statusLiveData
    fun getValvoVelDetails() = paramsLiveData
    fun chooseTravelLiveData() = melvoBexData
    fun getScanCompleted() = scanCompleted
    fun getCameraLiveData() = cameraLiveData
    fun setSavedUri(savedUri: String) { selectedPhotoPath = savedUri }
    fun memberData(): List<MemberData> = memberDataDao.getAll()

    /**
     * Every request and DAO call in this class goes through these fields, so this must run before
     * any of them.
     */
    fun initDependencies(apiService: SelvoVexApiService, memberDataDao: MemberDao, valvoVelInfosDao: ValvoVelInfosDao,
                         valvoVelDayInfosDao: ValvoVelDayDao, valvoVelDetailInfosDao: ValvoVelDetailDao,
                         jsonJoinedMultiEditTSDataDao: MultiEditTSDao, jsonInvitingJoinMultiEditTSDataDao: InvitingJoinMultiEditTSDao,
                         publishValvoVelDataDao: PublishValvoVelDao, insertDataService: InsertDataService) {
        this.selvoVexApiService = apiService
        this.memberDataDao = memberDataDao
        this.valvoVelInfosDao = valvoVelInfosDao
        this.valvoVelDayInfosDao = valvoVelDayInfosDao
        this.valvoVelDetailInfosDao = valvoVelDetailInfosDao
        this.jsonJoinedMultiEditTSDataDao = jsonJoinedMultiEditTSDataDao
        this.jsonInvitingJoinMultiEditTSDataDao = jsonInvitingJoinMultiEditTSDataDao
        this.publishValvoVelDataDao = publishValvoVelDataDao
        this.insertDataService = insertDataService
    }

    // The guest identity is used when nobody is logged in, as on the preview screen.
    private fun memberParams(): HashMap<String, String> {
        // For a logged-in user the first stored member is used, and an empty member table then
        // throws IndexOutOfBoundsException.
        val member = if (UtilService.isLoggedIn()) memberData()[0] else null
        return hashMapOf(
            "MemberId" to (member?.memberId ?: 4).toString(),
            "MemberEmail" to (member?.accountEmail ?: "support@helpdesk.example"))
    }

    /**
     * Only called after an isLoggedIn check, where a stored member is expected.
     */
    private fun memberId() = memberData()[0].memberId

    fun loadValvoVel(valvoVelId: Int) = loadValvoVelDetail(valvoVelId, false)

    /**
     * Fetches the schedule from the server; FetchValvoVelInfoCoroutine stores it (isLocal false)
     * or only reports the status (isLocal true). Failures are posted by ValvoVelInfoPostTask.
     * The member is read on IO, so any thread may call this.
     */
    fun loadValvoVelDetail(valvoVelId: Int, isLocal: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        // Built inside the IO launch, so the member table is not read on the caller's thread.
        val params = memberParams()
        params["ValvoVelId"] = valvoVelId.toString()
        params["IncludeDetail"] = "true"
        val statusMap = HashMap<String, Any>()
        // The same empty statusMap goes to whichever task handles the outcome.
        selvoVexApiService.sendRequest(object : ResponseListener<JSONObject> {
            override fun onSuccess(response: JSONObject, statusCode: Int) {
                val status = response.getInt("Status")
                // viewModelScope runs on the main dispatcher, so the tasks start on the main
                // thread whatever thread delivered the response.
                viewModelScope.launch {
                    if (UtilService.isSuccessCode(status))
                        FetchValvoVelInfoCoroutine(isLocal, this@ValvoVelDetailViewModel, valvoVelId, response, statusMap, status).run()
                    else
                        ValvoVelInfoPostTask(statusMap, status, this@ValvoVelDetailViewModel)()
                }
            }

            override fun onFailure(message: String, statusCode: Int) {
                // A transport failure sends its statusCode down the same reporting path as a
                // non-success Status.
                viewModelScope.launch { ValvoVelInfoPostTask(statusMap, statusCode, this@ValvoVelDetailViewModel)() }
            }
        }, "https://www.service.example/api/v2/", "Travel/GetValvoVelInfo", 1, params)
    }

    // Before a fetched schedule is stored, its old rows go, so the insert replaces them.
    fun showLoading(valvoVelId: Int) = clearPreviewValvoVel(valvoVelId)

    // Once stored, the traffic routes are fetched; the rows are built after they are in.
    fun hideLoading(valvoVelId: Int) {
        // Every outcome ends with rows being built: a success through the insert task, and a
        // non-success status or a failure by calling notifyRouteInserted directly.
        selvoVexApiService.sendRequest(object : ResponseListener<JSONObject> {
            override fun onSuccess(response: JSONObject, statusCode: Int) {
                // Unlike the other handlers, a body without "Status" falls back to the HTTP status
                // code here.
                val status = response.optInt("Status", statusCode)
                viewModelScope.launch {
                    if (UtilService.isSuccessCode(status))
                        // A missing "Data" array becomes an empty one, so the insert task still
                        // runs.
                        TrafficRouteListInsertTask(response.optJSONArray("Data") ?: JSONArray(), this@ValvoVelDetailViewModel, valvoVelId)()
                    else
                        withContext(Dispatchers.IO) { notifyRouteInserted(valvoVelId) }
                }
            }

            override fun onFailure(message: String, statusCode: Int) {
                viewModelScope.launch {
                    TrafficRouteListOnComplete()()
                    // notifyRouteInserted reads the DAOs synchronously, so it is moved to IO.
                    withContext(Dispatchers.IO) { notifyRouteInserted(valvoVelId) }
                }
            }
        }, "https://www.travelapp.example/api/v2/", "Travel/ValvoVelTrafficRoute", 1,
            memberParams().apply { put("ValvoVelId", valvoVelId.toString()) })
    }

    /**
     * All three tables are cleared for this itinerary only; other itineraries' rows stay.
     */
    fun clearPreviewValvoVel(valvoVelId: Int) {
        valvoVelInfosDao.deleteByValvoVelId(valvoVelId)
        valvoVelDayInfosDao.deleteByValvoVelId(valvoVelId)
        valvoVelDetailInfosDao.deleteByValvoVelId(valvoVelId)
    }

    // A day was added or removed, or a row changed: the open day dialog closes on this.
    fun onScheduleDetailUpdated(valvoVelId: Int) = selectedDayLiveData.postValue(valvoVelId)

    /**
     * Builds the header, day and detail rows of the stored schedule and posts them, the header
     * first, then refreshLiveData (MainActivity reads its itinerary list again). Arrival times run
     * on from the day's start time as on the preview screen.
     */
    @SuppressLint("SimpleDateFormat")
    fun notifyRouteInserted(valvoVelId: Int) {
        // The stored header is required, and its startDate must be "yyyy/MM/dd", or parse throws
        // ParseException.
        val info = valvoVelInfosDao.getByValvoVelId(valvoVelId)
        val detailInfoList = ArrayList<ValvoVelInfo>()
        val dayInfoList = ArrayList<ValvoVelInfo>()
        val dayInfos = valvoVelDayInfosDao.getByValvoVelId(valvoVelId)
        // Midnight of the first day in the device's default time zone. The day i header gets
        // startMillis plus i whole days, so i = 2 is two days later.
        val startMillis = SimpleDateFormat("yyyy/MM/dd").parse(info.startDate).time
        for (i in dayInfos.indices) {
            // Carried from stop to stop within a day, and reset for each day.
            var arrivalTime: Int = dayInfos[i].startTime!!
            val dayNumber: Int = dayInfos[i].dayNumber!!
            val color = dayColors[i % 5]
            // The third argument is detailInfoList.size before the add, which is the index this
            // header gets in the flat list.
            val day = ValvoVelInfo(0, info.memberId!!, detailInfoList.size, valvoVelId, info.valvoVelName!!, info.isMySchedule!!,
                info.imMultiEditMember!!, info.timeStamp!!, info.coverImgUrl!!, "", "", "", 0, "", 0.0, 0.0, 0, dayNumber, 0, 0, 0, 0,
                "", color, 0, "", 0, false, false, startMillis + i * 86400000L, false, 0, 0, 0, 0, "")
            dayInfoList.add(day)
            detailInfoList.add(day)
            val details = valvoVelDetailInfosDao.getByScheduleAndDay(valvoVelId, dayNumber)
            for (j in details.indices) {
                val detail = details[j]
                // The first stop of a day always gets the day's start time, and its own custom
                // arrival is not read here.
                if (j > 0) {
                    val prev = details[j - 1]
                    // The stop's own custom arrival wins, then the previous stop's custom leave
                    // plus travel, then the running time. For example, with start 540, previous
                    // stay 60 and traffic 15, the result is 615; with a previous custom leave of
                    // 700 and traffic 20, it is 720.
                    arrivalTime = when {
                        detail.isUseCustomArrivalTime!! -> detail.customArrivalTime!!
                        prev.isUseCustomLeaveTime!! -> prev.customLeaveTime!! + prev.trafficTime!!
                        else -> arrivalTime + prev.stayTime!! + prev.trafficTime!!
                    }
                }
                // The j == details.size - 1 argument marks the last stop of the day.
                detailInfoList.add(ValvoVelInfo(1, info.memberId!!, 0, valvoVelId, info.valvoVelName!!, info.isMySchedule!!,
                    info.imMultiEditMember!!, info.timeStamp!!, info.coverImgUrl!!, detail.openTime!!, detail.pointImgUrl!!, detail.pointAlias!!,
                    detail.pointId!!, detail.note!!, detail.latitude!!, detail.longitude!!, detail.categoryId!!, dayNumber, detail.stayTime!!,
                    detail.orderInDay!!, detail.trafficTime!!, detail.trafficType!!, detail.trafficRoute!!, color, detail.customTrafficTime!!,
                    detail.customTraffic!!, detail.customLeaveTime!!, detail.isUseCustomArrivalTime!!, detail.isUseCustomLeaveTime!!, 0,
                    j == details.size - 1, arrivalTime, 0, detail.valvoVelDetailId!!, detail.customArrivalTime!!, detail.pointAddress!!))
            }
            // The foot row is a copy of this day's header changed to kind 2, so it keeps the day's
            // colour and date.
            detailInfoList.add(ValvoVelInfo.copy(day, 2, 0, 0, 0, null, false, false, null, null, null, null, null, 0, null, 0.0,
                0.0, 0, 0, 0, 0, 0, 0, null, 0, 0, null, 0, false, false, 0, false, 0, 0, 0, 0, null, -2, 0xF))
        }
        // Replaced before the posts, so by the time an observer runs, positions in valvoVelInfos
        // already match the posted rows.
        valvoVelInfos = detailInfoList
        valvoVelDays = dayInfoList
        // postValue allows this method to run on IO. Each post is delivered later on the main
        // thread.
        uiState.postValue(info)
        dayListLiveData.postValue(dayInfoList)
        detailListLiveData.postValue(detailInfoList)
        // Posted last, after the header, day and detail lists.
        refreshLiveData.postValue(valvoVelId)
    }

    fun updateValvoVelDetail(act: String, valvoVelId: Int, detailId: Int, targetDayNumber: Int, targetOrderInDay: Int,
                             dayNumber: Int, orderInDay: Int, timeStamp: String) {
        // For a guest this returns silently: no request is sent and no callback ever runs.
        if (!UtilService.isLoggedIn()) return
        // The values are inserted into the query as they are. Only updateValvoVel and the traffic
        // savers URL-encode their free text.
        val path = "api/ValvoVelDetail?act=$act&MemberID=${memberId()}&ValvoVelID=$valvoVelId&TSDetail_ID=$detailId" +
            "&DayNumber=$dayNumber&OrderInDay=$orderInDay&TargetDayNumber=$targetDayNumber" +
            "&TargetOrderInDay=$targetOrderInDay&TimeStamp=$timeStamp"
        // These query-string calls pass 0 and null params, while the v2 endpoints pass 1 and a
        // params map.
        selvoVexApiService.sendRequest(UpdateScheduleDetailCallback(this, HashMap(), valvoVelId), "https://www.travelapp.example/", path, 0, null)
    }

    fun updateValvoVelDay(act: String, valvoVelId: Int, targetDayNumber: Int, dayNumber: Int, timeStamp: String) {
        if (!UtilService.isLoggedIn()) return
        val path = "api/ValvoVelDay?act=$act&MemberID=${memberId()}&ValvoVelID=$valvoVelId&DayNumber=$dayNumber" +
            "&TargetDayNumber=$targetDayNumber&TimeStamp=$timeStamp"
        selvoVexApiService.sendRequest(UpdateDayApiCallback(this, HashMap(), valvoVelId), "https://www.travelapp.example/", path, 0, null)
    }

    /**
     * Same guest check and query style as updateValvoVelDay, with act fixed to delete.
     */
    fun removeDay(dayNumber: Int, valvoVelId: Int, timeStamp: String) {
        if (!UtilService.isLoggedIn()) return
        val path = "api/ValvoVelDay?act=delete&MemberID=${memberId()}&ValvoVelID=$valvoVelId&DayNumber=$dayNumber&TimeStamp=$timeStamp"
        selvoVexApiService.sendRequest(DeleteDayApiCallback(this, HashMap(), valvoVelId), "https://www.travelapp.example/", path, 0, null)
    }

    /**
     * There is no login check: a guest creates with the identity memberParams supplies.
     */
    fun createValvoVel(valvoVelName: String, startDate: String, endDate: String) {
        val params = memberParams()
        params["ValvoVelName"] = valvoVelName
        params["StartDate"] = startDate
        params["EndDate"] = endDate
        selvoVexApiService.sendRequest(CreateValvoVelCallback(this), "https://www.service.example/api/v2/", "Travel/CreateValvoVel", 1, params)
    }

    /**
     * Only the name is encoded. Dates and timeStamp go in as given.
     */
    fun updateValvoVel(valvoVelId: Int, valvoVelName: String, startDate: String, endDate: String, timeStamp: String) {
        if (!UtilService.isLoggedIn()) return
        val path = "api/ValvoVel?act=update_ts_name_date&MemberID=${memberId()}&ValvoVelID=$valvoVelId" +
            "&ValvoVelName=${URLEncoder.encode(valvoVelName, "utf-8")}&StartDate=$startDate&EndDate=$endDate&TimeStamp=$timeStamp"
        selvoVexApiService.sendRequest(FetchUpdateScheduleCallback(this, valvoVelId), "https://www.travelapp.example/", path, 0, null)
    }

    /**
     * A schedule was created or its name and dates saved: the add-and-edit dialog closes, the
     * lists reload, and a cropped cover photo is uploaded before the reload.
     */
    fun loadSchedule(valvoVelId: Int, timeStamp: String) {
        // Posted before any network call, so the dialog closes at once, whatever the reload does.
        finishValvoVelAddAndEditDialogFragment.postValue(valvoVelId)
        // If croppedImage is null the schedule reloads at once. Otherwise the upload runs first
        // and its coroutines continue from there.
        if (croppedImage == null) loadValvoVelDetail(valvoVelId, false) else uploadCoverImage(valvoVelId, timeStamp)
    }

    /**
     * Asks for an upload target first. A success gets the URL coroutine, and a non-success status
     * or a failure gets the other one.
     */
    fun uploadCoverImage(valvoVelId: Int, timeStamp: String) {
        val params = memberParams()
        params["ValvoVelId"] = valvoVelId.toString()
        params["FileExtension"] = "JPG"
        params["TimeStamp"] = timeStamp
        selvoVexApiService.sendRequest(object : ResponseListener<JSONObject> {
            override fun onSuccess(response: JSONObject, statusCode: Int) {
                viewModelScope.launch {
                    // This reads "Status". The query-string callbacks below read "status", and
                    // JSONObject keys are case-sensitive.
                    if (UtilService.isSuccessCode(response.getInt("Status")))
                        CoverImageUploadUrlCoroutine(response, this@ValvoVelDetailViewModel, valvoVelId, timeStamp).run()
                    else
                        CoverImageUploadCoroutine(this@ValvoVelDetailViewModel, valvoVelId).run()
                }
            }

            override fun onFailure(message: String, statusCode: Int) {
                viewModelScope.launch { CoverImageUploadCoroutine(this@ValvoVelDetailViewModel, valvoVelId).run() }
            }
        }, "https://www.service.example/api/v2/", "Travel/RequestValvoVelCoverImageUpload", 1, params)
    }

    /**
     * Saving an edited stop starts here when it is the first of its day: its arrival time is the
     * day's start time. ValvoVelApiCallback goes on with updateStartTime.
     */
    fun updateDayStartTime(detail: ValvoVelInfo) {
        if (!UtilService.isLoggedIn()) return
        // The StartTime sent is detail.toTalPoiTime, together with the row's own dayNumber and
        // timeStamp.
        val path = "api/ValvoVelDay?act=update_tsday_starttime&MemberID=${memberId()}&ValvoVelID=${detail.valvoVelId}" +
            "&DayNumber=${detail.dayNumber}&StartTime=${detail.toTalPoiTime}&TimeStamp=${detail.timeStamp}"
        // The callback gets the whole detail, so it can carry on with updateStartTime.
        selvoVexApiService.sendRequest(ValvoVelApiCallback(this, detail, detail.valvoVelId), "https://www.travelapp.example/", path, 0, null)
    }

    /**
     * Sends the stop's custom arrival time, then its leave time (UpdateCustomLeaveTimeCoroutine),
     * which goes on with alias, category, stay time and photo.
     */
    fun updateStartTime(valvoVelId: Int, detailId: Int, arrivalTime: Int, timeStamp: String, detail: ValvoVelInfo) {
        // Each step of the save chain repeats the guest check, so a guest never sends any part.
        if (!UtilService.isLoggedIn()) return
        val path = "api/ValvoVelDetail?act=update_custom_arrival_time&memberid=${memberId()}&ValvoVelID=$valvoVelId" +
            "&TSDetail_ID=$detailId&Custom_Arrival_Time=$arrivalTime" +
            "&Is_Use_Custom_Arrival_Time=${if (detail.isUseCustomArrivalTime) 1 else 0}&TimeStamp=$timeStamp"
        selvoVexApiService.sendRequest(object : ResponseListener<JSONObject> {
            override fun onSuccess(response: JSONObject, statusCode: Int) {
                viewModelScope.launch {
                    if (UtilService.isSuccessCode(response.getInt("status")))
                        // The server's new TimeStamp is passed on, so the next request in the
                        // chain carries the one this step returned.
                        UpdateCustomLeaveTimeCoroutine(detail, this@ValvoVelDetailViewModel, valvoVelId, detailId, response.getString("TimeStamp"))
                    else
                        UpdateCustomArrivalTimeCoroutine(this@ValvoVelDetailViewModel, detailId, valvoVelId)
                }
            }

            override fun onFailure(message: String, statusCode: Int) {
                // A transport failure takes the same path as a non-success status.
                viewModelScope.launch { UpdateCustomArrivalTimeCoroutine(this@ValvoVelDetailViewModel, detailId, valvoVelId) }
            }
        }, "https://www.travelapp.example/", path, 0, null)
    }

    /**
     * The shared start of the three traffic requests. The callers append their own extra
     * parameters.
     */
    private fun trafficPath(detailId: Int, trafficType: Int, valvoVelId: Int, timeStamp: String) =
        "api/TrafficRoute?act=update_traffictype&MemberID=${memberId()}&ValvoVelID=$valvoVelId&TSDetail_ID=$detailId" +
            "&TrafficType=$trafficType&TimeStamp=$timeStamp"

    // A new traffic type: the server works out the route again, and the schedule reloads.
    fun deleteRoutePredictionData(valvoVelDetailId: Int, mSchedule: Int, mTravelType: Int, timeStamp: String) {
        // Only the type is sent, and TrafficRouteCallback handles the reply with the itinerary id.
        if (!UtilService.isLoggedIn()) return
        selvoVexApiService.sendRequest(TrafficRouteCallback(this, HashMap(), mSchedule), "https://www.travelapp.example/",
            trafficPath(valvoVelDetailId, mTravelType, mSchedule, timeStamp), 0, null)
    }

    /**
     * The free-text route is URL-encoded as UTF-8. A non-success status is posted on
     * statusLiveData. A failure runs the completion task first, then posts the failure code.
     */
    fun saveCustomTraffic(detailId: Int, mTravelType: Int, mTravelStamp: String, mSchedule: Int, mDateTime: Int, mCustomizeTarvel: String) {
        if (!UtilService.isLoggedIn()) return
        val path = trafficPath(detailId, mTravelType, mSchedule, mTravelStamp) +
            "&TrafficTime=$mDateTime&CustomTraffic=${URLEncoder.encode(mCustomizeTarvel, "utf-8")}"
        selvoVexApiService.sendRequest(object : ResponseListener<JSONObject> {
            override fun onSuccess(response: JSONObject, statusCode: Int) {
                viewModelScope.launch {
                    if (UtilService.isSuccessCode(response.getInt("status"))) CustomUpdateRouteRefreshTask(this@ValvoVelDetailViewModel, mSchedule)()
                    else statusLiveData.postValue(response.getInt("status"))
                }
            }

            override fun onFailure(message: String, statusCode: Int) {
                viewModelScope.launch {
                    CustomUpdateRouteOnComplete()()
                    statusLiveData.postValue(statusCode)
                }
            }
        }, "https://www.travelapp.example/", path, 0, null)
    }

    /**
     * Same shape as saveCustomTraffic, but the text goes in Flight_Route and success runs the
     * route-refresh coroutine.
     */
    fun saveTrafficRoute(detailId: Int, mTravelType: Int, mTravelStamp: String, mSchedule: Int, mDateTime: Int, mGuideRoute: String) {
        if (!UtilService.isLoggedIn()) return
        val path = trafficPath(detailId, mTravelType, mSchedule, mTravelStamp) +
            "&TrafficTime=$mDateTime&Flight_Route=${URLEncoder.encode(mGuideRoute, "utf-8")}"
        selvoVexApiService.sendRequest(object : ResponseListener<JSONObject> {
            override fun onSuccess(response: JSONObject, statusCode: Int) {
                viewModelScope.launch {
                    if (UtilService.isSuccessCode(response.getInt("status"))) UpdateTrafficRouteRefreshCoroutine(this@ValvoVelDetailViewModel, mSchedule).run()
                    else statusLiveData.postValue(response.getInt("status"))
                }
            }

            override fun onFailure(message: String, statusCode: Int) {
                viewModelScope.launch {
                    UpdateTrafficRouteCoroutine().run()
                    statusLiveData.postValue(statusCode)
                }
            }
        }, "https://www.travelapp.example/", path, 0, null)
    }

    fun reload(position: Int) = selectItem(position)

    /**
     * Posts the route from the stop at position to the next one for the traffic dialog: a header
     * row, one row per step of the stored Directions route (or one custom row), and a foot row.
     */
    fun selectItem(position: Int) {
        // The next row is always another stop or the day's foot row. So the last stop of a day
        // pairs with the foot row, and a position at the end of the list throws.
        val from = valvoVelInfos[position]
        val to = valvoVelInfos[position + 1]
        val rows = ArrayList<TrafficRouteDataModel>()
        fun row(mode: String, duration: String, count: String, texts: ArrayList<String>, shortName: String, color: String,
                departure: String, arrival: String, distance: String, html: String, type: String) =
            TrafficRouteDataModel(mode, duration, count, texts, shortName, color, departure, arrival, distance, html, "", true, type,
                from.poiName, from.address, to.poiName, to.address)
        rows.add(row("Header", "", "", ArrayList(), "", "", "", "", "", "", ""))
        // Type 5 gives an "Airplane" row showing trafficRoute. Types 4 and 6 upward give a
        // "Custom" row showing customTraffic. Both use customTrafficTime as the count.
        if (from.trafficType >= 4) {
            rows.add(row(if (from.trafficType == 5) "Airplane" else "Custom", "", from.customTrafficTime.toString(), ArrayList(), "",
                "", "", "", "", if (from.trafficType == 5) from.trafficRoute else from.customTraffic, from.trafficType.toString()))
        } else if (from.trafficRoute.isNotEmpty()) {
            // Only the first route's first leg is read. Text that is not JSON makes the
            // constructor throw JSONException, and missing keys give no step rows.
            val routes = JSONObject(from.trafficRoute).optJSONArray("routes")
            val steps = routes?.optJSONObject(0)?.optJSONArray("legs")?.optJSONObject(0)?.optJSONArray("steps") ?: JSONArray()
            for (i in 0 until steps.length()) {
                val step = steps.getJSONObject(i)
                val transit = step.optJSONObject("transit_details")
                val line = transit?.optJSONObject("line")
                val duration = step.optJSONObject("duration")
                // The count is whole minutes from the step's seconds: 754 seconds gives "12".
                rows.add(row(step.optString("travel_mode"), duration?.optString("text") ?: "", ((duration?.optInt("value") ?: 0) / 60).toString(),
                    arrayListOf(duration?.optString("text") ?: ""), line?.optString("short_name") ?: "",
                    (line?.optString("color") ?: "").removePrefix("#"), transit?.optJSONObject("departure_stop")?.optString("name") ?: "",
                    transit?.optJSONObject("arrival_stop")?.optString("name") ?: "", step.optJSONObject("distance")?.optString("text") ?: "",
                    step.optString("html_instructions"), from.trafficType.toString()))
            }
        }
        rows.add(row("Foot", "", "", ArrayList(), "", "", "", "", "", "", ""))
        // Always at least two rows, a header and a foot, even when no steps were found.
        trafficRouteLiveData.postValue(rows)
    }
}
