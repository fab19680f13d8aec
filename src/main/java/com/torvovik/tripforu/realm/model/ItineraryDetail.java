/*
 * Stores one itinerary stop as a Realm row and keeps it, with the ShoppingList rows tied to it, in
 * step with ScheduleDetail objects from a MySchedule. Each static helper opens the default Realm,
 * runs its query, or its writes inside one transaction, and closes it; replaceFromSchedule deletes
 * every row of an itinerary and then calls insertFromScheduleDetail for each kept detail. Rows are
 * matched to ScheduleDetail.title through itineraryDetailId and to the itinerary through
 * itineraryId. listByItinerary reads them back as detached copies ordered by orderInDay, then
 * stayMinutes. Several accessors read fields under other names: traffic time lives in cost and
 * traffic type in duration.
 */
package com.torvovik.tripforu.realm.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.manager.tool.Tools;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.ShoppingItem;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A RealmObject whose unique key is primaryKey; itineraryDetailId is a separate lookup key with no
 * uniqueness enforced, and the per-detail helpers act either on the first match or on all matches.
 */
public class ItineraryDetail extends RealmObject implements Parcelable {
    /**
     * Holds ScheduleDetail.title; the per-detail lookups and the ShoppingList link all match on
     * it.
     */
    public String itineraryDetailId;
    /**
     * Realm's unique key, which insertFromScheduleDetail fills from Tools.randomInt.
     */
    @PrimaryKey
    private long primaryKey;
    private int routeType;
    private long updatedAt;
    public String routeTag;
    public int stayMinutes;
    /**
     * Holds ScheduleDetail.subtitle; replaceFromSchedule deletes against it using
     * schedule.scheduleId.
     */
    public String itineraryId;
    public int duration;
    public int type;
    public String imageUrl;
    public int dayNumber;
    public String description;
    public String endTime;
    public String routeFrom;
    public String routeTo;
    public String routeVia;
    public String routeMode;
    public String notes;
    public String address;
    public String routeNote;
    public String startTime;
    public String provider;
    public String routePolyline;
    public String routeName;
    public String routeProvider;
    public String routeSummary;
    public String routeDetail;
    /**
     * Route text written by updateRouteForDetail; the marker "thereisnoroute" means no route,
     * though rows built by the full constructor leave it null.
     */
    public String route;
    public String routeSteps;
    public String routeOrigin;
    public String routeDestination;
    public int travelTime;
    public boolean completed;
    public int sortOrder;
    public boolean pinned;
    public int orderInDay;
    public int cost;

    /**
     * Same value as getId below.
     */
    public long getPrimaryKey(){
        return getPrimaryKeyValue();
    }

    public String getItineraryDetailId() {
        return getItineraryDetailIdValue();
    }

    public String getItineraryId(){
        return getItineraryIdValue();
    }

    /**
     * description holds ScheduleDetail.imageUrl, copied on insert and update.
     */
    public String getDescription(){
        return getDescriptionValue();
    }

    public String getImageUrl(){
        return getImageUrlValue();
    }

    /**
     * type holds ScheduleDetail.priority.
     */
    public int getType(){
        return getTypeValue();
    }

    /**
     * duration holds ScheduleDetail.cost, or a traffic type written through setTrafficTypeValue.
     */
    public int getDuration(){
        return getDurationValue();
    }

    /**
     * cost holds ScheduleDetail.quantity and is also read as the traffic time.
     */
    public int getCost(){
        return getCostValue();
    }

    /**
     * notes holds ScheduleDetail.phone and is blanked by clearRoute.
     */
    public String getNotes(){
        return getNotesValue();
    }
    public void setNotes(String note){
        setNotesValue(note);
    }

    public void setRouteType(int type){
        setRouteTypeValue(type);
    }

    public void setUpdatedAt(long updated){
        setUpdatedAtValue(updated);
    }

    public long getId() { return getPrimaryKeyValue(); }

