/*
 * Stores one stop of a schedule day as a Room entity row, carrying the place's identity, location,
 * contact text, timing overrides and travel choices. Every constructor ends in the full one. The
 * masked constructor works out each argument first, putting in a default where its bit is set, and
 * the no-argument constructor is that masked form with all 37 bits set. Four fields (primaryId,
 * trafficType, trafficTime and trafficRoute) stay writable after construction. equals, hashCode
 * and toString read every field.
 */
package DataBase.ValvoVelInfos;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room table row for one stop within a schedule day, keyed to its schedule by valvoVelId,
 * dayNumber and orderInDay. All columns except primaryId are nullable.
 */
@Entity
public final class ValvoVelDetailInfosData
{
	@PrimaryKey(autoGenerate = true)
	public int primaryId;

	@ColumnInfo(name = "valvoVelDetailId")
	@Nullable
	public final Integer valvoVelDetailId;

	@ColumnInfo(name = "valvoVelId")
	@Nullable
	public final Integer valvoVelId;

	/**
	 * Defaults to 1, not 0, in the masked constructor, as does orderInDay.
	 */
	@ColumnInfo(name = "dayNumber")
	@Nullable
	public final Integer dayNumber;

	@ColumnInfo(name = "orderInDay")
	@Nullable
	public final Integer orderInDay;

	@ColumnInfo(name = "stayTime")
	@Nullable
	public final Integer stayTime;

	@ColumnInfo(name = "pointId")
	@Nullable
	public final Integer pointId;

	@ColumnInfo(name = "pointAlias")
	@Nullable
	public final String pointAlias;

	@ColumnInfo(name = "pointImgUrl")
	@Nullable
	public final String pointImgUrl;

	@ColumnInfo(name = "starLevel")
	@Nullable
	public final String starLevel;

	@ColumnInfo(name = "pointName")
	@Nullable
	public final String pointName;

	@ColumnInfo(name = "countryId")
	@Nullable
	public final Integer countryId;

	@ColumnInfo(name = "cityId")
	@Nullable
	public final Integer cityId;

	@ColumnInfo(name = "areaId")
	@Nullable
	public final Integer areaId;

	/**
	 * latitude and longitude are boxed and may be null. The masked constructor fills them with
	 * 0.0.
	 */
	@ColumnInfo(name = "latitude")
	@Nullable
	public final Double latitude;

	@ColumnInfo(name = "longitude")
	@Nullable
	public final Double longitude;

	//景點類別
	@ColumnInfo(name = "categoryId")
	@Nullable
	public final Integer categoryId;

	//切換交通方式類別
	@ColumnInfo(name = "trafficType")
	@Nullable
	public Integer trafficType;

	//景點提醒類別
	@ColumnInfo(name = "alarmType")
	@Nullable
	public final Integer alarmType;

	@ColumnInfo(name = "pointPhone")
	@Nullable
	public final String pointPhone;

	@ColumnInfo(name = "pointAddress")
	@Nullable
	public final String pointAddress;

	@ColumnInfo(name = "pointUrl")
	@Nullable
	public final String pointUrl;

	@ColumnInfo(name = "openTime")
	@Nullable
	public final String openTime;

	@ColumnInfo(name = "note")
	@Nullable
	public final String note;

	//交通時間
	@ColumnInfo(name = "trafficTime")
	@Nullable
	public Integer trafficTime;

	//自定義交通時間
	@ColumnInfo(name = "customTrafficTime")
	@Nullable
	public final Integer customTrafficTime;

	@ColumnInfo(name = "customTraffic")
	@Nullable
	public final String customTraffic;

	//自定義抵達時間
	@ColumnInfo(name = "customArrivalTime")
	@Nullable
	public final Integer customArrivalTime;

	//是否使用自定義抵達時間
	@ColumnInfo(name = "isUseCustomArrivalTime")
	@Nullable
	public final Boolean isUseCustomArrivalTime;

