/*
 * Has no fields, so Gson reads each matchCounter item into an empty object.
 */
package com.torvovik.tripforu.model.foru.SearchKeyword;

import java.io.Serializable;

public class MatchCounter implements Serializable {

}
