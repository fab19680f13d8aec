/*
 * Manages ItineraryDetail rows, the single stops of an itinerary, in the default Realm. Each
 * writer opens a Realm in try-with-resources, runs one transaction and closes it, while readers
 * return live results from a fresh default instance. Updates find one row, either by itinerary,
 * day and in-day order or by itineraryDetailId, change one field and commit. A missing row raises
 * a NullPointerException that the transaction body catches and prints. setAlarmTime and both cost
 * updates write the same updatedAt value, and setAlarmMinutes writes the same routeType as
 * updateItineraryDetailNumber.
 */
package com.torvovik.tripforu.realm.controller;

import com.torvovik.tripforu.realm.model.ItineraryDetail;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

/**
 * All lookups key details by itineraryId, dayNumber and orderInDay, or by itineraryDetailId alone.
 * The day and the order in the day are read from the columns where the writers (addItineraryDetail, as the sync
 * calls it, and ItineraryDetail.insertFromScheduleDetail) put them: the day in orderInDay, the order in stayMinutes
 * (dayNumber keeps the category).
 */
public class ItineraryDetailController {

    /**
     * Declares no methods, so an implementer receives no callbacks through it.
     */
    public interface OnRealmCalculatorListener {
    }

    /**
     * The argument order must match the ItineraryDetail constructor exactly. Many neighbouring
     * parameters share a type, such as runs of Strings and ints, so a swap would still compile and
     * put values in the wrong fields.
     */
    public void addItineraryDetail(
            final String itineraryDetailId,
            final String name,
            final String address,
            final String startTime,
            final String endTime,
            final int dayNumber,
            final int orderInDay,
            final int routeType,
            final String tripId,
            final String placeId,
            final int type,
            final int cost,
            final int rating,
            final String description,
            final String placeImgUrl,
            final String routeFrom,
            final String routeTo,
            final String routeNote,
            final String notes,
            final String placePhone,
            final String weekDayText,
            final String webUrl,
            final String placeLat,
            final int isOpen,
            final String placeLng
    ) {
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try{
                    // Next primary key is one past the current maximum
                    Number currentMaxId = realm.where(ItineraryDetail.class).max("primaryKey");
                    int nextId;
                    // With no rows yet, max("primaryKey") is null and the first key is 1; if the
                    // largest key is 41 the new one is 42.
                    if (currentMaxId == null) {
                        nextId = 1;
                    } else {
                        nextId = currentMaxId.intValue() + 1;
                    }
                    // The literal 0L passed just before placeLng sets the constructor's long
                    // argument, so each new stop starts with that value at zero.
                    realm.copyToRealm(new ItineraryDetail(
                            nextId,
                            itineraryDetailId,
                            name,
                            address,
                            startTime,
                            endTime,
                            dayNumber,
                            orderInDay,
                            routeType,
                            tripId,
                            placeId,
                            type,
                            cost,
                            rating,
                            description,
                            placeImgUrl,
                            routeFrom,
                            routeTo,
                            routeNote,
                            notes,
                            placePhone,
                            weekDayText,
                            webUrl,
                            placeLat,
                            isOpen,
                            0L,
                            placeLng
                    ));
                } catch (NullPointerException noValue){
                    // The exception ends here, so the transaction commits and the caller is not
                    // told that the insert failed.
                    noValue.printStackTrace();
                }

            }
        });
        }
    }

    /**
     * Lists one day's stops. The dayNumber argument is matched against the orderInDay column, and
     * results are ordered ascending by stayMinutes, e.g. 1, 2, 3 for a three-stop day.
     */
    public List<ItineraryDetail> getItineraryDetails(
            String itineraryId,
            int dayNumber
    ){
        return Realm.getDefaultInstance().where(ItineraryDetail.class)
                .equalTo("itineraryId", itineraryId)
                .equalTo("orderInDay", dayNumber)
                .findAllSorted("stayMinutes", Sort.ASCENDING);
    }

    /**
     * dayNumber is checked against the orderInDay column and orderInDay against stayMinutes.
     * Passing day 2 and position 3 therefore returns the row whose orderInDay is 2 and whose
     * stayMinutes is 3, or null.
     */
    public ItineraryDetail getItineraryDetail(
            String itineraryId,
            int dayNumber,
            int orderInDay
    ){
        return Realm.getDefaultInstance().where(ItineraryDetail.class)
                .equalTo("itineraryId", itineraryId)
                .equalTo("orderInDay", dayNumber)
                .equalTo("stayMinutes", orderInDay)
                .findFirst();
    }

    /**
     * Looks a stop up by its own id, independent of day and position; null when no row has that
     * id.
     */
    public ItineraryDetail getItineraryDetailById(String itineraryDetailId){
        return Realm.getDefaultInstance().where(ItineraryDetail.class)
                .equalTo("itineraryDetailId", itineraryDetailId)
                .findFirst();
    }

    /**
     * Replaces the notes of one stop found by the same three-column match as getItineraryDetail.
     */
    public void updateItineraryDetailNote(
            final String itineraryId,
            final int dayNumber,
            final int orderInDay,
            final String notes
    ){
       // This outer catch only sees a NullPointerException raised outside the transaction body,
       // because the inner catch absorbs the one from a missing row.
       try{
           try (Realm defaultRealm = Realm.getDefaultInstance()) {
           defaultRealm.executeTransaction(new Realm.Transaction() {
               @Override
               public void execute(Realm realm) {
                   try{
                       ItineraryDetail detail = realm.where(ItineraryDetail.class)
                               .equalTo("itineraryId", itineraryId)
                               .equalTo("orderInDay", dayNumber)
                               .equalTo("stayMinutes", orderInDay)
                               .findFirst();

                       // With no matching stop, detail is null and this throws, so nothing is
                       // written.
                       detail.setNotes(notes);

                       realm.copyToRealmOrUpdate(detail);
                   } catch (NullPointerException noValue) {
                       noValue.printStackTrace();
                   }

               }
           });
           }
       } catch (NullPointerException ex){
           ex.printStackTrace();
       }
    }

    /**
     * Writes routeType, the same value setAlarmMinutes writes, so whichever of the two runs later
     * determines the stored value.
     */
    public void updateItineraryDetailNumber(
            final String itineraryId,
            final int dayNumber,
            final int orderInDay,
            final int routeType
    ){
       try{
           try (Realm defaultRealm = Realm.getDefaultInstance()) {
           defaultRealm.executeTransaction(new Realm.Transaction() {
               @Override
               public void execute(Realm realm) {
                   try{
                       ItineraryDetail detail = realm.where(ItineraryDetail.class)
                               .equalTo("itineraryId", itineraryId)
                               .equalTo("orderInDay", dayNumber)
                               .equalTo("stayMinutes", orderInDay)
                               .findFirst();

                       detail.setRouteType(routeType);

                       realm.copyToRealmOrUpdate(detail);
                   } catch (NullPointerException noValue) {
                       noValue.printStackTrace();
                   }

               }
           });
           }
       } catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }

    /**
     * The long passed as cost is stored with setUpdatedAtValue. setAlarmTime sends its alarm time
     * through this method.
     */
    public void updateItineraryDetailCost(
            final String itineraryId,
            final int dayNumber,
            final int orderInDay,
            final long cost
    ){
       try{
           try (Realm defaultRealm = Realm.getDefaultInstance()) {
           defaultRealm.executeTransaction(new Realm.Transaction() {
               @Override
               public void execute(Realm realm) {
                   try{
                       ItineraryDetail detail = realm.where(ItineraryDetail.class)
                               .equalTo("itineraryId", itineraryId)
                               .equalTo("orderInDay", dayNumber)
                               .equalTo("stayMinutes", orderInDay)
                               .findFirst();

                       // The cast changes nothing here because cost is already a long.
                       detail.setUpdatedAtValue((long) cost);

                       realm.copyToRealmOrUpdate(detail);
                   } catch (NullPointerException noValue) {
                       noValue.printStackTrace();
                   }

               }
           });
           }
       } catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }

    /**
     * Makes the same write as updateItineraryDetailCost but finds the row by itineraryDetailId.
     * The int cost is widened to long, e.g. 0 becomes 0L.
     */
    public void updateItineraryDetailCostById(
            final String itineraryDetailId,
            final int cost
    ){
        try{
            try (Realm defaultRealm = Realm.getDefaultInstance()) {
            defaultRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try{
                        ItineraryDetail detail = realm.where(ItineraryDetail.class)
                                .equalTo("itineraryDetailId", itineraryDetailId)
                                .findFirst();

                        detail.setUpdatedAtValue((long) cost);

                        realm.copyToRealmOrUpdate(detail);
                    } catch (NullPointerException noValue) {
                        noValue.printStackTrace();
                    }

                }
            });
            }
        } catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }

    /** The alarm time is kept in updatedAt, which AlarmReceiver clears through updateItineraryDetailCostById. */
    public void setAlarmTime(String itineraryId, int dayNumber, int orderInDay, long alarmTime) { updateItineraryDetailCost(itineraryId, dayNumber, orderInDay, alarmTime); }

    /**
     * The minutes before the stop that the alarm rings are kept in routeType, where the sync (addItineraryDetail) keeps
     * the stop's alarm_type and nothing else reads or writes (sortOrder keeps a ScheduleDetail's reminderMinutes, the
     * stop's own leave time).
     */
    public void setAlarmMinutes(
            final String itineraryId,
            final int dayNumber,
            final int orderInDay,
            final int minutes
    ){
        // The managed row is changed in place, and committing this transaction persists it without
        // a copyToRealmOrUpdate call.
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try{
                    ItineraryDetail detail = realm.where(ItineraryDetail.class)
                            .equalTo("itineraryId", itineraryId)
                            .equalTo("orderInDay", dayNumber)
                            .equalTo("stayMinutes", orderInDay)
                            .findFirst();

                    // With no match, detail is null and this throws. The catch prints the
                    // exception and the stored minutes stay unchanged.
                    detail.setRouteType(minutes);
                } catch (NullPointerException noValue) {
                    noValue.printStackTrace();
                }

            }
        });
        }
    }

    /**
     * Removes all stops of the itinerary, across every day, in one transaction.
     */
    public void deleteItineraryDetails(final String itineraryId){
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try{
                    for(ItineraryDetail details : realm.where(ItineraryDetail.class)
                            .equalTo("itineraryId", itineraryId)
                            .findAll())
                        details.deleteFromRealm();
                } catch (NullPointerException noValue) {
                    noValue.printStackTrace();
                }

            }
        });
        }
    }

}
