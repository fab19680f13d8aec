/*
 * Empty class that serves as the element type of StartTimeResponse's list.
 */
package com.torvovik.tripforu.model.foru.GetStartTime;

public class StartTime {
}