    /** A stop's name is kept in imageUrl, where insertFromScheduleDetail puts ScheduleDetail.category (the point name). */
    public String getName() { return getImageUrlValue(); }

    /** The stay is kept in type (stayMinutes keeps the stop's order in its day): insertFromScheduleDetail's priority, the sync's stayTime. */
    public int getStayTime() { return getTypeValue(); }

    /**
     * Traffic time is read from cost, which insertFromScheduleDetail fills from
     * ScheduleDetail.quantity and setTrafficTimeValue overwrites.
     */
    public int getTrafficTime() { return getCostValue(); }

    /**
     * Decimal text of the same cost value, e.g. 25 becomes "25".
     */
    public String getTrafficTimeValue() { return String.valueOf(getCostValue()); }

    public void setTrafficTimeValue(int trafficTime) { setCostValue(trafficTime); }

    /**
     * Traffic type goes into duration and replaces the ScheduleDetail.cost value stored there on
     * insert or update.
     */
    public void setTrafficTypeValue(int trafficType) { setDurationValue(trafficType); }

    public void setRouteSteps(String routeSteps) { setRouteStepsValue(routeSteps); }

    /**
     * Forwards unchanged to listByItinerary; saveDetails and deleteDetails below forward the same
     * way.
     */
    static public List<ItineraryDetail> queryDetails(Itinerary itinerary) { return listByItinerary(itinerary); }

    static public void saveDetails(MySchedule schedule) { replaceFromSchedule(schedule); }

    static public void deleteDetails(String itineraryId) { deleteByItineraryId(itineraryId); }

    /**
     * Treats orderInDay as the day number and sorts rows within a day by stayMinutes ascending.
     * For example, rows with orderInDay 1, 1, 3 give a total of 3: day 1 adds two rows, day 2 adds
     * none, day 3 adds one, and the loop stops.
     */
    static public List<ItineraryDetail> listByItinerary(Itinerary itinerary) {
        Realm realm = Realm.getDefaultInstance();

        // The count covers only details with orderInDay 1 or more, the ones the day loop
        // starting at 1 collects.
        int total = realm.where(ItineraryDetail.class).equalTo("itineraryId", itinerary.getItineraryId()).greaterThan("orderInDay", 0).findAll().size();

        List<ItineraryDetail> list = new ArrayList<>();

        int dayNumber = 1;

        // collect the details day by day until every detail of the itinerary is in the list
        while (total > list.size()) {
            RealmResults<ItineraryDetail> dayDetails = realm.where(ItineraryDetail.class)
                    .equalTo("itineraryId", itinerary.getItineraryId())
                    .equalTo("orderInDay", dayNumber)
                    .findAllSorted("stayMinutes", Sort.ASCENDING);
            list.addAll(realm.copyFromRealm(dayDetails));
            dayNumber++;
        }

        // Results added from dayDetails are unmanaged copies, so callers can still read them
        // after close.
        realm.close();
        return list;
    }

    /**
     * The delete commits in its own transaction, and each insert then opens and commits another.
     * If an insert fails part way, the itinerary is left with only the details inserted so far.
     * The delete leaves ShoppingList rows alone; insertFromScheduleDetail clears those per detail
     * id.
     */
    static public void replaceFromSchedule(MySchedule schedule) {
        // 先刪後增
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        RealmResults<ItineraryDetail> oldDetails = realm.where(ItineraryDetail.class)
                .equalTo("itineraryId", schedule.scheduleId).findAll();
        oldDetails.deleteAllFromRealm();

        realm.commitTransaction();

        realm.close();

        // 重新插入資料
        if (schedule.details != null) {
            for (ScheduleDetail detail : schedule.details) {
                // Details with startTime 0 or below are skipped. startTime becomes orderInDay, so
                // this matches listByItinerary, which counts only orderInDay above 0.
                if (detail.startTime > 0) {
                    insertFromScheduleDetail(detail);
                }
            }
        }
    }

