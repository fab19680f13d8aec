/*
 * Plain value holder for one row of thirty-six fields, with Kotlin data-class style members
 * written out by hand. The constructor stores every argument as given. copy builds a new instance,
 * taking each field either from an explicit argument or, when its bit is set in one of two masks,
 * from an existing instance. equals compares all thirty-six fields one by one, and hashCode feeds
 * the same fields in the same order. toString writes every field as name=value pairs. Most fields
 * are final, but fourteen can be reassigned after construction.
 */
package app.preview.travel;

import app.CameraStateHelper;

import app.MiscUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declared final, so the instanceof test in equals only admits ValvoVelInfo itself and equality
 * stays symmetric.
 */
public final class ValvoVelInfo {
    /**
     * This and the other non-final fields can be reassigned directly; because equals and hashCode
     * read them, changing one while the object is a HashMap key or HashSet element leaves it filed
     * under its old hash, and lookups may then miss it.
     */
    public int categoryId;
    public int customLeaveTime;
    @NotNull
    public String customTraffic;
    public int customTrafficTime;
    public final int dayColor;
    public final int dayNumber;
    public final int dayPosition;
    public final boolean imMultiEditMember;
    public final boolean isMySchedule;
    public final boolean isToTalDay;
    /**
     * Stored independently of the int useCustomArrivalTime; nothing in this class keeps the
     * boolean and the int in step, and both take part in equals and hashCode.
     */
    public boolean isUseCustomArrivalTime;
    public boolean isUseCustomLeaveTime;
    @NotNull
    public final String address;
    @NotNull
    public final String coverImgUrl;
    @NotNull
    public final String openTime;
    public final int orderInDay;
    @NotNull
    public String pointUrl;
    @NotNull
    public String poiName;
    public final int poiDay;
    @NotNull
    public final String poiNote;
    /**
     * Compared in equals through boxed Double; see there for how NaN and signed zero are handled.
     */
    public final double poiLatitude;
    public final double poiLongitude;
    public final int pointId;
    public int stayTime;
    @NotNull
    public final String timeStamp;
    public int toTalPoiTime;
    public final long toDayTime;
    public int trafficTime;
    public final int trafficType;
    @NotNull
    public String trafficRoute;
    public final int valvoVelId;
    @NotNull
    public final String valvoVelName;
    public final int valvoVelDetailId;
    /**
     * Int counterpart of isUseCustomArrivalTime; copy reaches it through bit 2 of mask2.
     */
    public int useCustomArrivalTime;
    /**
     * Mutable, and first in the constructor, in copy's bit 0, in equals and in hashCode.
     */
    public int viewType;
    public final int memberId;

    /**
     * Takes all thirty-six values positionally, in the same order as copy and toString; many
     * parameters share a type, so swapping two ints or two strings at a call site still compiles.
     */
    public ValvoVelInfo(int viewType, int memberId, int dayPosition, int valvoVelId, @NotNull String valvoVelName, boolean isMySchedule, boolean imMultiEditMember, @NotNull String timeStamp, @NotNull String coverImgUrl, @NotNull String openTime, @NotNull String pointUrl, @NotNull String poiName, int pointId, @NotNull String poiNote, double poiLatitude, double poiLongitude, int categoryId, int dayNumber, int stayTime, int orderInDay, int trafficTime, int trafficType, @NotNull String trafficRoute, int dayColor, int customTrafficTime, @NotNull String customTraffic, int customLeaveTime, boolean isUseCustomArrivalTime, boolean isUseCustomLeaveTime, long toDayTime, boolean isToTalDay, int toTalPoiTime, int poiDay, int valvoVelDetailId, int useCustomArrivalTime, @NotNull String address) {
        // Only timeStamp and coverImgUrl are null-checked here, and they throw before any field is
        // set; the other String arguments are stored as passed, and a null one would later make
        // hashCode throw NullPointerException.
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        Intrinsics.checkNotNullParameter(coverImgUrl, "coverImgUrl");
        this.viewType = viewType;
        this.memberId = memberId;
        this.dayPosition = dayPosition;
        this.valvoVelId = valvoVelId;
        this.valvoVelName = valvoVelName;
        this.isMySchedule = isMySchedule;
        this.imMultiEditMember = imMultiEditMember;
        this.timeStamp = timeStamp;
        this.coverImgUrl = coverImgUrl;
        this.openTime = openTime;
        this.pointUrl = pointUrl;
        this.poiName = poiName;
        this.pointId = pointId;
        this.poiNote = poiNote;
        this.poiLatitude = poiLatitude;
        this.poiLongitude = poiLongitude;
        this.categoryId = categoryId;
        this.dayNumber = dayNumber;
        this.stayTime = stayTime;
        this.orderInDay = orderInDay;
        this.trafficTime = trafficTime;
        this.trafficType = trafficType;
        this.trafficRoute = trafficRoute;
        this.dayColor = dayColor;
        this.customTrafficTime = customTrafficTime;
        this.customTraffic = customTraffic;
        this.customLeaveTime = customLeaveTime;
        this.isUseCustomArrivalTime = isUseCustomArrivalTime;
        this.isUseCustomLeaveTime = isUseCustomLeaveTime;
        this.toDayTime = toDayTime;
        this.isToTalDay = isToTalDay;
        this.toTalPoiTime = toTalPoiTime;
        this.poiDay = poiDay;
        this.valvoVelDetailId = valvoVelDetailId;
        this.useCustomArrivalTime = useCustomArrivalTime;
        this.address = address;
    }

