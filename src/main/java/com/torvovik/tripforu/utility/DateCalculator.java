/*
 * Each method parses or formats with its own new SimpleDateFormat in the default time zone and
 * locale, so no formatter is ever shared between calls or threads. Day counts come from
 * Tools.daysBetween.
 */
package com.torvovik.tripforu.utility;

import com.torvovik.tripforu.manager.tool.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers on "yyyy/MM/dd" strings, the form the itineraries carry their dates in.
 */
public class DateCalculator {
    private static final String FORMAT = "yyyy/MM/dd";

    public static Date parseDate(String date) {
        try {
            // Parsing is lenient by default, so out-of-range fields roll over instead of failing.
            return new SimpleDateFormat(FORMAT).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // For text that cannot be parsed, the stack trace is printed and callers get null.
            return null;
        }
    }

    public static String getTodayString() {
        return new SimpleDateFormat(FORMAT).format(new Date());
    }

    /**
     * Below zero when first is before second, zero on the same day, above zero after it.
     */
    public static int compareDates(String first, String second) {
        return parseDate(first).compareTo(parseDate(second));
    }

    public static String shiftDateByDays(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(date));
        // Calendar carries over month and year ends, so 30 January plus 3 days gives 2 February; a
        // negative count goes back in time.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(FORMAT).format(calendar.getTime());
    }

    public static String addDays(String date, int days) { return shiftDateByDays(date, days); }

    public static String getDateAfterDays(int days) {
        return shiftDateByDays(getTodayString(), days);
    }

    /**
     * The number of days from startDate to endDate (1 for two days in a row).
     */
    public static int daysBetween(String startDate, String endDate) {
        // Tools.daysBetween counts both end days, so subtracting 1 gives the gap: two days in a
        // row give 2 - 1 = 1.
        return Tools.daysBetween(startDate, endDate) - 1;
    }

    /**
     * The number of days of a trip from startDate to endDate, both included.
     */
    public static int countDaysInclusive(String startDate, String endDate) { return Tools.daysBetween(startDate, endDate); }
}
