package com.torvovik.tripforu.manager;

import android.util.Log;

import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.manager.Api.AddDetailResponse;
import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.manager.Api.ForuApi;
import com.torvovik.tripforu.manager.Api.ServerApi;
import com.torvovik.tripforu.manager.Api.TrafficRouteResponse;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.manager.event.ReloadLocalScheduleEvent;
import com.torvovik.tripforu.manager.event.ReloadSampleScheduleEvent;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.struct.ScheduleComparison;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.manager.tool.SerializeObject;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.GetNeedToRefreshAllValvoVelDetailInfoResponse;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonTSDayStartTimeArray;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonValvoVelArray;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.ShoppingItem;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelAddResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelDeleteResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelUpdateResponse;
import com.torvovik.tripforu.model.foru.TravelMall.SupplierSaleItem.SupplierSaleItemResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.AddInviteResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.ExitMultiEdit.ExitMultiEditResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.RemoveSelfFromMultiEditResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVel.DeleteItinerary.DeleteItineraryResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.GetValvoVelDetail.GetItineraryDetailResponse;
import com.torvovik.tripforu.realm.model.Itinerary;
import com.torvovik.tripforu.realm.model.ItineraryDays;
import com.torvovik.tripforu.realm.model.ItineraryDetail;
import com.torvovik.tripforu.realm.model.ShoppingList;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.google.gson.Gson;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataManager {

    private static DataManager instance = null;
    private LocalApiController localApiController;

    private EventBus eventBus;
    private static boolean scheduleQueryRunning;    // true = schedule 的更新還在執行中
    private static boolean detailQueryRunning;      // true = refreshSchedules 還在執行中

    private List<String> deletedScheduleIds;
    private List<String> addedScheduleIds;

    private DataManager() {
        deletedScheduleIds = new ArrayList<String>();
        addedScheduleIds = new ArrayList<String>();
        localApiController = LocalApiController.getInstance();
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public interface DataManagerQueryScheduleListener {

        public void onTotalCount(int nTotalCount);
        public void onFinish();
        public void onDataChanged();
        public void onError();
    }

    public void removeDeletedIds(List<String> deletedIds) {
        synchronized(deletedScheduleIds) {
            deletedScheduleIds.removeAll(deletedIds);
        }
    }

    public void removeAddedIds(List<String> addedIds) {
        synchronized (addedScheduleIds) {
            addedScheduleIds.removeAll(addedIds);
        }
    }

    public static void clearLocalData() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(Itinerary.class);
        realm.delete(ItineraryDays.class);
        realm.delete(ItineraryDetail.class);
        realm.delete(ShoppingList.class);
        realm.commitTransaction();
        realm.close();

        // URL queue
        LocalApiController.clearQueue();

        // sample itinerary
        getInstance().getSampleSchedule(false, false);

    }

    /**
     * Reconciles one server page with the local schedules. Pending deleted ids are dropped from
     * the server list, so a schedule deleted here is not brought back by a stale server copy.
     * Pending added ids are cleared once the server lists them. Server-win entries are then
     * written locally. A null result reports onError and changes nothing.
     */
    private static void checkAndUpdateLocalData(String strLatestTimeStamp, List<JsonValvoVelArray> result, List<MySchedule> localResult, DataManagerQueryScheduleListener listener) {
        Log.d("ryo.DataManager", "checkAndUpdateDataController list.size() = " + String.valueOf(result != null ? result.size() : 0));
        if (result != null) {
            List<JsonValvoVelArray> tempResult = new ArrayList<>();
            List<String> tempDeletedScheduleIds = new ArrayList<>();
            // 遍歷所有 deleted item
            for (String deletedId:DataManager.getInstance().deletedScheduleIds) {
                // 去看是否該 item 是在從 server 收到的 result list 中，有就從 result 移除
                for (JsonValvoVelArray item:result) {
                    if (item.id.equals(deletedId)) {
                        tempResult.add(item);
                        break;
                    }
                }
                tempDeletedScheduleIds.add(deletedId);
            }
            // Matches are collected first and removed after the loop, because removing from result
            // while iterating it would throw a ConcurrentModificationException.
            result.removeAll(tempResult);
            if (tempDeletedScheduleIds.size() > 0) {
                DataManager.getInstance().removeDeletedIds(tempDeletedScheduleIds);
            }

            // tempResult is reused here, so it has to be cleared. Otherwise items from the delete
            // pass would stay in it.
            tempResult.clear();
            List<String> tempAddedScheduleIds = new ArrayList<>();
            // 遍歷所有 added item
            for (String addedId:DataManager.getInstance().addedScheduleIds) {
                // 去看是否該 item 是在從 server 收到的 result list 中
                for (JsonValvoVelArray item:result) {
                    if (item.id.equals(addedId)) {
                        // 需要 remove 從 addedIds
                        tempAddedScheduleIds.add(addedId);
                        break;
                    }
                }
            }

            if (tempAddedScheduleIds.size() > 0) {
                DataManager.getInstance().removeAddedIds(tempAddedScheduleIds);
            }

            List<ScheduleComparison> scheduleComparisonList;
            scheduleComparisonList = LocalDataController.compareSchedules(result, localResult);
            if (scheduleComparisonList.size() > 0) {
                int nCount = 0;
                for (ScheduleComparison comparison:scheduleComparisonList) {
                    if (comparison.result == ScheduleComparison.CompareResult.CompareResultServerWin) {
                        if (comparison.serverSchedule != null && comparison.serverSchedule.id != null) {
                            nCount++;
                            // clear need to publish for this record
                            LocalApiController.clearItineraryQueue(comparison.serverSchedule.id);
                            // The server copy is saved only if the user is still logged in under
                            // the same timestamp that started this query. A logout or account
                            // switch during the background call then cannot write another
                            // account's data. The queue clear and the state reset below run either
                            // way.
                            if (TripForUApplication.isLoggedIn() && TripForUApplication.getLatestTimeStamp().equals(strLatestTimeStamp)) {
                                LocalDataController.saveSchedule(comparison.serverSchedule);
                            }
                            // Resets the itinerary's queue state after the server copy wins, to
                            // match the queue cleared above.
                            LocalApiController.setItineraryState(comparison.serverSchedule.id, 0, "");
                        }
                    }
                }

                // This pass only searches the pending added ids for each client-win schedule. A
                // match leads to no action.
                for (ScheduleComparison comparison:scheduleComparisonList) {
                    if (comparison.result == ScheduleComparison.CompareResult.CompareResultClientWin) {
                        if (comparison.localSchedule != null) {
                            // 查找 added id list 中的 local itinerary id（找到後不做處理）
                            for (String addedId:DataManager.getInstance().addedScheduleIds) {
                                if (addedId.equals(comparison.localSchedule.id)) {
                                    break;
                                }
                            }
                        }
                    }
                }

                // nCount counts only server-win entries that have an id, so onDataChanged fires
                // only when local data may have been replaced.
                if (nCount > 0 && listener != null) {
                    listener.onDataChanged();
                }

            }

        } else {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Deletes every schedule the server marked for removal and also drops its queued requests. A
     * null list throws at the size call. An empty list changes nothing and sends no callback.
     */
    private static void removeAloneLocalData(String strLatestTimeStamp, List<JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray> result, DataManagerQueryScheduleListener listener) {
        Log.d("ryo.DataManager", "removeAloneLocalData list.size() = " + String.valueOf(result.size()));
        for (JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray Item:result) {
            String ItineraryId = Item.id;
            // 清除 itinerary url queue in progress
            LocalApiController.clearItineraryQueue(ItineraryId);
            LocalDataController.deleteSchedule(ItineraryId);
        }
        if (result.size() > 0) {
            if (listener != null) {
                listener.onDataChanged();
            }
        }
    }

    /**
     * Syncs the schedule list in the background. When logged out it only calls onFinish. When a
     * query is already running it returns without any callback, so that caller never hears
     * onFinish.
     */
    public static void querySchedules(DataManagerQueryScheduleListener listener) {
        // 未登入
        if (!TripForUApplication.isLoggedIn()) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }

        // 更新中
        if (scheduleQueryRunning) {
            return;
        }
        // The flag is cleared only at the end of the background block. An exception thrown inside
        // that block leaves it set, and later queries then return at once.
        scheduleQueryRunning = true;

        // The timestamp and member id are captured before dispatch, so the whole run uses one
        // account even if the login changes meanwhile.
        final String strLatestTimeStamp = TripForUApplication.getLatestTimeStamp();
        final String strMemberId = TripForUApplication.getMemberId();
        // start refresh task

        GCD.dispatch("back", new Block() {
            @Override
            public void run() {
                SupplierSaleItemResponse response = ForuApi.getScheduleSummary(strLatestTimeStamp, strMemberId);
                // 上 server 查詢 itinerary list
                if (response.isSuccess()) {

                    // 更新 server 的總數
                    if (listener != null) {
                        listener.onTotalCount(response.totalCount);
                    }

                    // check if need to recovery local data, if |total - local count| > removed count
                    List<MySchedule> myScheduleListLocal;
                    myScheduleListLocal = LocalDataController.getSchedules();
                    // Recovery runs only when the gap between the server total and the local count
                    // is larger than the removed count. Example: total 12, local 7, removed 3
                    // gives a gap of 5 > 3, so every page is fetched again; with local 10 the gap
                    // is 2 and this step is skipped.
                    if ( Math.abs(response.totalCount - myScheduleListLocal.size()) > response.removedCount) {
                        // Pages are requested from pageCount down to 1. With pageCount 0 or less
                        // the loop body never runs. A failed page reports onError and the loop
                        // goes on to the next page.
                        for (int i=response.pageCount; i>0; i--) {
                            // 已在 background, 不需要用 GCD
                            Log.d("DataManager", "nPage" + String.valueOf(i));

                            GetNeedToRefreshAllValvoVelDetailInfoResponse recoveryResponse = ForuApi.getScheduleListPage(strLatestTimeStamp, strMemberId, String.valueOf(i), true);
                            if (recoveryResponse.isSuccess()) {
                                checkAndUpdateLocalData(strLatestTimeStamp, recoveryResponse.scheduleList, myScheduleListLocal, listener);
                            } else if (listener != null) {
                                listener.onError();
                            }
                        }
                    }

                    // 取出 Local itinerary list
                    myScheduleListLocal = LocalDataController.getSchedules();
                    // Builds comma-joined id and version lists in the same order, e.g. ids "3,8"
                    // with versions "t3,t8". These strings are not passed to the refresh call
                    // below.
                    String strTSIdList = "";
                    String strTSVersionList = "";
                    for (MySchedule schedule:myScheduleListLocal) {
                        if (strTSIdList.length() == 0) {
                            strTSIdList += schedule.id;
                            strTSVersionList += schedule.timeStamp;
                        } else {
                            strTSIdList += "," + schedule.id;
                            strTSVersionList += "," + schedule.timeStamp;
                        }
                    }
                    // 上 server 要求 itinerary 更新
                    GetNeedToRefreshAllValvoVelDetailInfoResponse refreshResponse = ForuApi.getNeedToRefreshSchedules(strLatestTimeStamp, strMemberId, myScheduleListLocal, true);
                    if (refreshResponse.isSuccess()) {

                        // 排除 id 為 "5" 的項目，不刪除
                        List<JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray> deleteTs = new ArrayList<>();
                        for (JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray item:refreshResponse.deleteList) {
                            if (item.id.equals("5")) {
                                deleteTs.add(item);
                            }
                        }
                        if (deleteTs.size() > 0) {
                            refreshResponse.deleteList.removeAll(deleteTs);
                        }

                        // 根據 server 取得的資料更新 local 的資料
                        removeAloneLocalData(strLatestTimeStamp, refreshResponse.deleteList, listener);
                        checkAndUpdateLocalData(strLatestTimeStamp, refreshResponse.scheduleList, LocalDataController.getSchedules(), listener);

                    } else if (listener != null) {
                        listener.onError();
                    }
                } else {
                    if (listener != null) {
                        listener.onError();
                    }
                }
                // onFinish is called on every path that reaches the background block, including
                // after onError.
                if (listener != null) {
                    listener.onFinish();
                }
                scheduleQueryRunning = false;
            }
        });
    }

    /**
     * Same guard and flag pattern as querySchedules, with its own flag, so the two can run at the
     * same time. Compares against getSchedulesForRefresh instead of getSchedules.
     */
    public static void refreshSchedules(DataManagerQueryScheduleListener listener) {
        // 未登入
        if (!TripForUApplication.isLoggedIn()) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }

        // 更新中
        if (detailQueryRunning) {
            return;
        }
        detailQueryRunning = true;

        final String strLatestTimeStamp = TripForUApplication.getLatestTimeStamp();
        final String strMemberId = TripForUApplication.getMemberId();

        // start refresh task

        GCD.dispatch("back", new Block() {
            @Override
            public void run() {
                GetNeedToRefreshAllValvoVelDetailInfoResponse response = ForuApi.getNeedToRefreshAllSchedules(strLatestTimeStamp, strMemberId, true);
                if (response.isSuccess()) {
                    // 根據 server 取得的資料更新 local 的資料
                    checkAndUpdateLocalData(strLatestTimeStamp, response.scheduleList, LocalDataController.getSchedulesForRefresh(), listener);
                    if (listener != null) {
                        listener.onFinish();
                    }
                } else {
                    if (listener != null) {
                        listener.onError();
                    }
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
                detailQueryRunning = false;
            }
        });
    }

    /**
     * Runs the network call on the calling thread. On failure the local copy is left as it is.
     */
    public static void reloadSchedule(String id) {

        GetItineraryDetailResponse response = ForuApi.getItineraryDetail(TripForUApplication.getLatestTimeStamp(), TripForUApplication.getMemberId(), id, true);
        if (response.isSuccess()) {
            MySchedule schedule = new MySchedule(response.schedule);
            LocalDataController.saveSchedule(schedule);
        }
    }

    /**
     * The index argument is not used. The key depends only on the spot id.
     */
    public static String getDetailKey(int i, ScheduleDetail spot) {
        return ItineraryDetail.getKey(spot.id);
    }

    // itinerary: add
    public GetItineraryDetailResponse addItinerary(String scheduleName, String tsSDate, String tsEDate) {

        GetItineraryDetailResponse response = ForuApi.addItinerary(TripForUApplication.getLatestTimeStamp(), TripForUApplication.getMemberId(), scheduleName, tsSDate, tsEDate, true);
        if (response.isSuccess()) {
            synchronized (addedScheduleIds) {
                addedScheduleIds.add(response.schedule.id);
            }
        }

        return response;
    }

    // itinerary: delete
    public DeleteItineraryResponse deleteItinerary(String id) {
        if (id == null || id.length() == 0) {
            return null;
        }

        DeleteItineraryResponse response;

        String strTimeStamp = LocalDataController.getTimeStamp(id);

        response = ServerApi.deleteItinerary(
                TripForUApplication.getLatestTimeStamp(),
                id,
                strTimeStamp);

        if (response.isSuccess()) {
            Log.d("Mina-DB", "DeleteItineraryResponse response.isSuccess()");

            LocalDataController.deleteSchedule(id);

            synchronized (deletedScheduleIds) {
                deletedScheduleIds.add(id);
            }
        }

        return response;
    }

    // itinerary: 更新 itinerary 的名字與初適日
    public void updateScheduleInfo(MySchedule schedule, String title, String startDate, String endDate, String desc) {

        schedule.timeStamp = LocalDataController.getTimeStamp(schedule.id);
        schedule.name = title;
        schedule.startDate = startDate;
        schedule.endDate = endDate;
        schedule.description = desc;

        HashMap<String, Object> map = new HashMap<>();
        map.put("name", schedule.name);
        map.put("start_date", schedule.startDate);
        map.put("end_date", schedule.endDate);
        LocalDataController.updateSchedule(schedule.id, map);

        String url = NetApiController.buildUpdateScheduleInfoUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.id,
                title,
                startDate,
                endDate,
                desc,
                schedule.timeStamp);

        LocalApiController.getInstance().enqueue(url, schedule.id, schedule.timeStamp);
    }

    // itinerary: 更新 cover image
    public void updateCoverImage(MySchedule schedule, String photo, String newUrl) {

        schedule.timeStamp = LocalDataController.getTimeStamp(schedule.id);

        schedule.coverImageUrl = newUrl;
        HashMap<String, Object> map = new HashMap<>();
        map.put("TSCoverImgUrl", schedule.coverImageUrl);
        LocalDataController.updateSchedule(schedule.id, map);

        String url = NetApiController.buildUpdateCoverImageUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.id,
                photo,
                schedule.timeStamp);

        LocalApiController.getInstance().enqueue(url, schedule.id, schedule.timeStamp);
    }

    public void updateLuggageList(MySchedule schedule, String luggagelist) {
        schedule.timeStamp = LocalDataController.getTimeStamp(schedule.id);

        schedule.luggageList = luggagelist;
        HashMap<String, Object> map = new HashMap<>();
        map.put("LuggageList", schedule.luggageList);
        LocalDataController.updateSchedule(schedule.id, map);

        String url = NetApiController.buildUpdateLuggageListUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.id,
                luggagelist,
                schedule.timeStamp);

        LocalApiController.getInstance().enqueue(url, schedule.id, schedule.timeStamp);
    }

    // itinerary: 新增一天
    public BaseResponse addSchedule(MySchedule schedule, int index) {
        LocalApiController.getInstance().flushItinerary(schedule.id);
        LocalApiController.getInstance().pauseQueue();

        BaseResponse response = new BaseResponse();

        schedule.timeStamp = LocalDataController.getTimeStamp(schedule.id);

        String url = NetApiController.buildAddDayUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.id,
                index,
                schedule.timeStamp);

        // A null url skips sending, and the default BaseResponse is returned unchanged.
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendImmediately(url, schedule.id, schedule.timeStamp);

            if (response_inspect != null) {

                Gson gsonResponse = new Gson();
                // An unparsable or empty body keeps the default response. The raw body and the url
                // are attached either way for inspection.
                BaseResponse temp_response = gsonResponse.fromJson(response_inspect, BaseResponse.class);
                if (temp_response != null) {
                    response = temp_response;
                }
            }
            response.rawResponse = response_inspect;
            response.requestUrl = url;
        }

        if (response.isSuccess()) {

            // insert new record for detail spot list
            ArrayList<ScheduleDetail> detailList = new ArrayList<ScheduleDetail>();
            ScheduleManager.getDetailLists().add(detailList);

            // 更新 schedule 增加天數
            MySchedule mySchedule = ScheduleManager.getCurrentSchedule();

            // update last day
            String strEndDate = mySchedule.endDate;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date date;
            // An end date that does not parse as yyyy/MM/dd falls back to today. The new end date
            // is then tomorrow.
            try {
               date = dateFormat.parse(strEndDate);
            } catch (ParseException e) {
               date = Calendar.getInstance().getTime();
            }

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Moves the end date forward one day, e.g. 2020/12/31 becomes 2021/01/01, with the
            // year rolling over through Calendar.
            cal.add(Calendar.DAY_OF_YEAR, 1);

            Date dateNext = new Date(cal.getTimeInMillis());
            mySchedule.endDate = dateFormat.format(dateNext);

            // 新增 day start time
            JsonTSDayStartTimeArray newStart = new JsonTSDayStartTimeArray();
            // Throws NumberFormatException if the schedule id is not numeric.
            newStart.scheduleId = Integer.parseInt(mySchedule.id);
            // The day index comes from the day count after the end date has moved.
            newStart.dayIndex = mySchedule.getDayCount();
            // Uses the same start-time value as the realm day node added below.
            newStart.startTime = 480;
            ScheduleManager.getDayStartTimes().add(newStart);

            // 更新 realm 的 itinerary 日期並新增 day node
            Itinerary.updateDates(schedule.id, schedule.startDate, schedule.endDate);
            ItineraryDays.addDay(schedule.id, schedule.getDayCount(), 480, schedule.endDate);
        }
        LocalApiController.getInstance().resumeQueue();

        return response;
    }

    /**
     * The server day index is 1-based, so the 0-based index is passed plus one. Local days are
     * rewritten before the request is queued.
     */
    public void deleteScheduleDay(MySchedule schedule, int index) {
        schedule.timeStamp = LocalDataController.getTimeStamp(schedule.id);

        LocalDataController.updateScheduleDays(schedule);

        String url = NetApiController.buildDeleteDayUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.id,
                index + 1, // 0-base
                schedule.timeStamp);

        LocalApiController.getInstance().enqueue(url, schedule.id, schedule.timeStamp);
    }

    // itinerary: reorder day
    public void moveScheduleDay(MySchedule schedule, int from, int to) {
        schedule.timeStamp = LocalDataController.getTimeStamp(schedule.id);

        String url = NetApiController.buildMoveDayUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.id,
                from + 1,
                to + 1,
                schedule.timeStamp);

        LocalApiController.getInstance().enqueue(url, schedule.id, schedule.timeStamp);
    }

    // * **** * //
    // spot detail
    // * **** * //

    // itinerary day: update day start time
    public void updateDayStartTime(MySchedule schedule, int index, int nStartTime) {
        schedule.timeStamp = LocalDataController.getTimeStamp(schedule.id);

        JsonTSDayStartTimeArray item = (JsonTSDayStartTimeArray) ScheduleManager.getDayStartTimes().get(index);
        HashMap<String, Object> map = new HashMap<>();
        map.put("JsonTSDayStartTimeArray", item);
        LocalDataController.updateSchedule(schedule.id, map);

        String url = NetApiController.buildUpdateDayStartTimeUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.id,
                index + 1,
                nStartTime,
                schedule.timeStamp);

        LocalApiController.getInstance().enqueue(url, schedule.id, schedule.timeStamp);
    }

    // spot detail: add
    public AddDetailResponse addScheduleDetail(ScheduleDetail spot) {
        LocalApiController.getInstance().pauseQueue();

        AddDetailResponse response = new AddDetailResponse();
        String strTimeStamp = LocalDataController.getTimeStamp(spot.scheduleId);
        String url = null;

        if (spot.spotDetail.source == SpotDetail.SpotSource.SpotSourceForu.ordinal()) {
            url = NetApiController.buildAddForuSpotUrl(
                    TripForUApplication.getLatestTimeStamp(),
                    spot.scheduleId,         // schedule id
                    spot.dayIndex,         // day index
                    spot.foruId,         // foru id
                    spot.name,         // name
                    spot.arrivalTime,         // arrival time
                    spot.stayTime,         // stay time
                    spot.transportType,         // transport
                    strTimeStamp);

        } else if (spot.spotDetail.source == SpotDetail.SpotSource.SpotSourceGoogle.ordinal()) {
            url = NetApiController.buildAddGoogleSpotUrl(
                    TripForUApplication.getLatestTimeStamp(),
                    spot.scheduleId,         // schedule id
                    spot.dayIndex,         // day index
                    spot.spotDetail.placeId,       // place_id
                    "" + spot.searchIndex,        // index of search spot
                    spot.spotDetail.name,       // spot name
                    spot.spotDetail.address,       // address
                    "" + spot.spotDetail.latitude,      // latitude
                    "" + spot.spotDetail.longitude,      // longtitude
                    "" + spot.spotDetail.timeZoneId,      // time_zone_id
                    "" + spot.spotDetail.utcOffset,      // utc
                    "" + spot.spotDetail.types,      // list of types (separated by ,)
                    "" + spot.name,        // spot name
                    spot.arrivalTime,
                    spot.stayTime,
                    spot.transportType,
                    strTimeStamp);

        } else if (spot.spotDetail.source == SpotDetail.SpotSource.SpotSourceCustom.ordinal()) {
            url = NetApiController.buildAddCustomSpotUrl(TripForUApplication.getLatestTimeStamp(),
                    spot.scheduleId,         // schedule id
                    spot.dayIndex,         // day index
                    "" + spot.spotDetail.customId,       // custom address id
                    spot.spotDetail.name,       // spot name
                    spot.spotDetail.address,       // address
                    "" + spot.spotDetail.latitude,      // latitude
                    "" + spot.spotDetail.longitude,      // longitude,
                    "" + spot.spotDetail.timeZoneId,      // time_zone_id
                    "" + spot.spotDetail.utcOffset,      // utc
                    "",             // list of types (separated by ,) no more in Custom address
                    spot.arrivalTime,
                    spot.stayTime,
                    spot.transportType,
                    strTimeStamp);
        }

        // only send to url when url is not null
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendImmediately(url, spot.scheduleId, strTimeStamp);

            if (response_inspect != null) {

                Gson gsonResponse = new Gson();
                AddDetailResponse temp_response = gsonResponse.fromJson(response_inspect, AddDetailResponse.class);
                if (temp_response != null) {
                    response = temp_response;
                }
            }
            response.rawResponse = response_inspect;
            response.requestUrl = url;
        }

        // The server assigns the id, foru id and order, so the realm node is inserted only after a
        // successful reply.
        if (response.isSuccess()) {
            spot.id = response.detailId;        // spot id
            spot.foruId = response.foruId;        // spot foru id
            spot.order = response.order;        // order

            // insert node into realm
            ItineraryDetail.insert(spot);
        }

        LocalApiController.getInstance().resumeQueue();
        return response;
    }

    // spot detail: update place
    public void updateScheduleDetailPlace(MySchedule schedule, ScheduleDetail spot, String name, int time, int duration) {
        schedule.timeStamp = LocalDataController.getTimeStamp(schedule.id);

        spot.name = name;
        spot.arrivalTime = time;
        spot.stayTime = duration;
        spot.markerOptions.title(name);
        ItineraryDetail.update(spot);

        String url = NetApiController.buildUpdatePlaceUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.id,     // schedule id
                spot.id,         // spot id
                name,
                time,
                duration,
                schedule.timeStamp);

        LocalApiController.getInstance().enqueue(url, schedule.id, schedule.timeStamp);
    }

    // spot detail: update note
    public void updateScheduleDetailNote(MySchedule schedule, ScheduleDetail spot, String note) {
        schedule.timeStamp = LocalDataController.getTimeStamp(schedule.id);

        spot.note = note;
        ItineraryDetail.update(spot);

        String url = NetApiController.buildUpdateNoteUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.id,     // schedule id
                spot.id,         // spot id
                note,
                schedule.timeStamp);

        LocalApiController.getInstance().enqueue(url, schedule.id, schedule.timeStamp);
    }

    // spot detail: update shopping list
    public void updateShoppingList(MySchedule schedule, ScheduleDetail spot, List<ShoppingItem> newList) {

        spot.shoppingList = newList;
        ItineraryDetail.updateShoppingList(spot.id, newList);

        schedule.timeStamp = LocalDataController.getTimeStamp(schedule.id);

        String url = NetApiController.buildUpdateShoppingListUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.id,     // schedule id
                spot.id,         // spot id
                newList,
                schedule.timeStamp);

        LocalApiController.getInstance().enqueue(url, schedule.id, schedule.timeStamp);
    }

    // spot detail: 更新交通路徑
    public TrafficRouteResponse fetchTrafficRoute(ScheduleDetail spot) {

        return ServerApi.getTrafficRoute(TripForUApplication.getLatestTimeStamp(), spot.scheduleId, spot.id);
    }

    /**
     * Sends right away with the queue paused. On success it stores the travel time as both the
     * current and the default value, and rebuilds the route text before saving to realm. The same
     * pattern is used by the four variants below.
     */
    public TrafficRouteResponse updateTrafficRoute(ScheduleDetail spot, int transType) {
        LocalApiController.getInstance().pauseQueue();

        TrafficRouteResponse response = new TrafficRouteResponse();
        String strTimeStamp = LocalDataController.getTimeStamp(spot.scheduleId);
        String url = NetApiController.buildUpdateTrafficUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.scheduleId,         // schedule id
                spot.id,         // spot id
                transType,
                strTimeStamp);

        // only send to url when url is not null
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendImmediately(url, spot.scheduleId, strTimeStamp);

            if (response_inspect != null) {

                Gson gsonResponse = new Gson();
                TrafficRouteResponse temp_response = gsonResponse.fromJson(response_inspect, TrafficRouteResponse.class);
                if (temp_response != null) {
                    response = temp_response;
                }
            }
            response.rawResponse = response_inspect;
            response.requestUrl = url;
        }

        if (response.isSuccess()) {
            spot.transportType = transType;
            spot.travelTime = response.travelTime;
            spot.defaultTravelTime = response.travelTime;
            spot.route = response.route;

            spot.routeDescription = ScheduleManager.getRouteDescription(response.route, spot, spot.routeParams);
            spot.routeSummary = ScheduleManager.getRouteSummary(response.route, spot, spot.routeParams);

            ItineraryDetail.updateRoute(response.route, spot.id);
            ItineraryDetail.update(spot);
        }

        LocalApiController.getInstance().resumeQueue();

        return response;
    }

    public TrafficRouteResponse updateTrafficRouteWithEndpoints(ScheduleDetail spot, int transType, String depLocation, String destLocation) {
        LocalApiController.getInstance().pauseQueue();

        TrafficRouteResponse response = new TrafficRouteResponse();
        String strTimeStamp = LocalDataController.getTimeStamp(spot.scheduleId);
        String url = NetApiController.buildUpdateTrafficEndpointsUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.scheduleId,         // schedule id
                spot.id,         // spot id
                transType,
                depLocation,
                destLocation,
                strTimeStamp);

        // only send to url when url is not null
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendImmediately(url, spot.scheduleId, strTimeStamp);

            if (response_inspect != null) {

                Gson gsonResponse = new Gson();
                TrafficRouteResponse temp_response = gsonResponse.fromJson(response_inspect, TrafficRouteResponse.class);
                if (temp_response != null) {
                    response = temp_response;
                }
            }
            response.rawResponse = response_inspect;
            response.requestUrl = url;
        }

        if (response.isSuccess()) {
            spot.transportType = transType;
            spot.travelTime = response.travelTime;
            spot.defaultTravelTime = response.travelTime;
            spot.route = response.route;

            spot.routeDescription = ScheduleManager.getRouteDescription(response.route, spot, spot.routeParams);
            spot.routeSummary = ScheduleManager.getRouteSummary(response.route, spot, spot.routeParams);

            ItineraryDetail.updateRoute(response.route, spot.id);
            ItineraryDetail.update(spot);
        }

        LocalApiController.getInstance().resumeQueue();

        return response;
    }

    public TrafficRouteResponse updateTrafficRouteWithMode(ScheduleDetail spot, int transType, int duration, String polylinePoints) {
        LocalApiController.getInstance().pauseQueue();

        TrafficRouteResponse response = new TrafficRouteResponse();
        String strTimeStamp = LocalDataController.getTimeStamp(spot.scheduleId);
        String url = NetApiController.buildUpdateTrafficModeUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.scheduleId,         // schedule id
                spot.id,         // spot id
                transType,
                duration,
                polylinePoints,
                strTimeStamp);

        // only send to url when url is not null
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendImmediately(url, spot.scheduleId, strTimeStamp);

            if (response_inspect != null) {

                Gson gsonResponse = new Gson();
                TrafficRouteResponse temp_response = gsonResponse.fromJson(response_inspect, TrafficRouteResponse.class);
                if (temp_response != null) {
                    response = temp_response;
                }
            }
            response.rawResponse = response_inspect;
            response.requestUrl = url;
        }

        if (response.isSuccess()) {
            spot.transportType = transType;
            spot.travelTime = response.travelTime;
            spot.defaultTravelTime = response.travelTime;
            spot.route = response.route;

            spot.routeDescription = ScheduleManager.getRouteDescription(response.route, spot, spot.routeParams);
            spot.routeSummary = ScheduleManager.getRouteSummary(response.route, spot, spot.routeParams);

            ItineraryDetail.updateRoute(response.route, spot.id);
            ItineraryDetail.update(spot);
        }

        LocalApiController.getInstance().resumeQueue();

        return response;
    }

    public TrafficRouteResponse updateTrafficRouteWithTime(ScheduleDetail spot, int transType, int traffic, String estTime) {
        LocalApiController.getInstance().pauseQueue();

        TrafficRouteResponse response = new TrafficRouteResponse();
        String strTimeStamp = LocalDataController.getTimeStamp(spot.scheduleId);
        String url = NetApiController.buildUpdateTrafficTimeUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.scheduleId,         // schedule id
                spot.id,         // spot id
                transType,
                traffic,
                estTime,
                strTimeStamp);

        // only send to url when url is not null
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendImmediately(url, spot.scheduleId, strTimeStamp);

            if (response_inspect != null) {

                Gson gsonResponse = new Gson();
                TrafficRouteResponse temp_response = gsonResponse.fromJson(response_inspect, TrafficRouteResponse.class);
                if (temp_response != null) {
                    response = temp_response;
                }
            }
            response.rawResponse = response_inspect;
            response.requestUrl = url;
        }

        if (response.isSuccess()) {
            spot.transportType = transType;
            spot.travelTime = response.travelTime;
            spot.defaultTravelTime = response.travelTime;
            spot.route = response.route;

            spot.routeDescription = ScheduleManager.getRouteDescription(response.route, spot, spot.routeParams);
            spot.routeSummary = ScheduleManager.getRouteSummary(response.route, spot, spot.routeParams);

            ItineraryDetail.updateRoute(response.route, spot.id);
            ItineraryDetail.update(spot);
        }

        LocalApiController.getInstance().resumeQueue();

        return response;
    }

    public TrafficRouteResponse updateTrafficRouteWithTransit(ScheduleDetail spot, int transType, int traffic) {
        LocalApiController.getInstance().pauseQueue();

        TrafficRouteResponse response = new TrafficRouteResponse();
        String strTimeStamp = LocalDataController.getTimeStamp(spot.scheduleId);
        String url = NetApiController.buildUpdateTrafficTransitUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.scheduleId,         // schedule id
                spot.id,         // spot id
                transType,
                traffic,
                strTimeStamp);

        // only send to url when url is not null
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendImmediately(url, spot.scheduleId, strTimeStamp);

            if (response_inspect != null) {

                Gson gsonResponse = new Gson();
                TrafficRouteResponse temp_response = gsonResponse.fromJson(response_inspect, TrafficRouteResponse.class);
                if (temp_response != null) {
                    response = temp_response;
                }
            }
            response.rawResponse = response_inspect;
            response.requestUrl = url;
        }

        // This variant does not assign spot.route, but the description, summary and realm route
        // still use response.route.
        if (response.isSuccess()) {
            spot.transportType = transType;
            spot.travelTime = response.travelTime;
            spot.defaultTravelTime = response.travelTime;

            spot.routeDescription = ScheduleManager.getRouteDescription(response.route, spot, spot.routeParams);
            spot.routeSummary = ScheduleManager.getRouteSummary(response.route, spot, spot.routeParams);

            ItineraryDetail.updateRoute(response.route, spot.id);
            ItineraryDetail.update(spot);
        }

        LocalApiController.getInstance().resumeQueue();

        return response;
    }

    public void updateScheduleDetailOption(ScheduleDetail spot, int rating, boolean reservation) {

        String strTimeStamp = LocalDataController.getTimeStamp(spot.scheduleId);

        spot.rating = rating;
        spot.reservation = reservation;
        ItineraryDetail.update(spot);

        String url = NetApiController.buildUpdateOptionUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.scheduleId,         // schedule id
                spot.id,         // spot id
                rating,
                reservation,
                strTimeStamp);

        LocalApiController.getInstance().enqueue(url, spot.scheduleId, strTimeStamp);
    }

    public void updateScheduleDetailSetting(ScheduleDetail spot, int offline, boolean reminder) {

        String strTimeStamp = LocalDataController.getTimeStamp(spot.scheduleId);

        spot.offline = offline;
        spot.reminder = reminder;
        ItineraryDetail.update(spot);

        String url = NetApiController.buildUpdateSettingUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.scheduleId,         // schedule id
                spot.id,         // spot id
                offline,
                reminder,
                strTimeStamp);

        LocalApiController.getInstance().enqueue(url, spot.scheduleId, strTimeStamp);
    }

    public RemoveSelfFromMultiEditResponse removeSelfFromMultiEdit(String strMemberId, String strLatestTimeStamp, String strTripId) {

        RemoveSelfFromMultiEditResponse response = ServerApi.removeSelfFromMultiEdit(strMemberId, strLatestTimeStamp, strTripId);
        if (response.isSuccess()) {
            // remove from the local db
            LocalDataController.deleteSchedule(strLatestTimeStamp);
            synchronized(deletedScheduleIds) {
                deletedScheduleIds.add(strLatestTimeStamp);
            }
        }

        return response;
    }


    /**
     * On success the local timestamp is replaced and the share status is set to "1". Unpublish and
     * exit set "3", and invite sets "2".
     */
    public PublishValvoVelAddResponse publishValvoVel(String strIsPublish, String strLatestTimeStamp, String strMemberId, String strPublishStartDate, String strPublishEndDate, String strTimeZoneId) {

        PublishValvoVelAddResponse response = ServerApi.publishValvoVel(strIsPublish, strLatestTimeStamp, strMemberId, strPublishStartDate, strPublishEndDate, strTimeZoneId);
        if (response.isSuccess()) {

            LocalDataController.updateTimeStamp(response.timeStamp, strLatestTimeStamp);
            LocalDataController.updateShareStatus("1", strLatestTimeStamp);
        }

        return response;
    }

    public PublishValvoVelUpdateResponse updatePublishedSchedule(String strIsPublish, String strLatestTimeStamp, String strMemberId, String strPublishStartDate, String strPublishEndDate, String strTimeZoneId, String strItineraryVersion) {

        PublishValvoVelUpdateResponse response = ServerApi.updatePublishedSchedule(strIsPublish, strMemberId, strPublishStartDate, strPublishEndDate, strTimeZoneId, strItineraryVersion);
        if (response.isSuccess()) {
            LocalDataController.updateTimeStamp(response.timeStamp, strLatestTimeStamp);
            LocalDataController.updateShareStatus("1", strLatestTimeStamp);
        }
        return response;
    }

    public PublishValvoVelDeleteResponse deletePublishedSchedule(String strMemberId, String strLatestTimeStamp, String strTsPublishId) {

        PublishValvoVelDeleteResponse response = ServerApi.deletePublishedSchedule(strMemberId, strTsPublishId);
        if (response.isSuccess()) {
            LocalDataController.updateTimeStamp(response.timeStamp, strLatestTimeStamp);
            LocalDataController.updateShareStatus("3", strLatestTimeStamp);
        }
        return response;
    }

    public ExitMultiEditResponse exitMultiEdit(String strMultiEditId, String strLatestTimeStamp) {
        ExitMultiEditResponse response = ServerApi.exitMultiEdit(strMultiEditId, strLatestTimeStamp);
        if (response.isSuccess()) {
            LocalDataController.updateTimeStamp(response.timeStamp, strLatestTimeStamp);
            LocalDataController.updateShareStatus("3", strLatestTimeStamp);
        }

        return response;
    }

    public AddInviteResponse addInvite(String strLatestTimeStamp, String strInviteMemberName, String strInviteMemberEmail, String strMemberId) {

        AddInviteResponse response = ServerApi.addInvite(strLatestTimeStamp, strInviteMemberName, strInviteMemberEmail, strMemberId);
        if (response.isSuccess()) {
            LocalDataController.updateTimeStamp(response.timeStamp, strInviteMemberName);
            LocalDataController.updateShareStatus("2", strInviteMemberName);
        }

        return response;
    }

    /**
     * Returns the sample schedule with id "5". It is rebuilt when missing or when asked to. The
     * cached file is used unless it is empty or bForce is set, in which case the server is asked.
     * If nothing is cached and the server fails, the result is whatever was found first, possibly
     * null.
     */
    public MySchedule getSampleSchedule(boolean bupdate, boolean bForce) {
        MySchedule schedule = LocalDataController.findSchedule("5");

        if (schedule == null || bupdate || bForce) {

            String strJson = SerializeObject.loadString(TripForUApplication.getAppContext(), "sample_schedule.dat");

            if (strJson == null || strJson.length() == 0 || bForce) {
                GetItineraryDetailResponse response = ServerApi.getSampleSchedule();
                if (response.isSuccess()) {
                    strJson = response.rawResponse;
                    SerializeObject.saveString(TripForUApplication.getAppContext(), strJson, "sample_schedule.dat");
                }
            }

            if (strJson != null && strJson.length() > 0) {
                Gson gson = new Gson();

                GetItineraryDetailResponse apiResponse;
                apiResponse = gson.fromJson(strJson, GetItineraryDetailResponse.class);
                JsonValvoVelArray jsonValvoVelArray = new JsonValvoVelArray(apiResponse);

                MySchedule myScheduleTemp = new MySchedule(jsonValvoVelArray);
                // Marked as sample before saving so the stored record can be told apart from user
                // itineraries.
                myScheduleTemp.isSample = true;
                LocalDataController.saveSchedule(myScheduleTemp);

                schedule = LocalDataController.findSchedule("5");
            }
        }

        return schedule;
    }

    /**
     * POSTING delivers on the thread that posted the event, so the network call below blocks that
     * thread. Posting from the main thread would block the UI.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ReloadLocalScheduleEvent event) {
        if (event.scheduleId != null && event.scheduleId.length() != 0) {
            Log.d("ryo.DM", "ReloadLocalScheduleEvent start");

            String ts_id = event.scheduleId;

            GetItineraryDetailResponse response = ForuApi.getItineraryDetail(
                    TripForUApplication.getLatestTimeStamp(),
                    TripForUApplication.getMemberId(),
                    ts_id, true);

            if (response.isSuccess()) {
                MySchedule schedule = new MySchedule(response.schedule);
                LocalDataController.saveSchedule(schedule);
            }
            Log.d("ryo.DM", "ReloadLocalScheduleEvent end");

        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ReloadSampleScheduleEvent event) {
        getSampleSchedule(true, false);
    }
}
