/*
 * Loads point-of-interest details on the IO dispatcher. When logged in, it takes the member's
 * email and id from the stored member rows; otherwise it uses fixed values. It sends these, with
 * the point id, as string parameters to the travel-point info endpoint. TravelPointApiCallback
 * gets the reply, along with an empty map that it fills in. The view model is then asked to get
 * the favorite state for the same point.
 */
package app.poiinfo

import Activity.PoiInfoActivity.PoiInfoActivity
import UtilService.UtilService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PoiInfoInitViewCoroutine(
    private val activity: PoiInfoActivity
) {


    suspend fun run() = withContext(Dispatchers.IO) {
        val poiInfoViewModel = activity.poiInfoViewModel
        val poi = activity.poiId
        val memberEmail: String
        val memberId: Int
        if (UtilService.isLoggedIn()) {
            // Both values come from index 0 of getAll(), so the logged-in path needs at least one
            // stored member row.
            memberEmail = poiInfoViewModel.memberDataDao.getAll()[0].accountEmail
            memberId = poiInfoViewModel.memberDataDao.getAll()[0].memberId
        } else {
            // Guest account used when no member is logged in
            memberId = 4
            memberEmail = "support@company.example"
        }
        val map = hashMapOf(
            "MemberEmail" to memberEmail,
            "MemberId" to memberId.toString(),
            "TravelPointId" to poi.toString()
        )
        val map2 = HashMap<String, Any>()
        val url = "https://www.travel.example/api/v2/"
        val path = "Travel/GetTravelPointInfo"
        val requestId = 1
        poiInfoViewModel.selvoVexApiService.request(
            TravelPointApiCallback(poiInfoViewModel, map2),
            url,
            path,
            requestId,
            map
        )
        activity.poiInfoViewModel.favoritePoi(activity.poiId, "get")
    }

}
