/*
 * Backs the POI map search screen by holding its state and running its two kinds of point search.
 * initDependencies must be called first, because both searches and parseTravelPoints use the API
 * service and DAOs it assigns. A keyword search sends the encoded keyword, and on a success status
 * it replaces the stored points with the parsed reply. It then posts every stored point with a
 * status to poiLiveData from the IO dispatcher. A web-page search sends member details and hands
 * the reply to WebUrlSearchCallback. The remaining fields keep dialog references, zoom, paging and
 * scroll state for the screen.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment

import Activity.BaseViewModel.BaseViewModel
import Activity.ValvoVelDetailActivity.TravelDetailCountFragment
import Activity.ValvoVelDetailActivity.ValvoVelDetailDialogFragment
import DataBase.DataBaseService.InsertDataService
import DataBase.MapPoiData.MapPoiData
import Fragment.ArticleSearchDialogFragment.ArticleSearchDialogFragment
import Fragment.MelvoBexDialogFragment.MelvoBexDialogFragment
import Fragment.PreViewDialogFragment.PreViewDialogFragment
import Fragment.ScanBookDialogFragment.ScanBookDialogFragment
import Fragment.WebSearchDialogFragment.WebSearchDialogFragment
import UtilService.UtilService
import app.selvovex.api.SelvoVexApiService
import app.poi.WebUrlSearchCallback
import app.selvovex.api.ResponseListener
import member.dao.MemberDao
import app.database.multiedit.MapPoiDao
import favorite.db.FavorMapPoiDao
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URLEncoder
import java.nio.charset.Charset

class SearchPoiMapViewModel : BaseViewModel() {
    /**
     * Each LiveData holder is only built the first time its public getter below is read, and the
     * getters expose it as MutableLiveData.
     */
    private val pendingLiveDataLazy = lazy { MutableLiveData<Any>() }
    private val poiLiveDataLazy = lazy { MutableLiveData<Map<String, Any>>() }
    private val favorLiveDataLazy = lazy { MutableLiveData<Map<String, Any>>() }
    private val statusLiveDataLazy = lazy { MutableLiveData<Int>() }
    private val messageLiveDataLazy = lazy { MutableLiveData<String>() }
    val messageLiveData get() = messageLiveDataLazy.value
    val pendingLiveData get() = pendingLiveDataLazy.value
    val favorLiveData get() = favorLiveDataLazy.value
    val poiLiveData get() = poiLiveDataLazy.value
    val statusLiveData get() = statusLiveDataLazy.value
    var scanBookDialog: ScanBookDialogFragment? = null
    @JvmField var preViewDialog: PreViewDialogFragment? = null
    var melvoBexDialog: MelvoBexDialogFragment? = null
    var travelDetailCountDialog: TravelDetailCountFragment? = null
    var articleSearchDialog: ArticleSearchDialogFragment? = null
    @JvmField var webSearchDialog: WebSearchDialogFragment? = null
    var valvoVelDetailDialog: ValvoVelDetailDialogFragment? = null

    val tag: String = "SearchPoiMapViewModel"
    var isEnabled: Boolean = true
    var zoomLevelStep: Int = 4
    var zoomLevel: Float = 15f
    @JvmField var searchText : String  = ""
    @JvmField var keyword: String = ""
    // Java reads these four both as fields and through get/set: the fields are public (@JvmField), the accessors forward.
    fun getPreViewDialog() = preViewDialog; fun setPreViewDialog(v: PreViewDialogFragment?) { preViewDialog = v }
    fun getWebSearchDialog() = webSearchDialog; fun setWebSearchDialog(v: WebSearchDialogFragment?) { webSearchDialog = v }
    fun getSearchText() = searchText; fun setSearchText(v: String) { searchText = v }
    fun setKeyword(v: String) { keyword = v }
    var lastKeyword: String = ""
    var selectedIndex = 0
    var page_index = 0
    var page_count = 0
    var scroll_offset = 0F
    /**
     * An alias for scroll_offset, so reads and writes through either name use the same stored
     * value.
     */
    var scrollOffset
        get() = scroll_offset
        set(value) { scroll_offset = value }
    var isLoading = false

    /**
     * Calling this again replaces all four dependencies and builds a new InsertDataService.
     */
    fun initDependencies(apiService: SelvoVexApiService, memberDataDao: MemberDao, mapPoiDao: MapPoiDao, favorMapPoiDao: FavorMapPoiDao) {
        this.apiService = apiService
        this.memberDataDao = memberDataDao
        this.mapPoiDao = mapPoiDao
        this.favorMapPoiDao = favorMapPoiDao
        insertDataService = InsertDataService()
    }

    /**
     * Runs on the caller's thread; the keyword search calls it inside the IO dispatcher. Each
     * entry of Data.TravelPointInfos becomes one MapPoiData row, inserted one at a time. A missing
     * key throws JSONException, and a non-numeric SamePointId, StarLevel, Id, Latitude or
     * Longitude string throws NumberFormatException. Rows inserted before the failing entry stay
     * in the table.
     */
    fun parseTravelPoints(data: JSONObject) {
        // 解析JSON数据为你的数据实体对象
        val travelPointInfosArray = data.getJSONObject("Data").getJSONArray("TravelPointInfos")
        // An empty TravelPointInfos array inserts nothing, so the table stays as it was before the
        // call.
        for (i in 0 until travelPointInfosArray.length()) {
            // Fails early if the insert service has not been initialised
            insertDataService
            // 1. 获取JSON对象
            val pointInfo = travelPointInfosArray.getJSONObject(i)
            // 2. 解析JSON对象并实例化数据实体类
            mapPoiDao.insert(
                MapPoiData(
                    0,
                    pointInfo.getInt("TravelPoint_Be_Added_Count"),
                    pointInfo.getString("PointLabel"),
                    pointInfo.getString("PointLabelForMap"),
                    pointInfo.getString("SamePointId").toInt(),
                    pointInfo.getInt("AddedCount"),
                    pointInfo.getString("JpName"),
                    pointInfo.getString("EngName"),
                    pointInfo.getString("StarLevel").toFloat(),
                    pointInfo.getInt("PointCategoryId"),
                    pointInfo.getString("GooglePhotoUrl"),
                    pointInfo.getString("GooglePlaceId"),
                    pointInfo.getString("BloggerName"),
                    pointInfo.getString("BloggerUrl"),
                    pointInfo.getString("ProductId"),
                    pointInfo.getString("ProductCategoryName"),
                    pointInfo.getString("ProductName"),
                    pointInfo.getString("ShareLink"),
                    pointInfo.getString("QrCodeLink"),
                    pointInfo.getString("Id").toInt(),
                    pointInfo.getString("Country"),
                    pointInfo.getInt("CountryId"),
                    pointInfo.getString("City"),
                    pointInfo.getInt("CityId"),
                    pointInfo.getString("Area"),
                    pointInfo.getInt("AreaId"),
                    pointInfo.getString("Name"),
                    pointInfo.getString("Latitude").toDouble(),
                    pointInfo.getString("Longitude").toDouble(),
                    pointInfo.getString("Address"),
                    pointInfo.getString("OpenTime"),
                    pointInfo.getString("Telephone"),
                    pointInfo.getString("WebAddress"),
                    pointInfo.getString("PointImgUrl"),
                    1
                )
            )
        }
    }

    fun fetchSearchKeywordByTextViewData(keyword: String) {
        val key = "MAP_POI_DATA"
        // 將keyword進行Base64編碼，再進行URL編碼
        val bytes = keyword.toByteArray(Charset.forName("UTF-8"))
        // Base64.DEFAULT appends a newline, and URL encoding escapes it along with '=', '+' and
        // '/'. For example, "ab" becomes "YWI=\n" and then "YWI%3D%0A".
        val encodedKeyword = URLEncoder.encode(Base64.encodeToString(bytes, Base64.DEFAULT), "utf-8")
        val encodedUrl = "api/SearchKeyword?has_point_detail=1&content=" + encodedKeyword
        // One map per request, shared by whichever callback runs; observers read the points under
        // MAP_POI_DATA and the code under "status".
        val model = HashMap<String, Any>()
        apiService.sendRequest(object : ResponseListener<Any> {
            override fun onComplete(response: Any, requestType: Int) {
                val data = (response as JSONObject)
                val status = data.getInt("status")
                if (UtilService.isSuccessCode(status)) {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            // The found points replace the ones stored before.
                            mapPoiDao.clearAll()
                            parseTravelPoints(data)
                            // The points are read back from the table after the inserts, so
                            // observers get exactly what was stored.
                            model[key] = mapPoiDao.getAll()
                            model["status"] = status
                            // postValue is used because this block runs off the main thread.
                            poiLiveData.postValue(model)
                        }
                    }
                } else {
                    // On a non-success status the table is left untouched, and the previously
                    // stored points are posted again with the server's status.
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            model[key] = mapPoiDao.getAll()
                            model["status"] = status
                            poiLiveData.postValue(model)
                        }
                    }
                }
            }

            override fun onApiError(message: String, requestType: Int) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        model[key] = mapPoiDao.getAll()
                        // Here "status" carries the request type given to sendRequest rather than
                        // a server status code.
                        model["status"] = requestType
                        poiLiveData.postValue(model)
                    }
                }
            }
        }, "https://www.travelapp.example/", encodedUrl, 0, null)
    }

    /** Searches the POIs a web page mentions; WebUrlSearchCallback posts them like a keyword search. */
    fun searchTravelPointByWebUrl(url: String) {
        // Reads the member table on the calling thread.
        val members = memberDataDao.getAll()
        // When no member is stored, a fixed fallback ID and email are sent; otherwise the first
        // stored member is used.
        val params = hashMapOf(
            "MemberId" to if (members.isEmpty()) "4" else members[0].memberId.toString(),
            "MemberEmail" to if (members.isEmpty()) "support@app.example" else members[0].accountEmail,
            "WebUrl" to url
        )
        // Request type 1 marks this call, where the keyword search uses 0. The callback gets this
        // view model and a fresh empty map.
        apiService.sendRequest(WebUrlSearchCallback(this, HashMap()), "https://www.travelapp.example/api/v2/", "Travel/SearchTravelPointByWebUrl", 1, params)
    }
}
