/*
 * Declares no members; each element of Datum's subcategories list keeps no data.
 */
package com.torvovik.tripforu.model.tripAdvisor.MapHotel;

public class Subcategory {
}
