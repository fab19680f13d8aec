package DataBase.ValvoVelInfos;

import app.MiscUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 行程相關資料表Model
 */
@Entity
public final class ValvoVelInfosData {

    /**
     * Room generates this key on insert when the value is 0, which is what the no-argument
     * constructor supplies.
     */
    @PrimaryKey(autoGenerate = true)
    public int primaryId;
    /**
     * Null is a stored state of its own here, distinct from the defaults the mask constructor
     * gives (0, empty string, true, false or 1).
     */
    @ColumnInfo(name = "valvoVelId")
    @Nullable
    public final Integer valvoVelId;
    /**
     * valvoVelName, startDate, endDate, beImportCount, pageIndex, isLastPage and primaryId are
     * non-final, so they can be changed on an existing instance; the other columns are fixed once
     * constructed.
     */
    @ColumnInfo(name = "valvoVelName")
    @Nullable
    public String valvoVelName;

    @ColumnInfo(name = "memberId")
    @Nullable
    public final Integer memberId;
    @ColumnInfo(name = "isMySchedule")
    @Nullable
    public final Boolean isMySchedule;
    @ColumnInfo(name = "imMultiEditMember")
    @Nullable
    public final Boolean imMultiEditMember;
    @ColumnInfo(name = "exchangeRateTimestamp")
    @Nullable
    public final String exchangeRateTimestamp;
    @ColumnInfo(name = "timeStamp")
    @Nullable
    public final String timeStamp;
    @ColumnInfo(name = "publishStatus")
    @Nullable
    public final Integer publishStatus;

    @ColumnInfo(name = "startDate")
    @Nullable
    public String startDate;
    @ColumnInfo(name = "endDate")
    @Nullable
    public String endDate;
    @ColumnInfo(name = "totalDay")
    @Nullable
    public final Integer totalDay;
    @ColumnInfo(name = "beImportCount")
    @Nullable
    public Integer beImportCount;
    @ColumnInfo(name = "coverImgUrl")
    @Nullable
    public final String coverImgUrl;
    @ColumnInfo(name = "luggageList")
    @Nullable
    public final String luggageList;

    @ColumnInfo(name = "currency")
    @Nullable
    public final String currency;

    @ColumnInfo(name = "pageIndex")
    @Nullable
    public Integer pageIndex;

    @ColumnInfo(name = "isLastPage")
    @Nullable
    public Boolean isLastPage;

    /**
     * Assigns all eighteen arguments as given, nulls included, with no checks or defaults; the
     * mask constructor and copy$default both end in this constructor.
     */
    public ValvoVelInfosData(int primaryId, @Nullable Integer valvoVelId, @Nullable String valvoVelName, @Nullable Integer memberId, @Nullable Boolean isMySchedule, @Nullable Boolean imMultiEditMember, @Nullable String exchangeRateTimestamp, @Nullable String timeStamp, @Nullable Integer publishStatus, @Nullable String startDate, @Nullable String endDate, @Nullable Integer totalDay, @Nullable Integer beImportCount, @Nullable String coverImgUrl, @Nullable String luggageList, @Nullable String currency, @Nullable Integer pageIndex, @Nullable Boolean isLastPage) {
        this.primaryId = primaryId;
        this.valvoVelId = valvoVelId;
        this.valvoVelName = valvoVelName;
        this.memberId = memberId;
        this.isMySchedule = isMySchedule;
        this.imMultiEditMember = imMultiEditMember;
        this.exchangeRateTimestamp = exchangeRateTimestamp;
        this.timeStamp = timeStamp;
        this.publishStatus = publishStatus;
        this.startDate = startDate;
        this.endDate = endDate;
        this.totalDay = totalDay;
        this.beImportCount = beImportCount;
        this.coverImgUrl = coverImgUrl;
        this.luggageList = luggageList;
        this.currency = currency;
        this.pageIndex = pageIndex;
        this.isLastPage = isLastPage;
    }

