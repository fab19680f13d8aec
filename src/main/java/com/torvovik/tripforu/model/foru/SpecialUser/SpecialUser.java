/*
 * Holds one special user as just a nickname read from nick_name.
 */
package com.torvovik.tripforu.model.foru.SpecialUser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialUser {

    @SerializedName("nick_name")
    @Expose
    public String nickName;

    /**
     * Returns the nickname alone, which is null when the key is missing.
     */
    @Override
    public String toString() {
        return nickName;
    }

}
