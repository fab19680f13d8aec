/*
 * Gson maps the JSON keys Airport_Code, Airport_Name and Airport_FullName onto the three fields.
 * @Expose only matters when Gson is built to exclude fields that lack it. The constructor is for
 * building airports by hand.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An airport: its code (e.g. "TPE"), short name and full name, as the flight search lists them.
 */
public class AirportInfo {
    @SerializedName("Airport_Code")
    @Expose
    public String code;
    @SerializedName("Airport_Name")
    @Expose
    public String name;
    @SerializedName("Airport_FullName")
    @Expose
    public String fullName;

    public AirportInfo(String code, String name, String fullName) {
        this.code = code;
        this.name = name;
        this.fullName = fullName;
    }
}
