/*
 * Gson maps a stop's name and its covered flag from the keys Stop_Name and Is_Covered.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StopInfo {
    @SerializedName("Stop_Name") @Expose
    public String stopName;
    @SerializedName("Is_Covered") @Expose
    public boolean covered;
}
