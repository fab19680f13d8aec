/*
 * Gson fills status and result from the reply's top-level JSON keys. The place itself sits in
 * result, built from the other Result-side types of this package.
 */
package com.torvovik.tripforu.model.google.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Place Details web API.
 */
public class Details {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("result")
    @Expose
    public Result result;
}
