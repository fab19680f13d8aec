package DataBase.PublishValvoVel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * No tableName is given, so Room names the table after the class.
 */
@Entity
public final class PublishValvoVelData {

    /**
     * This is the only mutable field; with autoGenerate, a 0 here on insert lets SQLite choose the
     * next row id.
     */
    @PrimaryKey(autoGenerate = true)
    public int primaryId;
    /**
     * Several column names differ from their field names in case or underscores (valvoVelID,
     * coverImgID, is_On_Sale, memberID, tSCoverImgUrl, the four tag_ columns and webURL), so raw
     * SQL must use the column spelling.
     */
    @ColumnInfo(name = "valvoVelID")
    @Nullable
    public final Integer valvoVelId;
    @ColumnInfo(name = "beImportCount")
    @Nullable
    public final Integer beImportCount;
    @ColumnInfo(name = "coverImgID")
    @Nullable
    public final String coverImgId;
    /**
     * Dates are kept as plain strings and nothing here parses them, so comparing or ordering them
     * in SQL follows text order, not calendar order.
     */
    @ColumnInfo(name = "endDate")
    @Nullable
    public final String endDate;
    /**
     * The boxed Boolean has three states: true, false and null. Room stores it as an INTEGER
     * column, and code that unboxes it must handle null.
     */
    @ColumnInfo(name = "is_On_Sale")
    @Nullable
    public final Boolean isOnSale;
    @ColumnInfo(name = "memberID")
    @Nullable
    public final String memberId;
    @ColumnInfo(name = "memberType")
    @Nullable
    public final String memberType;
    @ColumnInfo(name = "nickName")
    @Nullable
    public final String nickName;
    @ColumnInfo(name = "startDate")
    @Nullable
    public final String startDate;
    @ColumnInfo(name = "tSCoverImgUrl")
    @Nullable
    public final String tsCoverImgUrl;
    @ColumnInfo(name = "tag_Left_Down")
    @Nullable
    public final String tagLeftDown;
    @ColumnInfo(name = "tag_Left_Top")
    @Nullable
    public final String tagLeftTop;
    @ColumnInfo(name = "tag_Right_Down")
    @Nullable
    public final String tagRightDown;
    @ColumnInfo(name = "tag_Right_Top")
    @Nullable
    public final String tagRightTop;
    /**
     * This is stored independently of startDate and endDate, and nothing here keeps the three
     * consistent with each other.
     */
    @ColumnInfo(name = "totalDay")
    @Nullable
    public final Integer totalDay;
    @ColumnInfo(name = "valvoVelName")
    @Nullable
    public final String valvoVelName;
    @ColumnInfo(name = "webURL")
    @Nullable
    public final String webUrl;
    /**
     * This is the last field in declaration order, so it is also the last one compared in equals
     * and the last one added in hashCode.
     */
    @ColumnInfo(name = "pgeeIndex")
    @Nullable
    public final Integer pgeeIndex;

    /**
     * Stores each argument as given, with no null or range checks; neighbouring String and Integer
     * parameters can be swapped without a compile error, which silently misplaces the column
     * values.
     */
    public PublishValvoVelData(int primaryId, @Nullable Integer valvoVelId, @Nullable Integer beImportCount, @Nullable String coverImgId, @Nullable String endDate, @Nullable Boolean isOnSale, @Nullable String memberId, @Nullable String memberType, @Nullable String nickName, @Nullable String startDate, @Nullable String tsCoverImgUrl, @Nullable String tagLeftDown, @Nullable String tagLeftTop, @Nullable String tagRightDown, @Nullable String tagRightTop, @Nullable Integer totalDay, @Nullable String valvoVelName, @Nullable String webUrl, @Nullable Integer pgeeIndex) {
        this.primaryId = primaryId;
        this.valvoVelId = valvoVelId;
        this.beImportCount = beImportCount;
        this.coverImgId = coverImgId;
        this.endDate = endDate;
        this.isOnSale = isOnSale;
        this.memberId = memberId;
        this.memberType = memberType;
        this.nickName = nickName;
        this.startDate = startDate;
        this.tsCoverImgUrl = tsCoverImgUrl;
        this.tagLeftDown = tagLeftDown;
        this.tagLeftTop = tagLeftTop;
        this.tagRightDown = tagRightDown;
        this.tagRightTop = tagRightTop;
        this.totalDay = totalDay;
        this.valvoVelName = valvoVelName;
        this.webUrl = webUrl;
        this.pgeeIndex = pgeeIndex;
    }

