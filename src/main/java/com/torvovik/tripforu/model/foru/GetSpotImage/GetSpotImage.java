/*
 * Holds one spot's details, which arrive by two routes: Gson binding through the annotated names
 * such as name and star_level, or parseJson, which walks a JsonObject with PascalCase keys such as
 * Name and StarLevel. The two routes cover different fields. Several fields can only be set by
 * parseJson, and others only by Gson. GetSpotImageResponse creates an instance and calls parseJson
 * when its Data key holds an object.
 */
package com.torvovik.tripforu.model.foru.GetSpotImage;

import com.torvovik.tripforu.manager.struct.ProductInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GetSpotImage {

    @SerializedName("name")
    @Expose
    public String spotName;
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("star_level")
    @Expose
    public String starLevel;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("telephone")
    @Expose
    public String telephone;
    @SerializedName("open_time")
    @Expose
    public String openTime;
    @SerializedName("web_address")
    @Expose
    public String webAddress;
    @SerializedName("point_category")
    @Expose
    public Integer pointCategory;
    @SerializedName("PointImgUrl")
    @Expose
    public String pointImgUrl;
    /**
     * Width and height are set only through Gson; parseJson has no case for them.
     */
    @SerializedName("PointImgWidth")
    @Expose
    public Integer pointImgWidth;
    @SerializedName("PointImgHeight")
    @Expose
    public Integer pointImgHeight;

    /**
     * These five fields carry no Gson annotation, so only parseJson fills them, from the keys Id,
     * Country, City, Area and AddedCount.
     */
    public String spotId;
    public String country;
    public String city;
    public String area;
    public int addedCount;

    /**
     * The blogger fields are set only through Gson; parseJson ignores them.
     */
    @SerializedName("Blogger_Name")
    @Expose
    public String bloggerName;
    @SerializedName("Blogger_URL")
    @Expose
    public String bloggerUrl;
    /**
     * Set only by parseJson, from the ProductId key.
     */
    public String productId;

    @SerializedName("json_SupplierSaleItemList_array")
    @Expose
    public List<SupplierSaleItem> supplierSaleItems = new ArrayList<SupplierSaleItem>();

    /**
     * Filled only by parseJson, from the RelatedProducts array.
     */
    public ArrayList<ProductInfo> relatedProducts = new ArrayList<ProductInfo>();

    /**
     * Parses the spot fields and its related products from a JSON object.
     */
    public void parseJson(JsonObject jsonObject) {
        // Walks every key present. Keys matched by no branch are ignored, and a field whose key is
        // absent keeps its previous value.
        for (String key : jsonObject.keySet()) {
            JsonElement element = jsonObject.get(key);

            // Matching is case-sensitive, so a Gson-style key such as name falls through unmatched
            // here. A JSON null under any handled key makes getAsString or getAsInt throw
            // UnsupportedOperationException.
            if (key.equals("Id")) {
                spotId = element.getAsString();
            } else if (key.equals("Country")) {
                country = element.getAsString();
            } else if (key.equals("City")) {
                city = element.getAsString();
            } else if (key.equals("Area")) {
                area = element.getAsString();
            } else if (key.equals("AddedCount")) {
                // getAsInt accepts a number or numeric text, for example 3 or "3"; other text such
                // as "x" throws NumberFormatException.
                addedCount = element.getAsInt();
            } else if (key.equals("Name")) {
                spotName = element.getAsString();
            } else if (key.equals("StarLevel")) {
                starLevel = element.getAsString();
            } else if (key.equals("Latitude")) {
                latitude = element.getAsString();
            } else if (key.equals("Longitude")) {
                longitude = element.getAsString();
            } else if (key.equals("Address")) {
                address = element.getAsString();
            } else if (key.equals("OpenTime")) {
                openTime = element.getAsString();
            } else if (key.equals("Telephone")) {
                telephone = element.getAsString();
            } else if (key.equals("WebAddress")) {
                webAddress = element.getAsString();
            } else if (key.equals("PointCategoryId")) {
                pointCategory = element.getAsInt();
            } else if (key.equals("PointImgUrl")) {
                pointImgUrl = element.getAsString();
            } else if (key.equals("ProductId")) {
                productId = element.getAsString();
            } else if (key.equals("RelatedProducts")) {
                // The value must be an array; any other kind throws IllegalStateException.
                Iterator<JsonElement> iterator = element.getAsJsonArray().iterator();
                while (iterator.hasNext()) {
                    JsonElement productElement = iterator.next();
                    // Each array element must be an object, or getAsJsonObject throws
                    // IllegalStateException.
                    JsonObject productObject = productElement.getAsJsonObject();
                    ProductInfo relatedProduct = new ProductInfo();
                    relatedProduct.fromJson(productObject);
                    // Appends rather than replaces, so a second parseJson call on the same
                    // instance adds the same products again.
                    relatedProducts.add(relatedProduct);
                }
            }
        }
    }
}
