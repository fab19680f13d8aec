/*
 * Holds one trip day as ints: its id, owning trip id, day number and start time. They are filled
 * either by parseJson from a server day object or by the constructor from an ItineraryDays record.
 */
package com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo;

import com.torvovik.tripforu.realm.model.ItineraryDays;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class JsonTSDayStartTimeArray {

	public JsonTSDayStartTimeArray() {
	}
	public JsonTSDayStartTimeArray(ItineraryDays days){
		this.dayNumber = days.getDayNumber();
		this.startTime = days.getDuration();
		// Integer.parseInt throws NumberFormatException unless getDate returns a decimal integer
		// string.
		this.valvoVelId = Integer.parseInt(days.getDate());
	}
	/**
	 * Reads PascalCase keys that differ from the serialized names. Unknown keys are ignored,
	 * absent ones keep 0, and a JSON null under a handled key throws.
	 */
	public void parseJson(JsonObject jsonObject) {
		Set<String> topLevelMembers = jsonObject.keySet();
		for (String memberName : topLevelMembers) {
			JsonElement elem = jsonObject.get(memberName);		
			if (memberName.equals("ValvoVelDayId")) {
				this.dayId = elem.getAsInt();
			} else if (memberName.equals("ValvoVelId")) {
				this.valvoVelId = elem.getAsInt();
			} else if (memberName.equals("DayNumber")) {
				this.dayNumber= elem.getAsInt();
			} else if (memberName.equals("StartTime")) {
				this.startTime = elem.getAsInt();
			}
		}
	}
	
	@Expose
    @SerializedName("TSDayID")
    public int dayId;
	
	@Expose
    @SerializedName("ValvoVelID")
    public int valvoVelId;
	
	@Expose
    @SerializedName("DayNumber")
    public int dayNumber;
	
	@Expose
    @SerializedName("StartTime")
    public int startTime;
}
