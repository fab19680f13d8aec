/*
 * Builds the bitmaps, polyline styles and camera moves used to draw an itinerary on a Google Map.
 * Days are told apart by a five-colour cycle taken from dayIndex % 5, which picks the marker
 * image, the number colour and a darker route colour. Marker icons are made by drawing a drawable
 * into a new bitmap and then writing a number on top. Every method is static and keeps no state,
 * so they can be called in any order.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.utility.DisplayUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class PortraitEditMapFactory {
    /**
     * Creates a marker icon colored by day, with the spot number drawn on it.
     */
    public static Bitmap createNumberedMarkerIcon(Context ctx, int dayIndex, int spotIndex) {
        Drawable markerImage = null;
        // For dayIndex 7 the colour index is 2, so the pink marker and pink text are used; day 5
        // wraps back to gray.
        int colorIndex = dayIndex % 5;

        // get marker image
        switch (colorIndex) {
            case 0:
                markerImage = ctx.getResources().getDrawable(R.drawable.ic_marker_white_mina_new_gray);
                break;
            case 1:
                markerImage = ctx.getResources().getDrawable(R.drawable.ic_marker_white_mina_new_lake_blue);
                break;
            case 2:
                markerImage = ctx.getResources().getDrawable(R.drawable.ic_marker_white_mina_new_pink);
                break;
            case 3:
                markerImage = ctx.getResources().getDrawable(R.drawable.ic_marker_white_mina_new_green);
                break;
            case 4:
                markerImage = ctx.getResources().getDrawable(R.drawable.ic_marker_white_mina_new_orange);
                break;
        }

        // The bitmap matches the drawable's intrinsic size. It uses ARGB_8888 unless the drawable
        // reports itself opaque, in which case RGB_565 is used.
        Bitmap bm = Bitmap.createBitmap(markerImage.getIntrinsicWidth(),
                markerImage.getIntrinsicHeight(),
                markerImage.getOpacity() != PixelFormat.OPAQUE?
                        Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bm);

        // A drawable has empty bounds until they are set, so this step makes it fill the whole
        // bitmap.
        markerImage.setBounds(0, 0, markerImage.getIntrinsicWidth(), markerImage.getIntrinsicHeight());
        markerImage.draw(canvas);

        // number text paint
        final Paint paint = new Paint();
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        float spScale = 2f;
        // 28 × density / 2 is 14 density-independent pixels; at density 3.0 the text size is 42
        // px.
        float textSize = 28 * dm.density / spScale;
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);

        // get text color
        switch (colorIndex) {
            case 0:
                paint.setColor(ctx.getResources().getColor(R.color.mina_new_gray));
                break;
            case 1 :
                paint.setColor(ctx.getResources().getColor(R.color.mina_new_lake_blue));
                break;
            case 2:
                paint.setColor(ctx.getResources().getColor(R.color.mina_new_pink));
                break;
            case 3:
                paint.setColor(ctx.getResources().getColor(R.color.mina_new_green));
                break;
            case 4:
                paint.setColor(ctx.getResources().getColor(R.color.mina_new_orange));
                break;
        }

        // Draws onto the same bitmap as the marker image, so the number sits on top of it.
        final Canvas textcanvas = new Canvas(bm);

        // Two-digit numbers start further left to stay near the centre. For a 90 px wide bitmap, x
        // is 90*7/30 = 21 px instead of 90*11/30 = 33 px, using integer division. The y value is
        // the text baseline, at half the height.
        if(spotIndex>9){
            textcanvas.drawText(String.valueOf(spotIndex), bm.getWidth() * 7 / 30, bm.getHeight() / 2, paint);
        } else {
            textcanvas.drawText(String.valueOf(spotIndex), bm.getWidth() * 11 / 30, bm.getHeight() / 2, paint);
        }

        return bm;
    }

    public static Bitmap createMiddlePointIcon(Context ctx, int index){
        Drawable markerImage = ctx.getResources().getDrawable(R.drawable.ic_marker_middle_point);

        Bitmap bm = Bitmap.createBitmap(markerImage.getIntrinsicWidth(),
                markerImage.getIntrinsicHeight(),
                markerImage.getOpacity() != PixelFormat.OPAQUE?
                        Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);

        Canvas markerImageCanvas = new Canvas(bm);

        markerImage.setBounds(0, 0, markerImage.getIntrinsicWidth(), markerImage.getIntrinsicHeight());
        markerImage.draw(markerImageCanvas);

        // number text paint
        final Paint paint = new Paint();
        // White text in a fixed colour, unlike numbered markers, whose number colour follows the
        // day.
        paint.setColor(Color.WHITE);
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        float spScale = 2f;
        // 26 × density / 2 gives text 13 dp high. The x offsets are the same as the numbered
        // marker's, for one or two digits.
        float textSize = 26 * dm.density / spScale;
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);

        final Canvas textcanvas = new Canvas(bm);

        if(index>9){
            textcanvas.drawText(String.valueOf(index), bm.getWidth() * 7 / 30, bm.getHeight() / 2, paint);

        } else {
            textcanvas.drawText(String.valueOf(index), bm.getWidth() * 11 / 30, bm.getHeight() / 2, paint);
        }

        return bm;
    }

    public static PolylineOptions createRoutePolyline(Context ctx, int dayIndex) {
        PolylineOptions routePolyline = new PolylineOptions();
        // Day routes are 72 dp wide and use the darker shade of the day's colour, from the same %
        // 5 cycle as the markers. Geodesic makes each segment follow the Earth's curvature.
        routePolyline.width(DisplayUtil.dpToPixels(ctx, 72));
        routePolyline.geodesic(true);
        // day polyline color
        int colorIndex = dayIndex % 5;
        switch (colorIndex) {
            case 0:
                routePolyline.color(ctx.getResources().getColor(R.color.mina_new_dark_gray));
                break;
            case 1:
                routePolyline.color(ctx.getResources().getColor(R.color.mina_new_dark_lake_blue));
                break;
            case 2:
                routePolyline.color(ctx.getResources().getColor(R.color.mina_new_dark_pink));
                break;
            case 3:
                routePolyline.color(ctx.getResources().getColor(R.color.mina_new_dark_green));
                break;
            case 4:
                routePolyline.color(ctx.getResources().getColor(R.color.mina_new_dark_orange));
                break;
        }

        return routePolyline;
    }

    public static PolylineOptions createDefaultPolyline(Context ctx) {
        PolylineOptions polylineOptions = new PolylineOptions();
        // A 24 dp white line, narrower than the 72 dp day route.
        polylineOptions.width(DisplayUtil.dpToPixels(ctx, 24));
        polylineOptions.geodesic(true);
        polylineOptions.color(ctx.getResources().getColor(R.color.white));

        return polylineOptions;
    }

    public static CameraUpdate buildCameraUpdate(List<Marker> spotMarkerList) {
        // A single marker centres the camera on it at zoom 13, since bounds around one point have
        // no extent to fit. Two or more markers are fitted inside their bounds with 200 px
        // padding. An empty list reaches build() with nothing included, which LatLngBounds.Builder
        // rejects, so callers must pass at least one marker.
        if(spotMarkerList.size() == 1) {
            double lat = spotMarkerList.get(0).getPosition().latitude;
            double lng = spotMarkerList.get(0).getPosition().longitude;
            LatLng latLng = new LatLng(lat, lng);

            return CameraUpdateFactory.newLatLngZoom(latLng, 13);
        }
        else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : spotMarkerList) {
                builder.include(marker.getPosition());
            }

            int padding = 200;
            return CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        }
    }
}
