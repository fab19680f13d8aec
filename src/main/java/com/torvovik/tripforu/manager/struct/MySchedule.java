/*
 * Builds one in-memory schedule either from a server record or from locally stored itinerary rows,
 * turning each detail into a ScheduleDetail and each day into a day start-time entry. Both
 * constructors fill the same fields, so later code can handle either source alike. countDays
 * derives the trip length from the stored start and end strings.
 */
package com.torvovik.tripforu.manager.struct;

import com.torvovik.tripforu.manager.tool.Tools;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonDetailArray;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonTSDayStartTimeArray;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonValvoVelArray;
import com.torvovik.tripforu.realm.model.Itinerary;
import com.torvovik.tripforu.realm.model.ItineraryDays;
import com.torvovik.tripforu.realm.model.ItineraryDetail;
import com.torvovik.tripforu.realm.model.ShoppingList;

import java.util.ArrayList;
import java.util.List;

public class MySchedule {

    public String scheduleId;
    public String title;
    public String startDate;
    public String endDate;
    public String location;
    public String note;
    public ArrayList<ScheduleDetail> details = new ArrayList<>();

    public boolean isLocal;
    public boolean isShared;
    public String description;
    public String syncKey;
    public String lastModified;
    public String coverImage;

    public ArrayList<JsonTSDayStartTimeArray> dayStartTimes = new ArrayList<>();

    /**
     * Server source: the numeric id becomes its decimal string, isLocal is always false, and
     * dayStartTimes refers to the server's own list, so changes through either reference show in
     * both. Details are rebuilt in server order; serverSchedule.details must be non-null.
     */
    public MySchedule(JsonValvoVelArray serverSchedule) {

        scheduleId = String.valueOf(serverSchedule.valvoVelId);
        title = serverSchedule.valvoVelName;
        startDate = serverSchedule.startDate;
        endDate = serverSchedule.endDate;
        location = serverSchedule.timeStamp;
        note = serverSchedule.coverImgUrl;
        description = serverSchedule.publishStatus;
        isShared = serverSchedule.isMySchedule;
        isLocal = false;
        dayStartTimes = serverSchedule.scheduleDays;
        coverImage = serverSchedule.luggageList;

        details = new ArrayList<>();

        for (JsonDetailArray serverDetail: serverSchedule.details
             ) {
            ScheduleDetail detail = new ScheduleDetail(serverDetail);
            details.add(detail);
        }
    }

    /**
     * Local source: days and details keep the order of the lists given; isLocal copies isOpened,
     * and each kept detail has its shopping list loaded before it is built.
     */
    public MySchedule(Itinerary itinerary, List<ItineraryDetail> itineraryDetails, List<ItineraryDays> days) {
        details = new ArrayList<>();

        scheduleId = itinerary.getItineraryId();
        title = itinerary.getItineraryName();

        startDate = itinerary.getStartDate();
        endDate = itinerary.getEndDate();

        location = itinerary.getTimeStamp();
        note = itinerary.getCoverImagePath();
        description = itinerary.getPublishState();

        isShared = itinerary.isMySchedule();
        isLocal = itinerary.isOpened();

        for (ItineraryDays day: days) {
            JsonTSDayStartTimeArray dayStartTime = new JsonTSDayStartTimeArray(day);
            this.dayStartTimes.add(dayStartTime);
        }

        for (ItineraryDetail itineraryDetail: itineraryDetails
             ) {

            // Negative sort orders are dropped; zero and positive ones are kept. Example: orders
            // -1, 0 and 3 give two details.
            if (itineraryDetail.getSortOrderValue() < 0) {
                continue;
            }

            List<ShoppingList> shoppingList =ShoppingList.listByItineraryDetail(itineraryDetail);

            ScheduleDetail detail = new ScheduleDetail(itineraryDetail, shoppingList);
            details.add(detail);
        }

        coverImage = itinerary.getLuggageList();
    }

    /**
     * Delegates to Tools.daysBetween with the two stored date strings.
     */
    public int countDays() {
        return Tools.daysBetween(startDate, endDate);
    }

    // The same count under the name the itinerary screens use.
    public int getDayCount() { return countDays(); }

    /**
     * Only the exact id "5" counts; a null scheduleId throws NullPointerException.
     */
    public boolean isSampleSchedule() {
        if (scheduleId.equals("5")) {
            return true;
        }

        return false;
    }

    // The same check under the name the itinerary screens use.
    public boolean isExample() { return isSampleSchedule(); }
}
