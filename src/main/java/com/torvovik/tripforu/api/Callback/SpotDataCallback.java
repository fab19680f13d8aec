/*
 * An empty class: it declares no fields, methods or listener interfaces.
 */
package com.torvovik.tripforu.api.Callback;

public class SpotDataCallback {
}
