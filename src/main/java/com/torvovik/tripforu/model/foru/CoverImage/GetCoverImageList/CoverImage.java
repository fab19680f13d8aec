/*
 * Gson model of one cover image, made of an ID and a URL. It also has a selection flag that is
 * read and written through a getter and setter.
 */
package com.torvovik.tripforu.model.foru.CoverImage.GetCoverImageList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoverImage {

    /*

    TSCoverImgID >>>>> ID
    TSCoverImgUrl >>>>>  url

     */

    @SerializedName("TSCoverImgID")
    @Expose
    public Integer id;

    @SerializedName("TSCoverImgUrl")
    @Expose
    public String url;

    public boolean selected;


    /**
     * Returns Object's default class-and-hash text, not the id or url.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
