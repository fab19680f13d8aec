/*
 * Stores trips as Realm rows and turns them into MySchedule objects for the rest of the app, and
 * back again. Each static method opens the default Realm, runs one query or one write transaction,
 * and closes it. Reads build a MySchedule from the trip row plus its days from ItineraryDays and
 * its details from ItineraryDetail. Rows are matched by the itineraryId text, not by the numeric
 * primary key. saveSchedule, deleteItinerary and updateFromMap pass the same itineraryId on to the
 * day and detail tables after their own commit.
 */
package com.torvovik.tripforu.realm.model;

import android.util.Log;

import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.tool.Tools;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One trip row. IsMySchedule splits the user's own trips from the others, and the two list queries
 * filter on it.
 */
public class Itinerary extends RealmObject {
    /**
     * Numeric key chosen when the row is first saved. The lookups in this class go by itineraryId
     * instead, which has no uniqueness rule here, so each method takes the first match.
     */
    @PrimaryKey
    public long id;
    public String itineraryId;        //行程ID
    public String name;        //行程名稱
    public String startDate;   //開始日期
    public String endDate;     //結束日期
    public String timeStamp;
    public String coverImgUrl; //封面照片來源
    public String publishStatus;//發布狀態
    public String luggageList; //行李清單
    public String remarks;     //備註
    public String shareUrl;    //行程分享網址
    /**
     * Written from MySchedule.isLocal by saveSchedule and from the "isOpened" key by
     * updateFromMap.
     */
    public boolean opened;
    /**
     * Realm queries name this field by the exact string "IsMySchedule", so renaming it would break
     * both list queries.
     */
    public boolean IsMySchedule; //我的行程都是true

    //getItineraryId
    public String getItineraryIdValue() {
        return getItineraryId();
    }

    /** updateItineraryNote keeps the itinerary's JSON in timeStamp. */
    public String getJson() { return getTimeStamp(); }

    //name
    public String getNameValue() {
        return getItineraryName();
    }

    public void setNameValue(String name) {
        setItineraryName(name);
    }

    //startDate
    public String getStartDateValue() {
        return getStartDate();
    }

    public void setStartDateValue(String startDate) {
        setStartDate(startDate);
    }

    //endDate
    public String getEndDateValue() {
        return getEndDate();
    }

    public void setEndDateValue(String endDate) {
        setEndDate(endDate);
    }

    //TimeStamp
    public String getTimeStampValue() {
        return getTimeStamp();
    }

    public void setTimeStampValue(String TimeStamp) {
        setTimeStamp(TimeStamp);
    }

    public Itinerary() {
    }

    /**
     * Passes shareUrl through setMultiStartDate, which writes the shareUrl field. Always starts
     * publishStatus at "0". The opened flag and remarks keep their defaults.
     */
    public Itinerary(long id, String itineraryId, String name, String startDate, String endDate, String shareUrl, String coverImgUrl,
                     String timeStamp, boolean mySchedule, String luggageList) {
        setId(id);
        setItineraryId(itineraryId);
        setItineraryName(name);
        setStartDate(startDate);
        setEndDate(endDate);
        setMultiStartDate(shareUrl);
        setCoverImagePath(coverImgUrl);
        setTimeStamp(timeStamp);
        setMySchedule(mySchedule);
        setLuggageList(luggageList);
        setPublishState("0");
    }

