/*
 * Holds one stop of a trip day: the place, its timing, traffic and contact data, and its shopping
 * items. parseJson fills it from a server object whose PascalCase keys differ from the
 * @SerializedName names; Gson uses those names instead when it reads or writes the class.
 * parseJson also builds one ShoppingItem per ShoppingItems entry. JsonValvoVelArray creates one
 * instance per detail entry and then sorts them by orderInDay, so that field must hold a decimal
 * integer.
 */
package com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class JsonDetailArray {
	/**
	 * On read Gson accepts either "id" or "TSDetail_ID"; on write it uses "id".
	 */
	@Expose
    @SerializedName(value = "id", alternate = "TSDetail_ID")
    public String detailId;
	
	/**
	 * Same rule: Gson writes "travel_schedule_id" and also accepts "ValvoVelID" on read.
	 */
	@Expose
    @SerializedName(value = "travel_schedule_id", alternate = "ValvoVelID")
    public String valvoVelId;
	
	@Expose
    @SerializedName("day_number")
    public String dayNumber;
	
	/**
	 * JsonValvoVelArray compares this with Integer.parseInt when it sorts details, so a missing or
	 * non-numeric value makes that sort throw NumberFormatException.
	 */
	@Expose
    @SerializedName("order_in_day")
    public String orderInDay;
	
	/**
	 * parseJson does not set this, nor alarmType, customTraffic, flightDepartureTime or the two
	 * blogger fields; only Gson fills them.
	 */
	@Expose
    @SerializedName("start_time")
    public String startTime;
	
	@Expose
    @SerializedName("stay_time")
    public Integer stayTime;
	
	@Expose
    @SerializedName("point_id")
    public Integer pointId;

	@Expose
    @SerializedName("point_alias")
    public String pointAlias;
	
	@Expose
    @SerializedName("PointImgUrl")
    public String pointImgUrl;
	
	@SerializedName("starLavel")
    public float starLevel;
	
	@Expose
    @SerializedName("point_name")
    public String pointName;
	
	@Expose
    @SerializedName("latitude")
    public String latitude;
	
	@Expose
    @SerializedName("longitude")
    public String longitude;
	
	@Expose
    @SerializedName("category")
    public Integer categoryId;
	
	@Expose
    @SerializedName("traffic_type")
    public Integer trafficType;
	
	@Expose
    @SerializedName("alarm_type")
	public Integer alarmType;
	
	@Expose
    @SerializedName("point_phone")
    public String pointPhone;
	
	@Expose
    @SerializedName("point_address")
    public String pointAddress;
	
	@Expose
    @SerializedName("point_url")
    public String pointUrl;
	
	@Expose
    @SerializedName("open_time")
    public String openTime;
	
	@Expose
    @SerializedName("note")
    public String note;
	
	@Expose
    @SerializedName("traffic_time")
    public Integer trafficTime;
	
	@Expose
    @SerializedName("custom_traffic")
    public String customTraffic;
	
	@Expose
    @SerializedName("Custom_Arrival_Time")
    public int customArrivalTime;
	
	@Expose
    @SerializedName("Is_Use_Custom_Arrival_Time")
    public boolean isUseCustomArrivalTime;
	
	@Expose
    @SerializedName("Custom_Leave_Time")
    public int customLeaveTime;
	
	@Expose
    @SerializedName("Is_Use_Custom_Leave_Time")
    public boolean isUseCustomLeaveTime;
	
	@Expose
    @SerializedName("Flight_Departure_Time")
    public String flightDepartureTime;

	@SerializedName("Blogger_Name")
    public String bloggerName;
	
	@SerializedName("Blogger_URL")
    public String bloggerUrl;
	
	@Expose
    @SerializedName("json_ShoppingList_array")
    public List<ShoppingItem> shoppingItems;
	
	/**
	 * The list is created up front because parseJson appends to it and never replaces it.
	 */
	public JsonDetailArray() {
		shoppingItems = new ArrayList<>();
	}
	
	/**
	 * Unknown keys are ignored and absent keys leave their fields untouched. A JSON null under a
	 * handled key throws, because getAsString, getAsInt and the like are unsupported on JsonNull.
	 * A ShoppingItems value that is not an array throws IllegalStateException.
	 */
	public void parseJson(JsonObject jsonObject) {
		Set<String> topLevelMembers = jsonObject.keySet();
		for (String memberName : topLevelMembers) {
			JsonElement elem = jsonObject.get(memberName);
			
			if (memberName.equals("ValvoVelDetailId")) {
				this.detailId = elem.getAsString();
			} else if (memberName.equals("ValvoVelId")) {
				this.valvoVelId = elem.getAsString();
			} else if (memberName.equals("DayNumber")) {
				this.dayNumber = elem.getAsString();
			} else if (memberName.equals("OrderInDay")) {
				this.orderInDay = elem.getAsString();
			} else if (memberName.equals("StayTime")) {
				// getAsInt also accepts numeric strings, so "30" yields 30.
				this.stayTime = elem.getAsInt();
			} else if (memberName.equals("PointId")) {
				this.pointId = elem.getAsInt();
			} else if (memberName.equals("PointAlias")) {
				this.pointAlias = elem.getAsString();
			} else if (memberName.equals("PointImgUrl")) {
				this.pointImgUrl = elem.getAsString();
			} else if (memberName.equals("StarLevel")) {
				this.starLevel = elem.getAsFloat();
			} else if (memberName.equals("PointName")) {
				this.pointName = elem.getAsString();
			} else if (memberName.equals("Latitude")) {
				this.latitude = elem.getAsString();
			} else if (memberName.equals("Longitude")) {
				this.longitude = elem.getAsString();
			}  else if (memberName.equals("CategoryId")) {
				this.categoryId = elem.getAsInt();
			} else if (memberName.equals("TrafficType")) {
				this.trafficType = elem.getAsInt();
			} else if (memberName.equals("PointPhone")) {
				this.pointPhone = elem.getAsString();
			} else if (memberName.equals("PointAddress")) {
				this.pointAddress = elem.getAsString();
			} else if (memberName.equals("PointUrl")) {
				this.pointUrl = elem.getAsString();
			} else if (memberName.equals("OpenTime")) {
				this.openTime = elem.getAsString();
			} else if (memberName.equals("Note")) {
				this.note = elem.getAsString();
			} else if (memberName.equals("TrafficTime")) {
				this.trafficTime = elem.getAsInt();
			} else if (memberName.equals("CustomArrivalTime")) {
				this.customArrivalTime = elem.getAsInt();
			} else if (memberName.equals("IsUseCustomArrivalTime")) {
				this.isUseCustomArrivalTime = elem.getAsBoolean();
			} else if (memberName.equals("CustomLeaveTime")) {
				this.customLeaveTime = elem.getAsInt();
			} else if (memberName.equals("IsUseCustomLeaveTime")) {
				this.isUseCustomLeaveTime = elem.getAsBoolean();
			} else if (memberName.equals("ShoppingItems")) {
				JsonArray jsonArray = elem.getAsJsonArray();
				for (JsonElement shoppingList : jsonArray) {
					ShoppingItem shoppingItem = new ShoppingItem();
					shoppingItem.parseJson(shoppingList.getAsJsonObject());
					this.shoppingItems.add(shoppingItem);
				}
			}
		}
	}
}
