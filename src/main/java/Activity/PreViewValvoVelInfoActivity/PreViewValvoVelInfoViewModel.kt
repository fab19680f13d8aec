/*
 * Loads one schedule from the remote travel service, copies it into the member's own schedules,
 * and flattens its locally stored days and stops into lists for display. The fetch and copy calls
 * go through apiService with a parameter map. A failed fetch posts a map holding the code under
 * "status" on mapLiveData, and a successful one hands the JSON to FetchValvoVelInfoContinuation
 * inside viewModelScope. buildScheduleLists reads the schedule, day and detail DAOs and posts a
 * day-header list and a combined header-plus-stop list. updateTheDaoData fills the service and DAO
 * fields that every other method reads, so it has to run first.
 */
package Activity.PreViewValvoVelInfoActivity

import Activity.BaseViewModel.BaseViewModel
import DataBase.DataBaseService.InsertDataService
import app.database.multiedit.MultiEditTSDao
import app.db.schedule.PublishValvoVelDao
import app.db.valvovel.ValvoVelDayDao
import app.db.valvovel.ValvoVelDetailDao
import app.db.valvovel.ValvoVelInfosDao
import app.preview.travel.CopyScheduleCallback
import app.selvovex.api.SelvoVexApiService
import member.dao.MemberDao
import multiedit.InvitingJoinMultiEditTSDao
import UtilService.UtilService
import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import app.preview.travel.ValvoVelInfo
import com.torvovik.tripforu.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.text.SimpleDateFormat

class PreViewValvoVelInfoViewModel: BaseViewModel() {
    /**
     * Failure results from the fetch arrive here as a map whose "status" key holds the service
     * status or the error code.
     */
    val mapLiveData: MutableLiveData<Map<String,Any>> by lazy {MutableLiveData()}
    val detailListLiveData: MutableLiveData<ArrayList<ValvoVelInfo>> by lazy {MutableLiveData()}
    val dayListLiveData: MutableLiveData<ArrayList<ValvoVelInfo>> by lazy {MutableLiveData()}
    val statusLiveData: MutableLiveData<Int> by lazy {MutableLiveData()}
    /**
     * Day colours are picked by day position modulo the array length, so day six reuses the first
     * colour.
     */
    val dayColors = arrayOf(
        R.color.go_travel_day1_color,
        R.color.go_travel_day2_color,
        R.color.go_travel_day3_color,
        R.color.go_travel_day4_color,
        R.color.go_travel_day5_color)

