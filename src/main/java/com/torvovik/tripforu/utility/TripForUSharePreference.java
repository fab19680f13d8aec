/*
 * Each getter first checks a few fixed keys and answers them from the app's current member state
 * instead of storage; any other key falls through to AppPreferences.sharedPreferences.
 */
package com.torvovik.tripforu.utility;

import com.torvovik.tripforu.activity.TripForUApplication;

import DataBase.MemberData.MemberData;
import preferences.AppPreferences;

/**
 * The older version's settings. The member keys answer for the member the app has signed in
 * (through TripForUApplication): "account_id" its id, "nickname" its nickname, "member_type" 1 for
 * a traveller and 2 for a travel agency account (one with an agency name); other keys are read from
 * the app's settings file.
 */
public class TripForUSharePreference {

    public static String getString(String key, String defValue) {
        // The key must not be null, since equals is called on it.
        if (key.equals("account_id")) {
            return TripForUApplication.isLoggedIn() ? TripForUApplication.getAccountId() : defValue;
        }
        if (key.equals("nickname")) {
            MemberData member = TripForUApplication.getMember();
            // A member whose nickName is null returns null, not defValue.
            return member != null ? member.nickName : defValue;
        }
        return AppPreferences.sharedPreferences.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        if (key.equals("member_type")) {
            MemberData member = TripForUApplication.getMember();
            return member == null ? defValue : member.otaName.isEmpty() ? 1 : 2;
        }
        return AppPreferences.sharedPreferences.getInt(key, defValue);
    }
}
