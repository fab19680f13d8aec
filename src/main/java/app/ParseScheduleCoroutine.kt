/*
 * Replaces a schedule's locally stored rows with those from a JSON response, then requests its
 * traffic route. On the IO dispatcher it deletes the info, day and detail rows for the id and
 * inserts the info object and every day and detail entry through the view model's insert service.
 * It then sends a request carrying the member's email and id, or fixed fallbacks when not logged
 * in, plus the schedule id. The reply is handed to TrafficRouteCallback.
 */
package app

import Activity.AddPoiActivity.AddPoiViewModel
import UtilService.UtilService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ParseScheduleCoroutine(
    private val viewModel: AddPoiViewModel,
    private val scheduleId: Int,
    private val data: JSONObject
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // 刪除原來的行程
            viewModel.valvoVelInfosDao.deleteByValvoVelId(scheduleId)
            viewModel.valvoVelDayInfosDao.deleteByValvoVelId(scheduleId)
            viewModel.valvoVelDetailInfosDao.deleteByValvoVelId(scheduleId)

            // getJSONObject throws JSONException if "Data" or "ValvoVelInfo" is absent,
            // after the old rows are already deleted.
            val valvoVelInfo = data.getJSONObject("Data").getJSONObject("ValvoVelInfo")
            // 插入TravelScheduleInfos
            viewModel.insertDataService.insertValvoVelInfos(viewModel.valvoVelInfosDao, valvoVelInfo, 0,false)

            // 插入TravelScheduleDayInfos
            val dayInfosLength = valvoVelInfo.getJSONArray("ValvoVelDayInfos").length()
            // An empty array inserts nothing, but getJSONArray throws if the key is missing.
            for (i in 0 until dayInfosLength) {
                val dayInfo = valvoVelInfo.getJSONArray("ValvoVelDayInfos").getJSONObject(i)
                viewModel.insertDataService.insertValvoVelDayInfos(viewModel.valvoVelDayInfosDao, dayInfo)
            }

            // 插入TravelScheduleDetailInfos
            val detailInfosLength = valvoVelInfo.getJSONArray("ValvoVelDetailInfos").length()
            for (i in 0 until detailInfosLength) {
                val detailInfo = valvoVelInfo.getJSONArray("ValvoVelDetailInfos").getJSONObject(i)
                viewModel.insertDataService.insertValvoVelDetailInfos(viewModel.valvoVelDetailInfosDao, detailInfo)
            }

            // Fallback account used when no member is logged in
            var memberEmail = "support@travelapp.example"
            var memberId = 4

            // When logged in, the first stored member row supplies both values, so at least one
            // row must exist.
            if (UtilService.isLoggedIn()){
                val memberList = viewModel.memberDataDao.getAll()
                val member = memberList[0]
                memberEmail = member.accountEmail
                memberId = member.memberId
            }
            val trafficParams = hashMapOf<String, String>()
            trafficParams["MemberEmail"] = memberEmail
            trafficParams["MemberId"] = memberId.toString()
            trafficParams["ValvoVelId"] = scheduleId.toString()

            // This request is sent only after all deletes and inserts above have run in the same
            // block.
            viewModel.apiService.sendRequest(
                TrafficRouteCallback(viewModel, scheduleId),
                "https://www.travelapp.example/api/v2/",
                "Travel/ValvoVelTrafficRoute",
                1,
                trafficParams
            )
        }
    }
}
