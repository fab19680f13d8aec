// Stand-in for LINE Login (com.linecorp.linesdk:linesdk): logs in the account in the system property stub.line.account ("id,name,email"); without it the login is cancelled.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.Scope;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LineLoginApi {
    /** The scopes of the login that was last asked for. */
    private static List<Scope> pendingScopes = new ArrayList<>();

    private LineLoginApi() {
    }

    /** Starting this asks for the login; its result goes to getLoginResultFromIntent. */
    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        pendingScopes = params.getScopes();
        return new Intent("com.linecorp.linesdk.auth.LOGIN").setPackage(context.getPackageName()).putExtra("channel_id", channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null, new LineApiError(-1, "Callback intent is null"));
        }
        // Only a null intent is checked and its extras are never read, unlike the LINE SDK, which
        // takes the login result from the returned intent.
        Matcher account = Pattern.compile("([^,]*),(.*),([^,]*)").matcher(System.getProperty("stub.line.account", ""));
        if (!account.matches()) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null, LineApiError.DEFAULT);
        }
        LineIdToken idToken = pendingScopes.contains(Scope.OPENID_CONNECT)
                ? new LineIdToken(pendingScopes.contains(Scope.OC_EMAIL) ? account.group(3) : null)
                : null;
        LineCredential credential = new LineCredential(new LineAccessToken(Long.toHexString(new SecureRandom().nextLong())));
        return new LineLoginResult(LineApiResponseCode.SUCCESS, idToken, credential, LineApiError.DEFAULT);
    }
}
