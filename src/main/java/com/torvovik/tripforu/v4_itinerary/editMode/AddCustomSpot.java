/*
 * Holds the editable details of a user-defined spot: fixed coordinates plus website, name,
 * address, phone and opening-time text. The add-custom-spot dialog creates one with empty strings.
 * The adapter reads the text fields to fill its rows, and edits are written back through the
 * setters.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

public class AddCustomSpot {

    /**
     * Package-private, with no getter or setter. The dialog fragment reads these directly when it
     * builds the spot that is finally added.
     */
    double latitude;
    double longitude;
    String website;
    String name;
    String address;
    String phone;
    String openTime;

    public AddCustomSpot(double latitude, double longitude, String website, String name, String address, String phone, String openTime) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.website = website;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.openTime = openTime;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }
}
