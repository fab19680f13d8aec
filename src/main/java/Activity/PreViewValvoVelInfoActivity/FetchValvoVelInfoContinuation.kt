/*
 * Writes a fetched schedule JSON into three local tables and then tells the screen it is done.
 * fetch moves the work onto the IO dispatcher and passes all its constructor values to the nested
 * saver. save inserts the top record, then each day entry, then each detail entry, in that order.
 * Last, it either rebuilds the schedule lists or posts the caller's params map.
 */
package Activity.PreViewValvoVelInfoActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FetchValvoVelInfoContinuation(
    private val model: PreViewValvoVelInfoViewModel,
    private val info: JSONObject,
    private val isEditing: Boolean,
    private val travelId: Int,
    private val params: MutableMap<String, Any>,
    private val status: Int
) {

    class SaveValvoVelInfoContinuation(
        private val model: PreViewValvoVelInfoViewModel,
        private val info: JSONObject,
        private val isEditing: Boolean,
        private val travelId: Int,
        private val params: MutableMap<String, Any>,
        private val status: Int
    ) {
        fun save() {
            // Expects info.Data.ValvoVelInfo; getJSONObject throws JSONException if either
            // key is missing, before anything is inserted.
            val ScheduleInfoData = info.getJSONObject("Data").getJSONObject("ValvoVelInfo")
            //事件行程
            model.insertDataService.insertValvoVelInfos(
                model.valvoVelInfosDao,
                ScheduleInfoData,
                0,
                false
            )

            // If ValvoVelDayInfos is absent, getJSONArray throws JSONException here, after the top
            // record has already been inserted. An empty array inserts nothing and moves on.
            val ValvoVelDayInfosLength =
                ScheduleInfoData.getJSONArray("ValvoVelDayInfos").length()
            for (valvoVelDayIndex in 0 until ValvoVelDayInfosLength) {
                val ValvoVelDayInfoData =
                    ScheduleInfoData.getJSONArray("ValvoVelDayInfos")
                        .getJSONObject(valvoVelDayIndex)
                //行程每天細
                model.insertDataService.insertValvoVelDayInfos(
                    model.valvoVelDayInfosDao,
                    ValvoVelDayInfoData
                )
            }

            val ValvoVelDetailInfosLength =
                ScheduleInfoData.getJSONArray("ValvoVelDetailInfos").length()
            for (valvoVelDetailIndex in 0 until ValvoVelDetailInfosLength) {
                val ValvoVelDetailInfoData =
                    ScheduleInfoData.getJSONArray("ValvoVelDetailInfos")
                        .getJSONObject(valvoVelDetailIndex)
                //行程日期細
                model.insertDataService.insertValvoVelDetailInfos(
                    model.valvoVelDetailInfosDao,
                    ValvoVelDetailInfoData
                )
            }

            // When not editing, the lists are rebuilt from travelId. When editing, the caller's
            // own params map is changed in place with travelId and status, and that same map is
            // posted to observers.
            if (isEditing.equals(false)) {
                //不是在編輯
                model.buildScheduleLists(travelId)
            } else {
                params["travelId"] = travelId
                params["status"] = status
                model.mapLiveData.postValue(params)
            }
        }
    }

    /**
     * Suspends until save has finished on the IO dispatcher. Any JSONException thrown by save
     * reaches the caller of fetch.
     */
    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            SaveValvoVelInfoContinuation(
                model, info, isEditing, travelId, params, status
            ).save()
        }
    }
}
