/*
 * One detail block inside a JsonValvoVelArray entry, carrying its list of ShoppingItem elements;
 * the list starts empty when the key is missing.
 */
package com.torvovik.tripforu.model.foru.GetAllData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JsonDetailArray {

    @Expose
    @SerializedName("json_ShoppingList_array")
    public List<ShoppingItem> shoppingItems = new ArrayList<>();
}
