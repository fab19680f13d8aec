/*
 * Holds one published itinerary returned by a search, with the owner's nickname, dates, web link,
 * cover image id and import count. It is Serializable, so Java serialization can write it out as a
 * whole object.
 */
package com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PublishValvoVelSearch implements Serializable {

    @SerializedName("NickName")
    @Expose
    public String nickName;
    @SerializedName("ValvoVelID")
    @Expose
    public String valvoVelId;
    /**
     * Start and end dates stay as the raw strings from the reply, and no format is checked here.
     */
    @SerializedName("StartDate")
    @Expose
    public String startDate;
    @SerializedName("EndDate")
    @Expose
    public String endDate;
    @SerializedName("WebURL")
    @Expose
    public String webUrl;
    /**
     * This is a boxed Integer, so it is null rather than zero when the reply omits the key.
     */
    @SerializedName("BeImportCount")
    @Expose
    public Integer beImportCount;
    @SerializedName("ValvoVelName")
    @Expose
    public String valvoVelName;
    @SerializedName("CoverImgID")
    @Expose
    public String coverImgId;

}
