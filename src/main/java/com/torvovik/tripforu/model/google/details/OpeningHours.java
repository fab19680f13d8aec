/*
 * Gson fills weekdayText from "weekday_text". The list is null when the reply has no opening
 * hours.
 */
package com.torvovik.tripforu.model.google.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpeningHours {
    /**
     * One line of opening hours per weekday.
     */
    @SerializedName("weekday_text")
    @Expose
    public List<String> weekdayText;
}
