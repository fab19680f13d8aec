/*
 * One selectable row for the multiple picker, holding a title, an optional id and a selected flag.
 * It is Parcelable so lists of rows can be passed in fragment arguments.
 */
package com.torvovik.tripforu.utility;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemMultiplePicker implements Parcelable {

    String  itemId;
    String  title;
    boolean selected;

    /**
     * This constructor leaves itemId null, so rows built with it yield null entries when ids are
     * requested.
     */
    public ItemMultiplePicker(String title, boolean selected) {
        this.title    = title;
        this.selected = selected;
    }

    public ItemMultiplePicker(String title, String itemId, boolean selected) {
        this.title    = title;
        this.itemId   = itemId;
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ItemMultiplePicker(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<ItemMultiplePicker> CREATOR = new Creator<ItemMultiplePicker>() {
        @Override
        public ItemMultiplePicker createFromParcel(Parcel in) {
            return new ItemMultiplePicker(in);
        }

        @Override
        public ItemMultiplePicker[] newArray(int size) {
            return new ItemMultiplePicker[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    public void readFromParcel(Parcel in) {
        title    = in.readString();
        // The flag travels as an int: 1 for true and 0 for false.
        selected = (in.readInt() == 1);
        itemId   = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        dest.writeString(title);
        dest.writeInt((selected) ? 1 : 0);
        // itemId is written last and may be null; writeString and readString carry a null value
        // through.
        dest.writeString(itemId);
    }
}
