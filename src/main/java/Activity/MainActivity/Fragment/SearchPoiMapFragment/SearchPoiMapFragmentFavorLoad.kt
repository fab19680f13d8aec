/*
 * Posts favorite map points from the local table to favorLiveData when the table has rows or
 * nobody is logged in. Otherwise it requests the logged-in member's favorites from the server, and
 * FavoritePoiCallback handles the reply.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment

import DataBase.MemberData.MemberData

import UtilService.UtilService


import app.poi.FavoritePoiCallback

internal suspend fun SearchPoiMapFragment.loadFavorPois() {
  val viewModel = viewModelDelegate
  val favorPois = viewModel.favorMapPoiDao.getAll()

  // A guest with an empty table still gets a post, carrying an empty list and status 200.
  if (favorPois.size > 0 || !UtilService.isLoggedIn()) {
    viewModel.favorLiveData.postValue(
      hashMapOf(
        "FAVOR_MAP_POI_DATA" to favorPois, "status" to 200
      )
    )
    return
  }

  if (!UtilService.isLoggedIn()) return

  val memberData = viewModel.memberDataDao.getAll()[0]
  val requestBody = hashMapOf("MemberId" to memberData.memberId.toString(), "MemberEmail" to memberData.accountEmail)
  val response = hashMapOf<String, Any>()

  viewModel.selvoVexApiService.request(
    FavoritePoiCallback(viewModel, response), "https://api.travel.example/api/v2/",
    "Travel/GetFavoriteTravelPoints", 1, requestBody
  )
}
