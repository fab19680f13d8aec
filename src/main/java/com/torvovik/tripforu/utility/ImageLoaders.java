/*
 * Displays remote images in ImageViews through Universal Image Loader, building one shared options
 * object lazily on first use.
 */
package com.torvovik.tripforu.utility;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageLoaders {

    public static DisplayImageOptions displayOptions1,displayOptions2,cachedDisplayOptions,
                                      displayOptions4,displayOptions5,displayOptions6;

    public static void displayImage(String url, ImageView imageView) {
        // Built only on the first call and reused afterwards. It turns on memory and disk caching
        // and honours EXIF orientation. RGB_565 uses two bytes per pixel with no alpha, and
        // decoding subsamples by powers of two.
        if (cachedDisplayOptions == null) {
            cachedDisplayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(0)
                    .showImageForEmptyUri(0)
                    .showImageOnFail(0)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
        }

        ImageLoader.getInstance().displayImage(url, imageView, cachedDisplayOptions);
    }
}
