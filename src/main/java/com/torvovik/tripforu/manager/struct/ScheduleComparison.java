/*
 * Pairs a client and a server schedule with a comparison outcome; all three fields start null
 * until callers set them.
 */
package com.torvovik.tripforu.manager.struct;

public class ScheduleComparison {

    public enum CompareResult {

        CompareResultEqual,
        CompareResultServerWin,
        CompareResultClientWin,
        CompareResultNotExist
    }

    public MySchedule clientSchedule;
    public MySchedule serverSchedule;
    public CompareResult result;

    public ScheduleComparison() {

    }
}
