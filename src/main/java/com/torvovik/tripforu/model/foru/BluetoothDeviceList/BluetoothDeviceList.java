/*
 * Wraps the json_array list of device entries in a Gson-parsed reply.
 */
package com.torvovik.tripforu.model.foru.BluetoothDeviceList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDeviceList {

    /**
     * Starts as an empty list, so a missing key does not leave a null to check.
     */
    @SerializedName("json_array")
    @Expose
    public List<JsonArray> jsonArray = new ArrayList<>();

}
