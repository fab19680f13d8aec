/*
 * No fields, so Gson discards the content of each second-country list entry.
 */
package com.torvovik.tripforu.model.foru.TravelMall.SupplierSaleItem;

public class SupplierSaleItemCountry2 {

}
