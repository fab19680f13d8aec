/*
 * Saves one page of schedules from a JSON response and then republishes the whole stored list. On
 * the IO dispatcher it may first trim the three tables, then inserts each schedule with its day
 * and detail rows through the view model's insert service. It then stamps the paging state on the
 * last stored schedule and posts the caller's map with the list and status. All inserts run before
 * the final getAll, so the posted list already includes this page.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun FetchAllSchedulesInsertCoroutine(
    clearTable: Boolean,
    viewModel: ItineraryViewModel,
    jsonObject: JSONObject,
    requestPageIndex: Int,
    fetchAllSchedulesMap: MutableMap<String, Any>,
    status: Int
) {
    withContext(Dispatchers.IO) {
        // When clearTable is set, each of the three tables is trimmed through deleteExcept(5)
        // before any insert, so the new page is written after the clean-up.
        if(clearTable) {
            viewModel.valvoVelInfosDao.deleteExcept(5)
            viewModel.valvoVelDayInfosDao.deleteExcept(5)
            viewModel.valvoVelDetailInfosDao.deleteExcept(5)
        }

        // Each entry under Data.ValvoVelInfos carries its own day and detail arrays; a
        // missing key makes getJSONObject or getJSONArray throw.
        for (i in 0 until jsonObject.getJSONObject("Data").getJSONArray("ValvoVelInfos").length()) {
            val infosObj = jsonObject
                .getJSONObject("Data")
                .getJSONArray("ValvoVelInfos")
                .getJSONObject(i)
            // Each schedule row is inserted with the requested page index and the view model's
            // current isLastPage value.
            viewModel.insertDataService.run {
                insertValvoVelInfos(
                    viewModel.valvoVelInfosDao
                    ,infosObj
                    ,requestPageIndex
                    ,viewModel.isLastPage
                )
            }

            for (j in 0 until infosObj.getJSONArray("ValvoVelDayInfos").length()) {
                val dayObj = infosObj
                    .getJSONArray("ValvoVelDayInfos")
                    .getJSONObject(j)
                viewModel.insertDataService.insertValvoVelDayInfos(viewModel.valvoVelDayInfosDao, dayObj)
            }

            for (k in 0 until infosObj.getJSONArray("ValvoVelDetailInfos").length()) {
                val detailObj = infosObj
                    .getJSONArray("ValvoVelDetailInfos")
                    .getJSONObject(k)

                viewModel.insertDataService.insertValvoVelDetailInfos(
                    viewModel.valvoVelDetailInfosDao,
                    detailObj
                )
            }
        }
        // store the paging state on the last saved schedule
        viewModel.valvoVelInfosDao.getAll().lastOrNull()?.run{
            // Only the last row returned by getAll is stamped; on an empty table run is skipped
            // and nothing is updated.
            isLastPage = viewModel.isLastPage
            pageIndex = requestPageIndex
            viewModel.valvoVelInfosDao.update(this)
        }
        // getAll is read again after the update, so the posted list carries the stamped paging
        // state.
        fetchAllSchedulesMap["valvoVelInfosData"] = viewModel.valvoVelInfosDao.getAll()
        fetchAllSchedulesMap["status"] = status
        viewModel.valvoVelLiveData.postValue(fetchAllSchedulesMap)
    }
}
