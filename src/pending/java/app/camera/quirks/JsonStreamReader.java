/*
 * Holds one string and uses it either as the character encoding for reading a stream into text or
 * as the token in a small JSON body, depending on the method called.
 */
package app.camera.quirks;

import h8.ua_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppHelpers;

public class JsonStreamReader implements ua_2, td.b_2 {
    public final String value;

    public JsonStreamReader() {
        this.value = "UTF-8";
    }

    public JsonStreamReader(String encoding) {
        l7.j_2.f(encoding);
        this.value = encoding;
    }

    public JsonStreamReader(String str, AppHelpers marker) {
        this.value = str;
    }

    /**
     * Builds a one-key object: value abc gives {"idToken":"abc"}.
     */
    @Override
    public String a() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("idToken", this.value);
        return object.toString();
    }

    /**
     * Line terminators are dropped, so input "a", newline, "b" comes back as ab. An unknown
     * encoding name throws from the InputStreamReader constructor before the reader exists.
     * Otherwise, closing the reader also closes inputStream.
     */
    @Override
    public String b(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, this.value));

            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }

                sb.append(line);
            }
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }

        return sb.toString();
    }

}