	//自定義離開時間
	@ColumnInfo(name = "customLeaveTime")
	@Nullable
	public final Integer customLeaveTime;

	//是否使用自定義離開時間
	@ColumnInfo(name = "isUseCustomLeaveTime")
	@Nullable
	public final Boolean isUseCustomLeaveTime;

	/**
	 * The only field tied to bit 0x80000000 of i. trafficOption2 and the fields after it take
	 * their bits from j.
	 */
	@ColumnInfo(name = "trafficOption1")
	@Nullable
	public final String trafficOption1;

	@ColumnInfo(name = "trafficOption2")
	@Nullable
	public final String trafficOption2;

	/**
	 * One of the four fields left non-final. equals and hashCode read it, so changing it on an
	 * object already in a HashSet or used as a HashMap key leaves that object filed under its old
	 * hash.
	 */
	@ColumnInfo(name = "trafficRoute")
	@Nullable
	public String trafficRoute;

	@ColumnInfo(name = "departureFlightId")
	@Nullable
	public final String departureFlightId;

	@ColumnInfo(name = "flightDepartureTime")
	@Nullable
	public final String flightDepartureTime;

	//景點敘述
	@ColumnInfo(name = "shortDesc")
	@Nullable
	public final String shortDesc;

	/**
	 * Stores each argument as given, nulls included, with no checks. This is the only constructor
	 * that assigns fields.
	 */
	public ValvoVelDetailInfosData(int primaryId, @Nullable Integer valvoVelDetailId, @Nullable Integer valvoVelId, @Nullable Integer dayNumber, @Nullable Integer orderInDay, @Nullable Integer stayTime, @Nullable Integer pointId, @Nullable String pointAlias, @Nullable String pointImgUrl, @Nullable String starLevel, @Nullable String pointName, @Nullable Integer countryId, @Nullable Integer cityId, @Nullable Integer areaId, @Nullable Double latitude, @Nullable Double longitude, @Nullable Integer categoryId, @Nullable Integer trafficType, @Nullable Integer alarmType, @Nullable String pointPhone, @Nullable String pointAddress, @Nullable String pointUrl, @Nullable String openTime, @Nullable String note, @Nullable Integer trafficTime, @Nullable Integer customTrafficTime, @Nullable String customTraffic, @Nullable Integer customArrivalTime, @Nullable Boolean isUseCustomArrivalTime, @Nullable Integer customLeaveTime, @Nullable Boolean isUseCustomLeaveTime, @Nullable String trafficOption1, @Nullable String trafficOption2, @Nullable String trafficRoute, @Nullable String departureFlightId, @Nullable String flightDepartureTime, @Nullable String shortDesc)
	{
		this.primaryId = primaryId;
		this.valvoVelDetailId = valvoVelDetailId;
		this.valvoVelId = valvoVelId;
		this.dayNumber = dayNumber;
		this.orderInDay = orderInDay;
		this.stayTime = stayTime;
		this.pointId = pointId;
		this.pointAlias = pointAlias;
		this.pointImgUrl = pointImgUrl;
		this.starLevel = starLevel;
		this.pointName = pointName;
		this.countryId = countryId;
		this.cityId = cityId;
		this.areaId = areaId;
		this.latitude = latitude;
		this.longitude = longitude;
		this.categoryId = categoryId;
		this.trafficType = trafficType;
		this.alarmType = alarmType;
		this.pointPhone = pointPhone;
		this.pointAddress = pointAddress;
		this.pointUrl = pointUrl;
		this.openTime = openTime;
		this.note = note;
		this.trafficTime = trafficTime;
		this.customTrafficTime = customTrafficTime;
		this.customTraffic = customTraffic;
		this.customArrivalTime = customArrivalTime;
		this.isUseCustomArrivalTime = isUseCustomArrivalTime;
		this.customLeaveTime = customLeaveTime;
		this.isUseCustomLeaveTime = isUseCustomLeaveTime;
		this.trafficOption1 = trafficOption1;
		this.trafficOption2 = trafficOption2;
		this.trafficRoute = trafficRoute;
		this.departureFlightId = departureFlightId;
		this.flightDepartureTime = flightDepartureTime;
		this.shortDesc = shortDesc;
	}

