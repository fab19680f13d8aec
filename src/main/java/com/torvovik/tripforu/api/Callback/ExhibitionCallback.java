/*
 * Declares two nested listener interfaces, both without methods, and no requests.
 */
package com.torvovik.tripforu.api.Callback;

public class ExhibitionCallback {

    public interface OnGetWifiListener{

    }

    public interface OnGetWifiStatusListener{

    }
}
