package Activity.ValvoVelDetailActivity

import org.json.JSONObject

class FetchValvoVelInfoSaveCoroutine(
    private val isLocal: Boolean,
    private val viewModel: ValvoVelDetailViewModel,
    private val travelId: Int,
    private val responseData: JSONObject,
    private val params: MutableMap<String, Any>,
    private val status: Int
) {
    /**
     * A remote response is written to the DB between showLoading and hideLoading; a local one only
     * posts params with travelId and status added.
     */
    suspend fun run() {
        // isLocal이 아니면 응답 데이터를 DB에 저장
        if (!isLocal) {
            // Two loads of one schedule (two screens, or a reload while one runs) take turns, so
            // their deletes and inserts do not mix into doubled rows.
            synchronized(ValvoVelDetailViewModel::class.java) {
            // 여행 정보 삽입 실행
            viewModel.showLoading(travelId)

            // Any JSONException from a missing key ends this before hideLoading runs, leaving the
            // loading state shown.
            viewModel.run {
                val data =
                    responseData.getJSONObject("Data").getJSONObject("ValvoVelInfo")
                insertDataService.insertValvoVelInfos(valvoVelInfosDao, data, 0, false)

                // Day infos are inserted before detail infos; an empty array inserts nothing.
                for (i in 0 until data.getJSONArray("ValvoVelDayInfos").length()) {
                    insertDataService.insertValvoVelDayInfos(
                        valvoVelDayInfosDao,
                        data.getJSONArray("ValvoVelDayInfos").getJSONObject(i)
                    )
                }
                for (i in 0 until data.getJSONArray("ValvoVelDetailInfos").length()) {
                    insertDataService.insertValvoVelDetailInfos(
                        valvoVelDetailInfosDao,
                        data.getJSONArray("ValvoVelDetailInfos")
                            .getJSONObject(i)
                    )
                }
            } }

            viewModel.hideLoading(travelId)
        } else {
            // These keys overwrite any same-named entries in the caller's map, which is mutated in
            // place.
            params["travelId"] = travelId
            params["status"] = status
            // postValue is used because this runs on an IO thread, not the main thread.
            viewModel.paramsLiveData.postValue(params)
        }
    }
}