    // Builds a copy; every field whose bit is set in mask or mask2 is taken from source instead of the argument.
    public static ValvoVelInfo copy(ValvoVelInfo source, int viewType, int memberId, int dayPosition, int valvoVelId, String valvoVelName, boolean isMySchedule, boolean imMultiEditMember, String timeStamp, String coverImgUrl, String openTime, String pointUrl, String poiName, int pointId, String poiNote, double poiLatitude, double poiLongitude, int categoryId, int dayNumber, int stayTime, int orderInDay, int trafficTime, int trafficType, String trafficRoute, int dayColor, int customTrafficTime, String customTraffic, int customLeaveTime, boolean isUseCustomArrivalTime, boolean isUseCustomLeaveTime, long toDayTime, boolean isToTalDay, int toTalPoiTime, int poiDay, int valvoVelDetailId, int useCustomArrivalTime, String address, int mask, int mask2) {
        // Bit n of mask selects the n-th value parameter after source, counting from zero: mask
        // 0x5 (bits 0 and 2) copies viewType and dayPosition from source and keeps every other
        // argument, so a caller passing placeholder values must set the bit for each field it
        // wants preserved.
        if ((mask & 1) != 0) {
            viewType = source.viewType;
        }
        if ((mask & 2) != 0) {
            memberId = source.memberId;
        }
        if ((mask & 4) != 0) {
            dayPosition = source.dayPosition;
        }
        if ((mask & 8) != 0) {
            valvoVelId = source.valvoVelId;
        }
        // Bit 4 covers valvoVelName: with it set, a null valvoVelName argument is replaced by
        // source's value before the null check below, so it does not throw.
        if ((mask & 0x10) != 0) {
            valvoVelName = source.valvoVelName;
        }
        if ((mask & 0x20) != 0) {
            isMySchedule = source.isMySchedule;
        }
        if ((mask & 0x40) != 0) {
            imMultiEditMember = source.imMultiEditMember;
        }
        if ((mask & 0x80) != 0) {
            timeStamp = source.timeStamp;
        }
        if ((mask & 0x100) != 0) {
            coverImgUrl = source.coverImgUrl;
        }
        if ((mask & 0x200) != 0) {
            openTime = source.openTime;
        }
        if ((mask & 0x400) != 0) {
            // pointUrl and poiName are mutable in source, so copy reads whatever values they hold
            // at call time.
            pointUrl = source.pointUrl;
        }
        if ((mask & 0x800) != 0) {
            poiName = source.poiName;
        }
        if ((mask & 0x1000) != 0) {
            pointId = source.pointId;
        }
        if ((mask & 0x2000) != 0) {
            poiNote = source.poiNote;
        }
        // Latitude and longitude are plain double copies; no range is enforced, so any value,
        // including NaN, passes through unchanged.
        if ((mask & 0x4000) != 0) {
            poiLatitude = source.poiLatitude;
        }
        if ((mask & 0x8000) != 0) {
            poiLongitude = source.poiLongitude;
        }
        if ((mask & 0x10000) != 0) {
            categoryId = source.categoryId;
        }
        if ((mask & 0x20000) != 0) {
            dayNumber = source.dayNumber;
        }
        if ((mask & 0x40000) != 0) {
            stayTime = source.stayTime;
        }
        if ((mask & 0x80000) != 0) {
            orderInDay = source.orderInDay;
        }
        if ((mask & 0x100000) != 0) {
            trafficTime = source.trafficTime;
        }
        if ((mask & 0x200000) != 0) {
            trafficType = source.trafficType;
        }
        if ((mask & 0x400000) != 0) {
            trafficRoute = source.trafficRoute;
        }
        if ((mask & 0x800000) != 0) {
            dayColor = source.dayColor;
        }
        if ((mask & 0x1000000) != 0) {
            customTrafficTime = source.customTrafficTime;
        }
        if ((mask & 0x2000000) != 0) {
            customTraffic = source.customTraffic;
        }
        if ((mask & 0x4000000) != 0) {
            customLeaveTime = source.customLeaveTime;
        }
        if ((mask & 0x8000000) != 0) {
            isUseCustomArrivalTime = source.isUseCustomArrivalTime;
        }
        if ((mask & 0x10000000) != 0) {
            isUseCustomLeaveTime = source.isUseCustomLeaveTime;
        }
        if ((mask & 0x20000000) != 0) {
            toDayTime = source.toDayTime;
        }
        if ((mask & 0x40000000) != 0) {
            isToTalDay = source.isToTalDay;
        }
        // 0x80000000 is the int sign bit, a negative literal; the test still works because mask &
        // 0x80000000 is nonzero exactly when bit 31 is set, which also means any negative mask
        // copies toTalPoiTime.
        if ((mask & 0x80000000) != 0) {
            toTalPoiTime = source.toTalPoiTime;
        }
        // mask2 continues the numbering: bit 0 is poiDay, bit 1 valvoVelDetailId, bit 2
        // useCustomArrivalTime and bit 3 address; higher bits of mask2 are ignored.
        if ((mask2 & 1) != 0) {
            // For example, mask2 = 0x9 copies poiDay and address from source and keeps the other
            // two arguments.
            poiDay = source.poiDay;
        }
        if ((mask2 & 2) != 0) {
            valvoVelDetailId = source.valvoVelDetailId;
        }
        if ((mask2 & 4) != 0) {
            useCustomArrivalTime = source.useCustomArrivalTime;
        }
        if ((mask2 & 8) != 0) {
            address = source.address;
        }
        // These checks run after the masks are applied, so they test the values that will be
        // stored; a null String whose bit is clear throws here and no object is built.
        Intrinsics.checkNotNullParameter(valvoVelName, "valvoVelName");
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        Intrinsics.checkNotNullParameter(coverImgUrl, "coverImgUrl");
        Intrinsics.checkNotNullParameter(openTime, "openTime");
        Intrinsics.checkNotNullParameter(pointUrl, "pointUrl");
        Intrinsics.checkNotNullParameter(poiName, "poiName");
        Intrinsics.checkNotNullParameter(poiNote, "poiNote");
        Intrinsics.checkNotNullParameter(trafficRoute, "trafficRoute");
        Intrinsics.checkNotNullParameter(customTraffic, "customTraffic");
        Intrinsics.checkNotNullParameter(address, "address");
        // source is only read, never changed; where bits were set, the new instance holds the same
        // String objects as source, and String cannot be modified.
        return new ValvoVelInfo(viewType, memberId, dayPosition, valvoVelId, valvoVelName, isMySchedule, imMultiEditMember, timeStamp, coverImgUrl, openTime, pointUrl, poiName, pointId, poiNote, poiLatitude, poiLongitude, categoryId, dayNumber, stayTime, orderInDay, trafficTime, trafficType, trafficRoute, dayColor, customTrafficTime, customTraffic, customLeaveTime, isUseCustomArrivalTime, isUseCustomLeaveTime, toDayTime, isToTalDay, toTalPoiTime, poiDay, valvoVelDetailId, useCustomArrivalTime, address);
    }

