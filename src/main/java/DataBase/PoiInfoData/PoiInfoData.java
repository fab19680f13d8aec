package DataBase.PoiInfoData;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * No tableName is given, so Room names the table after the class, and renaming the class changes
 * which table is read and written.
 */
@Entity
public final class PoiInfoData {

    /**
     * This is the only non-final field; with autoGenerate, Room treats 0 on insert as unset and
     * lets SQLite assign the next row id, so new rows are built with 0 here.
     */
    @PrimaryKey(autoGenerate = true)
    public int primaryId;
    /**
     * The column name travelPoint_Be_Added_Count differs from the field name, so raw SQL must use
     * the underscored spelling; every other column in this class uses its field name exactly.
     */
    @ColumnInfo(name = "travelPoint_Be_Added_Count")
    @Nullable
    public final Integer travelPointBeAddedCount;
    /**
     * Strings are stored as TEXT exactly as given, with no trimming or empty-to-null step, so an
     * empty string and null are different values both in SQL and for equals.
     */
    @ColumnInfo(name = "pointLabel")
    @Nullable
    public final String pointLabel;
    @ColumnInfo(name = "pointLabelForMap")
    @Nullable
    public final String pointLabelForMap;
    @ColumnInfo(name = "samePointId")
    @Nullable
    public final Integer samePointId;
    /**
     * The count is boxed so a missing value stays SQL NULL instead of reading back as 0; code that
     * unboxes it must check for null first.
     */
    @ColumnInfo(name = "addedCount")
    @Nullable
    public final Integer addedCount;
    @ColumnInfo(name = "jpName")
    @Nullable
    public final String jpName;
    @ColumnInfo(name = "engName")
    @Nullable
    public final String engName;
    /**
     * Room stores this as a REAL column; equals compares it through Float.equals, so NaN equals
     * NaN while 0.0f and -0.0f count as different.
     */
    @ColumnInfo(name = "starLevel")
    @Nullable
    public final Float starLevel;
    @ColumnInfo(name = "pointCategoryId")
    @Nullable
    public final Integer pointCategoryId;
    @ColumnInfo(name = "googlePhotoUrl")
    @Nullable
    public final String googlePhotoUrl;
    @ColumnInfo(name = "googlePlaceId")
    @Nullable
    public final String googlePlaceId;
    @ColumnInfo(name = "bloggerName")
    @Nullable
    public final String bloggerName;
    @ColumnInfo(name = "bloggerUrl")
    @Nullable
    public final String bloggerUrl;
    @ColumnInfo(name = "productId")
    @Nullable
    public final String productId;
    @ColumnInfo(name = "productCategoryName")
    @Nullable
    public final String productCategoryName;
    @ColumnInfo(name = "productName")
    @Nullable
    public final String productName;
    @ColumnInfo(name = "shareLink")
    @Nullable
    public final String shareLink;
    @ColumnInfo(name = "qrCodeLink")
    @Nullable
    public final String qrCodeLink;
    /**
     * This is independent of primaryId: two rows with the same poiId but different keys are still
     * unequal under equals.
     */
    @ColumnInfo(name = "poiId")
    @Nullable
    public final Integer poiId;
    @ColumnInfo(name = "country")
    @Nullable
    public final String country;
    @ColumnInfo(name = "countryId")
    @Nullable
    public final Integer countryId;
    @ColumnInfo(name = "city")
    @Nullable
    public final String city;
    @ColumnInfo(name = "cityId")
    @Nullable
    public final Integer cityId;
    @ColumnInfo(name = "area")
    @Nullable
    public final String area;
    @ColumnInfo(name = "areaId")
    @Nullable
    public final Integer areaId;
    @ColumnInfo(name = "name")
    @Nullable
    public final String name;
    /**
     * No range check is done here, so any double, NaN included, is accepted for latitude and
     * longitude.
     */
    @ColumnInfo(name = "latitude")
    @Nullable
    public final Double latitude;
    @ColumnInfo(name = "longitude")
    @Nullable
    public final Double longitude;
    @ColumnInfo(name = "address")
    @Nullable
    public final String address;
    @ColumnInfo(name = "openTime")
    @Nullable
    public final String openTime;
    @ColumnInfo(name = "telephone")
    @Nullable
    public final String telephone;
    @ColumnInfo(name = "webAddress")
    @Nullable
    public final String webAddress;
    @ColumnInfo(name = "pointImgUrl")
    @Nullable
    public final String pointImgUrl;

