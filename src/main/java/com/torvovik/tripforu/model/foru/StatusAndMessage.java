/*
 * Declares no fields, so Gson parses no status or message into it.
 */
package com.torvovik.tripforu.model.foru;

public class StatusAndMessage {
}
