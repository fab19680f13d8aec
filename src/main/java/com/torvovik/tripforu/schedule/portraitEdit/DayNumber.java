/*
 * Declares an empty DayNumber class with no fields or methods.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

public class DayNumber {
}
