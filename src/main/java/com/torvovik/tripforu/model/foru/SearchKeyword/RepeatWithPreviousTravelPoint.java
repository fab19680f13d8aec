/*
 * Has no fields, so Gson reads each repeated travel point item into an empty object.
 */
package com.torvovik.tripforu.model.foru.SearchKeyword;

import java.io.Serializable;

public class RepeatWithPreviousTravelPoint implements Serializable {

}
