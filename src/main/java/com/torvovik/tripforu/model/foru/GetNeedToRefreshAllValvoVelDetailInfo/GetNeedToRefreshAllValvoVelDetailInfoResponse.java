/*
 * Turns the server reply listing trips to refresh into two lists: full trip records and the ids
 * the server recommends deleting. applyJson first hands the object to the base class, then walks
 * Data. It builds one JsonValvoVelArray per ValvoVelInfos entry, which in turn parses its own
 * days, details and shopping items, and one id holder per ToBeDeleteValvoVelIds entry.
 */
package com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Set;

public class GetNeedToRefreshAllValvoVelDetailInfoResponse extends BaseResponse {
	public GetNeedToRefreshAllValvoVelDetailInfoResponse() {
		// Both lists start empty so applyJson can append without null checks; they are never
		// cleared, so a second applyJson on the same instance appends every entry again.
		travelSchedules = new ArrayList<>();
        toDeleteTravelSchedules = new ArrayList<>();
	}
	
	@Expose
    @SerializedName("json_ValvoVel_array")
    public ArrayList<JsonValvoVelArray> travelSchedules;
    
	@Expose
    @SerializedName("json_Not_Belong_TS_Owner_MemberID_Recommend_To_Delete_ValvoVel_array")
    public ArrayList<JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray> toDeleteTravelSchedules;
	
	@Override
	public void applyJson(JsonObject jsonObject) {
		super.applyJson(jsonObject);

		// The response is filled by walking the keys by hand rather than through the
		// @SerializedName names, so only "Data.ValvoVelInfos" and
		// "Data.ToBeDeleteValvoVelIds" are read here; other keys are ignored.
		Set<String> topLevelMembers = jsonObject.keySet();
		for (String memberName : topLevelMembers) {
			JsonElement elem = jsonObject.get(memberName);
			if (memberName.equals("Data")) {
				// A null or non-object Data leaves both lists empty without error.
				if (!elem.isJsonNull() && elem.isJsonObject()) {
					JsonObject dataJsonObj = elem.getAsJsonObject();
					Set<String> subLevelMembers = dataJsonObj.keySet();
					for (String subName: subLevelMembers) {
						JsonElement subElem = dataJsonObj.get(subName);
						if (subName.equals("ValvoVelInfos")) {
							// A ValvoVelInfos value that is not an array is skipped silently
							// rather than throwing.
							if (subElem.isJsonArray()) {
								JsonArray valvoVelInfosArray = subElem.getAsJsonArray();
								for (JsonElement valvoVel : valvoVelInfosArray) {
									JsonValvoVelArray jsonValvoVelArray = new JsonValvoVelArray();
									// Each array element must be an object, or getAsJsonObject
									// throws IllegalStateException.
									jsonValvoVelArray.parseJson(valvoVel.getAsJsonObject());
									travelSchedules.add(jsonValvoVelArray);
								}
							}
						} else if (subName.equals("ToBeDeleteValvoVelIds")) {
							if (subElem.isJsonArray()) {
								JsonArray toBeDeleteValvoVelIdsArray = subElem.getAsJsonArray();
								for (JsonElement toBeDeleteValvoVel : toBeDeleteValvoVelIdsArray) {
									JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray array = new JsonNotBelongTSOwnerMemberIDRecommendToDeleteValvoVelArray();
									// getAsInt accepts a number or a numeric string, so both 42
									// and "042" end up stored as "42".
									array.valvoVelId = String.valueOf(toBeDeleteValvoVel.getAsInt());//json無變數名稱，只在陣列中
									toDeleteTravelSchedules.add(array);
								}
							}
						}
					}
				}
			}
		}
	}
}
