package DataBase.MapPoiData;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * No table name is given, so Room names the table after the class, and renaming the class changes
 * the table the schema expects.
 */
@Entity
public final class MapPoiData {
    @PrimaryKey(autoGenerate = true)
    public int primaryId;
    /**
     * The column name differs from the field name, so SQL queries must use
     * travelPoint_Be_Added_Count, and toString prints this column name rather than the field name.
     */
    @ColumnInfo(name = "travelPoint_Be_Added_Count")
    @Nullable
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
     * Being a boxed Float, a missing rating stays null instead of reading as 0.0.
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
    @ColumnInfo(name = "productId")
    @Nullable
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
     * Latitude and longitude are separate nullable columns, so one can be null while the other is
     * set; code that builds a position from them has to check both.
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

    // 默认参数构造：mask 第 1 位置位时 primaryId 取默认值 0
    public MapPoiData(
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
            @Nullable String pointImgUrl,
            int mask
    ) {
        // Only the lowest bit of mask is read. For example, mask 1 with primaryId 42 gives key 0,
        // while mask 0 or mask 2 keeps 42; no other bit affects any field.
        this(
                (mask & 1) != 0 ? 0 : primaryId,
                travelPointBeAddedCount, pointLabel, pointLabelForMap, samePointId, addedCount,
                jpName, engName, starLevel, pointCategoryId, googlePhotoUrl,
                googlePlaceId, bloggerName, bloggerUrl, productId, productCategoryName, productName,
                shareLink,qrCodeLink,
                poiId, country, countryId, city, cityId, area, areaId, name,
                latitude, longitude, address, openTime, telephone, webAddress, pointImgUrl
        );
    }

    /**
     * Stores each argument exactly as passed, with no null checks, defaults or range validation,
     * so a null name or a latitude of 200.0 ends up in the row unchanged.
     */
    public MapPoiData(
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
            @Nullable String pointImgUrl
    ) {
        // A key of 0 here leaves key assignment to Room when the row is inserted.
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
     * Compares the key and then every column in declaration order, stopping at the first
     * difference.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal to itself, so the field walk is skipped.
        if (this == other) return true;
        // The instanceof test also rejects null, so equals(null) returns false. The class is
        // final, so no subclass can make the comparison asymmetric.
        if (!(other instanceof MapPoiData)) return false;

        MapPoiData rhs = (MapPoiData) other;
        // The key is compared first, so two objects with identical content but different keys are
        // unequal. A freshly built object with key 0 therefore does not equal the stored row it
        // was saved as.
        if (primaryId != rhs.primaryId) return false;
        // Each nullable field is compared through Intrinsics.areEqual, and the last field's result is returned
        // directly.
        if (!Intrinsics.areEqual(travelPointBeAddedCount, rhs.travelPointBeAddedCount)) return false;
        // Intrinsics.areEqual returns true when both values are null and false when only one is
        // null. Otherwise it calls equals on the first value.
        if (!Intrinsics.areEqual(pointLabel, rhs.pointLabel)) return false;
        if (!Intrinsics.areEqual(pointLabelForMap, rhs.pointLabelForMap)) return false;
        if (!Intrinsics.areEqual(samePointId, rhs.samePointId)) return false;
        if (!Intrinsics.areEqual(addedCount, rhs.addedCount)) return false;
        if (!Intrinsics.areEqual(jpName, rhs.jpName)) return false;
        if (!Intrinsics.areEqual(engName, rhs.engName)) return false;
        // Boxed Float equality compares bit patterns. As a result, NaN equals NaN, but 0.0f and
        // -0.0f are unequal even though == on the primitives would say the opposite.
        if (!Intrinsics.areEqual(starLevel, rhs.starLevel)) return false;
        if (!Intrinsics.areEqual(pointCategoryId, rhs.pointCategoryId)) return false;
        if (!Intrinsics.areEqual(googlePhotoUrl, rhs.googlePhotoUrl)) return false;
        if (!Intrinsics.areEqual(googlePlaceId, rhs.googlePlaceId)) return false;
        if (!Intrinsics.areEqual(bloggerName, rhs.bloggerName)) return false;
        if (!Intrinsics.areEqual(bloggerUrl, rhs.bloggerUrl)) return false;
        if (!Intrinsics.areEqual(productId, rhs.productId)) return false;
        if (!Intrinsics.areEqual(productCategoryName, rhs.productCategoryName)) return false;
        if (!Intrinsics.areEqual(productName, rhs.productName)) return false;
        if (!Intrinsics.areEqual(shareLink, rhs.shareLink)) return false;
        if (!Intrinsics.areEqual(qrCodeLink, rhs.qrCodeLink)) return false;
        if (!Intrinsics.areEqual(poiId, rhs.poiId)) return false;
        if (!Intrinsics.areEqual(country, rhs.country)) return false;
        if (!Intrinsics.areEqual(countryId, rhs.countryId)) return false;
        if (!Intrinsics.areEqual(city, rhs.city)) return false;
        if (!Intrinsics.areEqual(cityId, rhs.cityId)) return false;
        if (!Intrinsics.areEqual(area, rhs.area)) return false;
        if (!Intrinsics.areEqual(areaId, rhs.areaId)) return false;
        if (!Intrinsics.areEqual(name, rhs.name)) return false;
        // The same bit-pattern rule applies to Double, so coordinates of 0.0 and -0.0 make two
        // otherwise identical objects unequal.
        if (!Intrinsics.areEqual(latitude, rhs.latitude)) return false;
        if (!Intrinsics.areEqual(longitude, rhs.longitude)) return false;
        if (!Intrinsics.areEqual(address, rhs.address)) return false;
        if (!Intrinsics.areEqual(openTime, rhs.openTime)) return false;
        if (!Intrinsics.areEqual(telephone, rhs.telephone)) return false;
        if (!Intrinsics.areEqual(webAddress, rhs.webAddress)) return false;
        return Intrinsics.areEqual(pointImgUrl, rhs.pointImgUrl);
    }

