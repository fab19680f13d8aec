/*
 * Reads every stored schedule on the IO dispatcher, puts the list and the status into the caller's
 * map, and posts that same map to the schedule LiveData.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchAllSchedulesCoroutine(
    fetchAllSchedulesMap: MutableMap<String, Any>,
    viewModel: ItineraryViewModel,
    status: Int
) {
    withContext(Dispatchers.IO) {
        fetchAllSchedulesMap["valvoVelInfosData"] = viewModel.valvoVelInfosDao.getAll()
        fetchAllSchedulesMap["status"] = status
        viewModel.valvoVelLiveData.postValue(fetchAllSchedulesMap)
    }
}
