/*
 * Wraps a reply whose json_array lists special users, and the list starts empty when that key is
 * missing.
 */
package com.torvovik.tripforu.model.foru.SpecialUser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SpecialUserResponse {

    @SerializedName("json_array")
    @Expose
    public List<SpecialUser> users = new ArrayList<>();

}
