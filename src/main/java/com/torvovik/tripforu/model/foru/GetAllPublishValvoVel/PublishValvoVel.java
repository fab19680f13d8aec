/*
 * Serializable Gson record for one published schedule listing, mapping capitalised JSON keys such
 * as NickName and ValvoVelID onto camel-case fields; every value is a String or boxed Integer,
 * which keeps Java serialization of the whole object possible.
 */
package com.torvovik.tripforu.model.foru.GetAllPublishValvoVel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PublishValvoVel implements Serializable {

    @Expose
    @SerializedName("NickName")
    public String nickName;
    @Expose
    @SerializedName("MemberType")
    public String memberType;
    @Expose
    @SerializedName("ValvoVelID")
    public String valvoVelId;
    /**
     * Boxed, so an absent TotalDay stays null instead of reading as zero days.
     */
    @Expose
    @SerializedName("TotalDay")
    public Integer totalDay;
    @Expose
    @SerializedName("Feature")
    public String feature;
    @Expose
    @SerializedName("WebURL")
    public String webUrl;
    /**
     * Also boxed; null means the key was missing, not a count of zero.
     */
    @Expose
    @SerializedName("BeImportCount")
    public Integer beImportCount;
    @Expose
    @SerializedName("ValvoVelName")
    public String valvoVelName;
    @Expose
    @SerializedName("Area")
    public String area;
    @Expose
    @SerializedName("CoverImgID")
    public String coverImgId;
    @Expose
    @SerializedName("TSCoverImgUrl")
    public String tsCoverImgUrl;
    /**
     * The three tag strings map one-to-one to their JSON keys, with underscores and case kept
     * exactly, since Gson matches keys case-sensitively.
     */
    @Expose
    @SerializedName("Tag_Left_Top")
    public String tagLeftTop;
    @Expose
    @SerializedName("Tag_Right_Top")
    public String tagRightTop;
    @Expose
    @SerializedName("Tag_Right_Down")
    public String tagRightDown;

}
