/*
 * Has no fields, so Gson reads each keyword spot item into an empty object.
 */
package com.torvovik.tripforu.model.foru.SearchSpotByKeyword;

public class SearchSpotByKeyword {

}
