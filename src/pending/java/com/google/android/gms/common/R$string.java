/*
 * Holds one string resource identifier, set during class initialization; instances cannot be
 * created.
 */
package com.google.android.gms.common;

public final class R$string {
    public static final int common_google_play_services_unknown_issue;

    static {
      common_google_play_services_unknown_issue = 0x7f12004b;
    }

    private R$string() {}
}
