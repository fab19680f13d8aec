/*
 * Declares an empty class that holds no fields and defines no methods.
 */
package com.torvovik.tripforu.manager.tool;

public class AESHelper {
}
