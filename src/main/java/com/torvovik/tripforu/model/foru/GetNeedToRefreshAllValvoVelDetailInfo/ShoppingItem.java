/*
 * Holds one shopping entry of a trip stop: its id, owning detail id, name and integer cost.
 * parseJson fills it from the server object found inside a JsonDetailArray. The other two
 * constructors build it from a stored ShoppingList or from a Shopping item.
 */
package com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo;

import com.torvovik.tripforu.realm.model.ShoppingList;
import com.torvovik.tripforu.v4_itinerary.itineraryDetail.Shopping;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class ShoppingItem {
	public ShoppingItem() {
		
	}
	public ShoppingItem(ShoppingList shoppingList) {
		this.itemId = shoppingList.getItemName2();
		this.scheduleDetailId = shoppingList.getItineraryDetailId2();
		this.itemName = shoppingList.getItemNote();
		this.itemCost = shoppingList.getQuantity();
	}
	/**
	 * scheduleDetailId is left null here.
	 */
	public ShoppingItem(Shopping shopping) {
		this.itemId = "";
		this.itemName = shopping.getItemName();
		this.itemCost = shopping.getItemCost();
	}
	/**
	 * Unknown keys are ignored, and itemCost stays null when ItemCost is absent. A JSON null under
	 * a handled key throws.
	 */
	public void parseJson(JsonObject jsonObject) {
		Set<String> shoppingMembers = jsonObject.keySet();
		
		for (String memberName : shoppingMembers) {
			JsonElement elem = jsonObject.get(memberName);
			
			if (memberName.equals("ValvoVelDetailId")) {
				this.scheduleDetailId = elem.getAsString();
			} else if (memberName.equals("ItemId")) {
				this.itemId = elem.getAsString();
			} else if (memberName.equals("ItemName")) {
				this.itemName = elem.getAsString();
			} else if (memberName.equals("ItemCost")) {
				// getAsInt also accepts a numeric string such as "150".
				this.itemCost = elem.getAsInt();
			}
		}
	}
	
	@Expose
    @SerializedName(value = "id")
    public String itemId;
	
    @Expose
    @SerializedName(value = "schedule_detail_server_id")
    public String scheduleDetailId;
    
	@SerializedName(value = "item_name")
	@Expose
	public String itemName;
	
	@SerializedName(value = "item_cost")
	@Expose
	public Integer itemCost;
}
