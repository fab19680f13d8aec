/*
 * Empty serializable class with no fields or methods of its own.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAGetOrderList;

import java.io.Serializable;

public class ProcessingOrder implements Serializable {
}
