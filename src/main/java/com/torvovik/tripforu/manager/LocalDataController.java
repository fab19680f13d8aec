/*
 * Stores and reads the app's itineraries in the default Realm database and reconciles them with
 * the server's copies. Most methods either forward to static helpers on Itinerary, ItineraryDetail
 * and ItineraryDays, or open their own Realm instance. Those that open one find a row by id inside
 * a transaction, change one field, write it back and close the instance before returning.
 * compareSchedules is pure list work: it turns server JSON entries and local schedules into
 * ScheduleComparison results that say which side should win, and never touches the database.
 */
package com.torvovik.tripforu.manager;

import android.util.Log;

import com.torvovik.tripforu.manager.struct.ApiQuery;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.struct.ScheduleComparison;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.manager.struct.TrafficRouteInfo;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonValvoVelArray;
import com.torvovik.tripforu.realm.model.Itinerary;
import com.torvovik.tripforu.realm.model.ItineraryDays;
import com.torvovik.tripforu.realm.model.ItineraryDetail;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocalDataController {
    /**
     * Private, so the class is used only through its static methods.
     */
    private LocalDataController() {

    }

    public static void saveSchedule(MySchedule schedule) {
        Itinerary.saveSchedule(schedule);
    }

    /**
     * Applies the map's field updates to the itinerary with that id; saveScheduleDates builds such
     * a map with start_date and end_date keys.
     */
    public static void updateItineraryFields(String itineraryId, HashMap<String, Object> map) {
        Itinerary.updateFromMap(itineraryId, map);
    }

    public static void saveScheduleDetail(ScheduleDetail sd) {
        ItineraryDetail.updateFromScheduleDetail(sd);
    }

    /**
     * Forwards the detail to ItineraryDetail.clearRoute; nothing else is written here.
     */
    public static void saveScheduleDetailOption(ScheduleDetail sd) {
        ItineraryDetail.clearRoute(sd);
    }

    /**
     * Forwards the detail to ItineraryDetail.deleteByScheduleDetail.
     */
    public static void saveScheduleDetailExtra(ScheduleDetail sd) {
        ItineraryDetail.deleteByScheduleDetail(sd);
    }

    /**
     * Each entry in the result says which side wins for one schedule. It matches on server
     * valvoVelId against client itineraryId. Note that serverSchedules is changed in place:
     * matched entries are removed from it.
     */
    public static List<ScheduleComparison> compareSchedules(List<JsonValvoVelArray> serverSchedules, List<MySchedule> clientSchedules) {
        List<ScheduleComparison> results = new ArrayList<ScheduleComparison>();
        //compare from client first
        for (MySchedule clientSchedule : clientSchedules) {
            // The match is collected and removed after the inner loop, because removing from
            // serverSchedules inside the for-each over it would throw
            // ConcurrentModificationException.
            List<JsonValvoVelArray> serverSchedulesMatched = new ArrayList<>();
            MySchedule serverSchedule = null;
            for (JsonValvoVelArray jsonValvoVelArray : serverSchedules) {
                if (jsonValvoVelArray.valvoVelId.equals(clientSchedule.scheduleId)) {
                    serverSchedule = new MySchedule(jsonValvoVelArray);
                    serverSchedulesMatched.add(jsonValvoVelArray);
                    // Stops at the first id match. If the server list holds two entries with the
                    // same id, only the first is consumed, and the second later comes out as a
                    // server win in the loop below.
                    break;
                }
            }

            if (serverSchedulesMatched.size() > 0) {
                serverSchedules.removeAll(serverSchedulesMatched);
            }

            // No server entry has this id, so the schedule exists only on the client and is
            // reported as a client win with serverSchedule left null.
            if (serverSchedule == null) {
                ScheduleComparison sc = new ScheduleComparison();
                sc.clientSchedule = clientSchedule;
                sc.result = ScheduleComparison.CompareResult.CompareResultClientWin;
                results.add(sc);
            }
            else {
                //compare timestamp
                if (!clientSchedule.location.equals(serverSchedule.location)) {
                    BigInteger bS = new BigInteger(serverSchedule.location);
                    BigInteger bC = new BigInteger(clientSchedule.location);
                    // Example: server "1700000500" against client "1700000000" gives 1, a server
                    // win carrying both schedules. A result of 0 or -1 adds nothing, so a schedule
                    // on both sides where the client is newer or equal yields no result entry.
                    switch (bS.compareTo(bC)) {
                        case 1: {
                            ScheduleComparison sc = new ScheduleComparison();
                            sc.clientSchedule = clientSchedule;
                            sc.serverSchedule = serverSchedule;
                            sc.result = ScheduleComparison.CompareResult.CompareResultServerWin;
                            results.add(sc);
                        }
                            break;
                        case 0:
                        case -1: {
                            //client won
                        }break;
                        default:
                            break;
                    }
                }
            }
        }

        //compare from server, what's left in the list are server wins
        for (JsonValvoVelArray jsonValvoVelArray : serverSchedules) {
            ScheduleComparison sc = new ScheduleComparison();
            sc.serverSchedule = new MySchedule(jsonValvoVelArray);
            sc.result = ScheduleComparison.CompareResult.CompareResultServerWin;
            results.add(sc);
        }

        return results;
    }

    /**
     * Does nothing for a null or empty clientId. Otherwise it writes clientId into the timestamp
     * field of the first itinerary whose itineraryId matches; with no match it still commits an
     * empty transaction.
     */
    public static void updateItineraryId(String clientId, String itineraryId) {
        if(clientId != null && clientId.length() != 0) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<Itinerary> itineraries = realm.where(Itinerary.class).equalTo("itineraryId", itineraryId).findAll();
            if (itineraries.size() > 0) {
                Itinerary itinerary = itineraries.first();
                itinerary.setTimeStamp(clientId);
                realm.insertOrUpdate(itinerary);
            }
            realm.commitTransaction();
            realm.close();
        }
    }

    public static void updateTrafficRoutes(List<TrafficRouteInfo> routeInfos, ApiQuery query) {
        // A null or empty list returns before any Realm instance is opened.
        if(routeInfos == null || routeInfos.size() == 0)
            return;

        Realm realm = Realm.getDefaultInstance();
        try {
        for(TrafficRouteInfo routeInfo : routeInfos) {
            Log.d("UpdateTrafficRoute", String.format("Detail(%s)", routeInfo.detailId));
            // Each route gets its own transaction, committed before updateRouteForDetail runs, so
            // routes already processed stay saved if a later one throws.
            realm.beginTransaction();
            // A detailId with no stored row skips the field updates, but its route is still passed
            // to updateRouteForDetail below.
            RealmResults<ItineraryDetail> result = realm.where(ItineraryDetail.class).equalTo("itineraryDetailId", routeInfo.detailId).findAll();
            if (result.size() > 0) {
                ItineraryDetail localDetail = result.first();
                localDetail.setTrafficTimeValue(routeInfo.trafficTime);
                localDetail.setTrafficTypeValue(routeInfo.trafficType);

                // The pending mark (the note, kept in routeDestination, that requestRoute set to
                // query.timestamp) is cleared only by the answer to that query, and a zero
                // timestamp disables this.
                if(query != null && query.timestamp != 0 && String.valueOf(query.timestamp).equals(localDetail.getRouteDestinationValue())) {
                    localDetail.setRouteDestinationValue("");
                }

                realm.insertOrUpdate(localDetail);
            }
            realm.commitTransaction();

            ItineraryDetail.updateRouteForDetail(routeInfo.trafficRoute, routeInfo.detailId);
        }
        } finally {
            // If an exception left a transaction open, it is rolled back here before the instance
            // is closed.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }

    /**
     * Stores title in the itinerary's publishState field and writes it back with
     * copyToRealmOrUpdate; an unknown itineraryId changes nothing.
     */
    public static void updateItineraryTitle(String title, String itineraryId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<Itinerary> itineraries = realm.where(Itinerary.class).equalTo("itineraryId", itineraryId).findAll();
        if (itineraries.size() > 0) {
            Itinerary itinerary = itineraries.first();
            itinerary.setPublishState(title);
            realm.copyToRealmOrUpdate(itinerary);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns the stored timestamp for the itinerary, or "" when none is found. The read runs
     * inside a transaction that is closed with cancelTransaction() rather than commitTransaction().
     */
    public static String getItineraryValue(String itineraryId) {
        Realm realm = Realm.getDefaultInstance();
        String id = "";
        realm.beginTransaction();
        // The filter already fixes itineraryId, so the descending sort only decides which row
        // first() returns if several share the id.
        RealmResults<Itinerary> itineraries = realm.where(Itinerary.class).equalTo("itineraryId", itineraryId).findAllSorted("itineraryId", Sort.DESCENDING);
        if (itineraries.size() > 0) {
            Itinerary itinerary = itineraries.first();
            id = itinerary.getTimeStamp();
        }
        realm.cancelTransaction();
        realm.close();
        return id;
    }

    public static void deleteItinerary(String itineraryId) {
        Itinerary.deleteItinerary(itineraryId);
    }

    public static MySchedule getSchedule(String itineraryId) {
        return Itinerary.findById(itineraryId);
    }

    /**
     * Marks the stored itinerary with schedule.scheduleId as opened; no other field of schedule is
     * written.
     */
    public static void setScheduleUpdated(MySchedule schedule) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<Itinerary> itineraries = realm.where(Itinerary.class).equalTo("itineraryId", schedule.scheduleId).findAll();
        if (itineraries.size() > 0) {
            Itinerary itinerary = itineraries.first();
            itinerary.setOpened(true);
            realm.insertOrUpdate(itinerary);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Writes the start and end dates through the same map route as updateItineraryFields, then
     * hands the whole schedule to ItineraryDays.saveDays, in that order.
     */
    public static void saveScheduleDates(MySchedule schedule) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("start_date", schedule.startDate);
        map.put("end_date", schedule.endDate);
        Itinerary.updateFromMap(schedule.scheduleId, map);
        ItineraryDays.saveDays(schedule);
    }

    public static List<MySchedule> getAllSchedules() {
        return Itinerary.queryMySchedules();
    }

    /**
     * Reads through Itinerary.queryOtherSchedules, the counterpart of the queryMySchedules call
     * that getAllSchedules uses.
     */
    public static List<MySchedule> getPendingSchedules() {
        return Itinerary.queryOtherSchedules();
    }
}
