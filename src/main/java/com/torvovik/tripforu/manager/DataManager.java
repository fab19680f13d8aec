/*
 * Keeps the app's itineraries in step between the server and the local Realm store, and applies
 * user edits to both. querySchedules and refreshSchedules run on a GCD "back" block: they fetch
 * server lists, compare them with local schedules in checkAndUpdateLocalData and save every
 * server-win copy. Edit methods take one of two paths. Most write the change locally first and
 * then enqueue a URL keyed by the itinerary id. The others pause the URL queue, send one request
 * synchronously and apply local changes only on success. The shared id lists deletedScheduleIds
 * and addedScheduleIds let a sync that is in flight skip itineraries the user just deleted or
 * created.
 */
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

/**
 * One process-wide instance owns the pending deleted/added id lists and the two EventBus handlers;
 * the static sync methods reach the id lists through getInstance().
 */
public class DataManager {

    /**
     * Created lazily by the first getInstance call; every later call returns this same object.
     */
    private static DataManager instance = null;
    private LocalApiController localApiController;

    private EventBus eventBus;
    /**
     * Set to true before the background block is dispatched and cleared as its last step; a
     * querySchedules call made while it is true returns at once and the listener gets no callback
     * at all, not even onFinish.
     */
    private static boolean scheduleQueryRunning;    // true = schedule 的更新還在執行中
    /**
     * Guards refreshSchedules the same way scheduleQueryRunning guards querySchedules; the two
     * flags are independent, so one query of each kind can run at the same time.
     */
    private static boolean detailQueryRunning;      // true = refreshSchedules 還在執行中

    /**
     * Ids deleted on this device and not yet seen by a sync; checkAndUpdateLocalData drops
     * matching server records so a sync already in flight does not restore them. querySchedules
     * also uses its size as the allowed gap between server and local counts. Adds and removes lock
     * on the list itself.
     */
    private List<String> deletedScheduleIds;
    /**
     * Ids created by addItinerary that the server list has not yet returned; an id is dropped from
     * here as soon as a server result contains it.
     */
    private List<String> addedScheduleIds;

