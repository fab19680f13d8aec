/*
 * Wraps a keyword spot reply that holds only the json_array list, with no status or message.
 */
package com.torvovik.tripforu.model.foru.SearchSpotByKeyword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchSpotByKeywordResponse {

    /**
     * Starts empty, so a reply without json_array yields an empty list instead of null.
     */
    @SerializedName("json_array")
    @Expose
    public List<SearchSpotByKeyword> keywordSpots = new ArrayList<>();

}
