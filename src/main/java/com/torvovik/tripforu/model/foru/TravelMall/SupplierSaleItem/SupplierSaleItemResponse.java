/*
 * Holds a page of supplier sale items split into two country lists, plus paging totals. Gson fills
 * the fields from top-level keys, while applyJson sets the same three totals from the nested
 * Data.PageInfo object, replacing any values they already hold.
 */
package com.torvovik.tripforu.model.foru.TravelMall.SupplierSaleItem;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupplierSaleItemResponse extends BaseResponse {

    @SerializedName("Total_Record_Count")
    @Expose
    public Integer totalRecordCount;
    @SerializedName("Page_Size")
    @Expose
    public Integer pageSize;
    @SerializedName("Total_Page_Count")
    @Expose
    public Integer totalPageCount;
    @SerializedName("json_SupplierSaleItemList_Country_1_array")
    @Expose
    public List<SupplierSaleItemCountry1> supplierSaleItemCountry1List = null;
    @SerializedName("json_SupplierSaleItemList_Country_2_array")
    @Expose
    public List<SupplierSaleItemCountry2> supplierSaleItemCountry2List = null;


    // Reads the paging info from Data.PageInfo
    @Override
    public void applyJson(JsonObject json) {
        // Runs the base class handling before the paging lookup.
        super.applyJson(json);
        for (String key : json.keySet()) {
            JsonElement mJsonElement = json.get(key);

            // Only a non-null object under Data is searched; any other shape leaves the totals
            // untouched.
            if (key.equals("Data") && !mJsonElement.isJsonNull() && mJsonElement.isJsonObject()) {

                JsonObject jsonObject = mJsonElement.getAsJsonObject();
                for (String key2 : jsonObject.keySet()) {
                    JsonElement element2 = jsonObject.get(key2);

                    // PageInfo is checked only for null, so a non-object value here makes
                    // getAsJsonObject throw.
                    if (key2.equals("PageInfo") && !element2.isJsonNull()) {

                        JsonObject jsonObject2 = element2.getAsJsonObject();
                        for (String key3 : jsonObject2.keySet()) {
                            JsonElement element3 = jsonObject2.get(key3);

                            // getAsInt accepts numbers and numeric strings but throws on JSON null
                            // or other text. Example: {"Data":{"PageInfo":{"PageSize":20}}} sets
                            // pageSize to 20 and leaves the other two totals unchanged.
                            if (key3.equals("TotalRecordCount")) {
                                totalRecordCount = element3.getAsInt();
                            } else if (key3.equals("PageSize")) {
                                pageSize = element3.getAsInt();
                            } else if (key3.equals("TotalPageCount")) {
                                totalPageCount = element3.getAsInt();
                            }
                        }
                    }
                }
            }
        }
    }
}
