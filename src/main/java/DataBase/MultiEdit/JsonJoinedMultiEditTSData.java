/*
 * Holds one Room database row of joined multi-edit data as a set of public, mostly final fields,
 * each mapped to a named SQLite column. The constructor rejects a null String argument before it
 * assigns any field. equals, hashCode and toString then go over the fields in the same declaration
 * order. Only primaryId can change after construction, and it takes part in both equals and
 * hashCode. Code that reads rows, compares them or logs them sees the column names in toString,
 * not the Java field names.
 */
package DataBase.MultiEdit;

import app.MiscUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class JsonJoinedMultiEditTSData{

    /**
     * This is the only non-final field. With autoGenerate, passing 0 lets Room assign a new row id
     * on insert, while a non-zero value is stored as given. Changing it on an object already held
     * in a hash-based collection changes its hashCode, so that entry can no longer be found.
     */
    @PrimaryKey(autoGenerate = true)
    public int primaryId;

    @ColumnInfo(name = "accessAuthority") @NotNull
    public final String accessAuthority;
    /**
     * The column name differs from the field name by casing ("coverImgID" against coverImgId). SQL
     * in queries must use the column name. Changing the name attribute changes the table schema,
     * which needs a Room migration for existing databases.
     */
    @ColumnInfo(name = "coverImgID") @NotNull
    public final String coverImgId;
    @ColumnInfo(name = "createDate") @NotNull
    public final String createDate;
    @ColumnInfo(name = "finalResult") @NotNull
    public final String finalResult;
    @ColumnInfo(name = "finalResult_Describe") @NotNull
    public final String finalResultDescribe;
    /**
     * SQLite has no boolean type, so Room stores this as an INTEGER 0 or 1. hashCode mirrors that
     * by adding 1 or 0.
     */
    @ColumnInfo(name = "is_MultiEdit")
    public final boolean isMultiEdit;
    @ColumnInfo(name = "is_ShowTime_Lock")
    public final boolean isShowTimeLock;
    @ColumnInfo(name = "joinStatus") @NotNull
    public final String joinStatus;
    @ColumnInfo(name = "join_User_EMail") @NotNull
    public final String joinUserEmail;
    /**
     * The member ids and counts are primitive ints, so they need no null check. equals compares
     * them with !=.
     */
    @ColumnInfo(name = "join_User_MemberID")
    public final int joinUserMemberId;
    @ColumnInfo(name = "join_User_NickName") @NotNull
    public final String joinUserNickName;
    @ColumnInfo(name = "last_UpdateDate") @NotNull
    public final String lastUpdateDate;
    @ColumnInfo(name = "last_Update_Email") @NotNull
    public final String lastUpdateEmail;
    @ColumnInfo(name = "last_Update_MemberID")
    public final int lastUpdateMemberId;
    @ColumnInfo(name = "last_Update_NickName") @NotNull
    public final String lastUpdateNickName;
    @ColumnInfo(name = "memberType") @NotNull
    public final String memberType;
    @ColumnInfo(name = "multiEdit_ID")
    public final int multiEditId;
    @ColumnInfo(name = "multi_StartDate") @NotNull
    public final String multiStartDate;
    @ColumnInfo(name = "nickName") @NotNull
    public final String nickName;
    @ColumnInfo(name = "nickName_Status") @NotNull
    public final String nickNameStatus;
    @ColumnInfo(name = "oTAPublishScheduleID") @NotNull
    public final String oTAPublishScheduleId;
    @ColumnInfo(name = "oTAPublishStatus") @NotNull
    public final String oTAPublishStatus;
    @ColumnInfo(name = "oTAPublish_BeImportCount")
    public final int oTAPublishBeImportCount;
    @ColumnInfo(name = "oTA_Name") @NotNull
    public final String oTAName;
    @ColumnInfo(name = "personalShareStatus") @NotNull
    public final String personalShareStatus;
    @ColumnInfo(name = "publishScheduleID") @NotNull
    public final String publishScheduleId;
    @ColumnInfo(name = "publishStatus") @NotNull
    public final String publishStatus;
    @ColumnInfo(name = "publish_BeImportCount")
    public final int publishBeImportCount;
    /**
     * The count is held as a String, unlike the two BeImportCount ints. It is therefore compared
     * with Intrinsics.areEqual and hashed as text, so "1" and "01" count as different values.
     */
    @ColumnInfo(name = "quotePrice_Count") @NotNull
    public final String quotePriceCount;
    @ColumnInfo(name = "sourceType") @NotNull
    public final String sourceType;
    @ColumnInfo(name = "tSCoverImgUrl") @NotNull
    public final String tSCoverImgUrl;
    @ColumnInfo(name = "tS_Name") @NotNull
    public final String tSName;
    @ColumnInfo(name = "tS_Owner_Email") @NotNull
    public final String tSOwnerEmail;
    @ColumnInfo(name = "tS_Owner_MemberID")
    public final int tSOwnerMemberId;
    @ColumnInfo(name = "tS_Owner_NickName") @NotNull
    public final String tSOwnerNickName;
    @ColumnInfo(name = "thirdParty_Category") @NotNull
    public final String thirdPartyCategory;
    @ColumnInfo(name = "timeStamp") @NotNull
    public final String timeStamp;
    @ColumnInfo(name = "totalDay")
    public final int totalDay;
    @ColumnInfo(name = "valvoVelID")
    public final int valvoVelId;
    @ColumnInfo(name = "userResponse") @NotNull
    public final String userResponse;
    /**
     * This column and start_date use snake_case names, unlike the other columns. They are the last
     * two fields, so their names close the toString output.
     */
    @ColumnInfo(name = "end_date") @NotNull
    public final String endDate;
    @ColumnInfo(name = "start_date") @NotNull
    public final String startDate;

    /**
     * Parameters come in the same order as the fields. equals, hashCode and toString also follow
     * that order. primaryId and the boolean and int arguments are primitives and are not checked.
     * A new column needs a parameter, a field, an assignment and entries in all three methods.
     */
    public JsonJoinedMultiEditTSData(final int primaryId, final @NotNull String accessAuthority, final @NotNull String coverImgId, final @NotNull String createDate, final @NotNull String finalResult, final @NotNull String finalResultDescribe, final boolean isMultiEdit, final boolean isShowTimeLock, final @NotNull String joinStatus, final @NotNull String joinUserEmail, final int joinUserMemberId, final @NotNull String joinUserNickName, final @NotNull String lastUpdateDate, final @NotNull String lastUpdateEmail, final int lastUpdateMemberId, final @NotNull String lastUpdateNickName, final @NotNull String memberType, final int multiEditId, final @NotNull String multiStartDate, final @NotNull String nickName, final @NotNull String nickNameStatus, final @NotNull String oTAPublishScheduleId, final @NotNull String oTAPublishStatus, final int oTAPublishBeImportCount, final @NotNull String oTAName, final @NotNull String personalShareStatus, final @NotNull String publishScheduleId, final @NotNull String publishStatus, final int publishBeImportCount, final @NotNull String quotePriceCount, final @NotNull String sourceType, final @NotNull String tSCoverImgUrl, final @NotNull String tSName, final @NotNull String tSOwnerEmail, final int tSOwnerMemberId, final @NotNull String tSOwnerNickName, final @NotNull String thirdPartyCategory, final @NotNull String timeStamp, final int totalDay, final int valvoVelId, final @NotNull String userResponse, final @NotNull String endDate, final @NotNull String startDate){
        // Every String argument is passed to Intrinsics.checkNotNullParameter together with its column name, before any field
        // is assigned. A new String field needs the same line, using the column name rather than
        // the field name.
        Intrinsics.checkNotNullParameter(accessAuthority,"accessAuthority");
        // The second argument is the name that appears in the exception message. For this field it
        // is "coverImgID", so a failure reports the column name rather than coverImgId.
        Intrinsics.checkNotNullParameter(coverImgId,"coverImgID");
        Intrinsics.checkNotNullParameter(createDate,"createDate");
        Intrinsics.checkNotNullParameter(finalResult,"finalResult");
        Intrinsics.checkNotNullParameter(finalResultDescribe,"finalResult_Describe");
        Intrinsics.checkNotNullParameter(joinStatus,"joinStatus");
        Intrinsics.checkNotNullParameter(joinUserEmail,"join_User_EMail");
        Intrinsics.checkNotNullParameter(joinUserNickName,"join_User_NickName");
        Intrinsics.checkNotNullParameter(lastUpdateDate,"last_UpdateDate");
        Intrinsics.checkNotNullParameter(lastUpdateEmail,"last_Update_Email");
        Intrinsics.checkNotNullParameter(lastUpdateNickName,"last_Update_NickName");
        Intrinsics.checkNotNullParameter(memberType,"memberType");
        Intrinsics.checkNotNullParameter(multiStartDate,"multi_StartDate");
        Intrinsics.checkNotNullParameter(nickName,"nickName");
        Intrinsics.checkNotNullParameter(nickNameStatus,"nickName_Status");
        Intrinsics.checkNotNullParameter(oTAPublishScheduleId,"oTAPublishScheduleID");
        Intrinsics.checkNotNullParameter(oTAPublishStatus,"oTAPublishStatus");
        Intrinsics.checkNotNullParameter(oTAName,"oTA_Name");
        Intrinsics.checkNotNullParameter(personalShareStatus,"personalShareStatus");
        Intrinsics.checkNotNullParameter(publishScheduleId,"publishScheduleID");
        Intrinsics.checkNotNullParameter(publishStatus,"publishStatus");
        Intrinsics.checkNotNullParameter(quotePriceCount,"quotePrice_Count");
        Intrinsics.checkNotNullParameter(sourceType,"sourceType");
        Intrinsics.checkNotNullParameter(tSCoverImgUrl,"tSCoverImgUrl");
        Intrinsics.checkNotNullParameter(tSName,"tS_Name");
        Intrinsics.checkNotNullParameter(tSOwnerEmail,"tS_Owner_Email");
        Intrinsics.checkNotNullParameter(tSOwnerNickName,"tS_Owner_NickName");
        Intrinsics.checkNotNullParameter(thirdPartyCategory,"thirdParty_Category");
        Intrinsics.checkNotNullParameter(timeStamp,"timeStamp");
        Intrinsics.checkNotNullParameter(userResponse,"userResponse");
        Intrinsics.checkNotNullParameter(endDate,"end_date");
        Intrinsics.checkNotNullParameter(startDate,"start_date");
        // Assignment starts only after every check has passed. A null argument makes the
        // constructor throw, so no object is returned with some fields set and others not.
        this.primaryId = primaryId;
        this.accessAuthority = accessAuthority;
        this.coverImgId = coverImgId;
        this.createDate = createDate;
        this.finalResult = finalResult;
        this.finalResultDescribe = finalResultDescribe;
        this.isMultiEdit = isMultiEdit;
        this.isShowTimeLock = isShowTimeLock;
        this.joinStatus = joinStatus;
        this.joinUserEmail = joinUserEmail;
        this.joinUserMemberId = joinUserMemberId;
        this.joinUserNickName = joinUserNickName;
        this.lastUpdateDate = lastUpdateDate;
        this.lastUpdateEmail = lastUpdateEmail;
        this.lastUpdateMemberId = lastUpdateMemberId;
        this.lastUpdateNickName = lastUpdateNickName;
        this.memberType = memberType;
        this.multiEditId = multiEditId;
        this.multiStartDate = multiStartDate;
        this.nickName = nickName;
        this.nickNameStatus = nickNameStatus;
        this.oTAPublishScheduleId = oTAPublishScheduleId;
        this.oTAPublishStatus = oTAPublishStatus;
        this.oTAPublishBeImportCount = oTAPublishBeImportCount;
        this.oTAName = oTAName;
        this.personalShareStatus = personalShareStatus;
        this.publishScheduleId = publishScheduleId;
        this.publishStatus = publishStatus;
        this.publishBeImportCount = publishBeImportCount;
        this.quotePriceCount = quotePriceCount;
        this.sourceType = sourceType;
        this.tSCoverImgUrl = tSCoverImgUrl;
        this.tSName = tSName;
        this.tSOwnerEmail = tSOwnerEmail;
        this.tSOwnerMemberId = tSOwnerMemberId;
        this.tSOwnerNickName = tSOwnerNickName;
        this.thirdPartyCategory = thirdPartyCategory;
        this.timeStamp = timeStamp;
        this.totalDay = totalDay;
        this.valvoVelId = valvoVelId;
        this.userResponse = userResponse;
        this.endDate = endDate;
        this.startDate = startDate;
    }

    /**
     * The class is final, so the instanceof test accepts only this exact type. A null other fails
     * instanceof and gives false. Fields are compared in declaration order, and the method returns
     * false at the first difference.
     */
    @Override
    public boolean equals(final @Nullable Object other){
        if(this == other) { return true; }
        if(!(other instanceof JsonJoinedMultiEditTSData)){ return false; }
        final JsonJoinedMultiEditTSData castedOther = (JsonJoinedMultiEditTSData)other;
        // primaryId is compared first. Two rows whose other columns all match, for example the
        // same record saved twice under ids 3 and 4, are therefore unequal.
        if(this.primaryId != castedOther.primaryId) { return false; }
        // Intrinsics.areEqual returns true when both sides are null, and otherwise calls equals on
        // the first. With the constructor checks in place, both sides are always non-null here.
        if(!Intrinsics.areEqual(this.accessAuthority,castedOther.accessAuthority)) { return false; }
        if(!Intrinsics.areEqual(this.coverImgId,castedOther.coverImgId)) { return false; }
        if(!Intrinsics.areEqual(this.createDate,castedOther.createDate)) { return false; }
        if(!Intrinsics.areEqual(this.finalResult,castedOther.finalResult)) { return false; }
        if(!Intrinsics.areEqual(this.finalResultDescribe,castedOther.finalResultDescribe)) { return false; }
        // Booleans and ints are compared with != directly, while Strings go through Intrinsics.areEqual.
        if(this.isMultiEdit != castedOther.isMultiEdit) { return false; }
        if(this.isShowTimeLock != castedOther.isShowTimeLock) { return false; }
        if(!Intrinsics.areEqual(this.joinStatus,castedOther.joinStatus)) { return false; }
        if(!Intrinsics.areEqual(this.joinUserEmail,castedOther.joinUserEmail)) { return false; }
        if(this.joinUserMemberId != castedOther.joinUserMemberId) { return false; }
        if(!Intrinsics.areEqual(this.joinUserNickName,castedOther.joinUserNickName)) { return false; }
        if(!Intrinsics.areEqual(this.lastUpdateDate,castedOther.lastUpdateDate)) { return false; }
        if(!Intrinsics.areEqual(this.lastUpdateEmail,castedOther.lastUpdateEmail)) { return false; }
        if(this.lastUpdateMemberId != castedOther.lastUpdateMemberId) { return false; }
        if(!Intrinsics.areEqual(this.lastUpdateNickName,castedOther.lastUpdateNickName)) { return false; }
        if(!Intrinsics.areEqual(this.memberType,castedOther.memberType)) { return false; }
        if(this.multiEditId != castedOther.multiEditId) { return false; }
        if(!Intrinsics.areEqual(this.multiStartDate,castedOther.multiStartDate)) { return false; }
        if(!Intrinsics.areEqual(this.nickName,castedOther.nickName)) { return false; }
        if(!Intrinsics.areEqual(this.nickNameStatus,castedOther.nickNameStatus)) { return false; }
        if(!Intrinsics.areEqual(this.oTAPublishScheduleId,castedOther.oTAPublishScheduleId)) { return false; }
        if(!Intrinsics.areEqual(this.oTAPublishStatus,castedOther.oTAPublishStatus)) { return false; }
        if(this.oTAPublishBeImportCount != castedOther.oTAPublishBeImportCount) { return false; }
        if(!Intrinsics.areEqual(this.oTAName,castedOther.oTAName)) { return false; }
        if(!Intrinsics.areEqual(this.personalShareStatus,castedOther.personalShareStatus)) { return false; }
        if(!Intrinsics.areEqual(this.publishScheduleId,castedOther.publishScheduleId)) { return false; }
        if(!Intrinsics.areEqual(this.publishStatus,castedOther.publishStatus)) { return false; }
        if(this.publishBeImportCount != castedOther.publishBeImportCount) { return false; }
        if(!Intrinsics.areEqual(this.quotePriceCount,castedOther.quotePriceCount)) { return false; }
        if(!Intrinsics.areEqual(this.sourceType,castedOther.sourceType)) { return false; }
        if(!Intrinsics.areEqual(this.tSCoverImgUrl,castedOther.tSCoverImgUrl)) { return false; }
        if(!Intrinsics.areEqual(this.tSName,castedOther.tSName)) { return false; }
        if(!Intrinsics.areEqual(this.tSOwnerEmail,castedOther.tSOwnerEmail)) { return false; }
        if(this.tSOwnerMemberId != castedOther.tSOwnerMemberId) { return false; }
        if(!Intrinsics.areEqual(this.tSOwnerNickName,castedOther.tSOwnerNickName)) { return false; }
        if(!Intrinsics.areEqual(this.thirdPartyCategory,castedOther.thirdPartyCategory)) { return false; }
        if(!Intrinsics.areEqual(this.timeStamp,castedOther.timeStamp)) { return false; }
        if(this.totalDay != castedOther.totalDay) { return false; }
        if(this.valvoVelId != castedOther.valvoVelId) { return false; }
        if(!Intrinsics.areEqual(this.userResponse,castedOther.userResponse)) { return false; }
        if(!Intrinsics.areEqual(this.endDate,castedOther.endDate)) { return false; }
        if(!Intrinsics.areEqual(this.startDate,castedOther.startDate)) { return false; }
        // Reached only when every field checked above matches. The same fields also feed hashCode,
        // so equal objects produce equal hash codes.
        return true;
    }

    /**
     * Each step adds a field's hash to the running total and multiplies by 31. The last field is
     * added without a multiply. int arithmetic wraps on overflow without any error, so large
     * totals simply turn negative.
     */
    @Override
    public int hashCode(){
        // Integer.hashCode returns the int itself, so the seed is primaryId times 31. For example,
        // primaryId 2 gives 62.
        int result = Integer.hashCode(this.primaryId) * 31;
        // The field is dereferenced directly, which relies on the constructor's null check.
        // Continuing the example, if accessAuthority is "a" (hash 97), the total becomes (62 + 97)
        // * 31 = 4929.
        result = (result + this.accessAuthority.hashCode()) * 31;
        result = (result + this.coverImgId.hashCode()) * 31;
        result = (result + this.createDate.hashCode()) * 31;
        result = (result + this.finalResult.hashCode()) * 31;
        result = (result + this.finalResultDescribe.hashCode()) * 31;
        // A boolean adds 1 when true and 0 when false. For example, a total of 100 becomes (100 +
        // 1) * 31 = 3131 when isMultiEdit is true, or 3100 when it is false.
        result = (result + (isMultiEdit ? 1 : 0)) * 31;
        result = (result + (isShowTimeLock ? 1 : 0)) * 31;
        result = (result + this.joinStatus.hashCode()) * 31;
        result = (result + this.joinUserEmail.hashCode()) * 31;
        // The int columns other than primaryId are folded in through MiscUtils.hashCombine with
        // the running total and 31, not by the inline add-then-multiply used for the Strings.
        result = MiscUtils.hashCombine(this.joinUserMemberId,result,31);
        result = (result + this.joinUserNickName.hashCode()) * 31;
        result = (result + this.lastUpdateDate.hashCode()) * 31;
        result = (result + this.lastUpdateEmail.hashCode()) * 31;
        result = MiscUtils.hashCombine(this.lastUpdateMemberId,result,31);
        result = (result + this.lastUpdateNickName.hashCode()) * 31;
        result = (result + this.memberType.hashCode()) * 31;
        // multiEditId is combined here in field order, between memberType and multiStartDate.
        // Moving any step changes every hash value computed after it.
        result = MiscUtils.hashCombine(this.multiEditId,result,31);
        result = (result + this.multiStartDate.hashCode()) * 31;
        result = (result + this.nickName.hashCode()) * 31;
        result = (result + this.nickNameStatus.hashCode()) * 31;
        result = (result + this.oTAPublishScheduleId.hashCode()) * 31;
        result = (result + this.oTAPublishStatus.hashCode()) * 31;
        result = MiscUtils.hashCombine(this.oTAPublishBeImportCount,result,31);
        result = (result + this.oTAName.hashCode()) * 31;
        result = (result + this.personalShareStatus.hashCode()) * 31;
        result = (result + this.publishScheduleId.hashCode()) * 31;
        result = (result + this.publishStatus.hashCode()) * 31;
        result = MiscUtils.hashCombine(this.publishBeImportCount,result,31);
        result = (result + this.quotePriceCount.hashCode()) * 31;
        result = (result + this.sourceType.hashCode()) * 31;
        result = (result + this.tSCoverImgUrl.hashCode()) * 31;
        result = (result + this.tSName.hashCode()) * 31;
        result = (result + this.tSOwnerEmail.hashCode()) * 31;
        result = MiscUtils.hashCombine(this.tSOwnerMemberId,result,31);
        result = (result + this.tSOwnerNickName.hashCode()) * 31;
        result = (result + this.thirdPartyCategory.hashCode()) * 31;
        result = (result + this.timeStamp.hashCode()) * 31;
        result = MiscUtils.hashCombine(this.totalDay,result,31);
        // Two int columns in a row, totalDay and valvoVelId, each go through hashCombine in turn.
        // Swapping their order would change the result whenever the two values differ.
        result = MiscUtils.hashCombine(this.valvoVelId,result,31);
        result = (result + this.userResponse.hashCode()) * 31;
        result = (result + this.endDate.hashCode()) * 31;
        // startDate's hash is added to the total as the final step, with no trailing multiply by
        // 31. The result is the returned hash.
        return this.startDate.hashCode() + result;
    }

    /**
     * The labels are the column names, for example "coverImgID" and "is_MultiEdit", not the field
     * names. primaryId is the one field with no ColumnInfo name, so it is printed under its field
     * name. Strings and ints are appended as they are, and booleans print as true or false.
     */
    @Override
    public @NotNull String toString(){
        // The last value, startDate, and the closing ')' end the text. A field added to the class
        // needs its label inserted before ", start_date=" so the final part stays last.
        return MiscUtils.newStringBuilder("JsonJoinedMultiEditTSData(primaryId=").append(primaryId).append(", accessAuthority=").append(this.accessAuthority).append(", coverImgID=").append(this.coverImgId).append(", createDate=").append(this.createDate).append(", finalResult=").append(this.finalResult).append(", finalResult_Describe=").append(this.finalResultDescribe).append(", is_MultiEdit=").append(isMultiEdit).append(", is_ShowTime_Lock=").append(isShowTimeLock).append(", joinStatus=").append(this.joinStatus).append(", join_User_EMail=").append(this.joinUserEmail).append(", join_User_MemberID=").append(this.joinUserMemberId).append(", join_User_NickName=").append(this.joinUserNickName).append(", last_UpdateDate=").append(this.lastUpdateDate).append(", last_Update_Email=").append(this.lastUpdateEmail).append(", last_Update_MemberID=").append(this.lastUpdateMemberId).append(", last_Update_NickName=").append(this.lastUpdateNickName).append(", memberType=").append(this.memberType).append(", multiEdit_ID=").append(this.multiEditId).append(", multi_StartDate=").append(this.multiStartDate).append(", nickName=").append(this.nickName).append(", nickName_Status=").append(this.nickNameStatus).append(", oTAPublishScheduleID=").append(this.oTAPublishScheduleId).append(", oTAPublishStatus=").append(this.oTAPublishStatus).append(", oTAPublish_BeImportCount=").append(this.oTAPublishBeImportCount).append(", oTA_Name=").append(this.oTAName).append(", personalShareStatus=").append(this.personalShareStatus).append(", publishScheduleID=").append(this.publishScheduleId).append(", publishStatus=").append(this.publishStatus).append(", publish_BeImportCount=").append(this.publishBeImportCount).append(", quotePrice_Count=").append(this.quotePriceCount).append(", sourceType=").append(this.sourceType).append(", tSCoverImgUrl=").append(this.tSCoverImgUrl).append(", tS_Name=").append(this.tSName).append(", tS_Owner_Email=").append(this.tSOwnerEmail).append(", tS_Owner_MemberID=").append(this.tSOwnerMemberId).append(", tS_Owner_NickName=").append(this.tSOwnerNickName).append(", thirdParty_Category=").append(this.thirdPartyCategory).append(", timeStamp=").append(this.timeStamp).append(", totalDay=").append(this.totalDay).append(", valvoVelID=").append(this.valvoVelId).append(", userResponse=").append(this.userResponse).append(", end_date=").append(this.endDate).append(", start_date=").append(this.startDate).append(')').toString();
    }
}
