/*
 * Empty Gson model with no fields, so each decoded tour-type element becomes an object holding no
 * data.
 */
package com.torvovik.tripforu.model.foru.Exhibition.TourType;

public class TourType {

}