    /**
     * Registering with the default EventBus here means the two onEvent handlers start receiving
     * events only after getInstance has been called once.
     */
    private DataManager() {
        deletedScheduleIds = new ArrayList<String>();
        addedScheduleIds = new ArrayList<String>();
        localApiController = LocalApiController.getInstance();
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    /**
     * The null check and the creation are not locked, so the first call should happen on one
     * thread before the others use the manager.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Progress callbacks for querySchedules and refreshSchedules; apart from the early onFinish
     * for a logged-out user, they are invoked from inside the block handed to GCD.dispatch, so
     * they run on that dispatch's thread.
     */
    public interface DataManagerQueryScheduleListener {

        /**
         * Receives the server's totalRecordCount, once per querySchedules run whose page-info call
         * succeeded.
         */
        public void onTotalCount(int nTotalCount);
        /**
         * Called at the end of every dispatched run, after any errors, and also straight away when
         * nobody is logged in.
         */
        public void onFinish();
        /**
         * Raised when at least one server-win schedule was found, or when the server listed local
         * itineraries to delete; one run may raise it several times.
         */
        public void onDataChanged();
        /**
         * Can fire more than once in a run, for example once per failed recovery page, and is
         * still followed by onFinish.
         */
        public void onError();
    }

    /**
     * List.removeAll drops every occurrence of each given id, so duplicates added by repeated
     * deletes go away together.
     */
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

    /**
     * Deletes all rows of the four itinerary tables in one transaction, then empties the pending
     * URL queue so no queued edit replays against deleted data. Last, getSampleSchedule rebuilds
     * the sample itinerary: its record is gone, so the cached file or the server supplies it
     * again.
     */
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
     * Merges one server page or list into local storage. First it removes locally deleted ids from
     * the server list and forgets those deletions. Next it confirms added ids that the server now
     * returns. Then it saves each server-win comparison result. A null list only raises onError;
     * the caller still sends onFinish.
     */
    private static void checkAndUpdateLocalData(String strLatestTimeStamp, List<JsonValvoVelArray> result, List<MySchedule> localResult, DataManagerQueryScheduleListener listener) {
        Log.d("ryo.DataManager", "checkAndUpdateDataController list.size() = " + String.valueOf(result != null ? result.size() : 0));
        if (result != null) {
            List<JsonValvoVelArray> tempResult = new ArrayList<>();
            // Collects every deleted id visited below, not just the matched ones, so all pending
            // deletions are cleared after one pass.
            List<String> tempDeletedScheduleIds = new ArrayList<>();
            // 遍歷所有 deleted item
            for (String deletedId:DataManager.getInstance().deletedScheduleIds) {
                // 去看是否該 item 是在從 server 收到的 result list 中，有就從 result 移除
                for (JsonValvoVelArray item:result) {
                    // Example: deletedScheduleIds = [A, B] and server ids [A, C] give tempResult =
                    // [A] and tempDeletedScheduleIds = [A, B]; the server list becomes [C] and
                    // both A and B leave the pending list.
                    if (item.valvoVelId.equals(deletedId)) {
                        tempResult.add(item);
                        break;
                    }
                }
                // This runs whether or not the inner loop found a match, so a deletion the server
                // never reported is forgotten as well.
                tempDeletedScheduleIds.add(deletedId);
            }
            result.removeAll(tempResult);
            if (tempDeletedScheduleIds.size() > 0) {
                DataManager.getInstance().removeDeletedIds(tempDeletedScheduleIds);
            }

            tempResult.clear();
            List<String> tempAddedScheduleIds = new ArrayList<>();
            // 遍歷所有 added item
            for (String addedId:DataManager.getInstance().addedScheduleIds) {
                // 去看是否該 item 是在從 server 收到的 result list 中
                for (JsonValvoVelArray item:result) {
                    // A match means the server now knows the new itinerary, so it no longer needs
                    // protecting as a pending addition.
                    if (item.valvoVelId.equals(addedId)) {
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
            // The list passed in has already lost the locally deleted items, so those never come
            // back as server wins.
            scheduleComparisonList = LocalDataController.compareSchedules(result, localResult);
            if (scheduleComparisonList.size() > 0) {
                int nCount = 0;
                for (ScheduleComparison comparison:scheduleComparisonList) {
                    if (comparison.result == ScheduleComparison.CompareResult.CompareResultServerWin) {
                        if (comparison.serverSchedule != null && comparison.serverSchedule.scheduleId != null) {
                            // Counted before the login and timestamp check, so onDataChanged can
                            // fire even when the save below is skipped.
                            nCount++;
                            // clear need to publish for this record
                            LocalApiController.removeQueriesByKey(comparison.serverSchedule.scheduleId);
                            // The timestamp was captured when the query started; if the user
                            // logged out or the session value changed while the network call ran,
                            // the stale server copy is not written over the new session's data.
                            if (TripForUApplication.isLoggedIn() && TripForUApplication.getLatestTimeStamp().equals(strLatestTimeStamp)) {
                                LocalDataController.saveSchedule(comparison.serverSchedule);
                            }
                        }
                    }
                }

                for (ScheduleComparison comparison:scheduleComparisonList) {
                    if (comparison.result == ScheduleComparison.CompareResult.CompareResultClientWin) {
                        if (comparison.clientSchedule != null) {
                            // 查找 added id list 中的 local itinerary id（找到後不做處理）
                            for (String addedId:DataManager.getInstance().addedScheduleIds) {
                                if (addedId.equals(comparison.clientSchedule.scheduleId)) {
                                    break;
                                }
                            }
                        }
                    }
                }

                // Only server-win results trigger the callback; client-win results cause no local
                // change here.
                if (nCount > 0 && listener != null) {
                    listener.onDataChanged();
                }

            }

        } else {
            // Reached when the server response carried no schedule list; the error is reported but
            // local data is left untouched.
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Deletes each itinerary the server flagged for this member, dropping its queued URLs first so
     * no pending edit is sent for a record that no longer exists locally. The list must not be
     * null, because the log line reads its size. onDataChanged fires once when the list is
     * non-empty.
     */
    private static void removeAloneLocalData(String strLatestTimeStamp, List<JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray> result, DataManagerQueryScheduleListener listener) {
        Log.d("ryo.DataManager", "removeAloneLocalData list.size() = " + String.valueOf(result.size()));
        for (JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray Item:result) {
            String ItineraryId = Item.valvoVelId;
            // 清除 itinerary url queue in progress
            LocalApiController.removeQueriesByKey(ItineraryId);
            LocalDataController.deleteItinerary(ItineraryId);
        }
        if (result.size() > 0) {
            if (listener != null) {
                listener.onDataChanged();
            }
        }
    }

    /**
     * Full sync. It reads page info and reports the server total. When the counts drift it
     * re-downloads every page. It then asks the server for a diff against the local list, deletes
     * the itineraries the server flags and merges the updates. Returns early, with onFinish, when
     * logged out; returns silently when a run is already going.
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
        // The flag is set on the caller's thread, so a second call made before the block starts is
        // already rejected.
        scheduleQueryRunning = true;

        // Snapshot taken before dispatch; checkAndUpdateLocalData compares it with the current
        // value to detect a session change during the run.
        final String strLatestTimeStamp = TripForUApplication.getLatestTimeStamp();
        final String strMemberId = TripForUApplication.getMemberId();
        // start refresh task

        GCD.dispatch("back", new Block() {
            @Override
            public void execute() {
                // Supplies totalRecordCount and totalPageCount, which drive the recovery decision
                // and the page loop below.
                SupplierSaleItemResponse response = ForuApi.getAllValvoVelPageInfo(strLatestTimeStamp, strMemberId);
                // 上 server 查詢 itinerary list
                if (response.isSuccess()) {

                    // 更新 server 的總數
                    if (listener != null) {
                        listener.onTotalCount(response.totalRecordCount);
                    }

                    // check if need to recovery local data, if |total - local count| > removed count
                    List<MySchedule> myScheduleListLocal;
                    myScheduleListLocal = LocalDataController.getAllSchedules();
                    // Example: server total 10, local 7, pending deletions 1: |10 - 7| = 3 > 1, so
                    // every page is re-fetched. With local 9 the gap is 1, not greater than 1, and
                    // recovery is skipped.
                    if ( Math.abs(response.totalRecordCount - myScheduleListLocal.size()) > getInstance().deletedScheduleIds.size()) {
                        // Pages run from totalPageCount down to 1; a page count of 0 skips the
                        // loop. Every page is compared against the same local snapshot taken
                        // before recovery started.
                        for (int i=response.totalPageCount; i>0; i--) {
                            // 已在 background, 不需要用 GCD
                            Log.d("DataManager", "nPage" + String.valueOf(i));

                            GetNeedToRefreshAllValvoVelDetailInfoResponse recoveryResponse = ForuApi.getAllValvoVelInfos(strLatestTimeStamp, strMemberId, String.valueOf(i), true);
                            if (recoveryResponse.isSuccess()) {
                                // The first page's merge clears deletedScheduleIds, so later pages
                                // no longer filter out deleted ids.
                                checkAndUpdateLocalData(strLatestTimeStamp, recoveryResponse.travelSchedules, myScheduleListLocal, listener);
                            } else if (listener != null) {
                                // A failed page is reported and the loop moves on to the next page
                                // instead of stopping.
                                listener.onError();
                            }
                        }
                    }

                    // 取出 Local itinerary list
                    myScheduleListLocal = LocalDataController.getAllSchedules();
                    // Example: local schedules with ids 11 and 12 give "11,12"; the first item
                    // gets no leading comma because it is added while the string is still empty.
                    // The version list is built the same way from location.
                    String strTSIdList = "";
                    String strTSVersionList = "";
                    for (MySchedule schedule:myScheduleListLocal) {
                        if (strTSIdList.length() == 0) {
                            strTSIdList += schedule.scheduleId;
                            strTSVersionList += schedule.location;
                        } else {
                            strTSIdList += "," + schedule.scheduleId;
                            strTSVersionList += "," + schedule.location;
                        }
                    }
                    // 上 server 要求 itinerary 更新
                    GetNeedToRefreshAllValvoVelDetailInfoResponse refreshResponse = ForuApi.getDiffValvoVelInfos(strLatestTimeStamp, strMemberId, myScheduleListLocal, true);
                    if (refreshResponse.isSuccess()) {

                        // 排除 id 為 "5" 的項目，不刪除
                        List<JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray> deleteTs = new ArrayList<>();
                        // "5" is the id getSampleSchedule uses for the sample itinerary, so the
                        // sample survives even when the server recommends deleting it.
                        for (JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray item:refreshResponse.toDeleteTravelSchedules) {
                            if (item.valvoVelId.equals("5")) {
                                deleteTs.add(item);
                            }
                        }
                        if (deleteTs.size() > 0) {
                            refreshResponse.toDeleteTravelSchedules.removeAll(deleteTs);
                        }

                        // 根據 server 取得的資料更新 local 的資料
                        removeAloneLocalData(strLatestTimeStamp, refreshResponse.toDeleteTravelSchedules, listener);
                        checkAndUpdateLocalData(strLatestTimeStamp, refreshResponse.travelSchedules, LocalDataController.getAllSchedules(), listener);

                    } else if (listener != null) {
                        listener.onError();
                    }
                } else {
                    if (listener != null) {
                        listener.onError();
                    }
                }
                // Reached on both the success and the error paths, so onFinish always follows any
                // onError in a completed run.
                if (listener != null) {
                    listener.onFinish();
                }
                scheduleQueryRunning = false;
            }
        });
    }

    /**
     * Syncs shared itineraries. It fetches the shared list and merges it against
     * LocalDataController.getPendingSchedules() rather than all schedules. It has its own running
     * flag, and it uses the same logged-out and already-running early returns as querySchedules.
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
            public void execute() {
                // Uses the login timestamp and member id captured before dispatch, so a session
                // change during the call is detected by checkAndUpdateLocalData.
                GetNeedToRefreshAllValvoVelDetailInfoResponse response = ForuApi.getSharedValvoVelInfos(strLatestTimeStamp, strMemberId, true);
                if (response.isSuccess()) {
                    // 根據 server 取得的資料更新 local 的資料
                    checkAndUpdateLocalData(strLatestTimeStamp, response.travelSchedules, LocalDataController.getPendingSchedules(), listener);
                    if (listener != null) {
                        listener.onFinish();
                    }
                } else {
                    // On failure the listener receives onError and then onFinish; the local data
                    // is not touched.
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
     * Runs the network call on the caller's thread and overwrites the local copy only on success;
     * a failed call leaves local data unchanged and reports nothing.
     */
    public static void reloadSchedule(String id) {

        GetItineraryDetailResponse response = ForuApi.getValvoVelInfo(TripForUApplication.getLatestTimeStamp(), TripForUApplication.getMemberId(), id, true);
        if (response.isSuccess()) {
            MySchedule schedule = new MySchedule(response.valvoVelInfo);
            LocalDataController.saveSchedule(schedule);
        }
    }

    /**
     * The key depends only on spot.title, which holds the detail id once the server has assigned
     * one; i does not change the result.
     */
    public static String getDetailKey(int i, ScheduleDetail spot) {
        return ItineraryDetail.getRouteByDetailId(spot.title);
    }

    // itinerary: add
    public GetItineraryDetailResponse addItinerary(String scheduleName, String tsSDate, String tsEDate) {

        GetItineraryDetailResponse response = ForuApi.createValvoVel(TripForUApplication.getLatestTimeStamp(), TripForUApplication.getMemberId(), scheduleName, tsSDate, tsEDate, true);
        if (response.isSuccess()) {
            synchronized (addedScheduleIds) {
                addedScheduleIds.add(response.valvoVelInfo.valvoVelId);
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

        // The per-itinerary value kept in local storage is sent with the delete, as the edit
        // methods below send it with their queued URLs.
        String strTimeStamp = LocalDataController.getItineraryValue(id);

        response = ServerApi.deleteItinerary3(
                TripForUApplication.getLatestTimeStamp(),
                strTimeStamp,
                id);

        if (response.isSuccess()) {
            Log.d("Mina-DB", "DeleteItineraryResponse response.isSuccess()");

            LocalDataController.deleteItinerary(id);

            synchronized (deletedScheduleIds) {
                // Recorded after the local delete so a sync that was started earlier filters this
                // id out of the server list.
                deletedScheduleIds.add(id);
            }
        }

        return response;
    }

    // itinerary: 更新 itinerary 的名字與初適日
    public void updateScheduleInfo(MySchedule schedule, String title, String startDate, String endDate, String desc) {

        // Refreshed from local storage first because both the URL and the queue entry carry this
        // value.
        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);
        schedule.title = title;
        schedule.startDate = startDate;
        schedule.endDate = endDate;
        schedule.description = desc;

        // Only name and the two dates go into the local record; desc is kept on the object and
        // sent in the URL.
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", schedule.title);
        map.put("start_date", schedule.startDate);
        map.put("end_date", schedule.endDate);
        LocalDataController.updateItineraryFields(schedule.scheduleId, map);

        String url = NetApiController.buildUpdateScheduleNameDateUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.scheduleId,
                title,
                startDate,
                endDate,
                desc,
                schedule.location);

        LocalApiController.getInstance().enqueueWithParams(url, schedule.scheduleId, schedule.location);
    }

    // itinerary: 更新 cover image
    public void updateCoverImage(MySchedule schedule, String photo, String newUrl) {

        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);

        schedule.note = newUrl;
        HashMap<String, Object> map = new HashMap<>();
        map.put("TSCoverImgUrl", schedule.note);
        LocalDataController.updateItineraryFields(schedule.scheduleId, map);

        String url = NetApiController.buildSetCoverImageUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.scheduleId,
                photo,
                schedule.location);

        LocalApiController.getInstance().enqueueWithParams(url, schedule.scheduleId, schedule.location);
    }

    /**
     * Stores the luggage list string in schedule.coverImage and in the local LuggageList field,
     * then queues the server update keyed by the schedule id.
     */
    public void updateLuggageList(MySchedule schedule, String luggagelist) {
        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);

        schedule.coverImage = luggagelist;
        HashMap<String, Object> map = new HashMap<>();
        map.put("LuggageList", schedule.coverImage);
        LocalDataController.updateItineraryFields(schedule.scheduleId, map);

        String url = NetApiController.buildUpdateLuggageListUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.scheduleId,
                luggagelist,
                schedule.location);

        LocalApiController.getInstance().enqueueWithParams(url, schedule.scheduleId, schedule.location);
    }

    // itinerary: 新增一天
    public BaseResponse addSchedule(MySchedule schedule, int index) {
        LocalApiController.getInstance().flushItinerary(schedule.scheduleId);
        LocalApiController.getInstance().pauseQueue();

        // Returned unchanged when no URL could be built, so the caller always gets a non-null
        // response.
        BaseResponse response = new BaseResponse();

        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);

        String url = NetApiController.buildAddDayUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.scheduleId,
                index,
                schedule.location);

        // A null URL means no request is made and the local day structures stay as they were.
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendRequest(url, schedule.scheduleId, schedule.location);

            if (response_inspect != null) {

                response = LocalApiController.parseResponse(response_inspect, BaseResponse.class, response);
            }
            // errorText always holds the raw response body, even on success, and may be null when
            // the request returned nothing.
            response.errorText = response_inspect;
            response.url = url;
        }

