/*
 * Keeps the per-day rows of an itinerary in the default Realm, keyed by itineraryId plus
 * dayNumber. Each writer opens and closes its own instance around a single transaction, while
 * readers query a fresh default instance and return live results. New days get an id one past the
 * current maximum. A lookup that finds no day ends in a NullPointerException that is caught and
 * printed, so that write does nothing.
 */
package com.torvovik.tripforu.realm.controller;

import com.torvovik.tripforu.realm.model.ItineraryDays;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

public class ItineraryDaysController{

    /**
     * Inserts a day. date comes before itineraryId in this parameter list, but the ItineraryDays
     * constructor receives itineraryId first.
     */
    public void addItineraryDay(
            final String date,
            final String itineraryId,
            final int dayNumber,
            final String startTime,
            final int duration
    ) {
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try{
                    // Next primary key is one past the current maximum
                    Number currentMaxId = realm.where(ItineraryDays.class).max("id");
                    int nextId;
                    // On an empty table max gives null and the first day id is 1; if the largest
                    // id is 4 the new one is 5.
                    if (currentMaxId == null) {
                        nextId = 1;
                    } else {
                        nextId = currentMaxId.intValue() + 1;
                    }
                    realm.copyToRealm(new ItineraryDays(
                            nextId,
                            itineraryId,
                            date,
                            dayNumber,
                            startTime,
                            duration
                    ));
                } catch (NullPointerException noValue){
                    noValue.printStackTrace();
                }

            }
        });
        }
    }

    /**
     * If several rows share the same itineraryId and dayNumber, only the first match is returned;
     * null when none exists.
     */
    public ItineraryDays getItineraryDay(
            String itineraryId,
            int dayNumber
    ){
        return Realm.getDefaultInstance().where(ItineraryDays.class)
                .equalTo("itineraryId", itineraryId)
                .equalTo("dayNumber", dayNumber)
                .findFirst();
    }

    /** LoadAllDataCallback's name for updateItineraryDay: a day's start minutes are kept in its duration. */
    public void getItineraryDay(String itineraryId, int dayNumber, int startTime) { updateItineraryDay(itineraryId, dayNumber, startTime); }

    /**
     * Returns one itinerary's days ordered by dayNumber, e.g. 1, 2, 3, or an empty list when the
     * id has none.
     */
    public List<ItineraryDays> getItineraryDays(
            String itineraryId
    ){
        return Realm.getDefaultInstance().where(ItineraryDays.class)
                .equalTo("itineraryId", itineraryId)
                .findAllSorted("dayNumber", Sort.ASCENDING);
    }

    /**
     * Replaces only the duration of the day found by itineraryId and dayNumber.
     */
    public void updateItineraryDay(
            final String itineraryId,
            final int dayNumber,
            final int duration
    ){
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try{
                    ItineraryDays itineraryDay = realm.where(ItineraryDays.class)
                            .equalTo("itineraryId", itineraryId)
                            .equalTo("dayNumber", dayNumber)
                            .findFirst();

                    // Throws when findFirst returned null. The catch below absorbs it and the
                    // transaction commits with no change.
                    itineraryDay.setDurationValue(duration);

                    realm.copyToRealmOrUpdate(itineraryDay);
                } catch (NullPointerException noValue) {
                    noValue.printStackTrace();
                }

            }
        });
        }
    }

    /**
     * Removes every day row of the itinerary in one transaction. If an exception other than
     * NullPointerException escapes, executeTransaction cancels the transaction and none are
     * removed.
     */
    public void deleteItineraryDays(final String itineraryId){
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try{
                    for(ItineraryDays days : realm.where(ItineraryDays.class)
                            .equalTo("itineraryId", itineraryId)
                            .findAll())
                        days.deleteFromRealm();
                } catch (NullPointerException noValue) {
                    noValue.printStackTrace();
                }

            }
        });
        }
    }

}
