/*
 * A spot can be built three ways. The long constructor takes explicit values from a list or
 * search, copies the source into both index and source, and derives hasSaleItem. The
 * ItineraryDetail constructor reads a stop stored on the phone back out of that record's
 * repurposed columns. The JsonDetailArray constructor reads a server stop and also writes the
 * contact fields into the route-side members, so a later save lands them in those same columns.
 * Gson binds the annotated fields, and fields without an annotation bind under their own Java
 * names. The class is Serializable so it can be passed between screens.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import com.google.gson.annotations.SerializedName;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonDetailArray;
import com.torvovik.tripforu.model.foru.GetSpotImage.SupplierSaleItem;
import com.torvovik.tripforu.realm.model.ItineraryDetail;

import java.io.Serializable;
import java.util.List;

/**
 * A point of interest: one of the app's own spots, a Google place or a spot the user typed in
 * (index, the SpotSource ordinal). The spot lists of the server bind through Gson with the keys
 * of its spot records.
 */
public class SpotDetail implements Serializable {

    /**
     * index and source hold ordinals of this enum: 0 is the app's own spot, 1 a Google place and 2
     * a custom spot.
     */
    public enum SpotSource { SpotSourceForu, SpotSourceGoogle, SpotSourceCustom }

    public int index;
    // The same source, under the name the data manager reads.
    public int source;
    @SerializedName("PointID")
    public String pointId;
    @SerializedName("name")
    public String name;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("address")
    public String address;
    @SerializedName("open_time")
    public String openTime;
    @SerializedName("telephone")
    public String telephone;
    /**
     * Either key fills url; when both appear, Gson keeps the last one it reads.
     */
    @SerializedName(value = "url", alternate = "web_address")
    public String url;
    @SerializedName("star_level")
    public String starLevel;
    @SerializedName("point_category")
    public String pointCategory;
    // A Google spot's photo reference.
    public String memo;
    @SerializedName("PointImgUrl")
    public String imgUrl = "";
    // The same image, under the name the preview list reads.
    public String photoUrl;
    @SerializedName("PointImgWidth")
    public int imgWidth;
    @SerializedName("PointImgHeight")
    public int imgHeight;
    @SerializedName("json_SupplierSaleItemList_array")
    public List<SupplierSaleItem> saleItems;
    /**
     * Derived only by the long constructor; the other constructors and Gson leave it false.
     */
    public boolean hasSaleItem;
    @SerializedName("Blogger_Name")
    public String bloggerName;
    @SerializedName("Blogger_URL")
    public String bloggerUrl;
    // Chosen in a list of spots.
    public boolean enabled;
    // A favourite of the member.
    public boolean checked;
    // The route to this spot, kept with the stored detail.
    public String routePolyline;
    public String provider;
    public String routeName;
    public String routeProvider;
    public String routeSummary;
    public String routeTag;
    public String routeSteps;
    public String routeMode;

    /**
     * Takes every listed value as given; url, starLevel and memo may be null here.
     */
    public SpotDetail(int index, String pointId, String name, double latitude, double longitude, String address,
                      String openTime, String telephone, String url, String starLevel, String memo,
                      int imgWidth, int imgHeight, List<SupplierSaleItem> saleItems, String bloggerName, String bloggerUrl) {
        // The source ordinal goes into both fields, so both readers see the same value.
        this.index = this.source = index;
        this.pointId = pointId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.openTime = openTime;
        this.telephone = telephone;
        this.url = url;
        this.starLevel = starLevel;
        this.memo = memo;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
        this.saleItems = saleItems;
        // A null or empty list gives false; one item or more gives true.
        this.hasSaleItem = saleItems != null && !saleItems.isEmpty();
        this.bloggerName = bloggerName;
        this.bloggerUrl = bloggerUrl;
    }

    /**
     * The spot of a stop stored on the phone, with its route: its point id (kept in address) and
     * name (kept in imageUrl, as ScheduleDetail reads it) and coordinates; its address, phone and
     * hours where the sync (addItineraryDetail) keeps them, in provider, routeName and
     * routeProvider; the stop keeps no web site or blogger, which the spot editor shows as "no info".
     */
    public SpotDetail(ItineraryDetail detail) {
        // The stored record's columns are repurposed: the address column holds the point id, and
        // imageUrl holds the name.
        pointId = detail.address;
        name = detail.imageUrl;
        // The start and end time columns hold the coordinates as text; a null or non-numeric value
        // makes parseDouble throw, so both must be stored.
        latitude = Double.parseDouble(detail.startTime);
        longitude = Double.parseDouble(detail.endTime);
        // Chained assignment: all three get the same empty string.
        url = bloggerName = bloggerUrl = "";
        // Null columns become empty strings for display, while the raw values, nulls included, are
        // copied into the route fields below.
        address = detail.provider != null ? detail.provider : "";
        telephone = detail.routeName != null ? detail.routeName : "";
        openTime = detail.routeProvider != null ? detail.routeProvider : "";
        // The name column also serves as the image URL of both image fields.
        imgUrl = photoUrl = detail.imageUrl;
        routePolyline = detail.routePolyline;
        provider = detail.provider;
        routeName = detail.routeName;
        routeProvider = detail.routeProvider;
        routeSummary = detail.routeSummary;
        routeTag = detail.routeTag;
        routeSteps = detail.routeSteps;
        routeMode = detail.routeMode;
    }

    /**
     * The spot of a stop as the server sends it; its address, phone and hours also in the members
     * that ItineraryDetail stores in the sync's columns for them.
     */
    public SpotDetail(JsonDetailArray detail) {
        // The id becomes text through String.valueOf.
        pointId = String.valueOf(detail.pointId);
        name = detail.pointName;
        // The server sends coordinates as text; they must parse as numbers, or parseDouble throws.
        latitude = Double.parseDouble(detail.latitude);
        longitude = Double.parseDouble(detail.longitude);
        // Each chained assignment fills the display field and the field whose column stores it:
        // address and provider, hours and routeProvider, phone and routeName.
        address = provider = detail.pointAddress;
        openTime = routeProvider = detail.openTime;
        telephone = routeName = detail.pointPhone;
        url = detail.pointUrl;
        // Numbers from the server become text here; string concatenation of a null object would
        // give "null" rather than throw.
        starLevel = String.valueOf(detail.starLevel);
        pointCategory = String.valueOf(detail.categoryId);
        imgUrl = photoUrl = detail.pointImgUrl;
        bloggerName = detail.bloggerName;
        bloggerUrl = detail.bloggerUrl;
    }

    public int getIndex() { return index; }

    public String getPointId() { return pointId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public void setAddress(String address) { this.address = address; }

    public void setOpenTime(String openTime) { this.openTime = openTime; }

    public void setTelephone(String telephone) { this.telephone = telephone; }

    public String getUrl() { return url; }

    public String getMemo() { return memo; }

    public boolean getEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setChecked(boolean checked) { this.checked = checked; }

    /**
     * A favourite is the checked flag under another name.
     */
    public void setFavorite(boolean favorite) { setChecked(favorite); }
}