    /**
     * Stores each argument as given, with no null or range checks. Many neighbouring parameters
     * share a type (String or Integer), so swapping two arguments still compiles and silently puts
     * the values into the wrong columns.
     */
    public PoiInfoData(int primaryId, @Nullable Integer travelPointBeAddedCount, @Nullable String pointLabel, @Nullable String pointLabelForMap, @Nullable Integer samePointId, @Nullable Integer addedCount, @Nullable String jpName, @Nullable String engName, @Nullable Float starLevel, @Nullable Integer pointCategoryId, @Nullable String googlePhotoUrl, @Nullable String googlePlaceId, @Nullable String bloggerName, @Nullable String bloggerUrl, @Nullable String productId, @Nullable String productCategoryName, @Nullable String productName, @Nullable String shareLink, @Nullable String qrCodeLink, @Nullable Integer poiId, @Nullable String country, @Nullable Integer countryId, @Nullable String city, @Nullable Integer cityId, @Nullable String area, @Nullable Integer areaId, @Nullable String name, @Nullable Double latitude, @Nullable Double longitude, @Nullable String address, @Nullable String openTime, @Nullable String telephone, @Nullable String webAddress, @Nullable String pointImgUrl) {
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

    /**
     * Two rows are equal only when every field matches, primaryId included, so the same place
     * loaded under two different keys is not equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        // A same-reference match returns before any field is read.
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false; because the class is final,
        // no subclass can make the comparison asymmetric.
        if (!(o instanceof PoiInfoData)) {
            return false;
        } else {
            PoiInfoData other = (PoiInfoData) o;
            // primaryId is a primitive int, so it is compared with != instead of going through
            // Intrinsics.areEqual.
            if (this.primaryId != other.primaryId) {
                return false;
            } else if (!Intrinsics.areEqual(this.travelPointBeAddedCount, other.travelPointBeAddedCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pointLabel, other.pointLabel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pointLabelForMap, other.pointLabelForMap)) {
                return false;
            } else if (!Intrinsics.areEqual(this.samePointId, other.samePointId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.addedCount, other.addedCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.jpName, other.jpName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.engName, other.engName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.starLevel, other.starLevel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pointCategoryId, other.pointCategoryId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.googlePhotoUrl, other.googlePhotoUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.googlePlaceId, other.googlePlaceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bloggerName, other.bloggerName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bloggerUrl, other.bloggerUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productId, other.productId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productCategoryName, other.productCategoryName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productName, other.productName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shareLink, other.shareLink)) {
                return false;
            } else if (!Intrinsics.areEqual(this.qrCodeLink, other.qrCodeLink)) {
                return false;
            } else if (!Intrinsics.areEqual(this.poiId, other.poiId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.country, other.country)) {
                return false;
            } else if (!Intrinsics.areEqual(this.countryId, other.countryId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.city, other.city)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cityId, other.cityId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.area, other.area)) {
                return false;
            } else if (!Intrinsics.areEqual(this.areaId, other.areaId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.latitude, other.latitude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.longitude, other.longitude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.address, other.address)) {
                return false;
            } else if (!Intrinsics.areEqual(this.openTime, other.openTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.telephone, other.telephone)) {
                return false;
            } else if (!Intrinsics.areEqual(this.webAddress, other.webAddress)) {
                return false;
            } else {
                // The last comparison's result is returned directly, so the chain yields true only
                // after every earlier field has matched.
                return Intrinsics.areEqual(this.pointImgUrl, other.pointImgUrl);
            }
        }
    }

    /**
     * Mirrors equals field by field: each field's hash is added to the running total, which is
     * then multiplied by 31, with null adding 0, so equal objects always hash alike. Example:
     * primaryId 2 and travelPointBeAddedCount 3 give 2 * 31 = 62, then (62 + 3) * 31 = 2015; a
     * null pointLabel next gives (2015 + 0) * 31 = 62465. Int overflow wraps around, which only
     * changes the hash value.
     */
    @Override
    public int hashCode() {
        // Integer.hashCode(int) returns the int itself, so the key enters the hash unchanged.
        int hash = Integer.hashCode(this.primaryId);
        // This 0 serves only as the null default for the final field.
        int nullHash = 0;
        hash = hash * 31;
        Integer integerValue = this.travelPointBeAddedCount;
        int fieldHash;
        // Null adds 0, the same as an Integer of 0, so null and 0 collide in the hash even though
        // equals tells them apart.
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        String stringValue = this.pointLabel;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.pointLabelForMap;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        integerValue = this.samePointId;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        integerValue = this.addedCount;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.jpName;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.engName;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        Float floatValue = this.starLevel;
        if (floatValue == null) {
            fieldHash = 0;
        } else {
            // Float.hashCode is built from the float's bit pattern, the same basis Float.equals
            // uses, so NaN and -0.0f hash in line with how equals treats them.
            fieldHash = floatValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        integerValue = this.pointCategoryId;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.googlePhotoUrl;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.googlePlaceId;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.bloggerName;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.bloggerUrl;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.productId;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.productCategoryName;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.productName;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.shareLink;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.qrCodeLink;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        integerValue = this.poiId;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.country;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        integerValue = this.countryId;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.city;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        integerValue = this.cityId;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.area;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        integerValue = this.areaId;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.name;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        Double doubleValue = this.latitude;
        if (doubleValue == null) {
            fieldHash = 0;
        } else {
            // Double.hashCode XORs the two 32-bit halves of the 64-bit pattern, in line with
            // Double.equals.
            fieldHash = doubleValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        doubleValue = this.longitude;
        if (doubleValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = doubleValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.address;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.openTime;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.telephone;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.webAddress;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        String pointImgUrlValue = this.pointImgUrl;
        // Starts from nullHash and overwrites it only when a URL is present, which gives the same
        // 0-for-null rule as the earlier branches.
        fieldHash = nullHash;
        if (pointImgUrlValue != null) {
            fieldHash = pointImgUrlValue.hashCode();
        }

        // The final field is added without a following multiply, so changing only pointImgUrl
        // shifts the result by exactly the difference of the two string hashes.
        return hash + fieldHash;
    }

    /**
     * Prints every field in declaration order, and null values appear as the text null through
     * string concatenation. The second label uses the column name travelPoint_Be_Added_Count
     * rather than the field name, while every other label matches its field name.
     */
    @Override
    @NotNull
    public String toString() {
        return "PoiInfoData(primaryId=" + this.primaryId + ", travelPoint_Be_Added_Count=" + this.travelPointBeAddedCount + ", pointLabel=" + this.pointLabel + ", pointLabelForMap=" + this.pointLabelForMap + ", samePointId=" + this.samePointId + ", addedCount=" + this.addedCount + ", jpName=" + this.jpName + ", engName=" + this.engName + ", starLevel=" + this.starLevel + ", pointCategoryId=" + this.pointCategoryId + ", googlePhotoUrl=" + this.googlePhotoUrl + ", googlePlaceId=" + this.googlePlaceId + ", bloggerName=" + this.bloggerName + ", bloggerUrl=" + this.bloggerUrl + ", productId=" + this.productId + ", productCategoryName=" + this.productCategoryName + ", productName=" + this.productName + ", shareLink=" + this.shareLink + ", qrCodeLink=" + this.qrCodeLink + ", poiId=" + this.poiId + ", country=" + this.country + ", countryId=" + this.countryId + ", city=" + this.city + ", cityId=" + this.cityId + ", area=" + this.area + ", areaId=" + this.areaId + ", name=" + this.name + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", address=" + this.address + ", openTime=" + this.openTime + ", telephone=" + this.telephone + ", webAddress=" + this.webAddress + ", pointImgUrl=" + this.pointImgUrl + ')';
    }
}
