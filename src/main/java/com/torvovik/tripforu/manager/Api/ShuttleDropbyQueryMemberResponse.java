/*
 * Response carrying two lists, member addresses and shuttle airports, each bound to its own JSON
 * key. Both are initialised empty, so an absent key leaves an empty list rather than null.
 */
package com.torvovik.tripforu.manager.Api;

import com.torvovik.tripforu.manager.struct.MemberAddr;
import com.torvovik.tripforu.manager.struct.ShuttleAirportInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShuttleDropbyQueryMemberResponse extends BaseResponse {
    @Expose
    @SerializedName("json_member_addr_array")
    public List<MemberAddr> memberAddrList = new ArrayList<MemberAddr>();
    /**
     * Filled independently of memberAddrList; either list may be empty while the other has
     * entries.
     */
    @Expose
    @SerializedName("json_shuttle_airport_array")
    public List<ShuttleAirportInfo> shuttleAirportList = new ArrayList<ShuttleAirportInfo>();
}