	// Each set bit in i (first 32 arguments) and j (remaining ones) replaces the matching argument with its default value
	public ValvoVelDetailInfosData(int primaryId, Integer valvoVelDetailId, Integer valvoVelId, Integer dayNumber, Integer orderInDay, Integer stayTime, Integer pointId, String pointAlias, String pointImgUrl, String starLevel, String pointName, Integer countryId, Integer cityId, Integer areaId, Double latitude, Double longitude, Integer categoryId, Integer trafficType, Integer alarmType, String pointPhone, String pointAddress, String pointUrl, String openTime, String note, Integer trafficTime, Integer customTrafficTime, String customTraffic, Integer customArrivalTime, Boolean isUseCustomArrivalTime, Integer customLeaveTime, Boolean isUseCustomLeaveTime, String trafficOption1, String trafficOption2, String trafficRoute, String departureFlightId, String flightDepartureTime, String shortDesc,int i,int j)
	{
		// Each argument is chosen inline because this(...) must be the first statement. Defaults
		// are 0 for every Integer except dayNumber and orderInDay (1), 0.0 for coordinates, empty
		// strings for text, and FALSE for the two flags. The primaryId and customLeaveTime tests
		// use == 0 with swapped branches, which gives the same result. 0x80000000 is the int sign
		// bit, so any negative i resets trafficOption1. Example: i = 0x18 and j = 0 set bits 0x008
		// and 0x010, so dayNumber and orderInDay become 1 and every other argument passes through.
		this(
				(i & 0x001) == 0 ? primaryId : 0, //primaryId 0
				(i & 0x002) != 0 ? Integer.valueOf(0) : valvoVelDetailId, //valvoVelDetailId 1
				(i & 0x004) != 0 ? Integer.valueOf(0) : valvoVelId, //valvoVelId 2
				(i & 0x008) != 0 ? Integer.valueOf(1) : dayNumber, //dayNumber 3
				(i & 0x010) != 0 ? Integer.valueOf(1) : orderInDay, //orderInDay 4
				(i & 0x020) != 0 ? Integer.valueOf(0) : stayTime, //stayTime 5
				(i & 0x040) != 0 ? Integer.valueOf(0) : pointId, //pointId 6
				(i & 0x080) != 0 ? "" : pointAlias, //pointAlias 7
				(i & 0x100) != 0 ? "" : pointImgUrl, //pointImgUrl 8
				(i & 0x200) != 0 ? "" : starLevel, //starLevel 9
				(i & 0x400) != 0 ? "" : pointName, //pointName 10
				(i & 0x800) != 0 ? Integer.valueOf(0) : countryId, //countryId 11
				(i & 0x1000) != 0 ? Integer.valueOf(0) : cityId, //cityId 12
				(i & 0x2000) != 0 ? Integer.valueOf(0) : areaId, //areaId 13
				(i & 0x4000) != 0 ? Double.valueOf(0.0) : latitude, //latitude 14
				(i & 0x8000) != 0 ? Double.valueOf(0.0) : longitude, //longitude 15
				(i & 0x10000) != 0 ? Integer.valueOf(0) : categoryId, //categoryId 16
				(i & 0x20000) != 0 ? Integer.valueOf(0) : trafficType, //trafficType 17
				(i & 0x40000) != 0 ? Integer.valueOf(0) : alarmType, //alarmType 18
				(i & 0x80000) != 0 ? "" : pointPhone, //pointPhone 19
				(i & 0x100000) != 0 ? "" : pointAddress, //pointAddress 20
				(i & 0x200000) != 0 ? "" : pointUrl, //pointUrl 21
				(i & 0x400000) != 0 ? "" : openTime, //openTime 22
				(i & 0x800000) != 0 ? "" : note, //note 23
				(i & 0x1000000) != 0 ? Integer.valueOf(0) : trafficTime, //trafficTime 24
				(i & 0x2000000) != 0 ? Integer.valueOf(0) : customTrafficTime, //customTrafficTime 25
				(i & 0x4000000) != 0 ? "" : customTraffic, //customTraffic 26
				(i & 0x8000000) != 0 ? Integer.valueOf(0) : customArrivalTime, //customArrivalTime 27
				(i & 0x10000000) != 0 ? Boolean.FALSE : isUseCustomArrivalTime, //isUseCustomArrivalTime 28
				(i & 0x20000000) == 0 ? customLeaveTime : Integer.valueOf(0), //customLeaveTime 29
				(i & 0x40000000) != 0 ? Boolean.FALSE : isUseCustomLeaveTime, //isUseCustomLeaveTime 30
				(i & 0x80000000) != 0 ? "" : trafficOption1, //trafficOption1 31
				(j & 0x001) != 0 ? "" : trafficOption2, //trafficOption2 32
				(j & 0x002) != 0 ? "" : trafficRoute, //trafficRoute 33
				(j & 0x004) != 0 ? "" : departureFlightId, //departureFlightId 34
				(j & 0x008) != 0 ? "" : flightDepartureTime, //flightDepartureTime 35
				(j & 0x010) != 0 ? "" : shortDesc //shortDesc 36
		);
	}

