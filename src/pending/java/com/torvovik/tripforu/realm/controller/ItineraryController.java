package com.torvovik.tripforu.realm.controller;

import com.torvovik.tripforu.realm.model.Itinerary;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

/**
 * Each write runs in its own synchronous transaction on the default Realm instance.
 */
public class ItineraryController{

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
        // The max-id read and the insert share one transaction, so no other write can slip between
        // them and reuse the id.
        Realm.m().a(new Realm.Transaction() {
            @Override
            public void a(Realm realm) {
                try{
                    // Next primary key is one past the current maximum
                    Number currentMaxId = realm.a(Itinerary.class).a("id");
                    int nextId;
                    // A null maximum means the table is empty, so numbering starts at 1.
                    if (currentMaxId == null) {
                        nextId = 1;
                    } else {
                        nextId = currentMaxId.intValue() + 1;
                    }
                    // The generated id and the string itineraryId are separate keys; lookups
                    // elsewhere use itineraryId.
                    realm.b(new Itinerary(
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
                    // A NullPointerException inside the transaction is only printed, so the caller
                    // gets no signal that nothing was written.
                    noValue.printStackTrace();
                }

            }
        });
    }

    /**
     * Returns the first match, or nothing usable if no itinerary has this id.
     */
    public Itinerary getItineraryById(String itineraryId){
        return Realm.m().a(Itinerary.class)
                .a("itineraryId", itineraryId)
                .b();
    }

    /**
     * Excludes multi-edit itineraries and orders by itineraryId as a string, descending, not by
     * date or generated id.
     */
    public List<Itinerary> getItineraries(){
        return Realm.m().a(Itinerary.class)
                .a("isMultiEdit", false)
                .a("itineraryId", Sort.DESCENDING);
    }

    public void updateItinerary(
            final String itineraryId,
            final String name,
            final String startDate,
            final String endDate
    ){
        Realm.m().a(new Realm.Transaction() {
            @Override
            public void a(Realm realm) {
                try{
                    // If no row matches, the setters below throw a NullPointerException, which is
                    // caught and printed, and no change is saved.
                    Itinerary itinerary = realm.a(Itinerary.class).a("itineraryId", itineraryId).b();

                    itinerary.setNameValue(name);
                    itinerary.setStartDateValue(startDate);
                    itinerary.setEndDateValue(endDate);

                    realm.c(itinerary);
                } catch (NullPointerException noValue) {
                    noValue.printStackTrace();
                }

            }
        });
    }

    /**
     * Only the timestamp changes; this method never touches a note field.
     */
    public void updateItineraryNote(
            final String itineraryId,
            final String timeStamp
    ){
        Realm.m().a(new Realm.Transaction() {
            @Override
            public void a(Realm realm) {
                try{
                    Itinerary itinerary = realm.a(Itinerary.class).a("itineraryId", itineraryId).b();

                    itinerary.setTimeStampValue(timeStamp);

                    realm.c(itinerary);
                } catch (NullPointerException noValue) {
                    noValue.printStackTrace();
                }

            }
        });
    }

    public void deleteItinerary(final String itineraryId){
        Realm.m().a(new Realm.Transaction() {
            @Override
            public void a(Realm realm) {
                try{
                    Itinerary itinerary = realm.a(Itinerary.class).a("itineraryId", itineraryId).b();

                    // Deletes only the itinerary row; its days, details and shopping items need
                    // their own delete calls.
                    itinerary.W();
                } catch (NullPointerException noValue) {
                    noValue.printStackTrace();
                }

            }
        });
    }

}
