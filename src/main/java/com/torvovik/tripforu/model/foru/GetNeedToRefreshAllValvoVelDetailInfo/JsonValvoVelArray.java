/*
 * Holds one trip with its header fields, its days and its sorted stop details. parseJson fills it
 * from a server object, building one JsonTSDayStartTimeArray per ValvoVelDayInfos entry and one
 * JsonDetailArray per ValvoVelDetailInfos entry. The second constructor copies the same fields
 * from a GetItineraryDetailResponse instead. GetNeedToRefreshAllValvoVelDetailInfoResponse creates
 * one instance for each trip it receives.
 */
package com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo;

import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.GetValvoVelDetail.GetItineraryDetailResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class JsonValvoVelArray {
	/**
	 * Lists start empty so parseJson can append to them.
	 */
	public JsonValvoVelArray() {
		scheduleDays = new ArrayList<>();
		details = new ArrayList<>();
	}
	
	/**
	 * The lists are assigned, not copied, so this object and the response share them.
	 * isMySchedule, beImportCount, sourceType and multiStartDate keep their defaults.
	 */
	public JsonValvoVelArray(GetItineraryDetailResponse response){
		this.valvoVelId = response.valvoVelId;
		this.valvoVelName = response.scheduleName;
		this.memberId = response.memberId;
		this.timeStamp = response.timeStamp;
		this.coverImgUrl = response.coverImageUrl;
		this.startDate = response.startDate;
		this.endDate = response.endDate;
		this.luggageList = response.luggageList;
		this.totalDay = response.totalDayCount;
		this.publishStatus = response.publishStatus; 
		this.details = response.detailList;
		this.scheduleDays = response.tsDayStartTimeList;
	}

	/**
	 * Unlike the response's own Data handling, a day or detail value that is not an array throws
	 * IllegalStateException here, as does a JSON null under any handled key.
	 */
	public void parseJson(JsonObject jsonObject) {
		Set<String> topLevelMembers = jsonObject.keySet();
		for (String memberName : topLevelMembers) {
			JsonElement elem = jsonObject.get(memberName);
			
			if (memberName.equals("ValvoVelId")) {
				this.valvoVelId = elem.getAsString();
			} else if (memberName.equals("ValvoVelName")) {
				this.valvoVelName = elem.getAsString();
			} else if (memberName.equals("IsMySchedule")) {
				this.isMySchedule = elem.getAsBoolean();
			} else if (memberName.equals("TimeStamp")) {
				this.timeStamp = elem.getAsString();
			} else if (memberName.equals("PublishStatus")) {
				this.publishStatus = elem.getAsString();
			} else if (memberName.equals("StartDate")) {
				this.startDate = elem.getAsString();
			} else if (memberName.equals("EndDate")) {
				this.endDate = elem.getAsString();
			} else if (memberName.equals("TotalDay")) {
				this.totalDay = elem.getAsInt();
			} else if (memberName.equals("BeImportCount")) {
				this.beImportCount = elem.getAsInt();
			} else if (memberName.equals("CoverImgUrl")) {
				this.coverImgUrl = elem.getAsString();
			} else if (memberName.equals("LuggageList")) {
				this.luggageList = elem.getAsString();
			} else if (memberName.equals("ValvoVelDayInfos")) {
				JsonArray jsonArray = elem.getAsJsonArray();
				for (JsonElement valvoVelDayInfo : jsonArray) {
					JsonTSDayStartTimeArray jsonTSDayStartTimeArray = new JsonTSDayStartTimeArray();
					jsonTSDayStartTimeArray.parseJson(valvoVelDayInfo.getAsJsonObject());
					this.scheduleDays.add(jsonTSDayStartTimeArray);
				}
			} else if (memberName.equals("ValvoVelDetailInfos")) {
				JsonArray jsonArray = elem.getAsJsonArray();
				for (JsonElement detailInfo : jsonArray) {
					JsonDetailArray jsonDetailArray = new JsonDetailArray();
					jsonDetailArray.parseJson(detailInfo.getAsJsonObject());
					this.details.add(jsonDetailArray);
				}
				// Sorts by orderInDay as numbers, so "9" comes before "10". Only orderInDay is
				// compared and Collections.sort is stable, so stops arriving as day 1 order 1, day
				// 2 order 1, day 1 order 2 keep that sequence. A missing or non-numeric orderInDay
				// throws NumberFormatException.
				Collections.sort(this.details, new Comparator<JsonDetailArray>() {
					@Override
					public int compare(JsonDetailArray lhs, JsonDetailArray rhs) {
						return Integer.compare(Integer.parseInt(lhs.orderInDay), Integer.parseInt(rhs.orderInDay));
					}
				});
			}
		}
	}
	
	@Expose
    @SerializedName(value = "ValvoVelID")
    public String valvoVelId;
	
	@Expose
    @SerializedName("ValvoVelName")
    public String valvoVelName;
	
	@Expose
    @SerializedName("MemberID")
    public String memberId;
	
	@Expose
    @SerializedName("TimeStamp")
    public String timeStamp;
	
	@Expose
    @SerializedName("TSCoverImgUrl")
    public String coverImgUrl;
	
	@Expose
    @SerializedName("StartDate")
    public String startDate;
	
	@Expose
    @SerializedName("EndDate")
    public String endDate;
	
	@Expose
    @SerializedName("LuggageList")
    public String luggageList;
	
	@Expose
    @SerializedName("TotalDay")
    public int totalDay;
	
	@Expose
    @SerializedName("PublishStatus")
    public String publishStatus;
	
	@Expose
    @SerializedName("BeImportCount")
    public int beImportCount;
	
	/**
	 * Has no Gson annotations; parseJson fills it from IsMySchedule, and a Gson built to exclude
	 * unexposed fields skips it.
	 */
	public boolean isMySchedule;

	@Expose
	@SerializedName("SourceType")
	public String sourceType;
	
	/**
	 * Gson writes "schedule_day_json_array" and also accepts "json_TSDay_StartTime_array" on read.
	 */
	@Expose
    @SerializedName(value = "schedule_day_json_array", alternate = "json_TSDay_StartTime_array")
    public ArrayList<JsonTSDayStartTimeArray> scheduleDays;
	
	@Expose
    @SerializedName("Multi_StartDate")
	public String multiStartDate;
	
	@Expose
    @SerializedName("json_Detail_array")
    public List<JsonDetailArray> details;
	
}