	/**
	 * -1 sets all 32 bits of i, and 31 sets the five bits used in j. Every field therefore gets
	 * its default: dayNumber and orderInDay 1, other numbers 0, strings empty and flags FALSE,
	 * with none left null.
	 */
	public ValvoVelDetailInfosData()
	{
		this(0, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null,-1,31);
	}

	/**
	 * Compares fields in declaration order and returns false at the first mismatch. primaryId
	 * takes part, so rows with the same content but different generated keys are unequal.
	 */
	@Override
	public boolean equals(@Nullable Object o)
	{
		if (this == o) return true;
		// instanceof is false for null and for other types. Because the class is final, no
		// subclass can make the comparison one-sided.
		if (!(o instanceof ValvoVelDetailInfosData)) return false;

		ValvoVelDetailInfosData that = (ValvoVelDetailInfosData) o;

		if (primaryId != that.primaryId) return false;
		// Intrinsics.areEqual treats two nulls as equal and null against a value as unequal;
		// otherwise it calls equals.
		if (!Intrinsics.areEqual(valvoVelDetailId, that.valvoVelDetailId))
			return false;
		if (!Intrinsics.areEqual(valvoVelId, that.valvoVelId)) return false;
		if (!Intrinsics.areEqual(dayNumber, that.dayNumber)) return false;
		if (!Intrinsics.areEqual(orderInDay, that.orderInDay)) return false;
		if (!Intrinsics.areEqual(stayTime, that.stayTime)) return false;
		if (!Intrinsics.areEqual(pointId, that.pointId)) return false;
		if (!Intrinsics.areEqual(pointAlias, that.pointAlias)) return false;
		if (!Intrinsics.areEqual(pointImgUrl, that.pointImgUrl)) return false;
		if (!Intrinsics.areEqual(starLevel, that.starLevel)) return false;
		if (!Intrinsics.areEqual(pointName, that.pointName)) return false;
		if (!Intrinsics.areEqual(countryId, that.countryId)) return false;
		if (!Intrinsics.areEqual(cityId, that.cityId)) return false;
		if (!Intrinsics.areEqual(areaId, that.areaId)) return false;
		// Coordinates are boxed Doubles, so Double.equals decides: 0.0 and -0.0 differ, and NaN
		// matches NaN, unlike ==.
		if (!Intrinsics.areEqual(latitude, that.latitude)) return false;
		if (!Intrinsics.areEqual(longitude, that.longitude)) return false;
		if (!Intrinsics.areEqual(categoryId, that.categoryId)) return false;
		if (!Intrinsics.areEqual(trafficType, that.trafficType)) return false;
		if (!Intrinsics.areEqual(alarmType, that.alarmType)) return false;
		if (!Intrinsics.areEqual(pointPhone, that.pointPhone)) return false;
		if (!Intrinsics.areEqual(pointAddress, that.pointAddress)) return false;
		if (!Intrinsics.areEqual(pointUrl, that.pointUrl)) return false;
		if (!Intrinsics.areEqual(openTime, that.openTime)) return false;
		if (!Intrinsics.areEqual(note, that.note)) return false;
		if (!Intrinsics.areEqual(trafficTime, that.trafficTime)) return false;
		if (!Intrinsics.areEqual(customTrafficTime, that.customTrafficTime)) return false;
		if (!Intrinsics.areEqual(customTraffic, that.customTraffic)) return false;
		if (!Intrinsics.areEqual(customArrivalTime, that.customArrivalTime)) return false;
		// A null flag and Boolean.FALSE count as different, so a row from the no-argument
		// constructor never equals one built with null flags.
		if (!Intrinsics.areEqual(isUseCustomArrivalTime, that.isUseCustomArrivalTime)) return false;
		if (!Intrinsics.areEqual(customLeaveTime, that.customLeaveTime)) return false;
		if (!Intrinsics.areEqual(isUseCustomLeaveTime, that.isUseCustomLeaveTime)) return false;
		if (!Intrinsics.areEqual(trafficOption1, that.trafficOption1)) return false;
		if (!Intrinsics.areEqual(trafficOption2, that.trafficOption2)) return false;
		if (!Intrinsics.areEqual(trafficRoute, that.trafficRoute)) return false;
		if (!Intrinsics.areEqual(departureFlightId, that.departureFlightId)) return false;
		if (!Intrinsics.areEqual(flightDepartureTime, that.flightDepartureTime)) return false;
		if (!Intrinsics.areEqual(shortDesc, that.shortDesc)) return false;

		// Reached only when all 37 fields match.
		return true;
	}