    // Fields whose bit is set in the mask are taken from the given instance, all others become null (primaryId excepted).
    public static ValvoVelInfosData copy$default(ValvoVelInfosData valvoVelInfosData, int primaryId, Integer valvoVelId, String valvoVelName, Integer memberId, Boolean isMySchedule, Boolean imMultiEditMember, String exchangeRateTimestamp, String timeStamp, Integer publishStatus, String startDate, String endDate, Integer totalDay, Integer beImportCount, String coverImgUrl, String luggageList, String currency, Integer pageIndex, Boolean isLastPage, int mask) {
        // Here a set bit means "keep the source value", the opposite of the defaulting
        // constructor. Only primaryId falls back to the passed argument when its bit is clear.
        // Every other passed argument is ignored and becomes null. For example, mask 6 keeps
        // valvoVelId and valvoVelName and takes primaryId from the argument.
        int primaryId2 = (mask & 1) != 0 ? valvoVelInfosData.primaryId : primaryId;
        // With mask 0 only the passed primaryId survives and the other seventeen fields are null;
        // for example, copy$default(x, 5, ..., 0) gives primaryId 5 and nothing else.
        Integer valvoVelId2 = (mask & 2) != 0 ? valvoVelInfosData.valvoVelId : null;
        String valvoVelName2 = (mask & 4) != 0 ? valvoVelInfosData.valvoVelName : null;
        Integer memberId2 = (mask & 8) != 0 ? valvoVelInfosData.memberId : null;
        Boolean isMySchedule2 = (mask & 16) != 0 ? valvoVelInfosData.isMySchedule : null;
        Boolean imMultiEditMember2 = (mask & 32) != 0 ? valvoVelInfosData.imMultiEditMember : null;
        String exchangeRateTimestamp2 = (mask & 64) != 0 ? valvoVelInfosData.exchangeRateTimestamp : null;
        String timeStamp2 = (mask & 128) != 0 ? valvoVelInfosData.timeStamp : null;
        Integer publishStatus2 = (mask & 256) != 0 ? valvoVelInfosData.publishStatus : null;
        String startDate2 = (mask & 512) != 0 ? valvoVelInfosData.startDate : null;
        String endDate2 = (mask & 1024) != 0 ? valvoVelInfosData.endDate : null;
        Integer totalDay2 = (mask & 2048) != 0 ? valvoVelInfosData.totalDay : null;
        Integer beImportCount2 = (mask & 4096) != 0 ? valvoVelInfosData.beImportCount : null;
        String coverImgUrl2 = (mask & 8192) != 0 ? valvoVelInfosData.coverImgUrl : null;
        String luggageList2 = (mask & 16384) != 0 ? valvoVelInfosData.luggageList : null;
        String currency2 = (mask & 32768) != 0 ? valvoVelInfosData.currency : null;
        Integer pageIndex2 = (mask & 65536) != 0 ? valvoVelInfosData.pageIndex : null;
        // Bit 131072 is 1 << 17, the highest of the eighteen bits; 262143, which is (1 << 18) - 1,
        // sets them all.
        Boolean isLastPage2 = (mask & 131072) != 0 ? valvoVelInfosData.isLastPage : null;
        return new ValvoVelInfosData(primaryId2, valvoVelId2, valvoVelName2, memberId2, isMySchedule2, imMultiEditMember2, exchangeRateTimestamp2, timeStamp2, publishStatus2, startDate2, endDate2, totalDay2, beImportCount2, coverImgUrl2, luggageList2, currency2, pageIndex2, isLastPage2);
    }

    // Kotlin data-class copy() with no arguments: every field kept.
    public ValvoVelInfosData copy() { return copy$default(this, primaryId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143); }

