/*
 * One photo of a place: the reference string and its pixel size. The Integer sizes stay null when
 * the reply omits them.
 */
package com.torvovik.tripforu.model.google.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Photo {
    @SerializedName("photo_reference")
    @Expose
    public String photoReference;
    @SerializedName("width")
    @Expose
    public Integer width;
    @SerializedName("height")
    @Expose
    public Integer height;
}
