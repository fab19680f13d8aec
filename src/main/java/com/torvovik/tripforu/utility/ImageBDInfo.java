/*
 * A serializable holder of a float position and size, so the four values can travel inside an
 * Intent or Bundle.
 */
package com.torvovik.tripforu.utility;

import java.io.Serializable;

public class ImageBDInfo implements Serializable {

    public float x;
    public float y;
    public float width;
    public float height;

    @Override
    public String toString() {
        return "ImageBDInfo{" +
                "x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
