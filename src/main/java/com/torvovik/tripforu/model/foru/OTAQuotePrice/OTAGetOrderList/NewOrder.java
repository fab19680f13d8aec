/*
 * Empty serializable class with no fields or methods, so it carries no data.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAGetOrderList;

import java.io.Serializable;

public class NewOrder implements Serializable {
}
