/*
 * Holds one transit stop or leg for the schedule: a title, a map position, an address, a note and
 * a colour theme whose background and text colours start with fixed defaults and can be overridden
 * through setters, including a line colour that writes the background.
 */
package com.torvovik.tripforu.schedule;

import com.google.android.gms.maps.model.LatLng;

public class TransitDetail {

    public String title;
    public LatLng location;
    public String address;
    public String note;
    /**
     * Initialised before vehicle, which copies this reference, so both fields name one ColorTheme
     * object and a change through either shows in both; vehicle would be null if it were
     * initialised first.
     */
    public ColorTheme colors = new ColorTheme();
    /** The transit vehicle's look (line colour, text colour, icon, name): the colour theme. */
    public ColorTheme vehicle = colors;

    public void setLocation(double latitude, double longitude){
        this.location = new LatLng(latitude,longitude);
    }

    class ColorTheme{
        public String background = "#6BC4C7";
        public String borderColor;
        public String textColor = "#FFFFFF";
        public String accentColor;

        public ColorTheme(){}
        public void setBackground(String background) {
            this.background = background;
        }

        public void setBorderColor(String borderColor) {
            this.borderColor = borderColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setAccentColor(String accentColor) {
            this.accentColor = accentColor;
        }

        /** The vehicle's icon address and name (RouteStep). */
        public String iconUrl;
        public String name;

        public void setLineColor(String lineColor) { setBackground(lineColor); }

        public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

        public void setName(String name) { this.name = name; }
    }

}
