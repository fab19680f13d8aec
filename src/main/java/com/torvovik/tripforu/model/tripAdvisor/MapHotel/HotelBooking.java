/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.torvovik.tripforu.model.tripAdvisor.MapHotel;

public class HotelBooking {
}
