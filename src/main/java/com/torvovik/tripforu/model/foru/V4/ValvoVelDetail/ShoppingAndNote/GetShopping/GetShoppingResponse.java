/*
 * Gson fills the list from the reply's json_array key; it stays null when that key is absent, and
 * each GetShopping item carries no fields.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.ShoppingAndNote.GetShopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetShoppingResponse {

    /*
    response : shopping item list
     */
    @Expose
    @SerializedName("json_array")
    public List<GetShopping> shoppingList = null;

}
