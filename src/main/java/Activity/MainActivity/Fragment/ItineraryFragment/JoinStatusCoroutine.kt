/*
 * Fills the caller's map with both stored multi-edit data sets and a status, then publishes the
 * map.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun joinStatusCoroutine(params: MutableMap<String, Any?>, viewModel: ItineraryViewModel, status: Int) {
    return withContext(Dispatchers.IO) {
        params["multiEdit"] = viewModel.jsonJoinedMultiEditTSDataDao.getData()
        params["joinMultiEdit"] = viewModel.jsonInvitingJoinMultiEditTSDataDao.getData()
        params["status"] = status
        // This uses postValue rather than setValue because the block runs on an IO thread, not the
        // main thread.
        viewModel.multiEditLiveData.postValue(params)
    }
}
