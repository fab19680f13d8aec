/*
 * Gson fills each field from the snake_case key on its annotation. Nested objects map onto
 * Geometry, OpeningHours and Photo. Any key absent from the reply leaves its field null, including
 * rating, so readers must check before unboxing or iterating.
 */
package com.torvovik.tripforu.model.google.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The place of a Place Details reply.
 */
public class Result {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("geometry")
    @Expose
    public Geometry geometry;
    @SerializedName("formatted_address")
    @Expose
    public String formattedAddress;
    @SerializedName("international_phone_number")
    @Expose
    public String internationalPhoneNumber;
    @SerializedName("rating")
    @Expose
    public Double rating;
    @SerializedName("opening_hours")
    @Expose
    public OpeningHours openingHours;
    @SerializedName("website")
    @Expose
    public String website;
    @SerializedName("photos")
    @Expose
    public List<Photo> photos;
}
