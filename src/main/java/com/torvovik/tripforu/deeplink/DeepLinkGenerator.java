/*
 * Builds a long POI link for a point id and asks Dynamic Links to shorten it. The result comes
 * back asynchronously through OnLinkGenerateCallback: the short URL on success, or the exception's
 * message on failure. Both listeners are tied to the given activity.
 */
package com.torvovik.tripforu.deeplink;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import UtilService.UtilService;

/**
 * Makes the short share link of a place: the app's POI link (UtilService.buildDynamicLink, the one
 * the app's POI screen shares) shortened by Dynamic Links, handed back on the activity's thread.
 */
public class DeepLinkGenerator {

    /** title: every caller passes null; the link carries only the point id. */
    public static void generatePlaceLink(Activity activity, String pointId, String title, final OnLinkGenerateCallback callback) {
        // The long link is built from the screen name "poiInfo", the parameter "poiid" and the
        // point id.
        Uri longLink = UtilService.buildDynamicLink("poiInfo", "poiid", pointId);
        // Listeners registered with an activity are removed when that activity stops, so the
        // callback is not called if the activity stops before the answer.
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(longLink).buildShortDynamicLink()
                .addOnSuccessListener(activity, new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink link) {
                        callback.onLinkGenerated(link.getShortLink().toString());
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // getMessage can be null, so onLinkFailed may receive null.
                        callback.onLinkFailed(e.getMessage());
                    }
                });
    }

    /**
     * Each call of generatePlaceLink reports at most one of these two methods.
     */
    public interface OnLinkGenerateCallback {
        void onLinkGenerated(String link);

        void onLinkFailed(String message);
    }
}
