/*
 * Keeps one schedule in memory as per-day ordered lists of details and keeps those lists in step
 * with the local store, the map and the server. setSchedule rebuilds the lists from a schedule: it
 * places each detail by the 1-based day number in its startTime, builds a numbered marker and
 * route polylines for it, and computes a planned minute for each item from the day's start time.
 * Most editing methods first change the lists. They then call validateDetails or
 * validateDetailsWithQuery to renumber startTime and endTime and recompute times, call
 * syncDetailsToLocal to copy the lists back into the schedule, and finally hand the change to
 * DataManager or to an enqueued API query. All state is static and shared. The singleton instance
 * exists so that EventBus events can reload the schedule from the local store and rebuild
 * everything.
 */
package com.torvovik.tripforu.manager;

import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.Log;

import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.manager.Api.AddDetailResponse;
import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.manager.event.ScheduleManagerReloadEvent;
import com.torvovik.tripforu.manager.event.TimeStampSelfUpdateEvent;
import com.torvovik.tripforu.manager.event.TrafficRouteUpdateEvent;
import com.torvovik.tripforu.manager.event.TripDetailUpdatedEvent;
import com.torvovik.tripforu.manager.struct.ApiQuery;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonTSDayStartTimeArray;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelAddResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelDeleteResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelUpdateResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.AddInviteResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.ExitMultiEdit.ExitMultiEditResponse;
import com.torvovik.tripforu.realm.model.ItineraryDays;
import com.torvovik.tripforu.realm.model.ItineraryDetail;
import com.torvovik.tripforu.schedule.portraitEdit.PortraitEditMapFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleManager {
    /**
     * The outer index is the 0-based day and each inner list holds that day's details in visiting
     * order. A detail's startTime holds its 1-based day and its endTime its 1-based position; the
     * validate methods rewrite both from list positions, so after a move the lists are what
     * counts. rebuildDetailLists clears and refills this same object, so a reference from
     * getDayDetails stays live across reloads.
     */
    private static ArrayList<ArrayList<ScheduleDetail>> dayDetails = new ArrayList<>();
    /**
     * Each entry has a 1-based dayNumber and a start time in minutes. For a schedule whose id is
     * not "1" this is the same list object as schedule.dayStartTimes, so removals and edits
     * through either name are seen by both. For id "1" it is a separate list of zero start times
     * until moveDay assigns it to the schedule.
     */
    private static ArrayList<JsonTSDayStartTimeArray> dayStartTimes = new ArrayList<>();
    private static ScheduleManager instance = null;
    private static MySchedule schedule = null;
    private static iSchedulePreviewMode previewMode = null;

    public static enum iSchedulePreviewMode {
        iSchedulePreviewModeNormal,
        iSchedulePreviewModePreview,
    }

    private EventBus eventBus;

    /**
     * Initialises the Maps SDK with the application context before any marker descriptor is built.
     * It also registers this instance on the default bus so the three onEvent handlers at the end
     * of the class receive events.
     */
    private ScheduleManager() {
        MapsInitializer.initialize(TripForUApplication.getAppContext());
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    public static void setPreviewMode(iSchedulePreviewMode mode) {
        previewMode = mode;
    }

    @Override
    public void finalize() {
        eventBus.unregister(this);
    }

    /**
     * Lazily creates the single instance. The reload handlers only run after this has been called
     * at least once, because registration happens in the constructor.
     */
    public static ScheduleManager getInstance() {
        if (instance == null) {
            instance = new ScheduleManager();
        }
        return instance;
    }

    /**
     * Returns the live shared list, not a copy; callers that add or remove entries change the
     * state every other method reads.
     */
    public static ArrayList<ArrayList<ScheduleDetail>> getDayDetails() {
        return dayDetails;
    }

    public static MySchedule getSchedule() {
        return schedule;
    }

    /**
     * A null schedule leaves the current day lists and day start times untouched. Otherwise the
     * schedule is marked local, recorded as updated, and all per-day state is rebuilt from it.
     * Synchronized, as an add rebuilds on a background thread while route replies rebuild on the
     * main thread.
     */
    public static synchronized void setSchedule(MySchedule sch) {
        Log.d("leo.SM", "setSchedule start");

        schedule = sch;
        if (schedule != null) {
            schedule.isLocal = true;
            LocalDataController.setScheduleUpdated(schedule);
            // This must come after the static field is assigned, because rebuildDetailLists and
            // the initDayStartTimes it calls read the schedule through getSchedule and the field.
            rebuildDetailLists(sch);
        }
        
        Log.d("leo.SM", "setSchedule end");
    }

    /**
     * Needs dayDetails already sized to one list per day, so it is only called once
     * rebuildDetailLists has created those lists. For id "1" it produces entries with start 0 and
     * dayNumber 1, 2, 3 and so on. Otherwise it adopts the schedule's own list, which may hold
     * fewer entries than there are days; days without an entry then take a default start.
     */
    private static void initDayStartTimes() {
        if (getSchedule().scheduleId.equals("1")) {
            dayStartTimes = new ArrayList<>();
            for (int dayIndex = 0; dayIndex < getDayDetails().size(); dayIndex++) {
                JsonTSDayStartTimeArray obj = new JsonTSDayStartTimeArray();
                obj.startTime = 0;// minutes
                obj.dayNumber = dayIndex + 1;
                dayStartTimes.add(obj);
            }
        } else {
            dayStartTimes = schedule.dayStartTimes;
        }
    }

    public static ArrayList<JsonTSDayStartTimeArray> getDayStartTimes() {
        return dayStartTimes;
    }

    /**
     * Walks days forward and returns the head of the first non-empty day. It returns null when
     * every day is empty or there are no days. The index is always in range here, so getDayList
     * cannot return null.
     */
    public static ScheduleDetail getFirstDetail() {
        for (int dayIndex = 0; dayIndex < getDayDetails().size(); dayIndex++) {
            ArrayList<ScheduleDetail> list = getDayList(dayIndex);
            if (list.size() > 0) {
                return (ScheduleDetail) list.get(0);
            }
        }
        return null;
    }

    /**
     * Mirror of getFirstDetail: walks days backward and returns the tail of the last non-empty
     * day, or null.
     */
    public static ScheduleDetail getLastDetail() {
        for (int dayIndex = getDayDetails().size() - 1; dayIndex >= 0; dayIndex--) {
            ArrayList<ScheduleDetail> list = getDayList(dayIndex);
            if (list.size() > 0) {
                return (ScheduleDetail) list.get(list.size() - 1);
            }
        }
        return null;
    }

    /**
     * Scans days from last to first and items from last to first, skipping transport entries. It
     * returns the latest non-transport detail, or null if every detail is transport or all days
     * are empty.
     */
    public static ScheduleDetail getLastValidDetail() {

        for (int dayIndex = getDayDetails().size() - 1; dayIndex >= 0; dayIndex--) {
            ArrayList<ScheduleDetail> list = getDayList(dayIndex);

            for (int itemIndex = list.size() - 1; itemIndex >= 0; itemIndex--) {
                ScheduleDetail lastDetail = (ScheduleDetail) list.get(itemIndex);
                if (lastDetail.isTransport()) {
                    continue;
                }
                return lastDetail;
            }
        }

        return null;
    }

    /**
     * The three loops must run in this order: create empty day lists, distribute details and
     * create their markers, then compute times, icons and routes. The last loop needs complete
     * lists to link each item to the one after it.
     */
    private static void rebuildDetailLists(MySchedule schedule) {
        getDayDetails().clear();
        for (int dayIndex = 0; dayIndex < schedule.countDays(); dayIndex++) {
            ArrayList<ScheduleDetail> dayList = new ArrayList<>();
            getDayDetails().add(dayList);
        }

        ArrayList<ScheduleDetail> detailList;
        // Schedule id "1" is never populated with details; the schedule's own detail list is
        // replaced with an empty one.
        if (!schedule.scheduleId.equals("1")) {
            detailList = schedule.details;
        } else {
            detailList = new ArrayList<ScheduleDetail>();
        }

        schedule.details = detailList;

        for (ScheduleDetail scheduleDetail : detailList) {
            // startTime is the 1-based day, so a detail with startTime 2 goes into list index 1. A
            // detail whose day lies past the last list gets null back and is left out of every day
            // list. It still gets a marker and stays in schedule.details until syncDetailsToLocal
            // replaces that list.
            ArrayList<ScheduleDetail> list = getDayList(scheduleDetail.startTime - 1);
            if (list != null) {
                list.add(scheduleDetail);
            }

            // Every detail gets a fresh marker here, but only listed details get an icon, in the
            // timing loop below.
            LatLng pos = new LatLng(scheduleDetail.latitude, scheduleDetail.longitude);
            scheduleDetail.marker = new MarkerOptions();
            scheduleDetail.marker.position(pos)
                    .title(scheduleDetail.category)
                    .snippet("點看詳細資訊");
        }

        // Start times can only be chosen once the lists exist, and they must be known before the
        // timing loop reads them.
        initDayStartTimes();

        for (int dayIndex = 0; dayIndex < getDayDetails().size(); dayIndex++) {
            ArrayList<ScheduleDetail> dayList = getDayList(dayIndex);
            if (dayList.size() == 0)
                continue;
            // retrieve initial starttime of the dayIndex, 08:00 when none is set
            int initStartMinutes = 480;
            // Takes the first entry whose dayNumber minus one equals this list index. With no
            // match, the 480-minute default stays, whereas the validate methods fall back to 0.
            for (JsonTSDayStartTimeArray dayStartTime : getDayStartTimes()) {
                if (dayStartTime.dayNumber - 1 == dayIndex) {
                    initStartMinutes = dayStartTime.startTime;
                    break;
                }
            }
            // next spot start at initial hour
            int startMinutes = initStartMinutes;
            // once a route is pending, later times are unknown
            boolean sortOut = false;
            // Worked example with a start of 480: an unbooked first item gets sortOrder and
            // orderIndex 480, and if its quantity is 30 and priority 60, the next item is placed
            // at 480 + 30 + 60 = 570. A booked item there keeps 570 in orderIndex but takes its
            // rating, say 600, as sortOrder and as the base for the item after it.
            for (int itemIndex = 0; itemIndex < dayList.size(); itemIndex++) {
                ScheduleDetail detail = dayList.get(itemIndex);
                // The icon label is the 1-based position in the day, so it must be set again
                // whenever items move; the validate methods do this.
                detail.marker.icon(getMarkerIcon(dayIndex, itemIndex));
                // The booked case is tested before sortOut, so a fixed-time item keeps its rating
                // even after a pending route has made later times unknown.
                if (detail.booked) {
                    detail.orderIndex = startMinutes;
                    startMinutes = detail.rating;
                    detail.sortOrder = detail.rating;
                } else if(sortOut) {
                    detail.sortOrder = Integer.MAX_VALUE;
                    detail.orderIndex = Integer.MAX_VALUE;
                } else {
                    detail.sortOrder = startMinutes;
                    detail.orderIndex = startMinutes;
                }

                // The last item of a day has no outgoing leg, so it gets no neighbour, route or
                // time advance here.
                if (itemIndex != dayList.size()-1) {
                    // previousDetail holds the following item, which is the destination of this
                    // item's leg, not the one before it.
                    detail.previousDetail = dayList.get(itemIndex+1);
                    // The string returned here is what the two polyline builders parse as route
                    // JSON.
                    String routeId = DataManager.getDetailKey(detail.cost, detail);
                    // Because && binds tighter than ||, a null routeId always triggers a request,
                    // while the literal "thereisnoroute" triggers one only when the detail has no
                    // note. requestRoute writes a timestamp into note, so the check just below
                    // then sets sortOut for the rest of the day.
                    if(routeId == null || (routeId != null && routeId.equals("thereisnoroute")) && !detail.hasNote())
                        requestRoute(detail);
                    // Both lines are built even when no route exists yet. A missing or unparsable
                    // route falls back to a single-point line, or to null for cost 4.
                    detail.transitLine = buildRoutePolylineColored(routeId, detail, detail.previousDetail);
                    detail.routeLine = buildRoutePolyline(routeId, detail, detail.previousDetail);
                    if (detail.note != null && detail.note.length() != 0) {
                        sortOut = true;
                    }
                    // A completed item replaces the running total instead of adding to it. With
                    // quantity 20 and reminderMinutes 600, the next item starts at 620 whatever
                    // the earlier times were.
                    if (detail.completed) {
                        startMinutes = detail.quantity + detail.reminderMinutes;
                    } else {
                        startMinutes += detail.quantity + detail.priority;
                    }
                }
            }
        }
    }

    /**
     * Returns null only when the index is at or past the end. Callers must pass a non-negative
     * index, since ArrayList.get throws on a negative one.
     */
    public static ArrayList<ScheduleDetail> getDayList(int dayIndex) {
        if (getDayDetails().size() > dayIndex) {
            return getDayDetails().get(dayIndex);
        }

        return null;
    }

    /**
     * Despite its name, dayNumber is used as a 0-based list index and sequenceNumber as a 0-based
     * position; out-of-range values of either give null.
     */
    public static ScheduleDetail getDetail(int dayNumber, int sequenceNumber) {
        ArrayList<ScheduleDetail> myScheduleDetails = getDayList(dayNumber);
        if (myScheduleDetails == null) {
            return null;
        }
        if (myScheduleDetails.size() > sequenceNumber) {
            return  myScheduleDetails.get(sequenceNumber);
        }

        return null;
    }

    /**
     * DataManager runs first; on failure its response is returned and nothing local changes. The
     * marker icon is chosen from the detail's 1-based startTime and endTime, turned into 0-based
     * day and position.
     */
    public static AddDetailResponse addDetail(ScheduleDetail detail) {

        AddDetailResponse response = DataManager.getInstance().addScheduleDetail(detail);
        if (!response.isOk()) {
            return response;
        }

        // create marker
        LatLng pos = new LatLng(detail.latitude, detail.longitude);
        detail.marker = new MarkerOptions();
        detail.marker.position(pos)
                .title(detail.category)
                .snippet("點看詳細資訊");
        detail.marker.icon(getMarkerIcon(detail.startTime - 1, detail.endTime - 1));

        // This is the same lock as the static synchronized setSchedule, so a rebuild triggered by
        // a bus event cannot interleave with this list update.
        synchronized (ScheduleManager.class) {
            // Only a detail whose subtitle equals the current schedule id is added locally; a
            // detail for another schedule is left to DataManager.
            if (getSchedule() != null && detail.subtitle.equals(getSchedule().scheduleId)) {
                getDayList(detail.startTime - 1).add(detail);
                getSchedule().details.add(detail);

                // The schedule is reloaded from the local store, and setSchedule then clears and
                // rebuilds dayDetails from the reloaded details.
                MySchedule schedule = LocalDataController.getSchedule(getSchedule().scheduleId);
                setSchedule(schedule);
                EventBus.getDefault().post(new TripDetailUpdatedEvent(schedule.scheduleId));
            }
        }
        Log.d("Nora-ScheduleM", "addScheduleDetail3 post TripDetailUpdatedEvent");
        return response;
    }

    /**
     * Requires a current schedule. note is set to the query's timestamp before the detail is
     * saved, so the stored copy also marks the route as pending. That marker makes later times on
     * the day unknown in the timing loops.
     */
    public static void requestRoute(ScheduleDetail detail) {
        MySchedule schedule = getSchedule();
        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);
        String apiUrl = NetApiController.buildGetTrafficRouteUrl(
                TripForUApplication.getAccountId(),
                detail.subtitle,
                detail.title);
        ApiQuery query = LocalApiController.createQuery(apiUrl, schedule.scheduleId, schedule.location);
        query.isCached = true;
        detail.note = String.valueOf(query.timestamp);
        LocalDataController.saveScheduleDetail(detail);
        LocalApiController.getInstance().enqueue(query);
    }
    /**
     * The order matters: update the lists, build the delete query, renumber with that query, copy
     * the lists back into the schedule, then enqueue the query last.
     */
    public static void deleteDetail(int dayIndex, int itemIndex) {

        // This lookup tolerates out-of-range indexes by giving null. When the indexes are valid it
        // is the same object as detail below.
        ScheduleDetail savedDetail = getDetail(dayIndex, itemIndex);
        if (getDayList(dayIndex) == null || itemIndex >= getDayList(dayIndex).size()) {
            return;
        }
        ScheduleDetail detail = getDayList(dayIndex).get(itemIndex);
        getDayList(dayIndex).remove(itemIndex);

        // Only the first detail with a matching title is removed. The break right after remove
        // keeps the for-each from hitting a ConcurrentModificationException.
        for (ScheduleDetail del_detail : getSchedule().details) {
            if (del_detail.title.equals(detail.title)) {
                getSchedule().details.remove(del_detail);
                break;
            }
        }
        LocalDataController.saveScheduleDetailExtra(savedDetail);
        MySchedule schedule = getSchedule();
        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);
        String apiUrl = NetApiController.buildDeleteDetailUrl(TripForUApplication.getAccountId(),
                schedule.scheduleId, detail.title, schedule.location);
        // The query is created before validation so that validateDetailsWithQuery can stamp its
        // timestamp into note on each item whose next neighbour changed.
        ApiQuery query = LocalApiController.createQuery(apiUrl, schedule.scheduleId, schedule.location);
        validateDetailsWithQuery(query);
        syncDetailsToLocal();
        Log.d("Nora-ScheduleM", "deleteScheduleDetail3 post TripDetailUpdatedEvent");
        EventBus.getDefault().post(new TripDetailUpdatedEvent(schedule.scheduleId));
        LocalApiController.getInstance().enqueue(query);
    }

    /**
     * The insert happens after the removal, so toIndex refers to the shortened list. For example,
     * in [A, B, C] moving 0 to 2 removes A to give [B, C], then inserts at 2 to give [B, C, A].
     * toIndex may be at most the target list's size after removal. Equal source and target is a
     * no-op.
     */
    private static void moveDetail(int fromDay, int fromIndex, int toDay, int toIndex) {
        if (fromDay == toDay && fromIndex == toIndex) {
            return;
        }

        ArrayList<ScheduleDetail> fromList = getDayList(fromDay);
        ScheduleDetail detail = fromList.get(fromIndex);
        fromList.remove(fromIndex);

        ArrayList<ScheduleDetail> toList = getDayList(toDay);
        toList.add(toIndex, detail);
    }

    /**
     * Positions come in 0-based and are sent 1-based: a move from (0, 2) to (1, 0) is sent as day
     * 1 item 3 to day 2 item 1.
     */
    public static void updateDetailPosition(ScheduleDetail detail, int previousDay, int previousItem, int currentDay, int currentItem) {
        Log.d("leo.SM", String.format("updateScheduleDetail3(%s) (%d,%d)->(%d,%d)", detail.title, previousDay, previousItem, currentDay, currentItem));
        moveDetail(previousDay, previousItem, currentDay, currentItem);
        MySchedule schedule = getSchedule();
        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);
        String apiUrl = NetApiController.buildUpdateOrderInDayUrl(
                TripForUApplication.getAccountId(),
                schedule.scheduleId, detail.title,
                previousDay + 1, previousItem + 1,
                currentDay + 1, currentItem + 1,
                schedule.location);
        ApiQuery query = LocalApiController.createQuery(apiUrl, schedule.scheduleId, schedule.location);
        validateDetailsWithQuery(query);
        syncDetailsToLocal();
        LocalApiController.getInstance().enqueue(query);
    }

    /**
     * The day is added through DataManager with a count of 1; the day lists are not changed here.
     */
    public static BaseResponse addDay() {
        MySchedule theSchedule = getSchedule();
        BaseResponse response = DataManager.getInstance().addSchedule(theSchedule, 1);
        if (!response.isOk()) {
            return response;
        }
        Log.d("Nora-ScheduleM", "addDay2" + " post TripDetailUpdatedEvent");
        EventBus.getDefault().post(new TripDetailUpdatedEvent(theSchedule.scheduleId));
        return response;
    }

    /**
     * dayNumber comes in as a 0-based index for the list removals and is incremented to the
     * 1-based number that detail.startTime and ItineraryDetail use.
     */
    public static void deleteDay(int dayNumber) {

        getDayDetails().remove(dayNumber);
        // For ids other than "1" this list is also dayStartTimes, so both views lose the entry.
        getSchedule().dayStartTimes.remove(dayNumber);
        dayNumber++;

        ArrayList<ScheduleDetail> removeList = new ArrayList<>();
        for (ScheduleDetail detail : getSchedule().details) {
            if (detail.startTime == dayNumber) {
                removeList.add(detail);
            }
        }
        getSchedule().details.removeAll(removeList);
        ItineraryDetail.deleteByDayNumber(getSchedule().scheduleId, dayNumber);

        // Renumbers the remaining entries 1..n. After deleting index 1 of three days, the former
        // day 3 entry becomes dayNumber 2.
        for (int i = 0; i < getSchedule().dayStartTimes.size(); i++) {
            JsonTSDayStartTimeArray dayObj = getSchedule().dayStartTimes.get(i);
            dayObj.dayNumber = i + 1;
        }

        MySchedule schedule = getSchedule();
        // endDate uses the yyyy/MM/dd pattern. If it fails to parse, today's date is used as the
        // base instead.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date d;
        try {
            d = simpleDateFormat.parse(schedule.endDate);
        } catch (ParseException e) {
            d = Calendar.getInstance().getTime();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Moves the end date back one calendar day. Calendar handles month and year boundaries.
        c.add(Calendar.DAY_OF_YEAR, -1);
        Date crrDate = new Date(c.getTimeInMillis());
        schedule.endDate = simpleDateFormat.format(crrDate);
        // Validation rewrites startTime on details of later days, because their lists have
        // shifted: a detail from former day 3 now sits at index 1 and gets startTime 2.
        validateDetails();
        syncDetailsToLocal();
        // DataManager receives the 0-based index again.
        DataManager.getInstance().deleteScheduleDay(schedule, dayNumber-1);
    }

    /**
     * Moves a day list and its start-time entry together, then renumbers dayNumber 1..n in the new
     * order. For example, days [D1, D2, D3] moved from 0 to 2 become [D2, D3, D1] with D1
     * renumbered 3.
     */
    private static void reorderDays(int dayNumber, int toIndex) {

        if (dayNumber == toIndex) {
            return;
        }

        ArrayList<ScheduleDetail> removeList = getDayList(dayNumber);
        JsonTSDayStartTimeArray dayObj = getDayStartTimes().get(dayNumber);

        getDayDetails().remove(dayNumber);
        dayStartTimes.remove(dayNumber);

        getDayDetails().add(toIndex, removeList);
        dayStartTimes.add(toIndex, dayObj);

        for (int i = 1; i <= dayStartTimes.size(); i++) {
            dayObj = dayStartTimes.get(i - 1);
            dayObj.dayNumber = i;
        }
    }

    public static void moveDay(int dayIndex, int toIndex) {
        reorderDays(dayIndex, toIndex);

        MySchedule schedule = getSchedule();
        // For id "1" this makes the schedule adopt the generated start-time list; for other ids it
        // is already the same list.
        schedule.dayStartTimes = getDayStartTimes();
        // Validation updates each detail's startTime to its new day, which also changes its route
        // colour and marker.
        validateDetails();
        syncDetailsToLocal();
        ItineraryDays.saveDays(schedule);
        DataManager.getInstance().moveScheduleDay(schedule, dayIndex, toIndex);
    }

    /**
     * dayNumber is a 0-based list index and startTime is in minutes. DataManager is called before
     * validation recomputes sortOrder and orderIndex for every day.
     */
    public static void setDayStartTime(int dayNumber, int startTime) {
        JsonTSDayStartTimeArray dayObj = getDayStartTimes().get(dayNumber);
        dayObj.startTime = startTime;

        DataManager.getInstance().updateDayStartTime(getSchedule(), dayNumber, startTime);
        validateDetails();
    }

    /**
     * Finds the in-memory copy by the detail's 1-based startTime and endTime, so sd may be a
     * different instance. Those two fields must match current list positions, as the validate
     * methods leave them. Planned times are not recomputed here.
     */
    public static void updateDetailInfo(ScheduleDetail sd, String category, int type, int priority) {

        ScheduleDetail mid = getDayList(sd.startTime - 1).get(sd.endTime - 1);
        mid.category = category;
        mid.type = type;
        mid.priority = priority;

        DataManager.getInstance().updateScheduleDetailPlace(getSchedule(), sd, category, type, priority);
    }

    /**
     * Same lookup as updateDetailInfo. rating and booked drive the fixed-time branch of the timing
     * loops the next time validation or a rebuild runs.
     */
    public static void updateDetailFixedTime(ScheduleDetail sd, int rating, boolean booked) {

        ScheduleDetail mid = getDayList(sd.startTime - 1).get(sd.endTime - 1);
        mid.rating = rating;
        mid.booked = booked;

        DataManager.getInstance().updateScheduleDetailOption(sd, rating, booked);
    }

    /**
     * Same lookup as updateDetailInfo. completed and reminderMinutes select the branch that resets
     * the running time in the timing loops.
     */
    public static void updateDetailBreak(ScheduleDetail sd, int minutes, boolean break_start) {

        ScheduleDetail mid = getDayList(sd.startTime - 1).get(sd.endTime - 1);
        mid.reminderMinutes = minutes;
        mid.completed = break_start;

        DataManager.getInstance().updateScheduleDetailSetting(sd, minutes, break_start);
    }
    
    /**
     * On success the schedule's description is set to "1", the lists are validated and the
     * schedule's detail list is refreshed; on failure the response is returned with no local
     * change.
     */
    public static PublishValvoVelAddResponse publishSchedule(String userAccount, String nickname, String description, String urlList) {

        PublishValvoVelAddResponse response = DataManager.getInstance().publishValvoVel(
                TripForUApplication.getAccountId(),
                getSchedule().scheduleId,
                userAccount,
                nickname,
                description,
                urlList
        );
        if (!response.isOk()) {
            return response;
        }

        getSchedule().description = "1";
        validateDetails();
        syncDetailsToLocal();
        return response;
    }

    /**
     * Same pattern as publishSchedule, also setting description to "1".
     */
    public static PublishValvoVelUpdateResponse updatePublishedSchedule(
            String tripId, String userAccountList, String waitToApprovedUserAccountList,
            String deleteUserAccountList, String nickname, String description) {

        PublishValvoVelUpdateResponse response = DataManager.getInstance().updatePublishedSchedule(
                TripForUApplication.getAccountId(),
                tripId,
                userAccountList,
                waitToApprovedUserAccountList,
                deleteUserAccountList,
                nickname,
                description
        );

        if (!response.isOk()) {
            return response;
        }

        getSchedule().description = "1";
        validateDetails();
        syncDetailsToLocal();
        return response;
    }

    /**
     * Same pattern, setting description to "3".
     */
    public static PublishValvoVelDeleteResponse deletePublishedSchedule(String tripID, String appVersion) {

        PublishValvoVelDeleteResponse response = DataManager.getInstance().deletePublishedSchedule(
                TripForUApplication.getAccountId(),
                tripID,
                appVersion
        );
        if (!response.isOk()) {
            return response;
        }

        getSchedule().description = "3";
        validateDetails();
        syncDetailsToLocal();
        return response;
    }

    /**
     * Same pattern for the current schedule, setting description to "3".
     */
    public static ExitMultiEditResponse exitMultiEdit() {

        ExitMultiEditResponse response = DataManager.getInstance().exitMultiEdit(
                TripForUApplication.getAccountId(),
                getSchedule().scheduleId
        );

        if (!response.isOk()) {
            return response;
        }

        getSchedule().description = "3";
        validateDetails();
        syncDetailsToLocal();
        return response;
    }

    /**
     * Same pattern, setting description to "2".
     */
    public static AddInviteResponse addInvite(String userAccountList, String waitToApprovedUserAccountList) {

        AddInviteResponse response = DataManager.getInstance().addInvite(
                TripForUApplication.getAccountId(),
                getSchedule().scheduleId,
                userAccountList,
                waitToApprovedUserAccountList
        );

        if (!response.isOk()) {
            return response;
        }

        getSchedule().description = "2";
        validateDetails();
        syncDetailsToLocal();
        return response;
    }

    /**
     * Walks every day, including empty ones, to recompute times and repair each detail's day,
     * position and neighbour link against the lists. Only details that changed are saved, apart
     * from the last item of each day, which is always saved. The event is posted with the static
     * schedule's id, so a schedule must be set.
     */
    public static void validateDetails() {
        for (int dayIndex = 0; dayIndex < getDayDetails().size(); dayIndex++) {
            ArrayList<ScheduleDetail> dayList = getDayList(dayIndex);
            // retrieve initial starttime of the dayIndex
            int initStartMinutes = 0;
            // With no matching entry the day starts at 0, not the 480 used by rebuildDetailLists.
            for (JsonTSDayStartTimeArray dayStartTime : getDayStartTimes()) {
                if (dayStartTime.dayNumber - 1 == dayIndex) {
                    initStartMinutes = dayStartTime.startTime;
                    break;
                }
            }
            // next spot start at initial hour
            int startMinutes = initStartMinutes;
            // once a route is pending, later times are unknown
            boolean sortOut = false;
            for (int itemIndex = 0; itemIndex < dayList.size(); itemIndex++) {
                ScheduleDetail detail = dayList.get(itemIndex);
                if (detail.booked) {
                    detail.orderIndex = startMinutes;
                    startMinutes = detail.rating;
                    detail.sortOrder = detail.rating;
                } else if(sortOut) {
                    detail.sortOrder = Integer.MAX_VALUE;
                    detail.orderIndex = Integer.MAX_VALUE;
                } else {
                    detail.sortOrder = startMinutes;
                    detail.orderIndex = startMinutes;
                }

                boolean isDirty = false;
                // The detail has moved to another day. Its route is rebuilt only when its
                // neighbour is unchanged, because the colour comes from startTime; a changed
                // neighbour is handled by the block below.
                if (detail.startTime != dayIndex + 1) {
                    detail.startTime = dayIndex + 1;
                    detail.marker.icon(getMarkerIcon(dayIndex, itemIndex));
                    if (itemIndex != dayList.size()-1 && detail.previousDetail == dayList.get(itemIndex + 1)) {
                        String routeId = DataManager.getDetailKey(detail.cost, detail);
                        detail.transitLine = buildRoutePolylineColored(routeId, detail, detail.previousDetail);
                        detail.routeLine = buildRoutePolyline(routeId, detail, detail.previousDetail);
                    }
                    isDirty = true;
                }
                // The position changed, so the numbered icon is regenerated even if the day is the
                // same.
                if (detail.endTime != itemIndex+1) {
                    detail.endTime = itemIndex+1;
                    detail.marker.icon(getMarkerIcon(dayIndex, itemIndex));
                    isDirty = true;
                }

                // The next item is different. The detail is saved once before the link changes,
                // then its lines are cleared and quantity set to 0, because the new leg's length
                // is unknown. sortOut is set, so later unbooked items on this day get
                // Integer.MAX_VALUE. For example, after deleting B from [A, B, C], A now points to
                // C and C becomes unknown unless booked.
                if (itemIndex != dayList.size()-1 && detail.previousDetail != dayList.get(itemIndex + 1)) {
                    LocalDataController.saveScheduleDetailOption(detail);
                    detail.previousDetail = dayList.get(itemIndex+1);
                    detail.transitLine = null;
                    detail.routeLine = null;
                    detail.quantity = 0;
                    isDirty = true;
                    sortOut = true;
                }
                if (detail.note != null && detail.note.length() != 0) {
                    sortOut = true;
                }

                // Inside the loop only the size-1 case can hold. The last item of each day loses
                // its neighbour, quantity and lines and is always marked dirty.
                if (itemIndex == dayList.size() || itemIndex == dayList.size()-1) {
                    LocalDataController.saveScheduleDetailOption(detail);
                    detail.previousDetail = null;
                    detail.quantity = 0;
                    detail.transitLine = null;
                    detail.routeLine = null;
                    isDirty = true;
                }

                if(isDirty) {
                    Log.d("Nora-ScheduleM", "is Dirty, LocalDataController.updateDetail(detail);");
                    LocalDataController.saveScheduleDetail(detail);
                }

                // Uses quantity after any zeroing above, so an item whose leg was reset adds only
                // its priority.
                if (detail.completed) {
                    startMinutes = detail.quantity + detail.reminderMinutes;
                } else {
                    startMinutes += detail.quantity + detail.priority;
                }
            }
        }
        Log.d("Nora-ScheduleM", "validateScheduleDetails post TripDetailUpdatedEvent");
        EventBus.getDefault().post(new TripDetailUpdatedEvent(schedule.scheduleId));
    }

    /**
     * Identical to validateDetails except for note. An item whose next neighbour changed gets the
     * query's timestamp as note, marking its new leg as pending, and the last item of each day has
     * its note cleared.
     */
    public static void validateDetailsWithQuery(ApiQuery query) {
        for (int dayIndex = 0; dayIndex < getDayDetails().size(); dayIndex++) {
            ArrayList<ScheduleDetail> dayList = getDayList(dayIndex);
            // retrieve initial starttime of the dayIndex
            int initStartMinutes = 0;
            for (JsonTSDayStartTimeArray dayStartTime : getDayStartTimes()) {
                if (dayStartTime.dayNumber - 1 == dayIndex) {
                    initStartMinutes = dayStartTime.startTime;
                    break;
                }
            }
            // next spot start at initial hour
            int startMinutes = initStartMinutes;
            // once a route is pending, later times are unknown
            boolean sortOut = false;
            for (int itemIndex = 0; itemIndex < dayList.size(); itemIndex++) {
                ScheduleDetail detail = dayList.get(itemIndex);
                if (detail.booked) {
                    detail.orderIndex = startMinutes;
                    startMinutes = detail.rating;
                    detail.sortOrder = detail.rating;
                } else if(sortOut) {
                    detail.sortOrder = Integer.MAX_VALUE;
                    detail.orderIndex = Integer.MAX_VALUE;
                } else {
                    detail.sortOrder = startMinutes;
                    detail.orderIndex = startMinutes;
                }

                boolean isDirty = false;
                if (detail.startTime != dayIndex + 1) {
                    detail.startTime = dayIndex + 1;
                    detail.marker.icon(getMarkerIcon(dayIndex, itemIndex));
                    if (itemIndex != dayList.size()-1 && detail.previousDetail == dayList.get(itemIndex + 1)) {
                        String routeId = DataManager.getDetailKey(detail.cost, detail);
                        detail.transitLine = buildRoutePolylineColored(routeId, detail, detail.previousDetail);
                        detail.routeLine = buildRoutePolyline(routeId, detail, detail.previousDetail);
                    }
                    isDirty = true;
                }
                if (detail.endTime != itemIndex+1) {
                    detail.endTime = itemIndex+1;
                    detail.marker.icon(getMarkerIcon(dayIndex, itemIndex));
                    isDirty = true;
                }

                if (itemIndex != dayList.size()-1 && detail.previousDetail != dayList.get(itemIndex + 1)) {
                    LocalDataController.saveScheduleDetailOption(detail);
                    detail.previousDetail = dayList.get(itemIndex+1);
                    detail.transitLine = null;
                    detail.routeLine = null;
                    detail.quantity = 0;
                    detail.note = String.valueOf(query.timestamp);
                    isDirty = true;
                    sortOut = true;
                }
                if (detail.note != null && detail.note.length() != 0) {
                    sortOut = true;
                }

                if (itemIndex == dayList.size() || itemIndex == dayList.size()-1) {
                    LocalDataController.saveScheduleDetailOption(detail);
                    detail.previousDetail = null;
                    detail.quantity = 0;
                    detail.transitLine = null;
                    detail.routeLine = null;
                    detail.note = "";
                    isDirty = true;
                }

                if(isDirty) {
                    LocalDataController.saveScheduleDetail(detail);
                }

                if (detail.completed) {
                    startMinutes = detail.quantity + detail.reminderMinutes;
                } else {
                    startMinutes += detail.quantity + detail.priority;
                }
            }
        }
        Log.d("Nora-ScheduleM", "validateScheduleDetailsWithApiQuery post TripDetailUpdatedEvent");
        EventBus.getDefault().post(new TripDetailUpdatedEvent(schedule.scheduleId));
    }

    /**
     * Flattens the day lists in day order, then position order, which is the order
     * syncDetailsToLocal stores in the schedule.
     */
    private static ArrayList<ScheduleDetail> collectAllDetails() {
        ArrayList<ScheduleDetail> array = new ArrayList<ScheduleDetail>();
        for (ArrayList<ScheduleDetail> detail_sched : getDayDetails()) {
            for (ScheduleDetail detail : detail_sched) {
                array.add(detail);
            }
        }

        return array;
    }

    /**
     * Replaces schedule.details with the flattened lists. A detail that is in no day list, whether
     * removed or with a day past the last one, drops out of the schedule here.
     */
    public static void syncDetailsToLocal() {
        MySchedule schedule = getSchedule();
        schedule.details = collectAllDetails();

        refreshScheduleTimestamp();
        Log.d("Nora-ScheduleM", "updateScheduleDetailsToLocal post TripDetailUpdatedEvent");
        EventBus.getDefault().post(new TripDetailUpdatedEvent(schedule.scheduleId));
    }

    /**
     * Reloads schedule.location from the local store; the URL-building methods do the same refresh
     * inline before each request.
     */
    public static void refreshScheduleTimestamp() {
        MySchedule schedule = getSchedule();
        schedule.location = LocalDataController.getItineraryValue(schedule.scheduleId);
    }

    /**
     * finalDetail is the leg's destination. Cost 4 gives no line. Cost 5 gives a straight dashed
     * line in the day colour. Any other cost parses routeId as route JSON and draws a thin white
     * line.
     */
    public static PolylineOptions buildRoutePolyline(String routeId, ScheduleDetail detail, ScheduleDetail finalDetail) {
        List<LatLng> decodedPath = new ArrayList<LatLng>();
        decodedPath.add(new LatLng(detail.latitude, detail.longitude));
        if (detail.cost == 4) {
            return null;
        } else if (detail.cost == 5) {
            decodedPath.add(new LatLng(finalDetail.latitude, finalDetail.longitude));
            PolylineOptions polyline = new PolylineOptions();
            polyline.addAll(decodedPath);
            // The palette index wraps every five days: day 1 gives (1 - 1) % 5 = 0 and day 6 gives
            // (6 - 1) % 5 = 0, so both share a colour. startTime must be at least 1.
            polyline.color(AppDefines.darkPalette[(detail.startTime - 1) % 5]);
            polyline.width(5);

            List<PatternItem> pattern = new ArrayList<>();
            pattern.add(new Dash(5));
            pattern.add(new Gap(25));
            pattern.add(new Dash(5));
            polyline.pattern(pattern);
            return polyline;
        }

        // A routeId that is not JSON, such as the "thereisnoroute" marker, throws JSONException
        // and ends in the catch below.
        String json = routeId;
        try {
            JSONObject jsonobj = new JSONObject(json);
            JSONArray routesArray = jsonobj.getJSONArray("routes");
            JSONObject routesObject = routesArray.getJSONObject(0);
            JSONObject overviewPolyline = routesObject.getJSONObject("overview_polyline");
            String overviewStringPoint = overviewPolyline.getString("points");
            // When present, the decoded overview points are used on their own, without the
            // detail's or the destination's coordinates.
            if (overviewStringPoint != null) {
                List<LatLng> googlePoints = PolyUtil.decode(overviewStringPoint);
                PolylineOptions polyline = new PolylineOptions();
                polyline.addAll(googlePoints);
                polyline.color(Color.WHITE);
                polyline.width(1);
                return polyline;
            }

            // The fallback reads the first leg as an array of steps and builds a path from the
            // start point through each step's end_location to the destination.
            JSONArray legsArray = routesObject.getJSONArray("legs");
            if (legsArray != null) {
                JSONArray stepsArray = legsArray.getJSONArray(0);
                if (stepsArray != null) {
                    List<LatLng> stepsPoints = new ArrayList<LatLng>();
                    for (int index = 0; index < stepsArray.length(); index++) {
                        JSONObject endObject = stepsArray.getJSONObject(index);
                        endObject = endObject.getJSONObject("end_location");

                        float latitude = Float.parseFloat(endObject.getString("lat"));
                        float longitude = Float.parseFloat(endObject.getString("lng"));

                        stepsPoints.add(new LatLng(latitude, longitude));
                    }
                    decodedPath.addAll(stepsPoints);
                }
            }
            decodedPath.add(new LatLng(finalDetail.latitude, finalDetail.longitude));
            PolylineOptions polyline = new PolylineOptions();
            polyline.addAll(decodedPath);
            polyline.color(Color.WHITE);
            polyline.width(1);
            return polyline;
        } catch (JSONException | NullPointerException e) {
            PolylineOptions polyline = new PolylineOptions();
            polyline.addAll(decodedPath);
            polyline.color(Color.WHITE);
            polyline.width(1);
            return polyline;
        }
    }

    /**
     * Same parsing as buildRoutePolyline but drawn wider in the day colour. Cost 5 also returns
     * null here, so the dashed straight line exists only in the plain routeLine.
     */
    public static PolylineOptions buildRoutePolylineColored(String routeId, ScheduleDetail detail, ScheduleDetail finalDetail) {

        List<LatLng> decodedPath = new ArrayList<LatLng>();

        decodedPath.add(new LatLng(detail.latitude, detail.longitude));

        if (detail.cost == 4) {
            return null;
        } else if (detail.cost == 5) {
            return null;
        }

        String json = routeId;
        try {
            JSONObject jsonobj = new JSONObject(json);
            JSONArray routesArray = jsonobj.getJSONArray("routes");
            JSONObject routesObject = routesArray.getJSONObject(0);
            JSONObject overviewPolyline = routesObject.getJSONObject("overview_polyline");
            String overviewStringPoint = overviewPolyline.getString("points");
            if (overviewStringPoint != null) {
                List<LatLng> googlePoints = PolyUtil.decode(overviewStringPoint);
                PolylineOptions polyline = new PolylineOptions();
                polyline.addAll(googlePoints);
                polyline.color(AppDefines.darkPalette[(detail.startTime - 1) % 5]);
                polyline.width(5);
                return polyline;
            }

            JSONArray legsArray = routesObject.getJSONArray("legs");
            if (legsArray != null) {
                JSONArray stepsArray = legsArray.getJSONArray(0);
                if (stepsArray != null) {
                    List<LatLng> stepsPoints = new ArrayList<LatLng>();
                    for (int index = 0; index < stepsArray.length(); index++) {
                        JSONObject endObject = stepsArray.getJSONObject(index);
                        endObject = endObject.getJSONObject("end_location");

                        float latitude = Float.parseFloat(endObject.getString("lat"));
                        float longitude = Float.parseFloat(endObject.getString("lng"));

                        stepsPoints.add(new LatLng(latitude, longitude));
                    }
                    decodedPath.addAll(stepsPoints);
                }
            }
            decodedPath.add(new LatLng(finalDetail.latitude, finalDetail.longitude));
            PolylineOptions polyline = new PolylineOptions();
            polyline.addAll(decodedPath);
            polyline.color(AppDefines.darkPalette[(detail.startTime - 1) % 5]);
            polyline.width(5);
            return polyline;
        } catch (JSONException | NullPointerException e) {
            PolylineOptions polyline = new PolylineOptions();
            polyline.addAll(decodedPath);
            polyline.color(AppDefines.darkPalette[(detail.startTime - 1) % 5]);
            polyline.width(5);
            return polyline;
        }
    }

    /**
     * itemIndex is 0-based and the label passed on is 1-based, so the first item of a day shows 1.
     * A new bitmap is created on each call.
     */
    public static BitmapDescriptor getMarkerIcon(int dayIndex, int itemIndex) {
       return BitmapDescriptorFactory.fromBitmap(
                PortraitEditMapFactory.createNumberedMarkerIcon(TripForUApplication.getAppContext(),dayIndex,itemIndex+1));
    }

    /**
     * day is a 0-based offset from startDate, so 0 gives the start date itself. It returns an
     * empty string when no schedule is set or when day is at or past the day count. A startDate
     * that fails to parse falls back to today.
     */
    public static String getDateLabel(int day) {
        int dayCount;
        try {
            dayCount = getSchedule().countDays();
        } catch (NullPointerException e) {
            return "";
        }
        if (day >= dayCount)
            return "";
        Date d;
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        try {
            d = format.parse(getSchedule().startDate);
        } catch (ParseException e) {
            d = new Date();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DATE, day);
        d = c.getTime();

        DateFormat df = new DateFormat();
        return df.format("MM/dd . EEEE", d).toString();
    }

    /**
     * Same formatting as getDateLabel but with no schedule and no bounds check, so any offset,
     * including a negative one, is accepted.
     */
    public static String getDateLabelFrom(String startDate, int day) {

        Date d;
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        try {
            d = format.parse(startDate);
        } catch (ParseException e) {
            d = new Date();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DATE, day);
        d = c.getTime();

        DateFormat df = new DateFormat();
        return df.format("MM/dd . EEEE", d).toString();
    }

    /**
     * Turns minutes since midnight into HH:mm without wrapping: 570 gives "09:30" and 1500 gives
     * "25:00".
     */
    public static String formatMinutes(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * Zero gives a fixed string. Otherwise the whole hours are added only when minutes reach 60,
     * then the remaining minutes, each part with a leading space: 135 gives hours 2 and minutes
     * 15, 45 gives only minutes 45, and 60 gives hours 1 and minutes 0.
     */
    public static String formatDuration(int minutes) {
        if (minutes == 0) {
            return String.format("0 時 0 分");
        }
        String prefix = "";
        if (minutes >= 60) {
            prefix = String.format(" %d 時", minutes / 60);
        }
        return prefix + String.format(" %d 分", minutes % 60);
    }

    /**
     * The event's routeId is compared with the schedule id, so only events for the current
     * schedule apply. The schedule is reloaded from the local store and rebuilt, which reads any
     * newly stored route JSON and requests routes still missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrafficRouteUpdateEvent event) {
        if(schedule == null)
            return;

        if(event.routeId == null || event.routeId.length() == 0)
            return;

        if(!event.routeId.equals(schedule.scheduleId))
            return;

        MySchedule reloadSchedule = LocalDataController.getSchedule(schedule.scheduleId);

        setSchedule(reloadSchedule);
    }

    /**
     * Same filter and reload as the route handler, keyed on the event's scheduleId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScheduleManagerReloadEvent event) {
        if(schedule == null)
            return;
        
        if(event.scheduleId == null || event.scheduleId.length() == 0)
            return;

        if(!event.scheduleId.equals(schedule.scheduleId))
            return;
        
        MySchedule reloadSchedule = LocalDataController.getSchedule(schedule.scheduleId);
        
        setSchedule(reloadSchedule);
    }

    /**
     * Needs both a non-empty tableName and a non-empty timeStamp. tableName is matched against the
     * schedule id before the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimeStampSelfUpdateEvent event) {
        if(schedule == null)
            return;

        if(event.tableName == null ||
                event.tableName.length() == 0 || event.timeStamp == null ||
                event.timeStamp.length()==0) {
            return;
        }

        if(!event.tableName.equals(schedule.scheduleId)) {
            return;
        }
        MySchedule reloadSchedule = LocalDataController.getSchedule(schedule.scheduleId);

        setSchedule(reloadSchedule);
    }

}
