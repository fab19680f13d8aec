/*
 * Holds one schedule item: place text, coordinates, times, costs, contact details, shopping items
 * and map overlay options. It can be filled from a stored ItineraryDetail with its ShoppingList
 * rows, or from a JsonDetailArray entry, and both constructors also wrap their source in a
 * SpotDetail. It implements Parcelable, so Android rebuilds instances through CREATOR and the
 * private Parcel constructor.
 */
package com.torvovik.tripforu.manager.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonDetailArray;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.ShoppingItem;
import com.torvovik.tripforu.realm.model.ItineraryDetail;
import com.torvovik.tripforu.realm.model.ShoppingList;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDetail implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate arrays;
     * newArray returns an array of nulls of the requested length.
     */
    public static final Parcelable.Creator<ScheduleDetail> CREATOR = new Creator() {
        @Override
        public ScheduleDetail createFromParcel(Parcel source) {
            return new ScheduleDetail(source);
        }

        @Override
        public ScheduleDetail[] newArray(int size) {
            return new ScheduleDetail[size];
        }
    };

    public int tag;
    public int position;
    public int sequence;

    public SpotDetail spot;

    public String title;
    public String subtitle;
    public String address;
    public float latitude;
    public float longitude;
    public int type;
    public int startTime;
    public int endTime;
    public String imageUrl;
    public String category;
    public int priority;
    public int cost;
    public int quantity;
    public String phone;
    public String website;
    public String description;

    public List<ShoppingItem> shoppingItems;

    public String note;
    public int orderIndex;
    // rating is a fixed clock minute, used when booked is set; sortOrder is the minute computed
    // for the item.
    public int rating;
    public boolean booked;
    public int sortOrder;
    public int reminderMinutes;
    public boolean completed;

    /**
     * True only for type 5 or 6. The ItineraryDetail constructor takes type from getDayNumberValue
     * and the JSON constructor from categoryId, so a categoryId of 5 makes this true.
     */
    public boolean isTransport() { return type == 5 || type == 6; }

    /**
     * False for null and for an empty string. The JSON constructor sets note to "", so items built
     * that way report no note until note is assigned.
     */
    public boolean hasNote() { return note != null && note.length() > 0; }

    public ScheduleDetail() {
    }
    public MarkerOptions marker;
    public PolylineOptions routeLine;
    public ScheduleDetail previousDetail;
    public PolylineOptions transitLine;


    /**
     * Throws NumberFormatException if either coordinate string is null or not numeric. Each field
     * is read from the column insertFromScheduleDetail writes it to.
     */
    public ScheduleDetail(ItineraryDetail detail, List<ShoppingList> shoppingLIsts){
        // Each field takes the getter on its own line, and the getter's name need not match the
        // field: latitude parses getStartTimeValue's string and priority takes getTypeValue. Keep
        // both sides of this mapping in step when changing either one.
        spot = new SpotDetail(detail);
        title = detail.getItineraryDetailIdValue();
        subtitle = detail.getItineraryIdValue();
        address = detail.getAddressValue();
        latitude = Float.parseFloat(detail.getStartTimeValue());
        longitude = Float.parseFloat(detail.getEndTimeValue());
        type = detail.getDayNumberValue();
        startTime = detail.getOrderInDayValue();
        endTime = detail.getStayMinutesValue();
        imageUrl = detail.getDescriptionValue();
        category = detail.getImageUrlValue();
        priority = detail.getTypeValue();
        cost = detail.getDurationValue();
        quantity = detail.getCostValue();
        phone = detail.getNotesValue();
        website = detail.getRouteOriginValue();
        description = detail.getRouteDetailValue();

        // Makes one ShoppingItem per ShoppingList, in list order. An empty list gives an empty
        // shoppingItems, not null.
        shoppingItems = new ArrayList<>();
        for(ShoppingList list : shoppingLIsts){
            ShoppingItem shoppingItem = new ShoppingItem(list);
            shoppingItems.add(shoppingItem);
        }
        note = detail.getRouteDestinationValue();
        rating = detail.getTravelTimeValue();
        booked = detail.isCompletedValue();
        reminderMinutes = detail.getSortOrderValue();
        completed = detail.isPinnedValue();
    }

    /**
     * Builds an item from one JSON detail entry. latitude and longitude go through
     * Float.parseFloat, and dayNumber and orderInDay through Integer.parseInt, so non-numeric text
     * throws NumberFormatException; for example, a dayNumber of "3" gives a startTime of 3.
     */
    public ScheduleDetail(JsonDetailArray details){
        spot = new SpotDetail(details);
        title = details.detailId;
        subtitle = details.valvoVelId;
        // String.valueOf stores pointId as text, so a pointId of 42 becomes the address "42".
        address = String.valueOf(details.pointId);
        latitude = Float.parseFloat(details.latitude);
        longitude = Float.parseFloat(details.longitude);
        type = details.categoryId;
        startTime = Integer.parseInt(details.dayNumber);
        endTime = Integer.parseInt(details.orderInDay);
        imageUrl = details.pointImgUrl;
        category = details.pointName;
        priority = details.stayTime;
        cost = details.trafficType;
        quantity = details.trafficTime;
        phone = details.pointPhone;
        website = details.pointUrl;
        description = details.customTraffic;
        rating = details.customArrivalTime;

        booked = details.isUseCustomArrivalTime;
        reminderMinutes = details.customLeaveTime;
        completed = details.isUseCustomLeaveTime;

        // Copies the JSON shopping items into a new list, so later changes to shoppingItems do not
        // touch details.shoppingItems.
        shoppingItems = new ArrayList<>(details.shoppingItems);

        // No JsonDetailArray field is read for note, so it starts as empty text rather than null.
        note = "";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    private ScheduleDetail(Parcel in) {
    }
}
