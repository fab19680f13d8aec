/*
 * Stores and edits Itinerary rows in the default Realm. Each writer opens its own Realm in
 * try-with-resources, runs one write transaction and closes the instance. Readers return live
 * query results from a fresh default instance. New rows get an integer id one past the current
 * maximum. Lookups match the string itineraryId, and a missing row surfaces as a
 * NullPointerException that the transaction body catches and prints.
 */
package com.torvovik.tripforu.realm.controller;

import com.torvovik.tripforu.realm.model.Itinerary;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

public class ItineraryController{

    /**
     * Adds one itinerary. MyScheduled and LuggageList are passed straight to the Itinerary
     * constructor after the generated id.
     */
    public void addItinerary(
            final String itineraryId,
            final String name,
            final String startDate,
            final String endDate,
            final String timeStamp,
            final String coverImgUrl,
            final String publishStatus,
            final boolean MyScheduled,
            final String LuggageList
    ) {
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try{
                    // Next primary key is one past the current maximum
                    Number currentMaxId = realm.where(Itinerary.class).max("id");
                    int nextId;
                    // On an empty table max returns null, so the first row gets 1. With ids 1, 2
                    // and 7 stored the next is 8, and gaps are never reused. The max is read
                    // inside the write transaction, so no other writer can take the same id
                    // between the read and the insert.
                    if (currentMaxId == null) {
                        nextId = 1;
                    } else {
                        nextId = currentMaxId.intValue() + 1;
                    }
                    // copyToRealm inserts a new managed copy, so the id must be fresh, which the
                    // max-plus-one step provides.
                    realm.copyToRealm(new Itinerary(
                            nextId,
                            itineraryId,
                            name,
                            startDate,
                            endDate,
                            timeStamp,
                            coverImgUrl,
                            publishStatus,
                            MyScheduled,
                            LuggageList
                    ));
                } catch (NullPointerException noValue){
                    // The exception ends here, so the transaction still commits and the caller
                    // gets no signal of the failure.
                    noValue.printStackTrace();
                }

            }
        });
        }
    }

    /**
     * Returns the first itinerary whose itineraryId matches, or null if none does. The result is a
     * live object of the instance opened here.
     */
    public Itinerary getItineraryById(String itineraryId){
        return Realm.getDefaultInstance().where(Itinerary.class)
                .equalTo("itineraryId", itineraryId)
                .findFirst();
    }

    /**
     * Keeps itineraries whose IsMySchedule field is false and sorts them by itineraryId as a
     * descending string, so "B2" comes before "B10".
     */
    public List<Itinerary> getItineraries(){
        return Realm.getDefaultInstance().where(Itinerary.class)
                .equalTo("IsMySchedule", false)
                .findAllSorted("itineraryId", Sort.DESCENDING);
    }

    /**
     * Replaces the name, start date and end date of the matching itinerary; its other fields stay
     * as they are.
     */
    public void updateItinerary(
            final String itineraryId,
            final String name,
            final String startDate,
            final String endDate
    ){
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try{
                    // findFirst returns null when nothing matches. The setter below then throws
                    // the NullPointerException caught at the end, and no row changes.
                    Itinerary itinerary = realm.where(Itinerary.class).equalTo("itineraryId", itineraryId).findFirst();

                    // The found object is managed, so these setters write the row directly inside
                    // the open transaction.
                    itinerary.setNameValue(name);
                    itinerary.setStartDateValue(startDate);
                    itinerary.setEndDateValue(endDate);

                    realm.copyToRealmOrUpdate(itinerary);
                } catch (NullPointerException noValue) {
                    noValue.printStackTrace();
                }

            }
        });
        }
    }

    /**
     * Overwrites only the time stamp of the matching itinerary.
     */
    public void updateItineraryNote(
            final String itineraryId,
            final String timeStamp
    ){
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try{
                    Itinerary itinerary = realm.where(Itinerary.class).equalTo("itineraryId", itineraryId).findFirst();

                    itinerary.setTimeStampValue(timeStamp);

                    realm.copyToRealmOrUpdate(itinerary);
                } catch (NullPointerException noValue) {
                    noValue.printStackTrace();
                }

            }
        });
        }
    }

    /**
     * Removes only the Itinerary row. The days, details and shopping controllers each have their
     * own delete-by-itineraryId method for rows that share this id.
     */
    public void deleteItinerary(final String itineraryId){
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
        defaultRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try{
                    Itinerary itinerary = realm.where(Itinerary.class).equalTo("itineraryId", itineraryId).findFirst();

                    // With no match, itinerary is null, this call throws and nothing is deleted.
                    itinerary.deleteFromRealm();
                } catch (NullPointerException noValue) {
                    noValue.printStackTrace();
                }

            }
        });
        }
    }

}
