// Stand-in for the Facebook SDK's Graph API requests (com.facebook.android:facebook-core): /me answers the asked fields of the account in the system property stub.facebook.account ("id,name,email") when the token is that account's.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject obj, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        // The answer is built on the calling thread before the post, whereas the SDK runs the
        // request in the background and calls back on the main thread.
        GraphResponse response = execute();
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response.getJSONObject(), response));
    }

    private GraphResponse execute() {
        Matcher account = Pattern.compile("([^,]*),(.*),([^,]*)").matcher(System.getProperty("stub.facebook.account", ""));
        if (accessToken == null || !account.matches() || !account.group(1).equals(accessToken.getUserId())) {
            // A failed request gives a response whose JSON is null and that carries no error,
            // where the SDK's response would hold a FacebookRequestError.
            return new GraphResponse(null);
        }
        try {
            JSONObject me = new JSONObject();
            String fields = parameters.getString("fields", "id,name");
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (name.equals("id") || name.equals("name") || name.equals("email") && accessToken.getPermissions().contains("email")) {
                    me.put(name, account.group(name.equals("id") ? 1 : name.equals("name") ? 2 : 3));
                }
            }
            return new GraphResponse(me);
        } catch (JSONException e) {
            return new GraphResponse(null);
        }
    }
}
