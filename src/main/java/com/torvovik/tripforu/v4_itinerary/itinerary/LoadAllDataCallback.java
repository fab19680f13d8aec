/*
 * Refreshes the local itinerary store from the server. It gathers the id and update time of every
 * stored itinerary, sends them with the member ids in one asynchronous request, and applies the
 * reply. The reply first names schedules to delete locally, then schedules to write; for each one
 * it stores the itinerary, one day row per calendar date, and its details and shopping items
 * through the four controllers. The member type stored in preferences decides which schedules are
 * written. Each call resets the fields that its callback later reads. The listener gets onComplete
 * after the last schedule is handled, or onError with a message.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

import android.content.Context;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.GetNeedToRefreshAllValvoVelDetailInfoResponse;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonDetailArray;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonValvoVelArray;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.ShoppingItem;
import com.torvovik.tripforu.realm.controller.ItineraryController;
import com.torvovik.tripforu.realm.controller.ItineraryDaysController;
import com.torvovik.tripforu.realm.controller.ItineraryDetailController;
import com.torvovik.tripforu.realm.controller.ShoppingListController;
import com.torvovik.tripforu.realm.model.Itinerary;
import com.torvovik.tripforu.utility.TripForUSharePreference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one controller per local table plus the request strings built for the current load; the
 * controllers are created once per instance and reused by every load.
 */
public class LoadAllDataCallback {
    private ItineraryController itineraryController;
    private ItineraryDaysController itineraryDaysController;
    private ItineraryDetailController itineraryDetailController;
    private ShoppingListController shoppingListController;
    private Context context;
    /**
     * Comma-separated itinerary ids, kept in the same order as itineraryUpdateTimes so the server
     * can pair each id with its time by position.
     */
    private String itineraryIds = "";
    private String itineraryUpdateTimes = "";
    /**
     * Read once in the constructor; a later change to the preference is not seen by an existing
     * instance. Only values 1 and 2 match a case below, so with the default 0 deletions still run
     * but no schedule, day, detail or shopping row is written.
     */
    private int memberType;
    /**
     * Becomes non-null when the response loop reaches its final schedule; the callback uses this
     * to tell the last schedule apart.
     */
    private String lastScheduleId;

    public LoadAllDataCallback(Context context){  // 建構子
        this.context = context;
        itineraryController = new ItineraryController();
        itineraryDaysController = new ItineraryDaysController();
        itineraryDetailController = new ItineraryDetailController();
        shoppingListController = new ShoppingListController();
        // Falls back to 0 when no member type has been saved.
        memberType = TripForUSharePreference.getInt("member_type",0);
    }

