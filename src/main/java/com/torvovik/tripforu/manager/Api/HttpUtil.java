/*
 * Reads a stream to its end as text in the platform charset and joins the lines with their
 * terminators dropped, so "a\nb" becomes "ab". It closes the stream when done.
 */
package com.torvovik.tripforu.manager.Api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HttpUtil {
    public static String readAll(InputStream in) throws IOException {
        BufferedReader rd = new BufferedReader(new InputStreamReader(in));
        String sb = "";
        String cp;
        while ((cp = rd.readLine()) != null) {
            sb = sb + cp;
        }

        in.close();
        return sb;
    }
}
