/*
 * Declares TrafficRoute, an empty class with no fields or methods.
 */
package com.torvovik.tripforu.schedule;

public class TrafficRoute {
}
