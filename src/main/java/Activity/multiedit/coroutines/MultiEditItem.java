/*
 * Holds one row of the multi-edit list: a shared item's name, owner and timestamp, who updated it
 * last and when, one joined user with that user's join status and access authority, and an image
 * URL. It behaves as a value type: equals compares all seventeen fields, and hashCode mixes the
 * same seventeen, so equal rows hash alike. Only viewType, joinUserEMail and accessAuthority can
 * change after construction, and each of them takes part in equality and hashing.
 */
package activity.multiedit.coroutines;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MultiEditItem {
    /**
     * Not final, so callers can retype a row in place; it is the first value compared in equals
     * and the seed of hashCode.
     */
    public int viewType;
    @NotNull
    public final String tsName;
    public final int tsOwnerMemberID;
    @NotNull
    public final String tsOwnerNickName;
    @NotNull
    public final String tsOwnerEmail;
    @NotNull
    public final String timeStamp;

    public final int lastUpdateMemberID;
    @NotNull
    public final String lastUpdateNickName;
    @NotNull
    public final String lastUpdateEmail;
    @NotNull
    public final String lastUpdateDate;

    public final int joinUserMemberID;
    /**
     * Not final and has no setter, so it can only be changed by assigning the field directly;
     * doing so changes equality and the hash.
     */
    @NotNull
    public String joinUserEMail;
    @NotNull
    public final String joinUserNickName;
    @NotNull
    public final String joinStatus;
    /**
     * Changed through setAccessAuthority; because it feeds hashCode, a row altered while stored in
     * a hash-based set or map is no longer found under its old hash.
     */
    @NotNull
    public String accessAuthority;
    @NotNull
    public final String joinUserName;
    @NotNull
    public final String tsImageURL;

    /**
     * Stores every argument unchanged in the matching field. The NotNull annotations are not
     * checked here, so a null string is kept; it later makes hashCode throw NullPointerException,
     * while equals and toString tolerate it.
     */
    public MultiEditItem(
            int viewType, 
            @NotNull String tsName,
            int tsOwnerMemberID,
            @NotNull String tsOwnerNickName,
            @NotNull String tsOwnerEmail,
            @NotNull String timeStamp,
            int lastUpdateMemberID,
            @NotNull String lastUpdateNickName,
            @NotNull String lastUpdateEmail,
            @NotNull String lastUpdateDate,
            int joinUserMemberID,
            @NotNull String joinUserEMail,
            @NotNull String joinUserNickName,
            @NotNull String joinStatus,
            @NotNull String accessAuthority,
            @NotNull String joinUserName,
            @NotNull String tsImageURL) {
        this.viewType = viewType;
        this.tsName = tsName;
        this.tsOwnerMemberID = tsOwnerMemberID;
        this.tsOwnerNickName = tsOwnerNickName;
        this.tsOwnerEmail = tsOwnerEmail;
        this.timeStamp = timeStamp;
        this.lastUpdateMemberID = lastUpdateMemberID;
        this.lastUpdateNickName = lastUpdateNickName;
        this.lastUpdateEmail = lastUpdateEmail;
        this.lastUpdateDate = lastUpdateDate;
        this.joinUserMemberID = joinUserMemberID;
        this.joinUserEMail = joinUserEMail;
        this.joinUserNickName = joinUserNickName;
        this.joinStatus = joinStatus;
        this.accessAuthority = accessAuthority;
        this.joinUserName = joinUserName;
        this.tsImageURL = tsImageURL;
    }

    public final void setAccessAuthority(@NotNull String accessAuthority) {
        this.accessAuthority = accessAuthority;
    }

    // Override equals to compare two MultiEditItem objects
    @Override
    public boolean equals(@Nullable Object other) {
        // The same instance is equal without comparing any field.
        if (this == other) {
            return true;
        }
        // Rejects null and every other type; the class is final, so no subclass can reach the cast
        // below.
        if (!(other instanceof MultiEditItem)) {
            return false;
        }
        MultiEditItem otherGuideA = (MultiEditItem) other;
        // Fields are compared in declaration order, and the first mismatch returns false; ints use
        // ==, and strings use Intrinsics.areEqual, which treats two nulls as equal and otherwise
        // calls equals.
        if (this.viewType != otherGuideA.viewType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tsName, otherGuideA.tsName)) {
            return false;
        }
        if (this.tsOwnerMemberID != otherGuideA.tsOwnerMemberID) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tsOwnerNickName, otherGuideA.tsOwnerNickName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tsOwnerEmail, otherGuideA.tsOwnerEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeStamp, otherGuideA.timeStamp)) {
            return false;
        }
        if (this.lastUpdateMemberID != otherGuideA.lastUpdateMemberID) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastUpdateNickName, otherGuideA.lastUpdateNickName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastUpdateEmail, otherGuideA.lastUpdateEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastUpdateDate, otherGuideA.lastUpdateDate)) {
            return false;
        }
        if (this.joinUserMemberID != otherGuideA.joinUserMemberID) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinUserEMail, otherGuideA.joinUserEMail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinUserNickName, otherGuideA.joinUserNickName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinStatus, otherGuideA.joinStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessAuthority, otherGuideA.accessAuthority)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinUserName, otherGuideA.joinUserName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tsImageURL, otherGuideA.tsImageURL)) {
            return false;
        }
        return true;
    }

    // Override hashCode to ensure that two equal objects have the same hash code
    @Override
    public int hashCode() {
        // Folds the same fields as equals, in the same order, with the usual multiplier of 31.
        // Integer.hashCode of an int is the int itself, so with viewType 2 and tsName "A" (hash
        // 65) the next step gives 31 * 2 + 65 = 127; int overflow wraps around silently.
        int result = Integer.hashCode(this.viewType);
        result = 31 * result + this.tsName.hashCode();
        // The int fields are added as they are, with no hashCode call.
        result = 31 * result + this.tsOwnerMemberID;
        result = 31 * result + this.tsOwnerNickName.hashCode();
        result = 31 * result + this.tsOwnerEmail.hashCode();
        result = 31 * result + this.timeStamp.hashCode();
        result = 31 * result + this.lastUpdateMemberID;
        result = 31 * result + this.lastUpdateNickName.hashCode();
        result = 31 * result + this.lastUpdateEmail.hashCode();
        result = 31 * result + this.lastUpdateDate.hashCode();
        result = 31 * result + this.joinUserMemberID;
        result = 31 * result + this.joinUserEMail.hashCode();
        result = 31 * result + this.joinUserNickName.hashCode();
        result = 31 * result + this.joinStatus.hashCode();
        result = 31 * result + this.accessAuthority.hashCode();
        result = 31 * result + this.joinUserName.hashCode();
        result = 31 * result + this.tsImageURL.hashCode();
        return result;
    }

    // Override toString to return a string representation of the MultiEditItem object
    @Override
    @NotNull
    public String toString() {
        // The text starts with MultiEditData( rather than the class name, so searches of log
        // output must use that label; null fields print as null.
        return "MultiEditData(viewType=" + this.viewType + ", tsName=" + this.tsName + ", tsOwnerMemberID=" + this.tsOwnerMemberID + ", tsOwnerNickName=" + this.tsOwnerNickName + ", tsOwnerEmail=" + this.tsOwnerEmail + ", timeStamp=" + this.timeStamp + ", lastUpdateMemberID=" + this.lastUpdateMemberID + ", lastUpdateNickName=" + this.lastUpdateNickName + ", lastUpdateEmail=" + this.lastUpdateEmail + ", lastUpdateDate=" + this.lastUpdateDate + ", joinUserMemberID=" + this.joinUserMemberID + ", joinUserEMail=" + this.joinUserEMail + ", joinUserNickName=" + this.joinUserNickName + ", joinStatus=" + this.joinStatus + ", accessAuthority=" + this.accessAuthority + ", joinUserName=" + this.joinUserName + ", tsImageURL=" + this.tsImageURL + ')';
    }
}