    /**
     * Returns the rows flagged IsMySchedule as MySchedule objects, ordered from the highest
     * scheduleId to the lowest.
     */
    public static List<MySchedule> queryMySchedules() {
        List<MySchedule> result = new ArrayList<>();
        Log.d("Mira-DB", "Start queryScheduleList()!");
        Realm realm = Realm.getDefaultInstance();
        // refresh moves this instance to the latest committed state, so writes made through other
        // instances show up before the query runs.
        realm.refresh();
        for (Itinerary schedule : realm.where(Itinerary.class).equalTo("IsMySchedule", true).findAll()) {
            // Each MySchedule is built before realm.close(), while the live row can still be read.
            MySchedule sche = new MySchedule(schedule,
                    ItineraryDetail.queryDetails(schedule),
                    ItineraryDays.queryDays(schedule));
            result.add(sche);
        }
        realm.close();
        Collections.sort(result, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                MySchedule one = (MySchedule) o1;
                MySchedule two = (MySchedule) o2;
                // scheduleId is compared as a number, not as text, so it must parse as an int or
                // parseInt throws. For "3", "12", "7" the sort gives 3, 7, 12, whereas a text sort
                // would put "12" first.
                int id1 = Integer.parseInt(one.scheduleId);
                int id2 = Integer.parseInt(two.scheduleId);
                return Integer.compare(id1, id2);
            }
        });
        // Reversing the ascending sort gives descending order; the example ends as 12, 7, 3.
        Collections.reverse(result);
        return result;
    }

    /**
     * Works like queryMySchedules but for rows with IsMySchedule false and without a refresh.
     * Orders by MySchedule.location compared as text, descending after the reverse: "b", "a", "c"
     * ends as "c", "b", "a".
     */
    public static List<MySchedule> queryOtherSchedules() {
        List<MySchedule> result = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        for (Itinerary schedule : realm.where(Itinerary.class).equalTo("IsMySchedule", false).findAll()) {
            MySchedule sche = new MySchedule(schedule,
                    ItineraryDetail.queryDetails(schedule),
                    ItineraryDays.queryDays(schedule));
            result.add(sche);
        }
        realm.close();
        Collections.sort(result, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                MySchedule one = (MySchedule) o1;
                MySchedule two = (MySchedule) o2;
                String fn1 = one.location;
                String fn2 = two.location;
                return fn1.compareTo(fn2);
            }
        });
        Collections.reverse(result);
        return result;
    }

    /**
     * Inserts or updates one trip by itineraryId, then replaces its days and details. The
     * MySchedule fields go into differently named columns: location into timeStamp, note into
     * coverImgUrl, description into publishStatus, isShared into IsMySchedule, coverImage into
     * luggageList and isLocal into opened. Code that reads these rows back has to use the same
     * mapping.
     */
    public static void saveSchedule(MySchedule schedule) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<Itinerary> itineraryList = realm.where(Itinerary.class).equalTo("itineraryId", schedule.scheduleId).findAll();
        // No row yet: builds an unmanaged object with a random primary key, which copyToRealm
        // inserts.
        if (itineraryList.size() == 0) {
            Itinerary itinerary = new Itinerary();
            itinerary.setId(Tools.randomInt());
            itinerary.setItineraryId(schedule.scheduleId);
            itinerary.setItineraryName(schedule.title);
            itinerary.setStartDate(schedule.startDate);
            itinerary.setEndDate(schedule.endDate);
            itinerary.setTimeStamp(schedule.location);
            itinerary.setCoverImagePath(schedule.note);
            itinerary.setPublishState(schedule.description);
            itinerary.setMySchedule(schedule.isShared);
            itinerary.setLuggageList(schedule.coverImage);
            itinerary.setOpened(schedule.isLocal);
            realm.copyToRealm(itinerary);
        } else {
            // Existing row: the managed object is edited in place inside the transaction, so its
            // primary key stays and the changes are saved at commit.
            Itinerary itinerary = itineraryList.first();
            itinerary.setItineraryId(schedule.scheduleId);
            itinerary.setItineraryName(schedule.title);
            itinerary.setStartDate(schedule.startDate);
            itinerary.setEndDate(schedule.endDate);
            itinerary.setTimeStamp(schedule.location);
            itinerary.setCoverImagePath(schedule.note);
            itinerary.setPublishState(schedule.description);
            itinerary.setMySchedule(schedule.isShared);
            itinerary.setLuggageList(schedule.coverImage);
            itinerary.setOpened(schedule.isLocal);
            realm.copyToRealmOrUpdate(itinerary);
        }
        realm.commitTransaction();
        realm.close();
        // Days and details are written only after commit and close, each in its own transaction,
        // because Realm rejects a second beginTransaction while one is open on the same thread.
        ItineraryDays.saveDays(schedule);
        ItineraryDetail.saveDetails(schedule);
    }

    /**
     * Deletes every row with this itineraryId, then the matching day and detail rows. An id with
     * no rows leaves the trip table unchanged, and the day and detail deletes just find nothing.
     */
    public static void deleteItinerary(String itineraryId) {
        Realm realm = Realm.getDefaultInstance();
        Log.d("Mira-DB", "Realm.getDefaultInstance()");
        realm.beginTransaction();
        RealmResults<Itinerary> itineraryList = realm.where(Itinerary.class).equalTo("itineraryId", itineraryId).findAll();

        if (itineraryList.size() > 0) {
            Log.d("Mira-DB", "itineraryList.size() > 0");
            itineraryList.deleteAllFromRealm();
        }
        realm.commitTransaction();
        Log.d("Mira-DB", "realm.commitTransaction()");
        realm.close();
        Log.d("Mira-DB", "realm.close()");

        ItineraryDays.deleteDays(itineraryId);
        ItineraryDetail.deleteDetails(itineraryId);

        // Opens and refreshes another instance so this thread's default Realm moves to the state
        // after the deletes.
        Realm realm1 = Realm.getDefaultInstance();
        realm1.refresh();
        realm1.close();
    }

    /**
     * Changes only the two date columns of the first matching row and leaves the day rows as they
     * are. An unknown id commits an empty transaction.
     */
    public static void updateDates(String itineraryId, String startDate, String endDate) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<Itinerary> itineraryList = realm.where(Itinerary.class).equalTo("itineraryId", itineraryId).findAll();
        if (itineraryList.size() > 0) {
            Itinerary itinerary = itineraryList.first();
            itinerary.setStartDate(startDate);
            itinerary.setEndDate(endDate);
            realm.copyToRealmOrUpdate(itinerary);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns null when no row has this itineraryId. Otherwise returns a MySchedule built from the
     * first match with its details and days.
     */
    public static MySchedule findById(String itineraryId) {
        MySchedule schedule = null;
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Itinerary> itineraryList = realm.where(Itinerary.class).equalTo("itineraryId", itineraryId).findAll();
        if (itineraryList.size() > 0) {
            Itinerary itinerary = itineraryList.first();
            schedule = new MySchedule(itinerary, ItineraryDetail.queryDetails(itinerary), ItineraryDays.queryDays(itinerary));
        }
        realm.close();
        return schedule;
    }

    /**
     * Applies the known keys in params to the first matching row, converting each value with
     * String.valueOf. Keys it doesn't know are ignored here. The whole map then goes to
     * ItineraryDays.updateDays, which reads the day entry.
     */
    public static void updateFromMap(String itineraryId, HashMap<String, Object> params) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<Itinerary> itineraryList = realm.where(Itinerary.class)
                .equalTo("itineraryId", itineraryId)
                .findAll();
        if (itineraryList.size() > 0) {
            Itinerary itinerary = itineraryList.first();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (key.equals("name")) {
                    itinerary.setItineraryName(String.valueOf(value));
                } else if (key.equals("start_date")) {
                    itinerary.setStartDate(String.valueOf(value));
                } else if (key.equals("end_date")) {
                    itinerary.setEndDate(String.valueOf(value));
                } else if (key.equals("TimeStamp")) {
                    itinerary.setTimeStamp(String.valueOf(value));
                } else if (key.equals("TSCoverImgUrl")) {
                    itinerary.setCoverImagePath(String.valueOf(value));
                } else if (key.equals("publishStatus")) {
                    itinerary.setPublishState(String.valueOf(value));
                } else if (key.equals("LuggageList")) {
                    itinerary.setLuggageList(String.valueOf(value));
                } else if (key.equals("isOpened")) {
                    // Stores true only if the value's text equals "true", ignoring case. Any other
                    // value, including null (which becomes "null"), stores false.
                    itinerary.setOpened(Boolean.valueOf(String.valueOf(value)));
                }
            }
            realm.copyToRealmOrUpdate(itinerary);
        }
        realm.commitTransaction();
        realm.close();
        // Runs after commit for the same reason as in saveSchedule: updateDays opens its own
        // transaction.
        ItineraryDays.updateDays(itineraryId, params);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setMySchedule(boolean mySchedule) {
        this.IsMySchedule = mySchedule;
    }

    public void setItineraryId(String itineraryId) {
        this.itineraryId = itineraryId;
    }

    public long getId() {
        return id;
    }

    public void setItineraryName(String name) {
        this.name = name;
    }

    public String getItineraryId() {
        return itineraryId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getItineraryName() {
        return name;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Writes the coverImgUrl field.
     */
    public void setCoverImagePath(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setPublishState(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getCoverImagePath() {
        return coverImgUrl;
    }

    public void setLuggageList(String LuggageList) {
        this.luggageList = LuggageList;
    }

    public String getPublishState() {
        return publishStatus;
    }

    /**
     * Writes the remarks field.
     */
    public void setTest6(String test6) {
        this.remarks = test6;
    }

    public String getLuggageList() {
        return luggageList;
    }

    /**
     * Writes the shareUrl field.
     */
    public void setMultiStartDate(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isMySchedule() {
        return IsMySchedule;
    }

    /**
     * Reads the remarks field.
     */
    public String getTest6() {
        return remarks;
    }

    /**
     * Reads the shareUrl field.
     */
    public String getMultiStartDate() {
        return shareUrl;
    }
}
