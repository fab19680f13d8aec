/*
 * Gson model for one itinerary detail, holding its shopping entries; the list stays null when
 * json_ShoppingList_array is absent.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit.GetAllJoinedMultieditItinerary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JoinedItineraryDetail {

    @SerializedName("json_ShoppingList_array")
    @Expose
    public List<JoinedShopping> shoppingList = null;

}
