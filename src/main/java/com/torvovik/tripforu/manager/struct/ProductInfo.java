/*
 * Holds one product listing and fills it by hand from a JSON object, matching each known key to
 * one field. Unknown keys are ignored, and fields whose keys are absent keep their defaults, null
 * or false.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ProductInfo {

    public String productId;

    public String productName;

    public String categoryName;

    public String categoryId;

    public boolean isTop;

    public boolean hasFreeTag;

    public String freeTagTitle;

    public String freeTagColor;

    public String country;

    public String tripId;

    public String tag1;

    public String tag2;

    public String priceWording1;

    public String priceWording2;

    public String priceWording3;

    public String primaryImage;

    public ProductInfo() {
    }

    /**
     * Matching is exact and case-sensitive. String fields use getAsString, so a number becomes its
     * text, e.g. ProductId 42 gives "42"; a JSON null value makes getAsString throw
     * UnsupportedOperationException.
     */
    public void fromJson(JsonObject jobject) {

        for (String key : jobject.keySet()) {
            JsonElement elem = jobject.get(key);
            if (key.equals("ProductId")) {
                this.productId = elem.getAsString();
            } else if (key.equals("ProductName")) {
                this.productName = elem.getAsString();
            } else if (key.equals("CategoryName")) {
                this.categoryName = elem.getAsString();
            } else if (key.equals("CategoryId")) {
                this.categoryId = elem.getAsString();
            } else if (key.equals("IsTop")) {
                this.isTop = elem.getAsBoolean();
            } else if (key.equals("HasFreeTag")) {
                this.hasFreeTag = elem.getAsBoolean();
            } else if (key.equals("FreeTagTitle")) {
                this.freeTagTitle = elem.getAsString();
            } else if (key.equals("FreeTagColor")) {
                this.freeTagColor = elem.getAsString();
            } else if (key.equals("Country")) {
                this.country = elem.getAsString();
            } else if (key.equals("TripId")) {
                this.tripId = elem.getAsString();
            } else if (key.equals("Tag1")) {
                this.tag1 = elem.getAsString();
            } else if (key.equals("Tag2")) {
                this.tag2 = elem.getAsString();
            } else if (key.equals("PriceWording1")) {
                this.priceWording1 = elem.getAsString();
            } else if (key.equals("PriceWording2")) {
                this.priceWording2 = elem.getAsString();
            } else if (key.equals("PriceWording3")) {
                this.priceWording3 = elem.getAsString();
            } else if (key.equals("Image1")) {
                this.primaryImage = elem.getAsString();
            }
        }

    }
}
