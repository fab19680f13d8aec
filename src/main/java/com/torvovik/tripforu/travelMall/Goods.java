/*
 * Holds the data for one product row; every field, including the price, is kept as a string.
 */
package com.torvovik.tripforu.travelMall;

/**
 * One product of the travel mall; a product with an empty goodsName stands for the loading row.
 */
public class Goods {
    public String imageUrl;
    public String storeName;
    public String goodsName;
    public String tagA;
    public String tagB;
    public String price;
}