    /**
     * Deletes every row of an itinerary, together with each row's shopping rows, in one
     * transaction.
     */
    static public void deleteByItineraryId(String itineraryId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        RealmResults<ItineraryDetail> realmResults = realm.where(ItineraryDetail.class).equalTo("itineraryId", itineraryId).findAll();

        for (ItineraryDetail itineraryDetail: realmResults) {
            // Runs while the transaction is open. On the same thread getDefaultInstance returns
            // the same reference-counted Realm, so this delete joins the transaction and its close
            // does not end it. Shopping rows go first because the loop reads each row's id before
            // the rows are removed.
            ShoppingList.deleteByItineraryDetailId(itineraryDetail.getItineraryDetailIdValue());
        }
        realmResults.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Builds an unmanaged row from a ScheduleDetail, stores it and replaces its shopping rows, all
     * in one transaction. detail.spot must not be null, because its route fields are read without
     * a check.
     */
    static public void insertFromScheduleDetail(ScheduleDetail detail) {
        ItineraryDetail itineraryDetail = new ItineraryDetail();

        // copyToRealm, unlike copyToRealmOrUpdate, throws when a row with this key already exists.
        itineraryDetail.setPrimaryKey( Tools.randomInt() );
        // title becomes the detail id that every later lookup matches, and subtitle becomes the
        // itinerary id.
        itineraryDetail.setItineraryDetailIdValue(detail.title);
        itineraryDetail.setItineraryIdValue(detail.subtitle);
        itineraryDetail.setAddressValue(detail.address);
        // The coordinates are stored as String.valueOf text in startTime and endTime.
        itineraryDetail.setStartTimeValue(String.valueOf(detail.latitude));
        itineraryDetail.setEndTimeValue(String.valueOf(detail.longitude));
        itineraryDetail.setDayNumberValue(detail.type);
        // ScheduleDetail.startTime becomes orderInDay, the day number that listByItinerary and
        // deleteByDayNumber filter on. endTime becomes stayMinutes, the sort key within a day.
        itineraryDetail.setOrderInDayValue(detail.startTime);
        itineraryDetail.setStayMinutesValue(detail.endTime);
        itineraryDetail.setDescriptionValue(detail.imageUrl);
        itineraryDetail.setImageUrlValue(detail.category);
        itineraryDetail.setTypeValue(detail.priority);
        itineraryDetail.setDurationValue(detail.cost);
        itineraryDetail.setCostValue(detail.quantity);
        itineraryDetail.setNotesValue(detail.phone);
        itineraryDetail.setRouteOriginValue(detail.website);
        itineraryDetail.setRoutePolylineValue(detail.spot.routePolyline);
        itineraryDetail.setProviderValue(detail.spot.provider);
        itineraryDetail.setRouteNameValue(detail.spot.routeName);
        itineraryDetail.setRouteProviderValue(detail.spot.routeProvider);
        itineraryDetail.setRouteSummaryValue(detail.spot.routeSummary);
        itineraryDetail.setRouteTagValue(detail.spot.routeTag);
        itineraryDetail.setRouteDetailValue(detail.description);
        itineraryDetail.setRouteStepsValue(detail.spot.routeSteps);
        itineraryDetail.setRouteModeValue(detail.spot.routeMode);
        itineraryDetail.setRouteDestinationValue(detail.note);
        itineraryDetail.setTravelTimeValue(detail.rating);
        itineraryDetail.setCompletedValue(detail.booked);
        itineraryDetail.setSortOrderValue(detail.reminderMinutes);
        itineraryDetail.setPinnedValue(detail.completed);
        // Starts with the same no-route marker that getRouteByDetailId returns for a missing row
        // and that clearRoute restores.
        itineraryDetail.setRouteValue("thereisnoroute");

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        realm.copyToRealm(itineraryDetail);

        // shopping
        RealmResults<ShoppingList> oldShoppingList = realm .where(ShoppingList.class)
                .equalTo("itineraryDetailId", itineraryDetail.getItineraryDetailIdValue()).findAll();
        // Old shopping rows are matched by the detail id, but the new ones below take each item's
        // own scheduleDetailId, so listByItineraryDetail finds them only when the two ids are
        // equal.
        oldShoppingList.deleteAllFromRealm();

        if (detail.shoppingItems != null) {
            for (ShoppingItem shoppingItem : detail.shoppingItems ) {
                ShoppingList shoppingList = new ShoppingList();

                shoppingList.setPrimaryKey(Tools.randomInt());
                shoppingList.setItemName(shoppingItem.itemName);
                shoppingList.setItineraryDetailId(shoppingItem.scheduleDetailId);
                // itemCost is unboxed with intValue, so a null cost throws before the commit.
                shoppingList.setCost(shoppingItem.itemCost.intValue());
                shoppingList.setItemId(shoppingItem.itemId);

                realm.copyToRealm(shoppingList);
            }
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Writes the route text onto the first row whose itineraryDetailId matches; with no match the
     * transaction commits with no change. The log line shows that row's orderInDay and
     * stayMinutes.
     */
    static public void updateRouteForDetail(String route,String detailId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<ItineraryDetail> itineraryDetails = realm.where(ItineraryDetail.class)
                .equalTo("itineraryDetailId", detailId)
                .findAll();
        if(itineraryDetails.size()>0) {
            ItineraryDetail transDetail = itineraryDetails.first();
            Log.d("UpdateTrafficRoute",String.format("Detail(%d,%d)",transDetail.getOrderInDayValue(),transDetail.getStayMinutesValue()));
            // transDetail is already managed, so this setter is what persists on commit;
            // copyToRealmOrUpdate then writes the same object again by its primary key.
            transDetail.setRouteValue(route);
            realm.copyToRealmOrUpdate(transDetail);
        }
        realm.commitTransaction();

        realm.close();
    }

    /**
     * Returns the route of the first matching row, or the no-route marker when nothing matches.
     * The String is read before close, so it stays usable afterwards.
     */
    static public String getRouteByDetailId(String detailId) {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<ItineraryDetail> itineraryDetails = realm.where(ItineraryDetail.class)
                .equalTo("itineraryDetailId", detailId)
                .findAll();
        String output = "thereisnoroute";
        if(itineraryDetails.size()>0) {
            ItineraryDetail transDetail = itineraryDetails.first();
            output = transDetail.getRouteValue();
        }
        realm.close();
        return output;
    }

    /**
     * Rewrites, in place, the first row whose id equals detail.title, using the same field mapping
     * as insertFromScheduleDetail. primaryKey, itineraryId, address, startTime, endTime and route
     * keep their earlier values. When no row matches, nothing is written, shopping rows included.
     */
    static public void updateFromScheduleDetail(ScheduleDetail detail) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        RealmResults<ItineraryDetail> itineraryDetails = realm.where(ItineraryDetail.class)
                .equalTo("itineraryDetailId", detail.title)
                .findAll();

        if (itineraryDetails.size() > 0 ) {
            ItineraryDetail itineraryDetail = itineraryDetails.first();

            // The row is managed, so these setters write straight to Realm and take effect at the
            // commit.
            itineraryDetail.setDayNumberValue(detail.type);
            itineraryDetail.setOrderInDayValue(detail.startTime);
            itineraryDetail.setStayMinutesValue(detail.endTime);
            itineraryDetail.setDescriptionValue(detail.imageUrl);
            itineraryDetail.setImageUrlValue(detail.category);
            itineraryDetail.setTypeValue(detail.priority);
            itineraryDetail.setDurationValue(detail.cost);
            itineraryDetail.setCostValue(detail.quantity);
            itineraryDetail.setNotesValue(detail.phone);
            itineraryDetail.setRouteOriginValue(detail.website);
            itineraryDetail.setRoutePolylineValue(detail.spot.routePolyline);
            itineraryDetail.setProviderValue(detail.spot.provider);
            itineraryDetail.setRouteNameValue(detail.spot.routeName);
            itineraryDetail.setRouteProviderValue(detail.spot.routeProvider);
            itineraryDetail.setRouteSummaryValue(detail.spot.routeSummary);
            itineraryDetail.setRouteStepsValue(detail.spot.routeSteps);
            itineraryDetail.setRouteModeValue(detail.spot.routeMode);
            itineraryDetail.setRouteDetailValue(detail.description);
            itineraryDetail.setRouteDestinationValue(detail.note);
            itineraryDetail.setTravelTimeValue(detail.rating);
            itineraryDetail.setCompletedValue(detail.booked);
            itineraryDetail.setSortOrderValue(detail.reminderMinutes);
            itineraryDetail.setPinnedValue(detail.completed);
            itineraryDetail.setRouteTagValue(detail.spot.routeTag);
            // shopping
            RealmResults<ShoppingList> oldShoppingList = realm .where(ShoppingList.class)
                    .equalTo("itineraryDetailId", detail.title).findAll();
            oldShoppingList.deleteAllFromRealm();

            if (detail.shoppingItems != null) {
                for (ShoppingItem shoppingItem : detail.shoppingItems ) {
                    ShoppingList shoppingList = new ShoppingList();

                    shoppingList.setPrimaryKey(Tools.randomInt());
                    shoppingList.setItemName(shoppingItem.itemName);
                    shoppingList.setItineraryDetailId(shoppingItem.scheduleDetailId);
                    shoppingList.setCost(shoppingItem.itemCost.intValue());
                    shoppingList.setItemId(shoppingItem.itemId);

                    realm.copyToRealm(shoppingList);
                }
            }
        }

        realm.commitTransaction();
        realm.close();
    }
    /**
     * Blanks the route endpoints, notes and routeNote of the first matching row and resets route
     * to the no-route marker. routePolyline, routeSteps and the other fields copied from spot are
     * left as they are.
     */
    static public void clearRoute(ScheduleDetail detail) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<ItineraryDetail> itineraryDetails = realm.where(ItineraryDetail.class)
                .equalTo("itineraryDetailId", detail.title)
                .findAll();
        if(itineraryDetails.size()>0) {
            ItineraryDetail itineraryDetail = itineraryDetails.first();
            itineraryDetail.setRouteFromValue("");
            itineraryDetail.setRouteViaValue("");
            itineraryDetail.setRouteToValue("");
            itineraryDetail.setNotesValue("");
            itineraryDetail.setRouteNoteValue("");
            itineraryDetail.setRouteValue("thereisnoroute");

            realm.copyToRealmOrUpdate(itineraryDetail);
        }
        realm.commitTransaction();

        realm.close();
    }
    /**
     * Deletes all rows with detail.title as their id, then their shopping rows, in one
     * transaction; ShoppingList.deleteByItineraryDetailId joins it through the same-thread
     * instance.
     */
    static public void deleteByScheduleDetail(ScheduleDetail detail) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        RealmResults<ItineraryDetail> oldDetails = realm.where(ItineraryDetail.class)
                .equalTo("itineraryDetailId", detail.title).findAll();
        if (oldDetails.size() != 0) {
            oldDetails.deleteAllFromRealm();
        }

        ShoppingList.deleteByItineraryDetailId(detail.title);

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Unlike the insert and update paths, new rows here are linked to the itineraryDetailId
     * argument. shoppingItemList must not be null; an empty list just clears the rows.
     */
    static public void replaceShoppingItems(String itineraryDetailId, List<ShoppingItem> shoppingItemList) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        RealmResults<ShoppingList> oldShoppingList = realm .where(ShoppingList.class)
                .equalTo("itineraryDetailId", itineraryDetailId).findAll();
        oldShoppingList.deleteAllFromRealm();

        for (ShoppingItem shoppingItem : shoppingItemList ) {
            ShoppingList shoppingList = new ShoppingList();
            shoppingList.setPrimaryKey(Tools.randomInt());
            shoppingList.setItemName(shoppingItem.itemName);
            shoppingList.setItineraryDetailId(itineraryDetailId);
            shoppingList.setCost(shoppingItem.itemCost.intValue());
            shoppingList.setItemId(shoppingItem.itemId);

            // copyToRealmOrUpdate overwrites a row whose key already exists instead of throwing.
            realm.copyToRealmOrUpdate(shoppingList);
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * dayNumber is matched against orderInDay, the field listByItinerary treats as the day, not
     * against the dayNumber field. Only ItineraryDetail rows are removed here.
     */
    static public void deleteByDayNumber(String itineraryId, int dayNumber) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        RealmResults<ItineraryDetail> oldDetails = realm .where(ItineraryDetail.class)
                .equalTo("itineraryId", itineraryId)
                .equalTo("orderInDay", dayNumber)
                .findAll();
        oldDetails.deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();
    }

    public String getNotesValue() {
        return notes;
    }

    public String getRouteTagValue() {
        return routeTag;
    }

    public String getRouteNoteValue() {
        return routeNote;
    }

    public String getProviderValue() {
        return provider;
    }

    public String getRouteNameValue() {
        return routeName;
    }

    public String getRouteProviderValue() {
        return routeProvider;
    }

    public String getRouteSummaryValue() {
        return routeSummary;
    }

    public String getRouteDetailValue() {
        return routeDetail;
    }

    public String getRouteValue() {
        return route;
    }

    public String getRoutePolylineValue() {
        return routePolyline;
    }

    public String getRouteStepsValue() {
        return routeSteps;
    }

    public String getRouteModeValue() {
        return routeMode;
    }

    public String getRouteOriginValue() {
        return routeOrigin;
    }

    public String getRouteDestinationValue() {
        return routeDestination;
    }

    public int getTravelTimeValue() {
        return travelTime;
    }

    public boolean isCompletedValue() {
        return completed;
    }

    public int getSortOrderValue() {
        return sortOrder;
    }

    public boolean isPinnedValue() {
        return pinned;
    }

    public int getOrderInDayValue() {
        return orderInDay;
    }

    public int getRouteTypeValue() {
        return routeType;
    }

    public long getUpdatedAtValue() {
        return updatedAt;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public ItineraryDetail() {
    }

    /**
     * Sets most fields from the arguments. routeTag, routeMode, routeSteps, routeDestination,
     * routeNote, route, travelTime, completed, sortOrder and pinned keep their Java defaults of
     * null, 0 or false, so route is null here rather than the no-route marker.
     */
    public ItineraryDetail(long primaryKey, String itineraryDetailId, String itineraryId, String address,
            String startTime, String endTime, int dayNumber, int orderInDay, int stayMinutes, String description,
            String imageUrl, int type, int duration, int cost, String routeFrom, String routeTo, String routeVia,
            String notes, String provider, String routeName, String routeProvider, String routeSummary,
            String routePolyline, String routeDetail, int routeType, long updatedAt, String routeOrigin) {
        setPrimaryKey(primaryKey);
        setItineraryDetailIdValue(itineraryDetailId);
        setItineraryIdValue(itineraryId);
        setAddressValue(address);
        setStartTimeValue(startTime);
        setEndTimeValue(endTime);
        setDayNumberValue(dayNumber);
        setOrderInDayValue(orderInDay);
        setStayMinutesValue(stayMinutes);
        setDescriptionValue(description);
        setImageUrlValue(imageUrl);
        setTypeValue(type);
        setDurationValue(duration);
        setCostValue(cost);
        setRouteFromValue(routeFrom);
        setRouteToValue(routeTo);
        setRouteViaValue(routeVia);
        setNotesValue(notes);
        setProviderValue(provider);
        setRouteNameValue(routeName);
        setRouteProviderValue(routeProvider);
        setRouteSummaryValue(routeSummary);
        setRoutePolylineValue(routePolyline);
        setRouteDetailValue(routeDetail);
        setRouteTypeValue(routeType);
        setUpdatedAtValue(updatedAt);
        setRouteOriginValue(routeOrigin);
    }

    public int getStayMinutesValue() {
        return stayMinutes;
    }

    public String getItineraryIdValue() {
        return itineraryId;
    }

    public int getDurationValue() {
        return duration;
    }

    public int getTypeValue() {
        return type;
    }

    public String getImageUrlValue() {
        return imageUrl;
    }

    public int getDayNumberValue() {
        return dayNumber;
    }

    public String getDescriptionValue() {
        return description;
    }

    public String getEndTimeValue() {
        return endTime;
    }

    public String getRouteFromValue() {
        return routeFrom;
    }

    public String getRouteToValue() {
        return routeTo;
    }

    public String getRouteViaValue() {
        return routeVia;
    }

    public String getAddressValue() {
        return address;
    }

    public String getStartTimeValue() {
        return startTime;
    }

    public int getCostValue() { return cost;}

    public void setTypeValue(int type) {
        this.type = type;
    }

    public long getPrimaryKeyValue() {
        return primaryKey;
    }

    public String getItineraryDetailIdValue() {
        return itineraryDetailId;
    }

    public void setItineraryIdValue(String itineraryId) {
        this.itineraryId = itineraryId;
    }

    public void setDurationValue(int duration) {
        this.duration = duration;
    }

    public void setSortOrderValue(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setAddressValue(String address) {
        this.address = address;
    }

    public void setDayNumberValue(int dayNumber) {
        this.dayNumber = dayNumber;
    }

    public void setStartTimeValue(String startTime) {
        this.startTime = startTime;
    }

    public void setTravelTimeValue(int travelTime) {
        this.travelTime = travelTime;
    }

    public void setItineraryDetailIdValue(String itineraryDetailId) {
        this.itineraryDetailId = itineraryDetailId;
    }

    public void setOrderInDayValue(int orderInDay) {
        this.orderInDay = orderInDay;
    }

    public void setEndTimeValue(String endTime) {
        this.endTime = endTime;
    }

    public void setCompletedValue(boolean completed) {
        this.completed = completed;
    }

    public void setRouteTypeValue(int routeType) {
        this.routeType = routeType;
    }

    public void setDescriptionValue(String description) {
        this.description = description;
    }

    public void setPinnedValue(boolean pinned) {
        this.pinned = pinned;
    }

    public void setUpdatedAtValue(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setStayMinutesValue(int stayMinutes) {
        this.stayMinutes = stayMinutes;
    }

    public void setPrimaryKey(long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setImageUrlValue(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCostValue(int cost) {this.cost = cost;}

    public void setRouteFromValue(String routeFrom) {
        this.routeFrom = routeFrom;
    }

    public void setRouteToValue(String routeTo) {
        this.routeTo = routeTo;
    }

    public void setRouteViaValue(String routeVia) {
        this.routeVia = routeVia;
    }

    public void setNotesValue(String notes) {
        this.notes = notes;
    }

    public void setRouteNoteValue(String routeNote) {
        this.routeNote = routeNote;
    }

    public void setProviderValue(String provider) {
        this.provider = provider;
    }

    public void setRouteNameValue(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteProviderValue(String routeProvider) {
        this.routeProvider = routeProvider;
    }

    public void setRouteSummaryValue(String routeSummary) {
        this.routeSummary = routeSummary;
    }

    public void setRouteDetailValue(String routeDetail) {
        this.routeDetail = routeDetail;
    }

    public void setRouteValue(String route) {
        this.route = route;
    }
    public void setRouteTagValue(String routeTag) { this.routeTag = routeTag; }
    public void setRoutePolylineValue(String routePolyline) {
        this.routePolyline = routePolyline;
    }

    public void setRouteStepsValue(String routeSteps) {
        this.routeSteps = routeSteps;
    }

    public void setRouteOriginValue(String routeOrigin) {
        this.routeOrigin = routeOrigin;
    }

    public void setRouteDestinationValue(String routeDestination) {
        this.routeDestination = routeDestination;
    }
    /**
     * 0 means the parceled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public void setRouteModeValue(String routeMode) {
        this.routeMode = routeMode;
    }

}
