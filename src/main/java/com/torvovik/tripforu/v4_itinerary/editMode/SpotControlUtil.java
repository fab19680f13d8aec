/*
 * Static tables that map spot type codes to display labels, plus helpers that test single bits in
 * an integer flag set.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import java.util.ArrayList;

public class SpotControlUtil {

    /**
     * Display order of the labels; entry i equals typeNames[typeCodes[i]], so i = 0 gives code 4
     * and typeNames[4].
     */
    public static ArrayList<String> typeLabels = new ArrayList<String>() {
        {
            add("景點");
            add("美食");
            add("購物");
            add("住宿");
            add("機場 - 起飛");
            add("機場 - 降落");
        }
    };

    public static int[] typeCodes = {4, 1, 2, 3, 5, 6};
    /**
     * Indexed by type code; index 0 holds an empty string, and no entry of typeCodes uses it.
     */
    public static String[] typeNames = {"", "美食", "購物", "住宿", "景點", "機場 - 起飛", "機場 - 降落"};

    // Returns the first of the flags 32, 64, 128, 256 that is set, or 0 if none is.
    public static int getExtraFlag(int flags) {
        // With flags 96 (32 + 64) the first test matches, so 32 is returned and 64 is ignored.
        int extraFlag = 0;
        if ((flags & 32) != 0)
            extraFlag = 32;
        else if ((flags & 64) != 0)
            extraFlag = 64;
        else if ((flags & 128) != 0)
            extraFlag = 128;
        else if ((flags & 256) != 0)
            extraFlag = 256;
        return extraFlag;
    }

    /**
     * For flags 5 (1 + 4), hasBit1 and hasBit4 are true and the other three are false.
     */
    public static boolean hasBit1(int flags) {
        return ((flags & 1) != 0);
    }

    public static boolean hasBit2(int flags) {
        return ((flags & 2) != 0);
    }

    public static boolean hasBit4(int flags) {
        return ((flags & 4) != 0);
    }

    public static boolean hasBit8(int flags) {
        return ((flags & 8) != 0);
    }

    public static boolean hasBit16(int flags) {
        return ((flags & 16) != 0);
    }

}
