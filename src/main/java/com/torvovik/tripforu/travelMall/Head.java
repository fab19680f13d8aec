/*
 * Plain data for one tab: a title and a selected flag that HeadAdapter.selectHead changes.
 */
package com.torvovik.tripforu.travelMall;

public class Head {
    String title;
    boolean selected;
    public Head(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