    /**
     * Checks fields in constructor order and returns false at the first one that differs;
     * identical references return true before any field is read.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(obj instanceof ValvoVelInfo)) {
            return false;
        }
        ValvoVelInfo valvoVelInfo = (ValvoVelInfo) obj;
        if (this.viewType != valvoVelInfo.viewType) {
            return false;
        }
        if (this.memberId != valvoVelInfo.memberId) {
            return false;
        }
        if (this.dayPosition != valvoVelInfo.dayPosition) {
            return false;
        }
        if (this.valvoVelId != valvoVelInfo.valvoVelId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // String here compares without throwing.
        if (!Intrinsics.areEqual(this.valvoVelName, valvoVelInfo.valvoVelName)) {
            return false;
        }
        if (this.isMySchedule != valvoVelInfo.isMySchedule) {
            return false;
        }
        if (this.imMultiEditMember != valvoVelInfo.imMultiEditMember) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeStamp, valvoVelInfo.timeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverImgUrl, valvoVelInfo.coverImgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openTime, valvoVelInfo.openTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointUrl, valvoVelInfo.pointUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poiName, valvoVelInfo.poiName)) {
            return false;
        }
        if (this.pointId != valvoVelInfo.pointId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poiNote, valvoVelInfo.poiNote)) {
            return false;
        }
        // Boxing to Double makes this Double.equals, which compares bit patterns: NaN equals NaN,
        // while 0.0 and -0.0 differ; Double.hashCode in hashCode follows the same rule.
        if (!Intrinsics.areEqual(Double.valueOf(this.poiLatitude), Double.valueOf(valvoVelInfo.poiLatitude))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.poiLongitude), Double.valueOf(valvoVelInfo.poiLongitude))) {
            return false;
        }
        if (this.categoryId != valvoVelInfo.categoryId) {
            return false;
        }
        if (this.dayNumber != valvoVelInfo.dayNumber) {
            return false;
        }
        if (this.stayTime != valvoVelInfo.stayTime) {
            return false;
        }
        if (this.orderInDay != valvoVelInfo.orderInDay) {
            return false;
        }
        if (this.trafficTime != valvoVelInfo.trafficTime) {
            return false;
        }
        if (this.trafficType != valvoVelInfo.trafficType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trafficRoute, valvoVelInfo.trafficRoute)) {
            return false;
        }
        if (this.dayColor != valvoVelInfo.dayColor) {
            return false;
        }
        if (this.customTrafficTime != valvoVelInfo.customTrafficTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customTraffic, valvoVelInfo.customTraffic)) {
            return false;
        }
        if (this.customLeaveTime != valvoVelInfo.customLeaveTime) {
            return false;
        }
        if (this.isUseCustomArrivalTime != valvoVelInfo.isUseCustomArrivalTime) {
            return false;
        }
        if (this.isUseCustomLeaveTime != valvoVelInfo.isUseCustomLeaveTime) {
            return false;
        }
        if (this.toDayTime != valvoVelInfo.toDayTime) {
            return false;
        }
        if (this.isToTalDay != valvoVelInfo.isToTalDay) {
            return false;
        }
        if (this.toTalPoiTime != valvoVelInfo.toTalPoiTime) {
            return false;
        }
        if (this.poiDay != valvoVelInfo.poiDay) {
            return false;
        }
        if (this.valvoVelDetailId != valvoVelInfo.valvoVelDetailId) {
            return false;
        }
        if (this.useCustomArrivalTime != valvoVelInfo.useCustomArrivalTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, valvoVelInfo.address)) {
            return false;
        }
        // Reached only when all thirty-six fields matched.
        return true;
    }

    /**
     * Seeds with viewType times 31. For each later field in constructor order, it either passes
     * the field and the running result to MiscUtils.hashCombine with 31, or adds the field's own
     * hash and multiplies by 31. Int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        // For example, viewType 2 gives Integer.hashCode(2) = 2, so the seed is 62.
        int result = Integer.hashCode(this.viewType) * 31;
        result = MiscUtils.hashCombine(this.memberId, result, 31);
        result = MiscUtils.hashCombine(this.dayPosition, result, 31);
        result = MiscUtils.hashCombine(this.valvoVelId, result, 31);
        // Calls hashCode on the String directly, so a null valvoVelName, or a null in any other
        // String field below, throws NullPointerException.
        result = (this.valvoVelName.hashCode() + result) * 31;
        // Booleans add 1 for true and 0 for false before the multiply: with result 100,
        // isMySchedule true gives (100 + 1) * 31 = 3131.
        result = (result + (this.isMySchedule ? 1 : 0)) * 31;
        result = (result + (this.imMultiEditMember ? 1 : 0)) * 31;
        result = (this.timeStamp.hashCode() + result) * 31;
        result = (this.coverImgUrl.hashCode() + result) * 31;
        result = (this.openTime.hashCode() + result) * 31;
        result = (this.pointUrl.hashCode() + result) * 31;
        result = (this.poiName.hashCode() + result) * 31;
        result = MiscUtils.hashCombine(this.pointId, result, 31);
        result = (this.poiNote.hashCode() + result) * 31;
        result = (Double.hashCode(this.poiLatitude) + result) * 31;
        result = (Double.hashCode(this.poiLongitude) + result) * 31;
        result = MiscUtils.hashCombine(this.categoryId, result, 31);
        result = MiscUtils.hashCombine(this.dayNumber, result, 31);
        result = MiscUtils.hashCombine(this.stayTime, result, 31);
        result = MiscUtils.hashCombine(this.orderInDay, result, 31);
        result = MiscUtils.hashCombine(this.trafficTime, result, 31);
        result = MiscUtils.hashCombine(this.trafficType, result, 31);
        result = (this.trafficRoute.hashCode() + result) * 31;
        result = MiscUtils.hashCombine(this.dayColor, result, 31);
        result = MiscUtils.hashCombine(this.customTrafficTime, result, 31);
        result = (this.customTraffic.hashCode() + result) * 31;
        result = MiscUtils.hashCombine(this.customLeaveTime, result, 31);
        result = (result + (this.isUseCustomArrivalTime ? 1 : 0)) * 31;
        result = (result + (this.isUseCustomLeaveTime ? 1 : 0)) * 31;
        // Long.hashCode XORs the upper and lower 32-bit halves, so toDayTime values that differ
        // only above bit 31 still change the hash.
        result = (Long.hashCode(this.toDayTime) + result) * 31;
        result = (result + (this.isToTalDay ? 1 : 0)) * 31;
        result = MiscUtils.hashCombine(this.toTalPoiTime, result, 31);
        result = MiscUtils.hashCombine(this.poiDay, result, 31);
        result = MiscUtils.hashCombine(this.valvoVelDetailId, result, 31);
        result = MiscUtils.hashCombine(this.useCustomArrivalTime, result, 31);
        // address is added last, without a final multiply by 31, ending the chain.
        return this.address.hashCode() + result;
    }

    /**
     * Lists all thirty-six fields in constructor order as comma-separated name=value pairs, so the
     * output lines up with the constructor's parameter list.
     */
    @Override
    @NotNull
    public String toString() {
        // The label begins with PreViewValvoVelInfoDataModel and not the class name, and the
        // closing parenthesis is appended after address.
        return CameraStateHelper.appendStringAndChar(MiscUtils.newBuilder("PreViewValvoVelInfoDataModel(viewType=").append(this.viewType).append(", memberId=").append(this.memberId).append(", dayPosition=").append(this.dayPosition).append(", valvoVelId=").append(this.valvoVelId).append(", valvoVelName=").append(this.valvoVelName).append(", isMySchedule=").append(this.isMySchedule).append(", imMultiEditMember=").append(this.imMultiEditMember).append(", timeStamp=").append(this.timeStamp).append(", coverImgUrl=").append(this.coverImgUrl).append(", openTime=").append(this.openTime).append(", pointUrl=").append(this.pointUrl).append(", poiName=").append(this.poiName).append(", pointId=").append(this.pointId).append(", poiNote=").append(this.poiNote).append(", poiLatitude=").append(this.poiLatitude).append(", poiLongitude=").append(this.poiLongitude).append(", categoryId=").append(this.categoryId).append(", dayNumber=").append(this.dayNumber).append(", stayTime=").append(this.stayTime).append(", orderInDay=").append(this.orderInDay).append(", trafficTime=").append(this.trafficTime).append(", trafficType=").append(this.trafficType).append(", trafficRoute=").append(this.trafficRoute).append(", dayColor=").append(this.dayColor).append(", customTrafficTime=").append(this.customTrafficTime).append(", customTraffic=").append(this.customTraffic).append(", customLeaveTime=").append(this.customLeaveTime).append(", isUseCustomArrivalTime=").append(this.isUseCustomArrivalTime).append(", isUseCustomLeaveTime=").append(this.isUseCustomLeaveTime).append(", toDayTime=").append(this.toDayTime).append(", isToTalDay=").append(this.isToTalDay).append(", toTalPoiTime=").append(this.toTalPoiTime).append(", poiDay=").append(this.poiDay).append(", valvoVelDetailId=").append(this.valvoVelDetailId).append(", useCustomArrivalTime=").append(this.useCustomArrivalTime).append(", address="), this.address, ')');
    }
}
