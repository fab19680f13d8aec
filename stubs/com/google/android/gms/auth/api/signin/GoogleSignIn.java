// Stand-in for Google Sign-In (play-services-auth): the account comes from the system property stub.google.account ("id,name,email"); without it the sign-in is cancelled.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GoogleSignIn {
    private static final String ACCOUNT_PROPERTY = "stub.google.account";
    private static final int SIGN_IN_CANCELLED = 12501;

    /** The options of the sign-in that was last asked for. */
    static GoogleSignInOptions pending = GoogleSignInOptions.DEFAULT_SIGN_IN;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context.getPackageName(), options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        // What data holds is ignored apart from null; the account comes from the property, where
        // Play services reads the result the sign-in activity put in the intent.
        Matcher account = Pattern.compile("([^,]*),(.*),([^,]*)").matcher(System.getProperty(ACCOUNT_PROPERTY, ""));
        if (!account.matches()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String id = account.group(1);
        String name = account.group(2);
        String email = account.group(3);
        GoogleSignInOptions options = pending;
        String idToken = null;
        if (options.serverClientId != null) {
            try {
                JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com").put("aud", options.serverClientId)
                        .put("sub", id).put("email", email).put("name", name);
                Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
                // The token is an unsigned JWT (alg none, empty third part), whereas Google issues
                // signed tokens, so a check of the signature rejects it.
                idToken = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                        + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(new GoogleSignInAccount(idToken));
    }
}
