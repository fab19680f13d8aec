/*
 * Reads every stored publish row on the IO dispatcher, adds it and the caller's status to the
 * given map, and posts that map to publishLiveData.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchPublishScheduleSuspend(
    response: MutableMap<String, Any>,
    mViewModel: ItineraryViewModel,
    status: Int
) = withContext(Dispatchers.IO) {
    response["publishData"] =  mViewModel.publishValvoVelDataDao.all
    response["status"] = status
    mViewModel.publishLiveData.postValue(response)
}