    /**
     * Covers the same fields as equals, so objects that are equal share a hash code.
     */
    @Override
    public int hashCode() {
        // The result is seeded with the key's own value. With key 5 and travelPointBeAddedCount 2,
        // the second step gives 31 * 5 + 2 = 157.
        int result = Integer.hashCode(primaryId);
        // Each step folds in one field as 31 * result + hash, and a null field contributes 0.
        // Intermediate results overflow int and wrap silently, which is harmless for hashing.
        result = 31 * result + (travelPointBeAddedCount == null ? 0 : travelPointBeAddedCount.hashCode());
        result = 31 * result + (pointLabel == null ? 0 : pointLabel.hashCode());
        result = 31 * result + (pointLabelForMap == null ? 0 : pointLabelForMap.hashCode());
        result = 31 * result + (samePointId == null ? 0 : samePointId.hashCode());
        result = 31 * result + (addedCount == null ? 0 : addedCount.hashCode());
        result = 31 * result + (jpName == null ? 0 : jpName.hashCode());
        result = 31 * result + (engName == null ? 0 : engName.hashCode());
        // Float.hashCode is derived from the bit pattern, which matches the bit-based equality
        // used in equals, including for NaN and -0.0.
        result = 31 * result + (starLevel == null ? 0 : starLevel.hashCode());
        result = 31 * result + (pointCategoryId == null ? 0 : pointCategoryId.hashCode());
        result = 31 * result + (googlePhotoUrl == null ? 0 : googlePhotoUrl.hashCode());
        result = 31 * result + (googlePlaceId == null ? 0 : googlePlaceId.hashCode());
        result = 31 * result + (bloggerName == null ? 0 : bloggerName.hashCode());
        result = 31 * result + (bloggerUrl == null ? 0 : bloggerUrl.hashCode());
        result = 31 * result + (productId == null ? 0 : productId.hashCode());
        result = 31 * result + (productCategoryName == null ? 0 : productCategoryName.hashCode());
        result = 31 * result + (productName == null ? 0 : productName.hashCode());
        result = 31 * result + (shareLink == null ? 0 : shareLink.hashCode());
        result = 31 * result + (qrCodeLink == null ? 0 : qrCodeLink.hashCode());
        result = 31 * result + (poiId == null ? 0 : poiId.hashCode());
        result = 31 * result + (country == null ? 0 : country.hashCode());
        result = 31 * result + (countryId == null ? 0 : countryId.hashCode());
        result = 31 * result + (city == null ? 0 : city.hashCode());
        result = 31 * result + (cityId == null ? 0 : cityId.hashCode());
        result = 31 * result + (area == null ? 0 : area.hashCode());
        result = 31 * result + (areaId == null ? 0 : areaId.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        // Double.hashCode folds the 64-bit pattern into an int, so it stays consistent with the
        // Double comparison in equals.
        result = 31 * result + (latitude == null ? 0 : latitude.hashCode());
        result = 31 * result + (longitude == null ? 0 : longitude.hashCode());
        result = 31 * result + (address == null ? 0 : address.hashCode());
        result = 31 * result + (openTime == null ? 0 : openTime.hashCode());
        result = 31 * result + (telephone == null ? 0 : telephone.hashCode());
        result = 31 * result + (webAddress == null ? 0 : webAddress.hashCode());
        result = 31 * result + (pointImgUrl == null ? 0 : pointImgUrl.hashCode());
        // After the thirty-fourth field the value is returned as it stands, with no further
        // mixing.
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Builds text of the form MapPoiData(primaryId=5, travelPoint_Be_Added_Count=2,
        // pointLabel=null, ...). Null fields print as the word null, and strings are not quoted.
        StringBuilder sb = new StringBuilder();
        // Because values are unquoted, a string containing ", " or "=" makes the output ambiguous
        // to parse, so the text suits logging rather than round-tripping.
        sb.append("MapPoiData(primaryId=").append(primaryId).append(", travelPoint_Be_Added_Count=").append(travelPointBeAddedCount).append(", pointLabel=").append(pointLabel).append(", pointLabelForMap=").append(pointLabelForMap).append(", samePointId=").append(samePointId).append(", addedCount=").append(addedCount)
                .append(", jpName=").append(jpName).append(", engName=").append(engName).append(", starLevel=").append(starLevel).append(", pointCategoryId=").append(pointCategoryId).append(", googlePhotoUrl=").append(googlePhotoUrl).append(", googlePlaceId=").append(googlePlaceId).append(", bloggerName=").append(bloggerName).append(", bloggerUrl=")
                .append(bloggerUrl).append(", productId=").append(productId).append(", productCategoryName=").append(productCategoryName).append(", productName=").append(productName).append(", shareLink=").append(shareLink).append(", qrCodeLink=").append(qrCodeLink);
        // The second chain continues on the same builder, and the closing parenthesis is appended
        // last, after pointImgUrl.
        sb.append(", poiId=").append(poiId).append(", country=").append(country).append(", countryId=").append(countryId).append(", city=").append(city).append(", cityId=").append(cityId)
                .append(", area=").append(area).append(", areaId=").append(areaId).append(", name=").append(name).append(", latitude=").append(latitude).append(", longitude=").append(longitude)
                .append(", address=").append(address).append(", openTime=").append(openTime).append(", telephone=").append(telephone).append(", webAddress=").append(webAddress)
                .append(", pointImgUrl=").append(pointImgUrl).append(')');
        // A new string is produced on every call; nothing is cached, because the builder is local
        // to the method.
        return sb.toString();
    }
}
