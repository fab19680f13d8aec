/*
 * A serializable holder of an image URL with its float width and height, so it can travel inside
 * an Intent or Bundle.
 */
package com.torvovik.tripforu.utility;

import java.io.Serializable;

public class ImageInfo implements Serializable {

    public String url;
    public float width;
    public float height;

    @Override
    public String toString() {
        return "ImageInfo{" +
                "url='" + url + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