    /**
     * Two rows are equal only when every field matches, primaryId included, so identical content
     * stored under two different keys is not equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false; because the class is final,
        // the comparison stays symmetric.
        if (!(o instanceof PublishValvoVelData)) {
            return false;
        } else {
            PublishValvoVelData other = (PublishValvoVelData) o;
            // primaryId is a primitive int, so it is compared with != instead of through Intrinsics.areEqual.
            if (this.primaryId != other.primaryId) {
                return false;
            } else if (!Intrinsics.areEqual(this.valvoVelId, other.valvoVelId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.beImportCount, other.beImportCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.coverImgId, other.coverImgId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endDate, other.endDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isOnSale, other.isOnSale)) {
                return false;
            } else if (!Intrinsics.areEqual(this.memberId, other.memberId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.memberType, other.memberType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nickName, other.nickName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startDate, other.startDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tsCoverImgUrl, other.tsCoverImgUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tagLeftDown, other.tagLeftDown)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tagLeftTop, other.tagLeftTop)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tagRightDown, other.tagRightDown)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tagRightTop, other.tagRightTop)) {
                return false;
            } else if (!Intrinsics.areEqual(this.totalDay, other.totalDay)) {
                return false;
            } else if (!Intrinsics.areEqual(this.valvoVelName, other.valvoVelName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.webUrl, other.webUrl)) {
                return false;
            } else {
                // The result of the last comparison is returned directly, so true comes back only
                // after every earlier field has matched.
                return Intrinsics.areEqual(this.pgeeIndex, other.pgeeIndex);
            }
        }
    }

    /**
     * Must list the same fields in the same order as equals. The fold per field is (hash +
     * fieldHash) * 31, with null counting as 0, and int overflow wraps. Example: primaryId 1 and
     * valvoVelId 5 give (1 * 31 + 5) = 36, before the next multiply.
     */
    @Override
    public int hashCode() {
        // Integer.hashCode(int) is the key value itself, so the fold starts from primaryId
        // unchanged.
        int hash = Integer.hashCode(this.primaryId);
        int nullHash = 0;
        hash = hash * 31;
        Integer integerValue = this.valvoVelId;
        int fieldHash;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        integerValue = this.beImportCount;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        String stringValue = this.coverImgId;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.endDate;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        Boolean booleanValue = this.isOnSale;
        // Null adds 0 here, while Boolean.hashCode gives 1231 for true and 1237 for false, so each
        // of the three states contributes a different amount.
        if (booleanValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = booleanValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.memberId;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.memberType;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.nickName;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.startDate;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.tsCoverImgUrl;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.tagLeftDown;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.tagLeftTop;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.tagRightDown;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.tagRightTop;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        integerValue = this.totalDay;
        if (integerValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = integerValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.valvoVelName;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        stringValue = this.webUrl;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        integerValue = this.pgeeIndex;
        // Starts from nullHash (0) and replaces it only when pgeeIndex is present, keeping the
        // same 0-for-null rule as the earlier branches.
        fieldHash = nullHash;
        if (integerValue != null) {
            fieldHash = integerValue.hashCode();
        }

        // The last field is added without a following multiply by 31, so a change in pgeeIndex
        // alone shifts the result by exactly the difference of its hashes.
        return hash + fieldHash;
    }

    /**
     * Prints every field in declaration order, and null values show as the text null through
     * string concatenation, so an unset field and a literal "null" string look the same in the
     * output.
     */
    @Override
    @NotNull
    public String toString() {
        // Labels follow the column names (valvoVelID, is_On_Sale, webURL), not the Java
        // field names.
        return "PublishValvoVelData(primaryId=" + this.primaryId + ", valvoVelID=" + this.valvoVelId + ", beImportCount=" + this.beImportCount + ", coverImgID=" + this.coverImgId + ", endDate=" + this.endDate + ", is_On_Sale=" + this.isOnSale + ", memberID=" + this.memberId + ", memberType=" + this.memberType + ", nickName=" + this.nickName + ", startDate=" + this.startDate + ", tSCoverImgUrl=" + this.tsCoverImgUrl + ", tag_Left_Down=" + this.tagLeftDown + ", tag_Left_Top=" + this.tagLeftTop + ", tag_Right_Down=" + this.tagRightDown + ", tag_Right_Top=" + this.tagRightTop + ", totalDay=" + this.totalDay + ", valvoVelName=" + this.valvoVelName + ", webURL=" + this.webUrl + ", pgeeIndex=" + this.pgeeIndex + ')';
    }
}
