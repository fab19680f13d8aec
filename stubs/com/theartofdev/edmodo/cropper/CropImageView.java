// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper): shows a bitmap and returns it cropped to the crop rectangle.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends FrameLayout {
    private final ImageView imageView;
    private Bitmap bitmap;
    private Rect cropRect;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the image; an image that cannot be read leaves the view empty. */
    public void setImageUriAsync(Uri uri) {
        // The image is decoded at once on the calling thread, unlike the library, which loads it
        // in the background and reports completion to a listener.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            bitmap = null;
        }
        imageView.setImageBitmap(bitmap);
        resetCropRect();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixedAspectRatio = true;
        resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropRect();
    }

    /**
     * Nothing lets the user move or resize the crop window, unlike the library's touch handles, so
     * the crop is always the starting window.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect == null || cropRect.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    /** The starting crop window: the image less 10 % on each side, shrunk to the aspect ratio when it is fixed. */
    private void resetCropRect() {
        if (bitmap == null) {
            cropRect = null;
            return;
        }
        int width = bitmap.getWidth() - 2 * Math.round(bitmap.getWidth() * 0.1f);
        int height = bitmap.getHeight() - 2 * Math.round(bitmap.getHeight() * 0.1f);
        if (fixedAspectRatio && (long) width * aspectRatioY > (long) height * aspectRatioX) {
            width = height * aspectRatioX / aspectRatioY;
        } else if (fixedAspectRatio) {
            height = width * aspectRatioY / aspectRatioX;
        }
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        cropRect = new Rect(left, top, left + width, top + height);
    }
}
