/*
 * Empty class that serves as the element type of the travelSchedules list.
 */
package com.torvovik.tripforu.model.foru.GetValvoVelInfo;

public class GetValvoVelInfo {
}
