/*
 * Extends BaseResponse and carries a GetSpotImage, which is set by Gson from json_object or by
 * applyJson from the Data key.
 */
package com.torvovik.tripforu.model.foru.GetSpotImage;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSpotImageResponse extends BaseResponse {
    @SerializedName("json_object")
    @Expose
    public GetSpotImage spotImage;

    @Override
    public void applyJson(JsonObject jsonObject) {
        // The BaseResponse version runs before any Data handling here.
        super.applyJson(jsonObject);
        for (String key : jsonObject.keySet()) {
            JsonElement element = jsonObject.get(key);

            if (key.equals("Data")) {
                // only parse when Data is a JSON object
                if ((!element.isJsonNull()) && (element.isJsonObject())) {
                    JsonObject json = element.getAsJsonObject();
                    // Builds a fresh instance, replacing any earlier spotImage, including one Gson
                    // set from json_object.
                    spotImage = new GetSpotImage();
                    spotImage.parseJson(json);
                }
            }
        }
    }
}