    // Fields whose bit is set in the mask get their default value.
    public ValvoVelInfosData(int primaryId, Integer valvoVelId, String valvoVelName, Integer memberId, Boolean isMySchedule, Boolean imMultiEditMember, String exchangeRateTimestamp, String timeStamp, Integer publishStatus, String startDate, String endDate, Integer totalDay, Integer beImportCount, String coverImgUrl, String luggageList, String currency, Integer pageIndex, Boolean isLastPage, int mask) {
        // Bit 1 << n selects the n-th argument in declaration order, from primaryId at bit 0 to
        // isLastPage at bit 17. Defaults are 0 for the ids, status, import count and page index,
        // an empty string for text columns, true for isMySchedule and imMultiEditMember, 1 for
        // totalDay and false for isLastPage. primaryId and pageIndex test == 0 with the branches
        // swapped, which selects the same way. Example: mask 2048 with totalDay null gives
        // totalDay 1 and keeps every other argument as passed.
        this((mask & 1) == 0 ? primaryId : 0, (mask & 2) != 0 ? Integer.valueOf(0) : valvoVelId, (mask & 4) != 0 ? "" : valvoVelName, (mask & 8) != 0 ? Integer.valueOf(0) : memberId, (mask & 16) != 0 ? Boolean.valueOf(true) : isMySchedule, (mask & 32) != 0 ? Boolean.valueOf(true) : imMultiEditMember, (mask & 64) != 0 ? "" : exchangeRateTimestamp, (mask & 128) != 0 ? "" : timeStamp, (mask & 256) != 0 ? Integer.valueOf(0) : publishStatus, (mask & 512) != 0 ? "" : startDate, (mask & 1024) != 0 ? "" : endDate, (mask & 2048) != 0 ? Integer.valueOf(1) : totalDay, (mask & 4096) != 0 ? Integer.valueOf(0) : beImportCount, (mask & 8192) != 0 ? "" : coverImgUrl, (mask & 16384) != 0 ? "" : luggageList, (mask & 32768) != 0 ? "" : currency, (mask & 65536) == 0 ? pageIndex : Integer.valueOf(0), (mask & 131072) != 0 ? Boolean.valueOf(false) : isLastPage);
    }

    public ValvoVelInfosData() {
        // 262143 sets all eighteen bits, so every passed null is replaced: the new object has
        // primaryId 0, totalDay 1, isMySchedule true, isLastPage false and no null field.
        this(0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // A null argument also returns false here, since instanceof is false for null.
        if (!(other instanceof ValvoVelInfosData)) {
            return false;
        }
        ValvoVelInfosData valvoVelInfosData = (ValvoVelInfosData) other;
        // primaryId takes part, so two rows with the same content but different generated keys are
        // unequal; fields are checked in declaration order and the first mismatch returns false.
        if (this.primaryId != valvoVelInfosData.primaryId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals on the
        // first value.
        if (!Intrinsics.areEqual(this.valvoVelId, valvoVelInfosData.valvoVelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valvoVelName, valvoVelInfosData.valvoVelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, valvoVelInfosData.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isMySchedule, valvoVelInfosData.isMySchedule)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imMultiEditMember, valvoVelInfosData.imMultiEditMember)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exchangeRateTimestamp, valvoVelInfosData.exchangeRateTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeStamp, valvoVelInfosData.timeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publishStatus, valvoVelInfosData.publishStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, valvoVelInfosData.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, valvoVelInfosData.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalDay, valvoVelInfosData.totalDay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beImportCount, valvoVelInfosData.beImportCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverImgUrl, valvoVelInfosData.coverImgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luggageList, valvoVelInfosData.luggageList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, valvoVelInfosData.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageIndex, valvoVelInfosData.pageIndex)) {
            return false;
        }
        return Intrinsics.areEqual(this.isLastPage, valvoVelInfosData.isLastPage);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31 and counts null as 0, so
        // equal objects hash equally. Example: primaryId 1 with every other field null gives 1 *
        // 31^17, computed with int wrap-around.
        int hashCode = Integer.hashCode(this.primaryId) * 31;
        Integer valvoVelId = this.valvoVelId;
        // Starts at 0, so a null isLastPage adds nothing to the final sum.
        int isLastPageHash = 0;
        int hashCode2 = (hashCode + (valvoVelId == null ? 0 : valvoVelId.hashCode())) * 31;
        String valvoVelName = this.valvoVelName;
        int hashCode3 = (hashCode2 + (valvoVelName == null ? 0 : valvoVelName.hashCode())) * 31;
        Integer memberId = this.memberId;
        int hashCode4 = (hashCode3 + (memberId == null ? 0 : memberId.hashCode())) * 31;
        Boolean isMySchedule = this.isMySchedule;
        int hashCode5 = (hashCode4 + (isMySchedule == null ? 0 : isMySchedule.hashCode())) * 31;
        Boolean imMultiEditMember = this.imMultiEditMember;
        int hashCode6 = (hashCode5 + (imMultiEditMember == null ? 0 : imMultiEditMember.hashCode())) * 31;
        String exchangeRateTimestamp = this.exchangeRateTimestamp;
        int hashCode7 = (hashCode6 + (exchangeRateTimestamp == null ? 0 : exchangeRateTimestamp.hashCode())) * 31;
        String timeStamp = this.timeStamp;
        int hashCode8 = (hashCode7 + (timeStamp == null ? 0 : timeStamp.hashCode())) * 31;
        Integer publishStatus = this.publishStatus;
        int hashCode9 = (hashCode8 + (publishStatus == null ? 0 : publishStatus.hashCode())) * 31;
        String startDate = this.startDate;
        int hashCode10 = (hashCode9 + (startDate == null ? 0 : startDate.hashCode())) * 31;
        String endDate = this.endDate;
        int hashCode11 = (hashCode10 + (endDate == null ? 0 : endDate.hashCode())) * 31;
        Integer totalDay = this.totalDay;
        int hashCode12 = (hashCode11 + (totalDay == null ? 0 : totalDay.hashCode())) * 31;
        // Mutable fields such as beImportCount and pageIndex feed the hash, so changing them on an
        // instance held in a hash-based collection changes its hash.
        Integer beImportCount = this.beImportCount;
        int hashCode13 = (hashCode12 + (beImportCount == null ? 0 : beImportCount.hashCode())) * 31;
        String coverImgUrl = this.coverImgUrl;
        int hashCode14 = (hashCode13 + (coverImgUrl == null ? 0 : coverImgUrl.hashCode())) * 31;
        String luggageList = this.luggageList;
        int hashCode15 = (hashCode14 + (luggageList == null ? 0 : luggageList.hashCode())) * 31;
        String currency = this.currency;
        int hashCode16 = (hashCode15 + (currency == null ? 0 : currency.hashCode())) * 31;
        Integer pageIndex = this.pageIndex;
        int hashCode17 = (hashCode16 + (pageIndex == null ? 0 : pageIndex.hashCode())) * 31;
        Boolean isLastPage = this.isLastPage;
        // isLastPage is added without a further multiply, ending the chain.
        if (isLastPage != null) {
            isLastPageHash = isLastPage.hashCode();
        }
        return hashCode17 + isLastPageHash;
    }

