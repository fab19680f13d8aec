// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): short links are made and resolved in this process; getDynamicLink reads the link from the intent's data.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /** Short link -> long link. */
    private final Map<String, Uri> longLinks = new ConcurrentHashMap<>();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /** The short link is the long link's domain prefix and 17 characters of its SHA-256. */
    Task<ShortDynamicLink> shorten(Uri longLink) {
        if (longLink == null) {
            return Tasks.forException(new IllegalArgumentException("Missing domain or long link: set the domain URI prefix or the long link."));
        }
        String text = longLink.toString();
        int query = text.indexOf('?');
        String prefix = (query < 0 ? text : text.substring(0, query)).replaceAll("/+$", "");
        StringBuilder code = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                if (code.length() < 17) {
                    code.append(DIGITS.charAt((b & 0xff) % DIGITS.length()));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            return Tasks.forException(e);
        }
        Uri shortLink = Uri.parse(prefix + "/" + code);
        longLinks.put(shortLink.toString(), longLink);
        // Short links live only in longLinks and are lost when the process ends, unlike real ones,
        // which the service keeps.
        return Tasks.forResult(() -> shortLink);
    }

    /** The link carried by the intent's data: a short link made here is resolved, a long link gives its link parameter. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        // A short link not made in this process is not resolved and passes through as a long link;
        // the real service would look it up.
        Uri longLink = longLinks.containsKey(data.toString()) ? longLinks.get(data.toString()) : data;
        String link = longLink.isHierarchical() ? longLink.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(link != null ? Uri.parse(link) : longLink));
    }
}
