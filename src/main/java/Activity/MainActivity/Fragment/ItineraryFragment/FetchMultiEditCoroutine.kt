/*
 * Loads the joined and the inviting multi-edit rows on the IO dispatcher and stores both, with the
 * status, in the caller's map. It then posts that map, so observers get all three values in one
 * update.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchMultiEditCoroutine(
    fetchMultiEditMap: MutableMap<String, Any>,
    viewModel: ItineraryViewModel,
    status: Int,
) {
    withContext(Dispatchers.IO) {
        fetchMultiEditMap["multiEdit"] = viewModel.jsonJoinedMultiEditTSDataDao.getAll()
        fetchMultiEditMap["joinMultiEdit"] = viewModel.jsonInvitingJoinMultiEditTSDataDao.getAll()
        fetchMultiEditMap["status"] = status
        viewModel.multiEditLiveData.postValue(fetchMultiEditMap)
    }
}
