/*
 * Wraps a keyword search reply, holding a status, a message, match counters, the original matched
 * strings and the matched spots as SpotDetail. It also keeps, under a separate key, the spots that
 * repeat a previous travel point.
 */
package com.torvovik.tripforu.model.foru.SearchKeyword;

import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchKeywordResponse implements Serializable {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Items become empty MatchCounter objects, so only the list size carries information.
     */
    @SerializedName("matchCounter")
    @Expose
    public List<MatchCounter> matchCounters = null;
    @SerializedName("origMatch")
    @Expose
    public List<String> origMatches = null;
    /**
     * Uses the same SpotDetail type that the other spot search replies use.
     */
    @SerializedName("json_TravelPoint_array")
    @Expose
    public List<SpotDetail> spots = null;
    /**
     * Stays null when the reply leaves this key out, just as the other lists here do.
     */
    @SerializedName("json_Repeat_With_Previous_TravelPoint_array")
    @Expose
    public List<RepeatWithPreviousTravelPoint> repeatedPreviousSpots = null;

}
