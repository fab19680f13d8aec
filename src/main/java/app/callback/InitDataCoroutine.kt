/*
 * Loads startup data into view models on the IO dispatcher, in a fixed order: travel schedules,
 * published schedules, joined multi-edits (only when logged in), exchange rates and favourite map
 * points. Most blocks first read their local DAO table. An empty table triggers a remote fetch.
 * Otherwise the cached rows are posted to the matching LiveData with status 200. postValue is used
 * because this runs off the main thread, so observers get the results later.
 */
package app.callback

import Activity.MainActivity.MainActivity
import UtilService.UtilService
import app.actions.ExchangeRateApiCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitDataCoroutine(private val activity: MainActivity) {

    suspend fun initData() = withContext(Dispatchers.IO) {

        activity.itineraryViewModel.loadTravelSchedules()

        // 初始化資料，如果為空就 fetch [呼叫後台API]
        activity.itineraryViewModel.run {
            val publishDataList = getPublishValvoVelDataDao().getAll()
            // An empty table starts a remote search, while the cached branch below reuses the page
            // size stored on the first row.
            if (publishDataList.size <= 0) {
                searchPublishedSchedules(
                    2,
                    0,
                    0,
                    "",
                    pageSize,
                    true
                )
            } else {
                // The !! throws if the first cached row has a null pgeeIndex.
                pageSize = publishDataList[0].pgeeIndex!!
                publishLiveData.postValue(
                    hashMapOf(
                        "publishData" to publishDataList,
                        "status" to 200
                    )
                )
            }
        }

        // 已登入時取得多人編輯的資料
        activity.itineraryViewModel.run {
            if (UtilService.isLoggedIn())
                fetchJoinedMultiEdits()
        }

        // 初始化資料，取得最新的匯率，如果為空就 fetch [呼叫後台API]
        activity.getExchangeRateViewModel().run {
            val exchangeRateList = getExchangeRateInfosDao().getAll()
            if (exchangeRateList.size <= 0) {
                // The email and id come from the first stored member row, or from fixed fallback
                // values when no member is stored.
                val (memberEmail, memberId) = if (getMemberDataDao().getAll().size > 0) {
                    Pair(getMemberDataDao().getAll()[0].accountEmail, getMemberDataDao().getAll()[0].memberId)
                } else {
                    Pair("support@travel-app.example", 4)
                }
                selvoVexApiService.sendRequest(
                    ExchangeRateApiCallback(
                        this,
                        hashMapOf()
                    ),
                    "https://www.travel-app.example/api/v2/",
                    "Common/GetLastestExchangeRateInfos",
                    1,
                    hashMapOf("MemberEmail" to memberEmail, "MemberId" to memberId.toString())
                )
            } else {
                // Posts the result of getRates(true), not the list read above.
                getStateLiveData().postValue(
                    hashMapOf(
                        "EX_CHANGE_RATE" to getExchangeRateInfosDao().getRates(true),
                        "status" to 200
                    )
                )
            }
        }

        // 取得收藏的地圖景點，如果為空且已登入就 fetch [呼叫後台API]
        activity.getUserProFileViewModel().run {
            var favoriteTravelPointList = getFavorMapPoiDao().getAll()
            // A logged-out user with no stored favourites gets the empty list posted instead of a
            // fetch.
            if (favoriteTravelPointList.size <= 0 && UtilService.isLoggedIn()) {
                fetchGetFavoriteTravelPoints()
            } else {
                favorMapLiveData.postValue(
                    hashMapOf(
                        "FAVOR_MAP_POI_DATA" to favoriteTravelPointList,
                        "status" to 200
                    )
                )
            }
        }
    }
}