    @Override
    @NotNull
    public String toString() {
        // The output lists every field as name=value in declaration order, separated by ", " and
        // closed with ')'; null fields print as null.
        StringBuilder sb = MiscUtils.newStringBuilder("ValvoVelInfosData(primaryId=");
        sb.append(this.primaryId).append(", ");
        sb.append("valvoVelId=").append(this.valvoVelId).append(", ");
        sb.append("valvoVelName=").append(this.valvoVelName).append(", ");
        sb.append("memberId=").append(this.memberId).append(", ");
        sb.append("isMySchedule=").append(this.isMySchedule).append(", ");
        sb.append("imMultiEditMember=").append(this.imMultiEditMember).append(", ");
        sb.append("exchangeRateTimestamp=").append(this.exchangeRateTimestamp).append(", ");
        sb.append("timeStamp=").append(this.timeStamp).append(", ");
        sb.append("publishStatus=").append(this.publishStatus).append(", ");
        sb.append("startDate=").append(this.startDate).append(", ");
        sb.append("endDate=").append(this.endDate).append(", ");
        sb.append("totalDay=").append(this.totalDay).append(", ");
        sb.append("beImportCount=").append(this.beImportCount).append(", ");
        sb.append("coverImgUrl=").append(this.coverImgUrl).append(", ");
        sb.append("luggageList=").append(this.luggageList).append(", ");
        sb.append("currency=").append(this.currency).append(", ");
        sb.append("pageIndex=").append(this.pageIndex).append(", ");
        sb.append("isLastPage=").append(this.isLastPage).append(')');
        return sb.toString();
    }
}