    /**
     * Sends the member identity, the schedule id and IncludeDetail=true, so the reply carries the
     * stops as well as the schedule.
     */
    fun fetchGetValvoVelInfo(valvoVelID :Int,isContinueCreatTextJob: Boolean){
        var MemberID :String
        var MemberEmail : String

        // Without a login, fixed identity values are sent; otherwise the first stored member is
        // used, and at least one member row must exist.
        if(!UtilService.isLoggedIn()) {
            MemberID = "4"
            MemberEmail = "support@helpdesk.example"
        }else{
            MemberID= memberDataDao.getAll()[0].memberId.toString()
            MemberEmail =  memberDataDao.getAll()[0].accountEmail.toString()
        }
        var params = HashMap<String ,String>()
        params.put("MemberId",MemberID)
        params.put("MemberEmail",MemberEmail)
        params.put("ValvoVelId",valvoVelID.toString())
        params.put("IncludeDetail","true")
        // One map is shared by both callbacks, so a failure posts it with only the "status" entry.
        val statusMap = HashMap<String,Any>()
        apiService.request(object: ResponseListener<Any> {
            override fun onComplete(data: Any, code: Int){
                // The cast throws ClassCastException if the service delivers anything other than a
                // JSONObject.
                data as JSONObject
                val status = data.getInt("Status")
                if(!UtilService.isSuccessCode(status)){
                    // postValue is used, so the map reaches observers on the main thread even when
                    // posted from the IO dispatcher.
                    viewModelScope.launch {
                        withContext(Dispatchers.IO){
                            statusMap.put("status", status)
                            mapLiveData.postValue(statusMap)
                        }
                    }
                }else{
                    viewModelScope.launch {
                       // The success path passes on the raw JSON, the flag, the id, the shared map
                       // and the status.
                       FetchValvoVelInfoContinuation(this@PreViewValvoVelInfoViewModel,data,isContinueCreatTextJob,valvoVelID,statusMap,status).fetch()
                    }
                }
            }
            // Transport or API failures report the callback's code instead of a Status field from
            // a body.
            override fun onApiError(message: String, code: Int) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO){
                        statusMap.put("status", code)
                        mapLiveData.postValue(statusMap)
                    }
                }
            }
        },"https://www.schedule-service.example/api/v2/", "Travel/GetValvoVelInfo",1, params)
    }
    /**
     * Forwards isExternalCollect as the isContinueCreatTextJob flag.
     */
    fun fetchValvoVelInfo(valvoVelId: Int, isExternalCollect: Boolean) = fetchGetValvoVelInfo(valvoVelId, isExternalCollect)

    /**
     * Injects the service and DAOs into the inherited fields; without this call the fetch, copy
     * and list-building methods have nothing to read.
     */
    fun updateTheDaoData(
        apiService: SelvoVexApiService, memberDataDao: MemberDao, valvoVelInfosDao: ValvoVelInfosDao,
        valvoVelDayInfosDao: ValvoVelDayDao, valvoVelDetailInfosDao: ValvoVelDetailDao,
        jsonJoinedMultiEditTSDataDao: MultiEditTSDao, jsonInvitingJoinMultiEditTSDataDao: InvitingJoinMultiEditTSDao,
        publishValvoVelDataDao: PublishValvoVelDao
    ) {
        this.apiService = apiService
        this.memberDataDao = memberDataDao
        this.valvoVelInfosDao = valvoVelInfosDao
        this.valvoVelDayInfosDao = valvoVelDayInfosDao
        this.valvoVelDetailInfosDao = valvoVelDetailInfosDao
        this.jsonJoinedMultiEditTSDataDao = jsonJoinedMultiEditTSDataDao
        this.jsonInvitingJoinMultiEditTSDataDao = jsonInvitingJoinMultiEditTSDataDao
        this.publishValvoVelDataDao = publishValvoVelDataDao
        this.insertDataService = InsertDataService()
    }

    /**
     * Copies the previewed schedule into the member's own schedules; CopyScheduleCallback loads
     * the copy and reports it on mapLiveData.
     */
    fun copySchedule(valvoVelId: Int) {
        // Unlike the fetch, there is no login check here, so a stored member row is required.
        val parameters = HashMap<String, String>().apply {
            put("MemberID", memberDataDao.getAll()[0].memberId.toString())
            put("MemberEmail", memberDataDao.getAll()[0].accountEmail)
            put("ValvoVelID", "$valvoVelId")
            put("StartDateIsToday", "false")
            put("HideValvoVelName", "false")
            put("IncludeDetail", "true")
        }
        apiService.request(CopyScheduleCallback(this), "https://www.schedule-service.example/api/v2/", "Travel/CopyValvoVel", 1, parameters)
    }

    @SuppressLint("SimpleDateFormat")
    fun buildScheduleLists(valvoVelID:Int){
        val detailInfoList = ArrayList<ValvoVelInfo>()
        val dayInfoList = ArrayList<ValvoVelInfo>()
        val info = valvoVelInfosDao.findByValvoVelId(valvoVelID)
        val dayInfos = valvoVelDayInfosDao.findByValvoVelId(valvoVelID)
        // Parsing uses the default time zone and throws ParseException when startDate does not
        // match yyyy/MM/dd.
        val formattedDateMillisecond = SimpleDateFormat("yyyy/MM/dd").parse(info.startDate).time
        val travelDays =dayInfos.size
        var offset =0L
        // Each day adds one header row to both lists, followed by that day's stops in the combined
        // list only.
        for(i in 0 until travelDays){

            // The running arrival time starts at the day's start time and is carried forward from
            // stop to stop within the day.
            var tempPrevTraveScheduleDetailEndTime :Int? = dayInfos[i].startTime
            val tempDayNumber :Int? = dayInfos[i].dayNumber
            val tempColor:Int = dayColors[i%5] // 5種色票設定

            // one day in milliseconds per following day
            if(i>0)offset+=86400000
            // The leading 0 marks a day-header row, the third argument records the header's index
            // in the combined list, and the date is the parsed start plus the offset, e.g. the
            // third day gets start + 172800000.
            val day = ValvoVelInfo(
                0,
                info.memberId!!,
                detailInfoList.size,
                info.valvoVelId!!,
                info.valvoVelName!!,
                info.isMySchedule!!,
                info.imMultiEditMember!!,
                info.timeStamp!!,
                info.coverImgUrl!!,
                "",
                "",
                "",
                0,
                "",
                0.0,
                0.0,
                0,
                tempDayNumber!!,
                0,
                0,
                0,
                0,
                "",
                tempColor,
                0,
                "",
                0,
                false,
                false,
                formattedDateMillisecond+offset,
                false,
                0,
                0,
                0,
                0,
                ""
            )
            dayInfoList.add(day)
            detailInfoList.add(day)

            // Stops are looked up per day number, in the order the DAO returns them.
            val detailInfos = valvoVelDetailInfosDao.findByValvoVelIdAndDayNumber(valvoVelID, tempDayNumber)
            for(j in 0 until detailInfos.size){
                val currentDetailInfo = detailInfos[j]
                val detailStartLat = currentDetailInfo.latitude!!
                val detailStartLng = currentDetailInfo.longitude!!
                // Flags the last stop of the day so the row can be drawn differently.
                val isEndIndex :Boolean = j == detailInfos.size-1

                // arrival time derived from the previous stop
                if(j>0){
                    val prevDetailInfo = detailInfos[j-1]
                    // A custom arrival time on the current stop wins, then a custom leave time on
                    // the previous stop plus its traffic time, otherwise the previous arrival plus
                    // stay plus traffic; e.g. 540 with stay 60 and traffic 30 gives 630.
                    when{
                        currentDetailInfo.isUseCustomArrivalTime!! ->{
                            tempPrevTraveScheduleDetailEndTime = currentDetailInfo.customArrivalTime
                        }

                        prevDetailInfo.isUseCustomLeaveTime!! ->{
                            tempPrevTraveScheduleDetailEndTime = prevDetailInfo.customLeaveTime!! + prevDetailInfo.trafficTime!!
                        }

                        tempPrevTraveScheduleDetailEndTime!=null ->{
                            tempPrevTraveScheduleDetailEndTime = prevDetailInfo.stayTime!! + prevDetailInfo.trafficTime!! + tempPrevTraveScheduleDetailEndTime!!
                        }
                    }
                }
                // The leading 1 marks a stop row, and the computed arrival time is stored in the
                // field the header uses for its date.
                val detailinfo = ValvoVelInfo(
                    1,
                    info.memberId,
                    0,
                    info.valvoVelId,
                    info.valvoVelName!!,
                    info.isMySchedule,
                    info.imMultiEditMember,
                    info.timeStamp,
                    info.coverImgUrl,
                    currentDetailInfo.openTime!!,
                    currentDetailInfo.pointImgUrl!!,
                    currentDetailInfo.pointAlias!!,
                    currentDetailInfo.pointId!!,
                    currentDetailInfo.note!!,
                    detailStartLat,
                    detailStartLng,
                    currentDetailInfo.categoryId!!,
                    currentDetailInfo.dayNumber!!,
                    currentDetailInfo.stayTime!!,
                    currentDetailInfo.orderInDay!!,
                    currentDetailInfo.trafficTime!!,
                    currentDetailInfo.trafficType!!,
                    currentDetailInfo.trafficRoute!!,
                    tempColor,
                    currentDetailInfo.customTrafficTime!!,
                    currentDetailInfo.customTraffic!!,
                    currentDetailInfo.customLeaveTime!!,
                    currentDetailInfo.isUseCustomArrivalTime!!,
                    currentDetailInfo.isUseCustomLeaveTime!!,
                    0,
                    isEndIndex,
                    tempPrevTraveScheduleDetailEndTime!!,
                    0,
                    currentDetailInfo.valvoVelDetailId!!,
                    currentDetailInfo.customArrivalTime!!,
                    currentDetailInfo.pointAddress!!
                )
                detailInfoList.add(detailinfo)
            }
        }
        // Both lists are posted with postValue, so the method can run off the main thread; the day
        // list is posted before the combined list.
        dayListLiveData.postValue(dayInfoList)
        detailListLiveData.postValue(detailInfoList)
    }
}
