/*
 * Turns a notification URL into a screen launch. It reads the action query parameter, stores a
 * display flag and a numeric id from the URL in the shared FcmDataObject model, then starts the
 * matching activity from the stored context. Only poiInfo and preView open a screen.
 */
package JalraDex;

import Activity.PoiInfoActivity.PoiInfoActivity;
import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * 推播點擊事件
 */
public final class OpenView {
    @NotNull
    private final Context mContext;

    public OpenView(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.mContext = context;
    }

    @SuppressLint({"UnspecifiedImmutableFlag"})
    public final void openActivity(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Uri uri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
        String action = uri.getQueryParameter("action");
        Intent intent = new Intent();
        // A switch on a null String would throw NullPointerException, so a URL without an action
        // opens nothing and leaves the shared model unchanged.
        if (action == null) {
            return;
        }
        switch (action) {
            case "poiInfo": {
                Uri poiUri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(poiUri, "parse(this)");
                String poiId = poiUri.getQueryParameter("poiid");
                Intent poiIntent = new Intent(this.mContext, PoiInfoActivity.class);
                FcmDataObject fcmDataObject = FcmDataObject.INSTANCE;
                fcmDataObject.getFcmDataModel().setFcmDisPlay(true);
                // A missing poiid gives id 0; a non-numeric value makes Integer.parseInt throw
                // NumberFormatException after the display flag is already set, and no activity
                // starts.
                fcmDataObject.getFcmDataModel().setDataId(poiId == null ? 0 : Integer.parseInt(poiId));
                Context context = this.mContext;
                ContextCompat.startActivity(context, poiIntent, null);
                return;
            }
            case "preView": {
                Uri previewUri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(previewUri, "parse(this)");
                String valvoVelId = previewUri.getQueryParameter("tsid");
                // Neither intent carries extras; the id reaches the started screen only through
                // FcmDataObject, which is written before the launch.
                intent.setClass(this.mContext, PreViewValvoVelInfoActivity.class);
                FcmDataObject fcmDataObject = FcmDataObject.INSTANCE;
                fcmDataObject.getFcmDataModel().setFcmDisPlay(true);
                fcmDataObject.getFcmDataModel().setDataId(valvoVelId == null ? 0 : Integer.parseInt(valvoVelId));
                Context context = this.mContext;
                ContextCompat.startActivity(context, intent, null);
                return;
            }
            case "homePageAds":
            case "mainPage":
            default:
                // No screen is opened for these actions.
                return;
        }
    }
}
