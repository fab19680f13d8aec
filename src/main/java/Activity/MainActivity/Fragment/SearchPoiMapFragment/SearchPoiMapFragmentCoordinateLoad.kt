/*
 * Builds a coordinate search request from the fragment's current location as the centre, a
 * caller-supplied edge point and the view model's zoom step as the category id. It then sends the
 * request through the view model's API service. CoordinateSearchCallback handles the reply and
 * receives the view model and an empty response map.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment

import DataBase.MemberData.MemberData

import UtilService.UtilService


import app.poi.CoordinateSearchCallback

internal suspend fun SearchPoiMapFragment.loadPoisByCoordinate(
  edgeLat: Double?, edgeLng: Double?, specialFilter: String, specialFilterOptions: Map<String, String>
) {
  val viewModel = viewModelDelegate
  val centerLat = currentLocation.latitude
  val centerLng = currentLocation.longitude
  // Both edge values must be non-null; a null throws NullPointerException before any request is
  // built.
  val edgeLatValue = edgeLat!!
  val edgeLngValue = edgeLng!!
  val pointCategoryId = viewModel.zoomLevelStep

  // Guest values are sent when nobody is logged in
  val (memberId, memberEmail, isAdminMode) = when (UtilService.isLoggedIn()) {
    true -> {
      // Assumes the member table holds a row whenever someone is logged in; an empty table throws
      // IndexOutOfBoundsException.
      val memberData = viewModel.memberDataDao.getAll()[0]
      Triple(memberData.memberId, memberData.accountEmail, memberData.isStoreAdmin)
    }
    else -> {
      Triple(4, "support@app.example", "false")
    }
  }
  
  // Every field is sent as a string, and the options map is flattened with Map.toString, for
  // example {a=1, b=2}.
  val requestBody = hashMapOf(
    "MemberId" to memberId.toString(), "MemberEmail" to memberEmail,
    "CenterLat" to centerLat.toString(), "CenterLng" to centerLng.toString(),
    "EdgeLat" to edgeLatValue.toString(), "EdgeLng" to edgeLngValue.toString(),
    "IsAdminMode" to isAdminMode.toString(), "PointCategoryId" to pointCategoryId.toString(),
    "SpecialFilter" to specialFilter, "SpecialFilterOptions" to specialFilterOptions.toString()
  )
  val response = hashMapOf<String, Any>()

  viewModel.selvoVexApiService.request(
    CoordinateSearchCallback(viewModel, response), "https://api.travel.example/api/v2/",
    "Travel/SearchTravelPointByCoordinate", 1, requestBody
  )
}