    public void loadAllData(String memberIds, final OnLoadAllDataListener listener) {
        // Before collecting ids, rows stored under the id "1" are removed from all four tables, so
        // that id never appears in the list sent to the server.
        itineraryController.deleteItinerary("1");
        itineraryDaysController.deleteItineraryDays("1");
        itineraryDetailController.deleteItineraryDetails("1");
        shoppingListController.deleteShoppingList("1");
        // Cleared here because the same instance may run several loads and the strings are built
        // by appending.
        itineraryIds = "";
        itineraryUpdateTimes = "";
        lastScheduleId = null;
        List<Itinerary> getAllItinerary = itineraryController.getItineraries();
        // Joins the values with a comma between entries and none after the last. Example: ids 5
        // and 9 with times 100 and 200 give "5,9" and "100,200".
        for (int i = 0; i < getAllItinerary.size(); i++) {
            if (i < getAllItinerary.size() - 1) {
                itineraryIds += getAllItinerary.get(i).getItineraryIdValue() + ",";
                itineraryUpdateTimes += getAllItinerary.get(i).getTimeStampValue() + ",";
            } else {
                itineraryIds += getAllItinerary.get(i).getItineraryIdValue();
                itineraryUpdateTimes += getAllItinerary.get(i).getTimeStampValue();
            }
        }
        // With no stored itineraries both strings would be empty; null is passed instead.
        if (itineraryIds.equals("")){
            itineraryIds = null;
            itineraryUpdateTimes = null;
        }
        // The call is only queued, so loadAllData returns before any reply arrives and the
        // listener is told later from the callback.
        Call<GetNeedToRefreshAllValvoVelDetailInfoResponse> call = RetrofitClient.createForuApi().getNeedAllTravelInfo(memberIds, itineraryIds, itineraryUpdateTimes);
        call.enqueue(new Callback<GetNeedToRefreshAllValvoVelDetailInfoResponse>() {
            @Override
            public void onResponse(Call<GetNeedToRefreshAllValvoVelDetailInfoResponse> call, Response<GetNeedToRefreshAllValvoVelDetailInfoResponse> response) {
                try {
                    // Retrofit gives a null body for an unsuccessful HTTP response; the first
                    // field access then throws a NullPointerException, which is caught below and
                    // reported through onError.
                    GetNeedToRefreshAllValvoVelDetailInfoResponse result = response.body();
                    // This is the status field inside the reply body, checked separately from the
                    // HTTP status.
                    if (result.status == 200){
                        if (result.toDeleteTravelSchedules.size() > 0){  // 若要被刪除的資料超過0
                            for (JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray jsonObject : result.toDeleteTravelSchedules) {
                                // A schedule is removed from all four tables only if its itinerary
                                // exists locally; unknown ids are skipped.
                                if (itineraryController.getItineraryById(jsonObject.valvoVelId) != null) {
                                    itineraryController.deleteItinerary(jsonObject.valvoVelId);
                                    itineraryDaysController.deleteItineraryDays(jsonObject.valvoVelId);
                                    itineraryDetailController.deleteItineraryDetails(jsonObject.valvoVelId);
                                    shoppingListController.deleteShoppingList(jsonObject.valvoVelId);
                                }
                            }
                        }
                        if (result.travelSchedules.size() > 0) {  // 若要更新的資料超過0
                            // One-based, so it equals the list size exactly on the final schedule.
                            int i = 1;  // 總資料數的計數
                            for (JsonValvoVelArray jsonObject : result.travelSchedules) {
                                if (i == result.travelSchedules.size()) {  // 若已經到最後一筆
                                    lastScheduleId = String.valueOf(jsonObject.valvoVelId);
                                }
                                // 會員類型 1 只處理自行規劃的行程
                                switch (memberType){
                                    case 1:
                                        if (jsonObject.sourceType.equals("plan_by_self")){
                                            itineraryController.deleteItinerary(String.valueOf(jsonObject.valvoVelId));
                                            itineraryDaysController.deleteItineraryDays(String.valueOf(jsonObject.valvoVelId));
                                            itineraryDetailController.deleteItineraryDetails(String.valueOf(jsonObject.valvoVelId));
                                            shoppingListController.deleteShoppingList(String.valueOf(jsonObject.valvoVelId));
                                            itineraryController.addItinerary(String.valueOf(jsonObject.valvoVelId), jsonObject.valvoVelName, jsonObject.startDate, jsonObject.endDate,
                                                    jsonObject.multiStartDate, jsonObject.coverImgUrl, jsonObject.timeStamp, false, jsonObject.luggageList);
                                        }
                                        break;
                                    case 2:
                                        itineraryController.addItinerary(String.valueOf(jsonObject.valvoVelId), jsonObject.valvoVelName, jsonObject.startDate, jsonObject.endDate,
                                                jsonObject.multiStartDate, jsonObject.coverImgUrl, jsonObject.timeStamp, false, jsonObject.luggageList);
                                        break;
                                }
                                // 取出行程天數
                                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                                try {
                                    Date startDate = df.parse(jsonObject.startDate);  // 開始日
                                    Date endDate = df.parse(jsonObject.endDate);  // 結束日
                                    long start = startDate.getTime();  // 開始日的毫秒數
                                    long end = endDate.getTime();  // 結束日的毫秒數
                                    // Day count is inclusive and rounds the millisecond gap to
                                    // whole days: 2018/03/01 to 2018/03/03 gives 2*86400000
                                    // ms, so 2 + 1 = 3 days. Equal start and end give 1 day; an
                                    // end before the start gives zero or fewer, so the loop below
                                    // adds no days.
                                    int diff = (int) Math.round((end - start) / (24.0 * 60 * 60 * 1000)) + 1;  // 行程天數
                                    for (int j = 0; j < diff; j++) {  // 以天數作迴圈
                                        // Day j counts calendar days from the start, so a
                                        // daylight-saving change repeats or skips no date.
                                        Calendar next = Calendar.getInstance();
                                        next.setTime(startDate);
                                        next.add(Calendar.DATE, j);
                                        Date nextDate = next.getTime();
                                        switch (memberType){
                                            case 1:
                                                if (jsonObject.sourceType.equals("plan_by_self")){
                                                    // Day numbers start at 1, and each row gets the date
                                                    // string in the same yyyy/MM/dd form as the input;
                                                    // "0" and 480 are passed unchanged for every day.
                                                    itineraryDaysController.addItineraryDay("0", String.valueOf(jsonObject.valvoVelId), (j+1), df.format(nextDate), 480);
                                                }
                                                break;
                                            case 2:
                                                itineraryDaysController.addItineraryDay("0", String.valueOf(jsonObject.valvoVelId), (j+1), df.format(nextDate), 480);
                                                break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // lastScheduleId is set once the counter reaches the final
                                // schedule and is never cleared here, so every schedule before the
                                // last takes this branch, and only the last schedule can reach
                                // onComplete below. This relies on the field being reset to
                                // null at the start of each load.
                                if (lastScheduleId == null){
                                    for (JsonDetailArray jsonDetailObject : jsonObject.details) {
                                        if (!jsonDetailObject.startTime.equals("")) {
                                            // Called only when the detail has a start time;
                                            // dayNumber and startTime must be decimal integer text
                                            // for Integer.valueOf. The returned value is not used
                                            // here.
                                            itineraryDaysController.getItineraryDay(String.valueOf(jsonDetailObject.valvoVelId), Integer.valueOf(jsonDetailObject.dayNumber), Integer.valueOf(jsonDetailObject.startTime));
                                        }
                                        switch (memberType){
                                            case 1:
                                                if (jsonObject.sourceType.equals("plan_by_self")){
                                                    // Each detail row is keyed by its own detail id and
                                                    // the schedule id given in the detail; the empty
                                                    // strings and "4" are fixed values passed for every
                                                    // row.
                                                    itineraryDetailController.addItineraryDetail(String.valueOf(jsonDetailObject.detailId), String.valueOf(jsonDetailObject.valvoVelId),
                                                            String.valueOf(jsonDetailObject.pointId), jsonDetailObject.latitude, jsonDetailObject.longitude, jsonDetailObject.categoryId,
                                                            Integer.valueOf(jsonDetailObject.dayNumber), Integer.valueOf(jsonDetailObject.orderInDay),
                                                            jsonDetailObject.pointName, jsonDetailObject.pointAlias, jsonDetailObject.stayTime, jsonDetailObject.trafficType, jsonDetailObject.trafficTime, "", "", "", jsonDetailObject.customTraffic, jsonDetailObject.pointAddress, jsonDetailObject.pointPhone, jsonDetailObject.openTime, "4", jsonDetailObject.pointUrl, jsonDetailObject.note, jsonDetailObject.alarmType, jsonDetailObject.flightDepartureTime);
                                                }
                                                break;
                                            case 2:
                                                itineraryDetailController.addItineraryDetail(String.valueOf(jsonDetailObject.detailId), String.valueOf(jsonDetailObject.valvoVelId),
                                                        String.valueOf(jsonDetailObject.pointId), jsonDetailObject.latitude, jsonDetailObject.longitude, jsonDetailObject.categoryId,
                                                        Integer.valueOf(jsonDetailObject.dayNumber), Integer.valueOf(jsonDetailObject.orderInDay),
                                                        jsonDetailObject.pointName, jsonDetailObject.pointAlias, jsonDetailObject.stayTime, jsonDetailObject.trafficType, jsonDetailObject.trafficTime, "", "", "", jsonDetailObject.customTraffic, jsonDetailObject.pointAddress, jsonDetailObject.pointPhone, jsonDetailObject.openTime, "4", jsonDetailObject.pointUrl, jsonDetailObject.note, jsonDetailObject.alarmType, jsonDetailObject.flightDepartureTime);
                                                break;
                                        }
                                        // Shopping items take the parent schedule's id from
                                        // jsonObject, not from the detail, along with the detail
                                        // id they carry themselves.
                                        for (ShoppingItem jsonShopObject : jsonDetailObject.shoppingItems) {
                                            switch (memberType){
                                                case 1:
                                                    if (jsonObject.sourceType.equals("plan_by_self")){
                                                        shoppingListController.addShoppingItem(String.valueOf(jsonShopObject.itemId), String.valueOf(jsonObject.valvoVelId), jsonShopObject.scheduleDetailId, jsonShopObject.itemName, jsonShopObject.itemCost);
                                                    }
                                                    break;
                                                case 2:
                                                    shoppingListController.addShoppingItem(String.valueOf(jsonShopObject.itemId), String.valueOf(jsonObject.valvoVelId), jsonShopObject.scheduleDetailId, jsonShopObject.itemName, jsonShopObject.itemCost);
                                                    break;
                                            }
                                        }
                                    }
                                } else if (jsonObject.details.size() == 0) {
                                    listener.onComplete();
                                } else{
                                    // One-based count of details, so it equals the list size on
                                    // the final detail.
                                    int j = 1;  // 細項資料數的計數
                                    for (JsonDetailArray jsonDetailObject : jsonObject.details) {
                                        if (!jsonDetailObject.startTime.equals("")){
                                            // Same handling as for earlier schedules; the final
                                            // schedule differs only in the completion check after
                                            // its last detail.
                                            itineraryDaysController.getItineraryDay(String.valueOf(jsonDetailObject.valvoVelId), Integer.valueOf(jsonDetailObject.dayNumber), Integer.valueOf(jsonDetailObject.startTime));
                                        }
                                        switch (memberType){
                                            case 1:
                                                if (jsonObject.sourceType.equals("plan_by_self")){
                                                    itineraryDetailController.addItineraryDetail(String.valueOf(jsonDetailObject.detailId), String.valueOf(jsonDetailObject.valvoVelId),
                                                            String.valueOf(jsonDetailObject.pointId), jsonDetailObject.latitude, jsonDetailObject.longitude, jsonDetailObject.categoryId,
                                                            Integer.valueOf(jsonDetailObject.dayNumber), Integer.valueOf(jsonDetailObject.orderInDay),
                                                            jsonDetailObject.pointName, jsonDetailObject.pointAlias, jsonDetailObject.stayTime, jsonDetailObject.trafficType, jsonDetailObject.trafficTime, "", "", "", jsonDetailObject.customTraffic, jsonDetailObject.pointAddress, jsonDetailObject.pointPhone, jsonDetailObject.openTime, "4", jsonDetailObject.pointUrl, jsonDetailObject.note, jsonDetailObject.alarmType, jsonDetailObject.flightDepartureTime);
                                                }
                                                break;
                                            case 2:
                                                itineraryDetailController.addItineraryDetail(String.valueOf(jsonDetailObject.detailId), String.valueOf(jsonDetailObject.valvoVelId),
                                                        String.valueOf(jsonDetailObject.pointId), jsonDetailObject.latitude, jsonDetailObject.longitude, jsonDetailObject.categoryId,
                                                        Integer.valueOf(jsonDetailObject.dayNumber), Integer.valueOf(jsonDetailObject.orderInDay),
                                                        jsonDetailObject.pointName, jsonDetailObject.pointAlias, jsonDetailObject.stayTime, jsonDetailObject.trafficType, jsonDetailObject.trafficTime, "", "", "", jsonDetailObject.customTraffic, jsonDetailObject.pointAddress, jsonDetailObject.pointPhone, jsonDetailObject.openTime, "4", jsonDetailObject.pointUrl, jsonDetailObject.note, jsonDetailObject.alarmType, jsonDetailObject.flightDepartureTime);
                                                break;
                                        }
                                        for (ShoppingItem jsonShopObject : jsonDetailObject.shoppingItems) {
                                            switch (memberType){
                                                case 1:
                                                    if (jsonObject.sourceType.equals("plan_by_self")){
                                                        shoppingListController.addShoppingItem(String.valueOf(jsonShopObject.itemId), String.valueOf(jsonObject.valvoVelId), jsonShopObject.scheduleDetailId, jsonShopObject.itemName, jsonShopObject.itemCost);
                                                    }
                                                    break;
                                                case 2:
                                                    shoppingListController.addShoppingItem(String.valueOf(jsonShopObject.itemId), String.valueOf(jsonObject.valvoVelId), jsonShopObject.scheduleDetailId, jsonShopObject.itemName, jsonShopObject.itemCost);
                                                    break;
                                            }
                                        }
                                        // onComplete fires after the last detail's shopping items
                                        // are written. For member type 1 this check does not
                                        // depend on source type, so a final schedule that is not
                                        // plan_by_self still completes the load without writing
                                        // rows.
                                        if (j == jsonObject.details.size()) {
                                            listener.onComplete();
                                        }
                                        j++;
                                    }
                                }
                                i++;
                            }
                        } else {
                            // An empty schedule list completes the load right after any deletions
                            // above.
                            listener.onComplete();
                        }
                    } else {
                        // A non-200 status in the body is passed on with the server's message and
                        // no local change beyond the deletions done before the request.
                        listener.onError(result.message);
                    }
                } catch (NullPointerException e) {
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<GetNeedToRefreshAllValvoVelDetailInfoResponse> call, Throwable t) {
                // Network or conversion failures arrive here, before any part of the reply has
                // been applied.
                listener.onError(t.toString());
            }
        });
    }

    /**
     * Callback for loadAllData, invoked from the Retrofit callback once the reply has been handled
     * or has failed.
     */
    public interface OnLoadAllDataListener{
        void onComplete();
        void onError(String errorMsg);
    }
}