        if (response.isSuccess()) {

            // insert new record for detail spot list
            ArrayList<ScheduleDetail> detailList = new ArrayList<ScheduleDetail>();
            // An empty detail list for the new day keeps ScheduleManager's day list aligned with
            // the day count.
            ScheduleManager.getDayDetails().add(detailList);

            // 更新 schedule 增加天數
            MySchedule mySchedule = ScheduleManager.getSchedule();

            // update last day
            String strEndDate = mySchedule.endDate;
            // Calendar.add carries into month and year, so a last-day-of-month end date becomes
            // the first day of the next month.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date date;
            try {
               date = dateFormat.parse(strEndDate);
            } catch (ParseException e) {
               // An end date that does not parse falls back to the device's current time, so the
               // new end date becomes tomorrow.
               date = Calendar.getInstance().getTime();
            }

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_YEAR, 1);

            Date dateNext = new Date(cal.getTimeInMillis());
            mySchedule.endDate = dateFormat.format(dateNext);

            // 新增 day start time
            JsonTSDayStartTimeArray newStart = new JsonTSDayStartTimeArray();
            // scheduleId must be numeric here; Integer.parseInt throws NumberFormatException on
            // any other value.
            newStart.valvoVelId = Integer.parseInt(mySchedule.scheduleId);
            // countDays is read after endDate was advanced, and the same value is passed to
            // ItineraryDays.addDay below.
            newStart.dayNumber = mySchedule.countDays();
            newStart.startTime = 480;
            ScheduleManager.getDayStartTimes().add(newStart);

