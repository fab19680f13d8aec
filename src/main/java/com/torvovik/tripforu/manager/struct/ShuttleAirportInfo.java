/*
 * Declares an empty class that holds no fields and defines no behaviour.
 */
package com.torvovik.tripforu.manager.struct;

public class ShuttleAirportInfo {
}
