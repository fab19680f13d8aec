/*
 * Device entry type with no fields, so each array element parses to an empty object.
 */
package com.torvovik.tripforu.model.foru.BluetoothDeviceList;

public class JsonArray {
}
