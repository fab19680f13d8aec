/*
 * Keeps one Realm row per day of a trip, linked to the trip by the itineraryId text and numbered
 * by dayNumber. Saving replaces a trip's whole set of days from the MySchedule's dayStartTimes
 * list, while updateDays changes only the start value of one day, found by trip and day number.
 * Each static method opens the default Realm, does its work in one query or transaction, and
 * closes it. queryDays returns detached copies, so the list stays usable after the Realm is
 * closed.
 */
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

public class ItineraryDays extends RealmObject {

    /**
     * Random key set by the MySchedule-based constructor or by addDay.
     */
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

    /** The day's start, in minutes from midnight, is kept in duration (480 is 08:00). */
    public int getStartTime() { return getDuration(); }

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
        setItineraryId(schedule.scheduleId);
        setDate(String.valueOf(dayStartTimes.valvoVelId));
        setDayNumber(dayStartTimes.dayNumber);
        setDuration(dayStartTimes.startTime);
        setStartDate(schedule.startDate);
    }

    /**
     * copyFromRealm detaches the results, so callers can read them after realm.close(). The lowest
     * dayNumber comes first.
     */
    public static List<ItineraryDays> queryDays(Itinerary itinerary) {
        Realm realm = Realm.getDefaultInstance();
        List<ItineraryDays> days = realm.copyFromRealm(realm.where(ItineraryDays.class)
                .equalTo("itineraryId", itinerary.getItineraryId())
                .findAllSorted("dayNumber", Sort.ASCENDING));
        realm.close();
        return days;
    }

    /**
     * Skips a null schedule or a null or empty scheduleId. Otherwise it deletes every stored day
     * of the trip and inserts one new row per dayStartTimes entry, in one transaction, so readers
     * see either the old set or the new one. Three entries give exactly three rows, each with a
     * new random id.
     */
    public static void saveDays(MySchedule itinerary) {
        if (itinerary != null) {
            if (itinerary.scheduleId != null && itinerary.scheduleId.length() != 0) {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                RealmResults<ItineraryDays> days = realm.where(ItineraryDays.class).equalTo("itineraryId", itinerary.scheduleId).findAll();
                days.deleteAllFromRealm();
                for (final JsonTSDayStartTimeArray dayStartTimes : itinerary.dayStartTimes) {
                    realm.copyToRealm(new ItineraryDays(itinerary, dayStartTimes));
                }
                realm.commitTransaction();
                realm.close();
            }
        }
    }

    /**
     * Removes all days of the trip. If none match, the commit is an empty delete.
     */
    public static void deleteDays(String itineraryId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<ItineraryDays> dayList = realm.where(ItineraryDays.class).equalTo("itineraryId", itineraryId).findAll();
        dayList.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Inserts the day, or overwrites the row with the same key, using a freshly drawn random id.
     * Returns that id so the caller can find the row later.
     */
    public static int addDay(String date, int dayNumber, int duration, String startDate) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ItineraryDays day = new ItineraryDays();
        day.setDate(date);
        day.setDuration(duration);
        day.setStartDate(startDate);
        day.setDayNumber(dayNumber);
        int id = Tools.randomInt();
        day.setId(id);
        realm.copyToRealmOrUpdate(day);
        realm.commitTransaction();
        realm.close();
        return id;
    }

    /**
     * Only the "JsonTSDayStartTimeArray" entry is used, and its value must be of that type or the
     * cast throws. A HashMap holds one value per key, so a call updates at most one day: dayNumber
     * 2 with startTime 540 sets that day's duration to 540. A day number with no row changes
     * nothing, but the transaction still commits.
     */
    public static void updateDays(String itineraryId, HashMap<String, Object> params) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key.equals("JsonTSDayStartTimeArray")) {
                JsonTSDayStartTimeArray dayStartTime = (JsonTSDayStartTimeArray) value;
                RealmResults<ItineraryDays> dayList = realm.where(ItineraryDays.class)
                        .equalTo("itineraryId", itineraryId)
                        .equalTo("dayNumber", dayStartTime.dayNumber)
                        .findAll();
                if (dayList.size() > 0) {
                    // If several rows share the trip and day number, only the first one is
                    // changed.
                    ItineraryDays day = dayList.first();
                    day.setDuration(dayStartTime.startTime);
                    realm.copyToRealmOrUpdate(day);
                }
            }
        }
        realm.commitTransaction();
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

    /**
     * Read by both getDurationValue and getStartTime.
     */
    public int getDuration() {
        return duration;
    }

    public String getItineraryId() {
        return itineraryId;
    }

}
