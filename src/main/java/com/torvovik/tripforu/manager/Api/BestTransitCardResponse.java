/*
 * Reply carrying schedule-detail ticket info and transit-card sale items, both lists starting
 * empty, plus an "Opt" string and a covered-station string, all read by Gson from the named keys.
 */
package com.torvovik.tripforu.manager.Api;

import com.torvovik.tripforu.manager.struct.DetailTicketInfo;
import com.torvovik.tripforu.model.foru.GetSpotImage.SupplierSaleItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BestTransitCardResponse extends BaseResponse {

    @SerializedName("json_schedule_detail_array")
    @Expose
    public List<DetailTicketInfo> scheduleDetails = new ArrayList<DetailTicketInfo>();

    @SerializedName("json_transit_card_detail_array")
    @Expose
    public List<SupplierSaleItem> transitCardDetails = new ArrayList<SupplierSaleItem>();

    @SerializedName("Opt")
    @Expose
    public String opt;

    @SerializedName("TS_Cover_Station")
    @Expose
    public String coverStation;
}