	@Override
	public int hashCode()
	{
		// Folds fields in the same order as equals with multiplier 31, treating null as 0, so
		// equal objects hash equal. Int overflow simply wraps. An all-null row with primaryId 0
		// hashes to 0.
		int result = primaryId;
		// Example: primaryId 2 and valvoVelDetailId 5 give 31 * 2 + 5 = 67 here. Each later null
		// field then multiplies the running value by 31 again.
		result = 31 * result + (valvoVelDetailId == null ? 0 : valvoVelDetailId.hashCode());
		result = 31 * result + (valvoVelId == null ? 0 : valvoVelId.hashCode());
		result = 31 * result + (dayNumber == null ? 0 : dayNumber.hashCode());
		result = 31 * result + (orderInDay == null ? 0 : orderInDay.hashCode());
		result = 31 * result + (stayTime == null ? 0 : stayTime.hashCode());
		result = 31 * result + (pointId == null ? 0 : pointId.hashCode());
		result = 31 * result + (pointAlias == null ? 0 : pointAlias.hashCode());
		result = 31 * result + (pointImgUrl == null ? 0 : pointImgUrl.hashCode());
		result = 31 * result + (starLevel == null ? 0 : starLevel.hashCode());
		result = 31 * result + (pointName == null ? 0 : pointName.hashCode());
		result = 31 * result + (countryId == null ? 0 : countryId.hashCode());
		result = 31 * result + (cityId == null ? 0 : cityId.hashCode());
		result = 31 * result + (areaId == null ? 0 : areaId.hashCode());
		// Double.hashCode XORs the two halves of the bit pattern, so 0.0 hashes to 0 and -0.0 does
		// not, matching how equals tells them apart.
		result = 31 * result + (latitude == null ? 0 : latitude.hashCode());
		result = 31 * result + (longitude == null ? 0 : longitude.hashCode());
		result = 31 * result + (categoryId == null ? 0 : categoryId.hashCode());
		result = 31 * result + (trafficType == null ? 0 : trafficType.hashCode());
		result = 31 * result + (alarmType == null ? 0 : alarmType.hashCode());
		result = 31 * result + (pointPhone == null ? 0 : pointPhone.hashCode());
		result = 31 * result + (pointAddress == null ? 0 : pointAddress.hashCode());
		result = 31 * result + (pointUrl == null ? 0 : pointUrl.hashCode());
		result = 31 * result + (openTime == null ? 0 : openTime.hashCode());
		result = 31 * result + (note == null ? 0 : note.hashCode());
		result = 31 * result + (trafficTime == null ? 0 : trafficTime.hashCode());
		result = 31 * result + (customTrafficTime == null ? 0 : customTrafficTime.hashCode());
		result = 31 * result + (customTraffic == null ? 0 : customTraffic.hashCode());
		result = 31 * result + (customArrivalTime == null ? 0 : customArrivalTime.hashCode());
		// Boolean.hashCode gives 1231 for true and 1237 for false, so FALSE and null (0) hash
		// apart, as equals requires.
		result = 31 * result + (isUseCustomArrivalTime == null ? 0 : isUseCustomArrivalTime.hashCode());
		result = 31 * result + (customLeaveTime == null ? 0 : customLeaveTime.hashCode());
		result = 31 * result + (isUseCustomLeaveTime == null ? 0 : isUseCustomLeaveTime.hashCode());
		result = 31 * result + (trafficOption1 == null ? 0 : trafficOption1.hashCode());
		result = 31 * result + (trafficOption2 == null ? 0 : trafficOption2.hashCode());
		result = 31 * result + (trafficRoute == null ? 0 : trafficRoute.hashCode());
		result = 31 * result + (departureFlightId == null ? 0 : departureFlightId.hashCode());
		result = 31 * result + (flightDepartureTime == null ? 0 : flightDepartureTime.hashCode());
		result = 31 * result + (shortDesc == null ? 0 : shortDesc.hashCode());

		return result;
	}

