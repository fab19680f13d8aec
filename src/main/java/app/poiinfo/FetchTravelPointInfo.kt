/*
 * Replaces the stored point-of-interest record with the one in a server response, then publishes
 * it to the screen. fetch runs on the IO dispatcher: it empties the DAO table, reads each field of
 * Data.TravelPointInfo, inserts one PoiInfoData row built from them, reads the rows back ordered
 * by added count, and puts them with the status into the caller's params map. That map is then
 * posted to the view model's info LiveData, so the entries POI_INFO_DATA and status are
 * overwritten on every call.
 */
package app.poiinfo

import Activity.PoiInfoActivity.PoiInfoViewModel
import DataBase.PoiInfoData.PoiInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FetchTravelPointInfo(
    private val model: PoiInfoViewModel,
    private val data: JSONObject,
    private val params: MutableMap<String, Any>,
    private val status: Int
) {

    suspend fun fetch() = withContext(Dispatchers.IO) {
        // Clearing first leaves the table holding only this point afterwards; if any read below
        // throws, the table stays empty.
        model.poiInfoDao.deleteAll()
        // getJSONObject throws JSONException when Data or TravelPointInfo is absent or is not an
        // object, and every getString or getInt below does the same for a missing key.
        val json: JSONObject = data.getJSONObject("Data").getJSONObject("TravelPointInfo")
        model.insertDataService
        val poiInfoDao = model.poiInfoDao
        val travelPointBeAddedCount: Int = json.getInt("TravelPoint_Be_Added_Count")
        val pointLabel = json.getString("PointLabel")
        val pointLabelForMap: String = json.getString("PointLabelForMap")
        // SamePointId is read as text and converted, so "12" gives 12 while "12.0" throws
        // NumberFormatException.
        val samePointId = json.getString("SamePointId").toInt()
        val addedCount: Int = json.getInt("AddedCount")
        val jpName: String = json.getString("JpName")
        val engName: String = json.getString("EngName")
        val starLevelText: String = json.getString("StarLevel")
        // StarLevel arrives as text, so "4.5" becomes 4.5f; non-numeric text throws.
        val starLevel = starLevelText.toFloat()
        val pointCategoryId: Int = json.getInt("PointCategoryId")
        val googlePhotoUrl = json.getString("GooglePhotoUrl")
        val googlePlaceId: String = json.getString("GooglePlaceId")
        val bloggerName: String = json.getString("BloggerName")
        val bloggerUrl = json.getString("BloggerUrl")
        val productId = json.getString("ProductId")
        val productCategoryName: String = json.getString("ProductCategoryName")
        val productName: String = json.getString("ProductName")
        val shareLink: String = json.getString("ShareLink")
        val qrCodeLink: String = json.getString("QrCodeLink")
        // Id is text converted to Int, failing the same way as SamePointId.
        val id = json.getString("Id").toInt()
        val travel_country_ct: String = json.getString("Country")
        val countryId: Int = json.getInt("CountryId")
        val city: String = json.getString("City")
        val cityId: Int = json.getInt("CityId")
        val area: String = json.getString("Area")
        val areaId: Int = json.getInt("AreaId")
        val name: String = json.getString("Name")
        val latitude = json.getString("Latitude")
        // Coordinates come as text, so "35.68" becomes 35.68; non-numeric text throws.
        val latitudeValue: Double = latitude.toDouble()
        val longitude = json.getString("Longitude")
        val longitudeValue: Double = longitude.toDouble()
        val address: String = json.getString("Address")
        val openTime: String = json.getString("OpenTime")
        val telephone: String = json.getString("Telephone")
        val webAddress = json.getString("WebAddress")
        val pointImgUrl = json.getString("PointImgUrl")
        // Arguments are positional and many are String, so two swapped strings would still compile
        // and be stored in the wrong columns.
        poiInfoDao.insert(
            PoiInfoData(
                0,
                travelPointBeAddedCount,
                pointLabel,
                pointLabelForMap,
                samePointId,
                addedCount,
                jpName,
                engName,
                starLevel,
                pointCategoryId,
                googlePhotoUrl,
                googlePlaceId,
                bloggerName,
                bloggerUrl,
                productId,
                productCategoryName,
                productName,
                shareLink,
                qrCodeLink,
                id,
                travel_country_ct,
                countryId,
                city,
                cityId,
                area,
                areaId,
                name,
                latitudeValue,
                longitudeValue,
                address,
                openTime,
                telephone,
                webAddress,
                pointImgUrl
            )
        )
        // The list is read back after the insert, so it includes the row just written.
        params["POI_INFO_DATA"] = model.poiInfoDao.findAllOrderedByAddedCount()
        params["status"] = status

        // postValue is used because this runs on an IO thread, where LiveData.setValue is not
        // allowed.
        model.getInfoLiveData().postValue(params)
    }
}
