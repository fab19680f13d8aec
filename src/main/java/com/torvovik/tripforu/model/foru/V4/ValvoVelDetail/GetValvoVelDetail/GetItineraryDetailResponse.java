/*
 * Models a reply that describes one itinerary: its name, owner, dates, day count, status fields,
 * per-day start times and detail entries. Gson fills the annotated fields directly from top-level
 * keys. applyJson walks the same JSON object itself, keeps BaseResponse's handling, and pulls the
 * object nested at Data.ValvoVelInfo into valvoVelInfo through JsonValvoVelArray.parseJson. The
 * two list fields start as empty lists, so they are non-null when their keys are absent.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.GetValvoVelDetail;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonDetailArray;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonTSDayStartTimeArray;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonValvoVelArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetItineraryDetailResponse extends BaseResponse{

    @Expose
    @SerializedName("ValvoVelID")
    public String valvoVelId;

    @Expose
    @SerializedName("schedule_name")
    public String scheduleName;

    @Expose
    @SerializedName("MemberID")
    public String memberId;

    @Expose
    @SerializedName("start_date")
    public String startDate;

    @Expose
    @SerializedName("end_date")
    public String endDate;

    /**
     * Either key name in the reply fills this one field.
     */
    @Expose
    @SerializedName(value = "Total_TSDay_Count", alternate = "TotalDay")
    public Integer totalDayCount;

    @Expose
    @SerializedName("TimeStamp")
    public String timeStamp;

    @Expose
    @SerializedName("LuggageList")
    public String luggageList;

    @Expose
    @SerializedName("PublishStatus")
    public String publishStatus;

    @Expose
    @SerializedName("TSCoverImgUrl")
    public String coverImageUrl;

    @Expose
    @SerializedName("json_TSDay_StartTime_array")
    public ArrayList<JsonTSDayStartTimeArray> tsDayStartTimeList = new ArrayList<>();

    @Expose
    @SerializedName("json_array")
    public List<JsonDetailArray> detailList = new ArrayList<>();

    // no annotation; filled from "Data" -> "ValvoVelInfo"
    public JsonValvoVelArray valvoVelInfo;

    /**
     * Fills valvoVelInfo by hand, because Gson annotations cannot reach a value nested under
     * "Data".
     */
    @Override
    public void applyJson(JsonObject object) {
        // Keeps the parent's parsing of the object; dropping this call would skip whatever
        // BaseResponse reads.
        super.applyJson(object);

        // Scans every top-level key; only "Data" is acted on, and with no default branch every
        // other key passes through untouched.
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            String key = entry.getKey();
            JsonElement item = entry.getValue();
            switch (key) {
                // Example: {"Data":{"ValvoVelInfo":{...}}} reaches parseJson, while {"Data":[]} or
                // a top-level "ValvoVelInfo" key outside Data does not.
                case "Data":
                    // A null or non-object "Data" is skipped, leaving valvoVelInfo null.
                    if (!item.isJsonNull() && item.isJsonObject()) {
                        JsonObject jsonObject = item.getAsJsonObject();
                        // Other keys inside Data, such as a sibling of ValvoVelInfo, are read past
                        // without effect.
                        for (Map.Entry<String, JsonElement> entry1 : jsonObject.entrySet()) {
                            String key1 = entry1.getKey();
                            JsonElement item1 = entry1.getValue();

                            if (key1.equals("ValvoVelInfo")) {
                                // A fresh object is built and assigned only after parseJson
                                // returns, so a parse that throws leaves the earlier valvoVelInfo
                                // in place.
                                JsonValvoVelArray valvoVelInfo = new JsonValvoVelArray();
                                // Throws IllegalStateException if "ValvoVelInfo" is not a
                                // JSON object, including when it is JSON null.
                                valvoVelInfo.parseJson(item1.getAsJsonObject());
                                this.valvoVelInfo = valvoVelInfo;
                            }

                        }
                    }
                    break;
            }
        }
    }

}
