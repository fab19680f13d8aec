package DataBase.FavorMapPoiData;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class FavorMapPoiData {

    /**
     * The only non-final field, so the id can be reassigned after construction; on insert Room
     * treats 0 as unset and generates a new id, while any other value is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    public int primaryId;

    /**
     * The column name travelPoint_Be_Added_Count differs from the field name, so SQL written
     * against this table must use the column spelling, which toString prints as well.
     */
    @Nullable
    @ColumnInfo(name = "travelPoint_Be_Added_Count")
    public final Integer travelPointBeAddedCount;

    @Nullable
    @ColumnInfo(name = "pointLabel")
    public final String pointLabel;

    @Nullable
    @ColumnInfo(name = "pointLabelForMap")
    public final String pointLabelForMap;

    @Nullable
    @ColumnInfo(name = "samePointId")
    public final Integer samePointId;

    @Nullable
    @ColumnInfo(name = "addedCount")
    public final Integer addedCount;

    @Nullable
    @ColumnInfo(name = "jpName")
    public final String jpName;

    @Nullable
    @ColumnInfo(name = "engName")
    public final String engName;

    /**
     * A Float, unlike the Double coordinates, so equality here follows Float.equals: NaN matches
     * NaN and 0.0f differs from -0.0f.
     */
    @Nullable
    @ColumnInfo(name = "starLevel")
    public final Float starLevel;

    @Nullable
    @ColumnInfo(name = "pointCategoryId")
    public final Integer pointCategoryId;

    @Nullable
    @ColumnInfo(name = "googlePhotoUrl")
    public final String googlePhotoUrl;

    @Nullable
    @ColumnInfo(name = "googlePlaceId")
    public final String googlePlaceId;

    @Nullable
    @ColumnInfo(name = "bloggerName")
    public final String bloggerName;

    @Nullable
    @ColumnInfo(name = "bloggerUrl")
    public final String bloggerUrl;

    @Nullable
    @ColumnInfo(name = "productId")
    public final String productId;

    @Nullable
    @ColumnInfo(name = "productCategoryName")
    public final String productCategoryName;

    @Nullable
    @ColumnInfo(name = "productName")
    public final String productName;

    @Nullable
    @ColumnInfo(name = "shareLink")
    public final String shareLink;

    @Nullable
    @ColumnInfo(name = "qrCodeLink")
    public final String qrCodeLink;

    @Nullable
    @ColumnInfo(name = "poiId")
    public final Integer poiId;

    @Nullable
    @ColumnInfo(name = "country")
    public final String country;

    @Nullable
    @ColumnInfo(name = "countryId")
    public final Integer countryId;

    @Nullable
    @ColumnInfo(name = "city")
    public final String city;

    @Nullable
    @ColumnInfo(name = "cityId")
    public final Integer cityId;

    @Nullable
    @ColumnInfo(name = "area")
    public final String area;

    @Nullable
    @ColumnInfo(name = "areaId")
    public final Integer areaId;

    @Nullable
    @ColumnInfo(name = "name")
    public final String name;

    /**
     * Latitude and longitude are separate nullable Doubles, so one can be stored without the
     * other; nothing in this class checks their ranges.
     */
    @Nullable
    @ColumnInfo(name = "latitude")
    public final Double latitude;

    @Nullable
    @ColumnInfo(name = "longitude")
    public final Double longitude;

    @Nullable
    @ColumnInfo(name = "address")
    public final String address;

    @Nullable
    @ColumnInfo(name = "openTime")
    public final String openTime;

    @Nullable
    @ColumnInfo(name = "telephone")
    public final String telephone;

    @Nullable
    @ColumnInfo(name = "webAddress")
    public final String webAddress;

    @Nullable
    @ColumnInfo(name = "pointImgUrl")
    public final String pointImgUrl;


    /**
     * Room matches these parameters to fields by name, so renaming one side without the other
     * stops Room from using this constructor to read rows; positional order matters only to
     * callers, and swapping two same-typed arguments such as latitude and longitude or cityId and
     * areaId still compiles.
     */
    public FavorMapPoiData(
            int primaryId,
            @Nullable Integer travelPointBeAddedCount,
            @Nullable String pointLabel,
            @Nullable String pointLabelForMap,
            @Nullable Integer samePointId,
            @Nullable Integer addedCount,
            @Nullable String jpName,
            @Nullable String engName,
            @Nullable Float starLevel,
            @Nullable Integer pointCategoryId,
            @Nullable String googlePhotoUrl,
            @Nullable String googlePlaceId,
            @Nullable String bloggerName,
            @Nullable String bloggerUrl,
            @Nullable String productId,
            @Nullable String productCategoryName,
            @Nullable String productName,
            @Nullable String shareLink,
            @Nullable String qrCodeLink,
            @Nullable Integer poiId,
            @Nullable String country,
            @Nullable Integer countryId,
            @Nullable String city,
            @Nullable Integer cityId,
            @Nullable String area,
            @Nullable Integer areaId,
            @Nullable String name,
            @Nullable Double latitude,
            @Nullable Double longitude,
            @Nullable String address,
            @Nullable String openTime,
            @Nullable String telephone,
            @Nullable String webAddress,
            @Nullable String pointImgUrl) {
        // Each argument is stored as passed, with no null checks, defaults or copies, so any
        // column may stay null.
        this.primaryId = primaryId;
        this.travelPointBeAddedCount = travelPointBeAddedCount;
        this.pointLabel = pointLabel;
        this.pointLabelForMap = pointLabelForMap;
        this.samePointId = samePointId;
        this.addedCount = addedCount;
        this.jpName = jpName;
        this.engName = engName;
        this.starLevel = starLevel;
        this.pointCategoryId = pointCategoryId;
        this.googlePhotoUrl = googlePhotoUrl;
        this.googlePlaceId = googlePlaceId;
        this.bloggerName = bloggerName;
        this.bloggerUrl = bloggerUrl;
        this.productId = productId;
        this.productCategoryName = productCategoryName;
        this.productName = productName;
        this.shareLink = shareLink;
        this.qrCodeLink = qrCodeLink;
        this.poiId = poiId;
        this.country = country;
        this.countryId = countryId;
        this.city = city;
        this.cityId = cityId;
        this.area = area;
        this.areaId = areaId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.openTime = openTime;
        this.telephone = telephone;
        this.webAddress = webAddress;
        this.pointImgUrl = pointImgUrl;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints the id and then every column in declaration order, showing null as the word null
        // and the count column under its column name rather than its field name.
        return "FavorMapPoiData(primaryId=" + this.primaryId + ", travelPoint_Be_Added_Count=" + this.travelPointBeAddedCount + ", pointLabel=" + this.pointLabel + ", pointLabelForMap=" + this.pointLabelForMap + ", samePointId=" + this.samePointId + ", addedCount=" + this.addedCount + ", jpName=" + this.jpName + ", engName=" + this.engName + ", starLevel=" + this.starLevel + ", pointCategoryId=" + this.pointCategoryId + ", googlePhotoUrl=" + this.googlePhotoUrl + ", googlePlaceId=" + this.googlePlaceId + ", bloggerName=" + this.bloggerName + ", bloggerUrl=" + this.bloggerUrl + ", productId=" + this.productId + ", productCategoryName=" + this.productCategoryName + ", productName=" + this.productName + ", shareLink=" + this.shareLink + ", qrCodeLink=" + this.qrCodeLink + ", poiId=" + this.poiId + ", country=" + this.country + ", countryId=" + this.countryId + ", city=" + this.city + ", cityId=" + this.cityId + ", area=" + this.area + ", areaId=" + this.areaId + ", name=" + this.name + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", address=" + this.address + ", openTime=" + this.openTime + ", telephone=" + this.telephone + ", webAddress=" + this.webAddress + ", pointImgUrl=" + this.pointImgUrl + ')';
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold over the id and all 33 columns in declaration order;
        // Integer.hashCode of the id is the id itself, so a row with every column null hashes to
        // primaryId*31^33 wrapped to int, and such a row with id 0 hashes to 0.
        int result = Integer.hashCode(this.primaryId);
        // A null column contributes 0, so a null and a value whose hash is 0 (such as Integer 0)
        // shift the result identically, while equals still tells them apart.
        result = 31 * result + (this.travelPointBeAddedCount == null ? 0 : this.travelPointBeAddedCount.hashCode());
        result = 31 * result + (this.pointLabel == null ? 0 : this.pointLabel.hashCode());
        result = 31 * result + (this.pointLabelForMap == null ? 0 : this.pointLabelForMap.hashCode());
        result = 31 * result + (this.samePointId == null ? 0 : this.samePointId.hashCode());
        result = 31 * result + (this.addedCount == null ? 0 : this.addedCount.hashCode());
        result = 31 * result + (this.jpName == null ? 0 : this.jpName.hashCode());
        result = 31 * result + (this.engName == null ? 0 : this.engName.hashCode());
        // Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f hash differently,
        // consistent with how equals treats them.
        result = 31 * result + (this.starLevel == null ? 0 : this.starLevel.hashCode());
        result = 31 * result + (this.pointCategoryId == null ? 0 : this.pointCategoryId.hashCode());
        result = 31 * result + (this.googlePhotoUrl == null ? 0 : this.googlePhotoUrl.hashCode());
        result = 31 * result + (this.googlePlaceId == null ? 0 : this.googlePlaceId.hashCode());
        result = 31 * result + (this.bloggerName == null ? 0 : this.bloggerName.hashCode());
        result = 31 * result + (this.bloggerUrl == null ? 0 : this.bloggerUrl.hashCode());
        result = 31 * result + (this.productId == null ? 0 : this.productId.hashCode());
        result = 31 * result + (this.productCategoryName == null ? 0 : this.productCategoryName.hashCode());
        result = 31 * result + (this.productName == null ? 0 : this.productName.hashCode());
        result = 31 * result + (this.shareLink == null ? 0 : this.shareLink.hashCode());
        result = 31 * result + (this.qrCodeLink == null ? 0 : this.qrCodeLink.hashCode());
        result = 31 * result + (this.poiId == null ? 0 : this.poiId.hashCode());
        result = 31 * result + (this.country == null ? 0 : this.country.hashCode());
        result = 31 * result + (this.countryId == null ? 0 : this.countryId.hashCode());
        result = 31 * result + (this.city == null ? 0 : this.city.hashCode());
        result = 31 * result + (this.cityId == null ? 0 : this.cityId.hashCode());
        result = 31 * result + (this.area == null ? 0 : this.area.hashCode());
        result = 31 * result + (this.areaId == null ? 0 : this.areaId.hashCode());
        result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
        // Double.hashCode XORs the upper and lower 32 bits of the value's bit pattern, consistent
        // with the bit-pattern comparison Double.equals uses below.
        result = 31 * result + (this.latitude == null ? 0 : this.latitude.hashCode());
        result = 31 * result + (this.longitude == null ? 0 : this.longitude.hashCode());
        result = 31 * result + (this.address == null ? 0 : this.address.hashCode());
        result = 31 * result + (this.openTime == null ? 0 : this.openTime.hashCode());
        result = 31 * result + (this.telephone == null ? 0 : this.telephone.hashCode());
        result = 31 * result + (this.webAddress == null ? 0 : this.webAddress.hashCode());
        // Any column added to the class must be added here and in equals alike, or equal rows
        // could produce different hashes.
        result = 31 * result + (this.pointImgUrl == null ? 0 : this.pointImgUrl.hashCode());

        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same instance is equal at once, skipping all 34 comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can make the comparison asymmetric.
        if (!(other instanceof FavorMapPoiData)) {
            return false;
        }
        FavorMapPoiData favorMapPoiData = (FavorMapPoiData) other;
        // The id is compared first, so copies of the same point data stored under different ids
        // are never equal.
        if (this.primaryId != favorMapPoiData.primaryId) {
            return false;
        }
        // Each Intrinsics.areEqual call is null-safe: both null counts as equal, exactly one null
        // as unequal, otherwise the boxed type's equals decides.
        if (!Intrinsics.areEqual(this.travelPointBeAddedCount, favorMapPoiData.travelPointBeAddedCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointLabel, favorMapPoiData.pointLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointLabelForMap, favorMapPoiData.pointLabelForMap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.samePointId, favorMapPoiData.samePointId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addedCount, favorMapPoiData.addedCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jpName, favorMapPoiData.jpName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.engName, favorMapPoiData.engName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.starLevel, favorMapPoiData.starLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointCategoryId, favorMapPoiData.pointCategoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.googlePhotoUrl, favorMapPoiData.googlePhotoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.googlePlaceId, favorMapPoiData.googlePlaceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bloggerName, favorMapPoiData.bloggerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bloggerUrl, favorMapPoiData.bloggerUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productId, favorMapPoiData.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productCategoryName, favorMapPoiData.productCategoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productName, favorMapPoiData.productName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareLink, favorMapPoiData.shareLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrCodeLink, favorMapPoiData.qrCodeLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poiId, favorMapPoiData.poiId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, favorMapPoiData.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryId, favorMapPoiData.countryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, favorMapPoiData.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cityId, favorMapPoiData.cityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.area, favorMapPoiData.area)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.areaId, favorMapPoiData.areaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, favorMapPoiData.name)) {
            return false;
        }
        // Double.equals compares bit patterns, so NaN equals NaN here while 0.0 and -0.0 differ,
        // unlike == on primitive doubles.
        if (!Intrinsics.areEqual(this.latitude, favorMapPoiData.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, favorMapPoiData.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, favorMapPoiData.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openTime, favorMapPoiData.openTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telephone, favorMapPoiData.telephone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webAddress, favorMapPoiData.webAddress)) {
            return false;
        }
        // The last column's result is returned directly, since reaching this point means every
        // earlier column already matched.
        return Intrinsics.areEqual(this.pointImgUrl, favorMapPoiData.pointImgUrl);
    }

}
