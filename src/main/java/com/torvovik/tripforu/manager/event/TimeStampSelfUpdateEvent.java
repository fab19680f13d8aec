/*
 * Event pairing a table name with a timestamp string, both set once in the constructor.
 */
package com.torvovik.tripforu.manager.event;

public class TimeStampSelfUpdateEvent {
    public String tableName;
    public String timeStamp;

    public TimeStampSelfUpdateEvent(String tableName, String timeStamp) {
        this.tableName = tableName;
        this.timeStamp = timeStamp;
    }
}
