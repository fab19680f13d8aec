/*
 * Exposes one constant string through a static getter that always returns it.
 */
package com.torvovik.tripforu.utility;

public class RandomKeyFactory {

    private static final String apiKey = "YOUR_API_KEY";

    public static final String getApiKey() {
        return apiKey;
    }
}