            // 更新 realm 的 itinerary 日期並新增 day node
            Itinerary.updateDates(schedule.scheduleId, schedule.startDate, schedule.endDate);
            ItineraryDays.addDay(schedule.scheduleId, schedule.countDays(), 480, schedule.endDate);
        }
        // Resumes the queue whether or not the request succeeded, matching the pauseQueue at the
        // start.
        LocalApiController.getInstance().resumeQueue();

        return response;
    }

    /**
     * The caller must already have changed the schedule's dates; they are saved locally as given,
     * and then the delete-day request is queued.
     */
    public void deleteScheduleDay(MySchedule schedule, int index) {
        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);

        LocalDataController.saveScheduleDates(schedule);

        // Example: deleting the first day, index 0, sends day number 1.
        String url = NetApiController.buildDeleteDayUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.scheduleId,
                index + 1, // 0-base
                schedule.location);

        LocalApiController.getInstance().enqueueWithParams(url, schedule.scheduleId, schedule.location);
    }

    // itinerary: reorder day
    public void moveScheduleDay(MySchedule schedule, int from, int to) {
        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);

        String url = NetApiController.buildUpdateDayNumberUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.scheduleId,
                from + 1,
                to + 1,
                schedule.location);

        LocalApiController.getInstance().enqueueWithParams(url, schedule.scheduleId, schedule.location);
    }

    // * **** * //
    // spot detail
    // * **** * //

    // itinerary day: update day start time
    public void updateDayStartTime(MySchedule schedule, int index, int nStartTime) {
        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);

        JsonTSDayStartTimeArray item = (JsonTSDayStartTimeArray) ScheduleManager.getDayStartTimes().get(index);
        HashMap<String, Object> map = new HashMap<>();
        map.put("JsonTSDayStartTimeArray", item);
        LocalDataController.updateItineraryFields(schedule.scheduleId, map);

        String url = NetApiController.buildUpdateDayStartTimeUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.scheduleId,
                index + 1,
                nStartTime,
                schedule.location);

        LocalApiController.getInstance().enqueueWithParams(url, schedule.scheduleId, schedule.location);
    }

    // spot detail: add
    public AddDetailResponse addScheduleDetail(ScheduleDetail spot) {
        LocalApiController.getInstance().pauseQueue();

        AddDetailResponse response = new AddDetailResponse();
        // The stored value for the itinerary in spot.subtitle is sent with the request and passed
        // to sendRequest.
        String strTimeStamp = LocalDataController.getItineraryValue(spot.subtitle);
        String url = null;

        // The source is stored as an int and compared with enum ordinals, so reordering
        // SpotDetail.SpotSource changes which builder is picked.
        if (spot.spot.source == SpotDetail.SpotSource.SpotSourceForu.ordinal()) {
            url = NetApiController.buildAddDbDetailUrl(
                    TripForUApplication.getLatestTimeStamp(),
                    spot.subtitle,         // schedule id
                    spot.startTime,         // day index
                    spot.spot.pointId,         // foru id
                    spot.category,         // name
                    spot.type,         // category
                    spot.priority,         // stay time
                    spot.cost,         // transport
                    strTimeStamp);

        } else if (spot.spot.source == SpotDetail.SpotSource.SpotSourceGoogle.ordinal()) {
            url = NetApiController.buildAddGoogleDetailUrl(
                    TripForUApplication.getLatestTimeStamp(),
                    spot.subtitle,         // schedule id
                    spot.startTime,         // day index
                    spot.spot.pointId,       // place_id
                    spot.spot.name,       // spot name
                    spot.spot.latitude,      // latitude
                    spot.spot.longitude,      // longtitude
                    spot.spot.address,       // address
                    spot.spot.telephone,
                    spot.spot.url,
                    spot.spot.openTime,
                    spot.spot.imgUrl,
                    spot.category,        // spot name
                    spot.type,
                    spot.priority,
                    spot.cost,
                    strTimeStamp);

        } else if (spot.spot.source == SpotDetail.SpotSource.SpotSourceCustom.ordinal()) {
            url = NetApiController.buildAddUserDetailUrl(TripForUApplication.getLatestTimeStamp(),
                    spot.subtitle,         // schedule id
                    spot.startTime,         // day index
                    spot.spot.name,       // spot name
                    spot.spot.latitude,      // latitude
                    spot.spot.longitude,      // longitude,
                    spot.spot.address,       // address
                    spot.spot.telephone,
                    spot.spot.url,
                    spot.spot.openTime,
                    spot.spot.imgUrl,
                    spot.type,
                    spot.priority,
                    spot.cost,
                    strTimeStamp);
        }

        // only send to url when url is not null
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendRequest(url, spot.subtitle, strTimeStamp);

            if (response_inspect != null) {

                response = LocalApiController.parseResponse(response_inspect, AddDetailResponse.class, response);
            }
            // Records the raw body and the URL even for a failed or empty reply.
            response.errorText = response_inspect;
            response.url = url;
        }

        if (response.isSuccess()) {
            // The spot's identity fields change only after success; a failed add leaves the spot
            // without a server id and out of Realm.
            spot.title = response.valvoVelDetailId;        // spot id
            spot.spot.pointId = response.pointId;        // spot foru id
            spot.endTime = response.orderInDay;        // order

            // insert node into realm
            ItineraryDetail.insertFromScheduleDetail(spot);
        }

        LocalApiController.getInstance().resumeQueue();
        return response;
    }

    // spot detail: update place
    public void updateScheduleDetailPlace(MySchedule schedule, ScheduleDetail spot, String name, int time, int duration) {
        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);

        spot.category = name;
        spot.type = time;
        spot.priority = duration;
        spot.marker.title(name);
        ItineraryDetail.updateFromScheduleDetail(spot);

        String url = NetApiController.buildUpdatePointAliasUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.scheduleId,     // schedule id
                spot.title,         // spot id
                name,
                time,
                duration,
                schedule.location);

        LocalApiController.getInstance().enqueueWithParams(url, schedule.scheduleId, schedule.location);
    }

    // spot detail: update note
    public void updateScheduleDetailNote(MySchedule schedule, ScheduleDetail spot, String note) {
        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);

        spot.note = note;
        ItineraryDetail.updateFromScheduleDetail(spot);

        String url = NetApiController.buildUpdateNoteUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.scheduleId,     // schedule id
                spot.title,         // spot id
                note,
                schedule.location);

        LocalApiController.getInstance().enqueueWithParams(url, schedule.scheduleId, schedule.location);
    }

    // spot detail: update shopping list
    public void updateShoppingList(MySchedule schedule, ScheduleDetail spot, List<ShoppingItem> newList) {

        spot.shoppingItems = newList;
        ItineraryDetail.replaceShoppingItems(spot.title, newList);

        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);

        String url = NetApiController.buildMultiAddShoppingUrl(
                TripForUApplication.getLatestTimeStamp(),
                schedule.scheduleId,     // schedule id
                spot.title,         // spot id
                newList,
                schedule.location);

        LocalApiController.getInstance().enqueueWithParams(url, schedule.scheduleId, schedule.location);
    }

    // spot detail: 更新交通路徑
    public TrafficRouteResponse fetchTrafficRoute(ScheduleDetail spot) {

        return ServerApi.queryTrafficRoute2(TripForUApplication.getLatestTimeStamp(), spot.subtitle, spot.title);
    }

    /**
     * Changes a leg's transport type synchronously with the queue paused. On success it stores the
     * type in cost and the travel time in quantity, and rebuilds both polylines from this spot and
     * spot.previousDetail. The route and the spot are then written to Realm. The next four methods
     * share this pattern.
     */
    public TrafficRouteResponse updateTrafficRoute(ScheduleDetail spot, int transType) {
        LocalApiController.getInstance().pauseQueue();

        TrafficRouteResponse response = new TrafficRouteResponse();
        String strTimeStamp = LocalDataController.getItineraryValue(spot.subtitle);
        String url = NetApiController.buildSetTrafficTypeUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.subtitle,         // schedule id
                spot.title,         // spot id
                transType,
                strTimeStamp);

        // only send to url when url is not null
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendRequest(url, spot.subtitle, strTimeStamp);

            if (response_inspect != null) {

                response = LocalApiController.parseResponse(response_inspect, TrafficRouteResponse.class, response);
            }
            response.errorText = response_inspect;
            response.url = url;
        }

        if (response.isSuccess()) {
            spot.cost = transType;
            spot.quantity = response.trafficTime;

            // Both polylines are built from the same route; the colored one goes to transitLine
            // and the plain one to routeLine.
            spot.transitLine = ScheduleManager.buildRoutePolylineColored(response.trafficRoute, spot, spot.previousDetail);
            spot.routeLine = ScheduleManager.buildRoutePolyline(response.trafficRoute, spot, spot.previousDetail);

            ItineraryDetail.updateRouteForDetail(response.trafficRoute, spot.title);
            ItineraryDetail.updateFromScheduleDetail(spot);
        }

        LocalApiController.getInstance().resumeQueue();

        return response;
    }

    /**
     * Same flow as updateTrafficRoute, but it also sends the departure and destination locations.
     */
    public TrafficRouteResponse updateTrafficRouteWithEndpoints(ScheduleDetail spot, int transType, String depLocation, String destLocation) {
        LocalApiController.getInstance().pauseQueue();

        TrafficRouteResponse response = new TrafficRouteResponse();
        String strTimeStamp = LocalDataController.getItineraryValue(spot.subtitle);
        String url = NetApiController.buildUpdateTrafficTypeUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.subtitle,         // schedule id
                spot.title,         // spot id
                transType,
                depLocation,
                destLocation,
                strTimeStamp);

        // only send to url when url is not null
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendRequest(url, spot.subtitle, strTimeStamp);

            if (response_inspect != null) {

                response = LocalApiController.parseResponse(response_inspect, TrafficRouteResponse.class, response);
            }
            response.errorText = response_inspect;
            response.url = url;
        }

        if (response.isSuccess()) {
            spot.cost = transType;
            spot.quantity = response.trafficTime;

            spot.transitLine = ScheduleManager.buildRoutePolylineColored(response.trafficRoute, spot, spot.previousDetail);
            spot.routeLine = ScheduleManager.buildRoutePolyline(response.trafficRoute, spot, spot.previousDetail);

            ItineraryDetail.updateRouteForDetail(response.trafficRoute, spot.title);
            ItineraryDetail.updateFromScheduleDetail(spot);
        }

        LocalApiController.getInstance().resumeQueue();

        return response;
    }

    /**
     * Same flow as updateTrafficRoute, but the request carries a caller-supplied duration and
     * encoded polyline instead of letting the server route.
     */
    public TrafficRouteResponse updateTrafficRouteWithMode(ScheduleDetail spot, int transType, int duration, String polylinePoints) {
        LocalApiController.getInstance().pauseQueue();

        TrafficRouteResponse response = new TrafficRouteResponse();
        String strTimeStamp = LocalDataController.getItineraryValue(spot.subtitle);
        String url = NetApiController.buildUpdateCustomTrafficUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.subtitle,         // schedule id
                spot.title,         // spot id
                transType,
                duration,
                polylinePoints,
                strTimeStamp);

        // only send to url when url is not null
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendRequest(url, spot.subtitle, strTimeStamp);

            if (response_inspect != null) {

                response = LocalApiController.parseResponse(response_inspect, TrafficRouteResponse.class, response);
            }
            response.errorText = response_inspect;
            response.url = url;
        }

        if (response.isSuccess()) {
            spot.cost = transType;
            spot.quantity = response.trafficTime;

            spot.transitLine = ScheduleManager.buildRoutePolylineColored(response.trafficRoute, spot, spot.previousDetail);
            spot.routeLine = ScheduleManager.buildRoutePolyline(response.trafficRoute, spot, spot.previousDetail);

            ItineraryDetail.updateRouteForDetail(response.trafficRoute, spot.title);
            ItineraryDetail.updateFromScheduleDetail(spot);
        }

        LocalApiController.getInstance().resumeQueue();

        return response;
    }

    /**
     * Same flow as updateTrafficRoute, built with the flight-route URL from the traffic value and
     * the estimated time string.
     */
    public TrafficRouteResponse updateTrafficRouteWithTime(ScheduleDetail spot, int transType, int traffic, String estTime) {
        LocalApiController.getInstance().pauseQueue();

        TrafficRouteResponse response = new TrafficRouteResponse();
        String strTimeStamp = LocalDataController.getItineraryValue(spot.subtitle);
        String url = NetApiController.buildUpdateFlightRouteUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.subtitle,         // schedule id
                spot.title,         // spot id
                transType,
                traffic,
                estTime,
                strTimeStamp);

        // only send to url when url is not null
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendRequest(url, spot.subtitle, strTimeStamp);

            if (response_inspect != null) {

                response = LocalApiController.parseResponse(response_inspect, TrafficRouteResponse.class, response);
            }
            response.errorText = response_inspect;
            response.url = url;
        }

        if (response.isSuccess()) {
            spot.cost = transType;
            spot.quantity = response.trafficTime;

            spot.transitLine = ScheduleManager.buildRoutePolylineColored(response.trafficRoute, spot, spot.previousDetail);
            spot.routeLine = ScheduleManager.buildRoutePolyline(response.trafficRoute, spot, spot.previousDetail);

            ItineraryDetail.updateRouteForDetail(response.trafficRoute, spot.title);
            ItineraryDetail.updateFromScheduleDetail(spot);
        }

        LocalApiController.getInstance().resumeQueue();

        return response;
    }

    /**
     * Same flow as updateTrafficRoute, built with the traffic-time URL and a traffic value but no
     * endpoints.
     */
    public TrafficRouteResponse updateTrafficRouteWithTransit(ScheduleDetail spot, int transType, int traffic) {
        LocalApiController.getInstance().pauseQueue();

        TrafficRouteResponse response = new TrafficRouteResponse();
        String strTimeStamp = LocalDataController.getItineraryValue(spot.subtitle);
        String url = NetApiController.buildUpdateTrafficTimeUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.subtitle,         // schedule id
                spot.title,         // spot id
                transType,
                traffic,
                strTimeStamp);

        // only send to url when url is not null
        if (url != null) {

            String response_inspect = LocalApiController.getInstance().sendRequest(url, spot.subtitle, strTimeStamp);

            if (response_inspect != null) {

                response = LocalApiController.parseResponse(response_inspect, TrafficRouteResponse.class, response);
            }
            response.errorText = response_inspect;
            response.url = url;
        }

        if (response.isSuccess()) {
            spot.cost = transType;
            spot.quantity = response.trafficTime;

            spot.transitLine = ScheduleManager.buildRoutePolylineColored(response.trafficRoute, spot, spot.previousDetail);
            spot.routeLine = ScheduleManager.buildRoutePolyline(response.trafficRoute, spot, spot.previousDetail);

            ItineraryDetail.updateRouteForDetail(response.trafficRoute, spot.title);
            ItineraryDetail.updateFromScheduleDetail(spot);
        }

        LocalApiController.getInstance().resumeQueue();

        return response;
    }

    /**
     * Stores rating and booked locally, then queues the same two values through
     * buildUpdateCustomArrivalTimeUrl, keyed by the schedule id in spot.subtitle.
     */
    public void updateScheduleDetailOption(ScheduleDetail spot, int rating, boolean reservation) {

        String strTimeStamp = LocalDataController.getItineraryValue(spot.subtitle);

        spot.rating = rating;
        spot.booked = reservation;
        ItineraryDetail.updateFromScheduleDetail(spot);

        String url = NetApiController.buildUpdateCustomArrivalTimeUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.subtitle,         // schedule id
                spot.title,         // spot id
                rating,
                reservation,
                strTimeStamp);

        LocalApiController.getInstance().enqueueWithParams(url, spot.subtitle, strTimeStamp);
    }

    /**
     * offline is stored as reminderMinutes and reminder as completed, both locally and in the
     * queued request.
     */
    public void updateScheduleDetailSetting(ScheduleDetail spot, int offline, boolean reminder) {

        String strTimeStamp = LocalDataController.getItineraryValue(spot.subtitle);

        spot.reminderMinutes = offline;
        spot.completed = reminder;
        ItineraryDetail.updateFromScheduleDetail(spot);

        String url = NetApiController.buildUpdateCustomLeaveTimeUrl(
                TripForUApplication.getLatestTimeStamp(),
                spot.subtitle,         // schedule id
                spot.title,         // spot id
                offline,
                reminder,
                strTimeStamp);

        LocalApiController.getInstance().enqueueWithParams(url, spot.subtitle, strTimeStamp);
    }

    /**
     * On success the local itinerary keyed by strLatestTimeStamp is deleted, and that same value
     * is recorded as pending-deleted so a running sync skips it; strTripId goes only to the
     * server.
     */
    public RemoveSelfFromMultiEditResponse removeSelfFromMultiEdit(String strMemberId, String strLatestTimeStamp, String strTripId) {

        RemoveSelfFromMultiEditResponse response = ServerApi.removeSelfFromMultiEdit2(strMemberId, strLatestTimeStamp, strTripId);
        if (response.isSuccess()) {
            // remove from the local db
            LocalDataController.deleteItinerary(strLatestTimeStamp);
            synchronized(deletedScheduleIds) {
                deletedScheduleIds.add(strLatestTimeStamp);
            }
        }

        return response;
    }


    /**
     * On success the local itinerary keyed by strLatestTimeStamp gets the server's timeStamp
     * through updateItineraryId, and then the title value "1".
     */
    public PublishValvoVelAddResponse publishValvoVel(String strIsPublish, String strLatestTimeStamp, String strMemberId, String strPublishStartDate, String strPublishEndDate, String strTimeZoneId) {

        PublishValvoVelAddResponse response = ServerApi.addPublishValvoVel2(strIsPublish, strLatestTimeStamp, strMemberId, strPublishStartDate, strPublishEndDate, strTimeZoneId);
        if (response.isSuccess()) {

            LocalDataController.updateItineraryId(response.timeStamp, strLatestTimeStamp);
            LocalDataController.updateItineraryTitle("1", strLatestTimeStamp);
        }

        return response;
    }

    /**
     * strLatestTimeStamp is not sent to the server; it only selects the local itinerary updated
     * after success.
     */
    public PublishValvoVelUpdateResponse updatePublishedSchedule(String strIsPublish, String strLatestTimeStamp, String strMemberId, String strPublishStartDate, String strPublishEndDate, String strTimeZoneId, String strItineraryVersion) {

        PublishValvoVelUpdateResponse response = ServerApi.updatePublishValvoVel2(strIsPublish, strMemberId, strPublishStartDate, strPublishEndDate, strTimeZoneId, strItineraryVersion);
        if (response.isSuccess()) {
            LocalDataController.updateItineraryId(response.timeStamp, strLatestTimeStamp);
            LocalDataController.updateItineraryTitle("1", strLatestTimeStamp);
        }
        return response;
    }

    /**
     * Same local update as publishing, but with the title value "3"; strLatestTimeStamp is used
     * only locally.
     */
    public PublishValvoVelDeleteResponse deletePublishedSchedule(String strMemberId, String strLatestTimeStamp, String strTsPublishId) {

        PublishValvoVelDeleteResponse response = ServerApi.deletePublishValvoVel2(strMemberId, strTsPublishId);
        if (response.isSuccess()) {
            LocalDataController.updateItineraryId(response.timeStamp, strLatestTimeStamp);
            LocalDataController.updateItineraryTitle("3", strLatestTimeStamp);
        }
        return response;
    }

    /**
     * On success, updates the local itinerary keyed by strLatestTimeStamp with the server
     * timeStamp and the title value "3".
     */
    public ExitMultiEditResponse exitMultiEdit(String strMultiEditId, String strLatestTimeStamp) {
        ExitMultiEditResponse response = ServerApi.exitMultiEdit2(strMultiEditId, strLatestTimeStamp);
        if (response.isSuccess()) {
            LocalDataController.updateItineraryId(response.timeStamp, strLatestTimeStamp);
            LocalDataController.updateItineraryTitle("3", strLatestTimeStamp);
        }

        return response;
    }

    /**
     * The local update after success is keyed by strInviteMemberName and uses the title value "2".
     */
    public AddInviteResponse addInvite(String strLatestTimeStamp, String strInviteMemberName, String strInviteMemberEmail, String strMemberId) {

        AddInviteResponse response = ServerApi.addInvite2(strLatestTimeStamp, strInviteMemberName, strInviteMemberEmail, strMemberId);
        if (response.isSuccess()) {
            LocalDataController.updateItineraryId(response.timeStamp, strInviteMemberName);
            LocalDataController.updateItineraryTitle("2", strInviteMemberName);
        }

        return response;
    }

    /**
     * Returns the sample itinerary with id "5". An existing local copy is returned as is unless
     * bupdate or bForce is set. Otherwise it reads the cached file; when that file is empty or
     * bForce is set, it fetches from the server and rewrites the cache. The JSON is then saved
     * locally and re-read. With no JSON available, the old local copy, possibly null, is returned.
     */
    public MySchedule getSampleSchedule(boolean bupdate, boolean bForce) {
        MySchedule schedule = LocalDataController.getSchedule("5");

        if (schedule == null || bupdate || bForce) {

            String strJson = SerializeObject.readFile(TripForUApplication.getAppContext(), "sample_schedule.dat");

            if (strJson == null || strJson.length() == 0 || bForce) {
                GetItineraryDetailResponse response = ServerApi.getSampleScheduleDetail2();
                if (response.isSuccess()) {
                    // errorText is used as the JSON text of the reply; it is cached to the file
                    // and parsed below as a GetItineraryDetailResponse.
                    strJson = response.errorText;
                    SerializeObject.writeFile(TripForUApplication.getAppContext(), strJson, "sample_schedule.dat");
                }
            }

            if (strJson != null && strJson.length() > 0) {
                Gson gson = new Gson();

                GetItineraryDetailResponse apiResponse;
                apiResponse = gson.fromJson(strJson, GetItineraryDetailResponse.class);
                // The parsed detail response is wrapped as a list item so the same MySchedule
                // constructor used for server lists can build the schedule.
                JsonValvoVelArray jsonValvoVelArray = new JsonValvoVelArray(apiResponse);

                MySchedule myScheduleTemp = new MySchedule(jsonValvoVelArray);
                LocalDataController.saveSchedule(myScheduleTemp);

                // Re-read after saving so the caller receives the stored record rather than the
                // temporary object.
                schedule = LocalDataController.getSchedule("5");
            }
        }

        return schedule;
    }

    /**
     * ThreadMode.POSTING runs this handler on the thread that posted the event, so the network
     * call below blocks the poster until it finishes.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ReloadLocalScheduleEvent event) {
        // A null or empty id is ignored; otherwise a failed fetch leaves the local copy unchanged.
        if (event.scheduleId != null && event.scheduleId.length() != 0) {
            Log.d("ryo.DM", "ReloadLocalScheduleEvent start");

            String ts_id = event.scheduleId;

            GetItineraryDetailResponse response = ForuApi.getValvoVelInfo(
                    TripForUApplication.getLatestTimeStamp(),
                    TripForUApplication.getMemberId(),
                    ts_id, true);

            if (response.isSuccess()) {
                MySchedule schedule = new MySchedule(response.valvoVelInfo);
                LocalDataController.saveSchedule(schedule);
            }
            Log.d("ryo.DM", "ReloadLocalScheduleEvent end");

        }
    }

    /**
     * Passes bupdate = true, so the sample is rebuilt from the cached file and goes to the server
     * only when the cache is empty.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ReloadSampleScheduleEvent event) {
        getSampleSchedule(true, false);
    }
}
