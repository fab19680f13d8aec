package com.torvovik.tripforu.realm.model;

import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.tool.Tools;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonTSDayStartTimeArray;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One day of a trip, matched to its trip by itineraryId and ordered by dayNumber.
 */
public class ItineraryDays extends RealmObject {

    @PrimaryKey
    private long id;
    private String itineraryId;
    public String date;
    public int dayNumber;
    public String startDate;
    public int duration;

    public int getDayNumberValue() {
        return getDayNumber();
    }

    public String getStartDateValue() {
        return getStartDate();
    }

    public int getDurationValue() {
        return getDuration();
    }

    public void setDurationValue(int duration) {
        setDuration(duration);
    }

    public ItineraryDays() {
    }

    public ItineraryDays(long id, String itineraryId, String date, int dayNumber, String startDate, int duration) {
        setId(id);
        setItineraryId(itineraryId);
        setDate(date);
        setDayNumber(dayNumber);
        setStartDate(startDate);
        setDuration(duration);
    }

    /**
     * Gets a random primary key; the valvoVelId number is stored as the date text.
     */
    public ItineraryDays(MySchedule schedule, JsonTSDayStartTimeArray dayStartTimes) {
        setId(Tools.randomInt());
        setDate(String.valueOf(dayStartTimes.valvoVelId));
        setDayNumber(dayStartTimes.dayNumber);
        setStartDate(dayStartTimes.startTime);
        setStartDate(schedule.startDate);
    }

    /**
     * Days of the given trip in ascending dayNumber order, so 1, 2, 3 whatever order they were
     * stored in.
     */
    public static List<ItineraryDays> queryDays(Itinerary itinerary) {
        Realm realm = Realm.m();
        List<ItineraryDays> days = realm.a(ItineraryDays.class)
                .a("itineraryId", itinerary.getItineraryId())
                .a("dayNumber", Sort.ASCENDING);
        realm.close();
        return days;
    }

    /**
     * A null schedule, or a null or empty scheduleId, does nothing. Otherwise the trip's stored
     * days are replaced by one new record for each entry in dayStartTimes.
     */
    public static void saveDays(MySchedule itinerary) {
        if (itinerary != null) {
            if (itinerary.scheduleId != null && itinerary.scheduleId.length() != 0) {
                Realm realm = Realm.m();
                realm.c();
                RealmResults<ItineraryDays> days = realm.a(ItineraryDays.class).a("itineraryId", itinerary.scheduleId).a();
                days.b();
                for (final JsonTSDayStartTimeArray dayStartTimes : itinerary.dayStartTimes) {
                    realm.b(new ItineraryDays(itinerary, dayStartTimes));
                }
                realm.d();
                realm.close();
            }
        }
    }

    public static void deleteDays(String itineraryId) {
        Realm realm = Realm.m();
        realm.c();
        RealmResults<ItineraryDays> dayList = realm.a(ItineraryDays.class).a("itineraryId", itineraryId).a();
        dayList.b();
        realm.d();
        realm.close();
    }

    /**
     * Returns the generated id so the caller can find the new day again; no itineraryId is set on
     * it.
     */
    public static int addDay(String date, int dayNumber, int duration, String startDate) {
        Realm realm = Realm.m();
        realm.c();
        ItineraryDays day = new ItineraryDays();
        day.setDate(date);
        day.setDuration(duration);
        day.setStartDate(startDate);
        day.setDayNumber(dayNumber);
        int id = Tools.randomInt();
        day.setId(id);
        realm.c(day);
        realm.d();
        realm.close();
        return id;
    }

    /**
     * Only the "JsonTSDayStartTimeArray" entry is used, and its value must be a
     * JsonTSDayStartTimeArray or the cast throws. Because a HashMap keeps one value per key, each
     * call changes the start time of at most one day: the first day with that itinerary and
     * dayNumber.
     */
    public static void updateDays(String itineraryId, HashMap<String, Object> params) {
        Realm realm = Realm.m();
        realm.c();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key.equals("JsonTSDayStartTimeArray")) {
                JsonTSDayStartTimeArray dayStartTime = (JsonTSDayStartTimeArray) value;
                RealmResults<ItineraryDays> dayList = realm.a(ItineraryDays.class)
                        .a("itineraryId", itineraryId)
                        .a("dayNumber", dayStartTime.dayNumber)
                        .a();
                if (dayList.size() > 0) {
                    ItineraryDays day = dayList.a();
                    day.setStartDate(dayStartTime.startTime);
                    realm.c(day);
                }
            }
        }
        realm.d();
        realm.close();
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public long getId() {

        return id;
    }

    public void setItineraryId(String itineraryId) {
        this.itineraryId = itineraryId;
    }

    public String getDate() {
        return date;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getDuration() {
        return duration;
    }

    public String getItineraryId() {
        return itineraryId;
    }

}
