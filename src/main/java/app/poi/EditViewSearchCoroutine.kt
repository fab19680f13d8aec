/*
 * Sends a map point search for the fragment, using one of two request types. When the first option
 * is checked, it runs a keyword search around the current map center. Otherwise it runs an address
 * search. Both branches read the typed text from the view model delegate's lastKeyword, attach a
 * member email and id, and pass the request to selvoVexApiService. Results come back through a
 * callback that fills an empty result map, not through a return value.
 */
package app.poi

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment
import DataBase.MemberData.MemberData
import UtilService.UtilService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

suspend fun SearchPoiMapFragment.editViewSearchCoroutine() {
    // The work runs on IO so the DAO lookups and request building stay off the main thread.
    withContext(Dispatchers.IO) {
        if(this@editViewSearchCoroutine.firstOptionChecked){
            //搜尋關鍵字方式 (關鍵字搜尋)
            val vFragment = this@editViewSearchCoroutine.viewModelDelegate
            // Only the camera read hops to Main, then control returns to IO; a null mapController
            // makes the !! throw here.
            val cameraTarget = withContext(Dispatchers.Main) {
                this@editViewSearchCoroutine.mapController!!.cameraPosition.target
            }
            val centerLng = cameraTarget.longitude
            val centerLat = cameraTarget.latitude
            val keyword = this@editViewSearchCoroutine.viewModelDelegate.lastKeyword
            // Logged-in members search with their own account, guests with the default one
            val loggedIn = UtilService.isLoggedIn()
            // A logged-in path expects at least one stored member row, since getAll()[0] on an
            // empty list throws; only the first row is used.
            val email = when (loggedIn) {
                true -> {
                    vFragment.memberDataDao.getAll()[0].accountEmail
                }
                else -> {
                    "support@mapapp.example"
                }
            }
            // The DAO is queried a second time here, so email and id both come from the first row
            // of separate reads.
            val memberId = when (loggedIn) {
                true -> {
                    vFragment.memberDataDao.getAll()[0].memberId
                }
                else -> {
                    4
                }
            }

            val params: MutableMap<String, String> = HashMap()
            // Coordinates are sent as Double.toString text, so a latitude of 25.03 goes out as
            // "25.03".
            params["CenterLat"] = centerLat.toString()
            params["CenterLng"] = centerLng.toString()
            params["MemberEmail"] = email
            params["MemberId"] = memberId.toString()
            params["Keyword"] = keyword

            // This map starts empty and is handed to the callback, which fills it with results.
            val resultParams: MutableMap<String, Any> = HashMap()
            vFragment.selvoVexApiService.request(
                KeywordSearchCallback(vFragment, resultParams),
                "https://www.travel-service.example/api/v2/",
                "Travel/SearchTravelPointByKeyword",
                1,
                params
            )
        }
        else{
            //搜尋地址方式 (地址搜尋)
            val vFragment = this@editViewSearchCoroutine.viewModelDelegate
            val address = this@editViewSearchCoroutine.viewModelDelegate.lastKeyword
            val loggedIn = UtilService.isLoggedIn()
            val email = when (loggedIn) {
                true -> {
                    vFragment.memberDataDao.getAll()[0].accountEmail
                }
                else -> {
                    "support@mapapp.example"
                }
            }
            val memberId = when (loggedIn) {
                true -> {
                    vFragment.memberDataDao.getAll()[0].memberId
                }
                else -> {
                    4
                }
            }

            // Address search sends no coordinates, only the member fields and the typed text under
            // Address.
            val params: MutableMap<String, String> = HashMap()
            params["MemberEmail"] = email
            params["MemberId"] = memberId.toString()
            params["Address"] = address

            val resultParams: MutableMap<String, Any> = HashMap()
            vFragment.selvoVexApiService.request(
                AddressSearchCallback(vFragment, resultParams),
                "https://www.travel-service.example/api/v2/",
                "Travel/SearchTravelPointByAddress",
                1,
                params
            )
        }
    }

}
