/*
 * Builds the starting data for adding a place picked on the map and posts it to the fragment's
 * travelViewModel. The public suspend function moves the work onto Dispatchers.IO. The private one
 * reads the trip id, coordinates, address and day from the Bundle. Trip id 0 loads a trip list and
 * takes its first entry, any other id loads that one trip, and either path posts one
 * MelvoBexDataModel to melvoBexData.
 */
package app.melvobex

import DataBase.ValvoVelInfos.ValvoVelInfosData
import Fragment.MelvoBexDialogFragment.MelvoBexDialogFragment
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddPoiInitCoroutine(arguments: Bundle?, fragment: MelvoBexDialogFragment) {
    // The DAO reads below run on the IO dispatcher, and the caller suspends until the model has
    // been posted.
    withContext(Dispatchers.IO){
        AddPoiInitDataCoroutine(arguments, fragment)
    }
}

private fun AddPoiInitDataCoroutine(arguments: Bundle?, fragment: MelvoBexDialogFragment) {
    // 여행일정 아이디, 선택한 지점의 위도, 경도, 주소 값 받아오기
    val travelId = arguments?.getInt("travelId") ?: 0
    val locationLat = arguments?.getDouble("customlatitude") ?: 0.0
    val locationLng = arguments?.getDouble("customlongitude") ?: 0.0
    val searchDay = arguments?.getInt("dayNumber") ?: 1
    var valvoVelId: Int
    var valvoVelName: String
    var totalDay: Int
    var timeStamp =""
    // 카테고리 미선택, 장소 사용자 입력
    val customCategoryName = ""
    val customPoiTypeCd = 4
    val customFeatureCd = ""
    val customPoiName = ""
    val customPoiAddress = arguments?.getString("poiAddress") ?: ""
    val POI_TYPE = 4
    // 지도 조회 및 새로운 여행일정 추가
    if (travelId == 0){
        // 여행일정 포함 데이터
        val activity = fragment.travelViewModel
        // The whole list replaces valvoVelInfosList (cleared first, so no duplicates), and its
        // first row supplies the trip fields below.
        val result: List<ValvoVelInfosData> = activity.valvoVelInfosDao.getValvoVelList(5)
        activity.valvoVelInfosList.clear()
        activity.valvoVelInfosList.addAll(result)
        // 여행일정 Max 값 조회
        if (result.size>0){
            valvoVelId = result[0].valvoVelId ?: 0
            valvoVelName = result[0].valvoVelName ?: ""
            totalDay = result[0].totalDay ?: 0
            timeStamp = result[0].timeStamp ?: ""
        }else{
            valvoVelId = 0
            valvoVelName = ""
            // With no stored trip the day count starts at 1, while a stored trip whose totalDay is
            // null gets 0; timeStamp stays empty here.
            totalDay = 1
        }
        // The new-trip path always opens on day 1, whereas the existing-trip path below uses
        // searchDay.
        activity.melvoBexData.postValue(
            MelvoBexDataModel(
                valvoVelId,
                valvoVelName,
                totalDay,
                customCategoryName,
                customPoiAddress,
                customFeatureCd,
                customPoiName,
                customPoiTypeCd,
                1,
                POI_TYPE,
                0,
                0,
                locationLat,
                locationLng,
                timeStamp
            )
        )
    }
    // 기존 여행일정 조회, 장소 추가
    else {
        // 여행일정 포함 데이터
        val activity = fragment.travelViewModel
        val result: ValvoVelInfosData = activity.valvoVelInfosDao.getValvoVel(travelId)
        travelId.toString().also { valvoVelNo ->
            valvoVelName = result.valvoVelName ?: ""
            totalDay = result.totalDay ?: 0
            timeStamp = result.timeStamp ?: ""
            activity.melvoBexData.postValue(
                MelvoBexDataModel(
                    travelId,
                    valvoVelName,
                    totalDay,
                    customCategoryName,
                    customPoiAddress,
                    customFeatureCd,
                    customPoiName,
                    customPoiTypeCd,
                    searchDay,
                    POI_TYPE,
                    0,
                    0,
                    locationLat,
                    locationLng,
                    timeStamp
                )
            )
        }
    }
}
