/*
 * Declares no fields, so Gson drops every JSON property mapped onto it.
 */
package com.torvovik.tripforu.model.foru.TravelMall.GroupSaleItem;

public class GroupSaleItem {
}
