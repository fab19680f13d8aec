/*
 * Holds the integer status Gson reads from a device-add reply.
 */
package com.torvovik.tripforu.model.foru;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddBluetoothDevice {

    @SerializedName("status")
    @Expose
    public Integer status;

}