	@NotNull
	@Override
	public String toString()
	{
		// Lists every field as name=value in declaration order. Null fields print as the word
		// null.
		return "ValvoVelDetailInfosData(" +
				"primaryId=" + primaryId +
				", valvoVelDetailId=" + valvoVelDetailId +
				", valvoVelId=" + valvoVelId +
				", dayNumber=" + dayNumber +
				", orderInDay=" + orderInDay +
				", stayTime=" + stayTime +
				", pointId=" + pointId +
				", pointAlias=" + pointAlias +
				", pointImgUrl=" + pointImgUrl +
				", starLevel=" + starLevel +
				", pointName=" + pointName +
				", countryId=" + countryId +
				", cityId=" + cityId +
				", areaId=" + areaId +
				", latitude=" + latitude +
				", longitude=" + longitude +
				", categoryId=" + categoryId +
				", trafficType=" + trafficType +
				", alarmType=" + alarmType +
				", pointPhone=" + pointPhone +
				", pointAddress=" + pointAddress +
				", pointUrl=" + pointUrl +
				", openTime=" + openTime +
				", note=" + note +
				", trafficTime=" + trafficTime +
				", customTrafficTime=" + customTrafficTime +
				", customTraffic=" + customTraffic +
				", customArrivalTime=" + customArrivalTime +
				", isUseCustomArrivalTime=" + isUseCustomArrivalTime +
				", customLeaveTime=" + customLeaveTime +
				", isUseCustomLeaveTime=" + isUseCustomLeaveTime +
				", trafficOption1=" + trafficOption1 +
				", trafficOption2=" + trafficOption2 +
				", trafficRoute=" + trafficRoute +
				", departureFlightId=" + departureFlightId +
				", flightDepartureTime=" + flightDepartureTime +
				", shortDesc=" + shortDesc +
				')';
	}
}
