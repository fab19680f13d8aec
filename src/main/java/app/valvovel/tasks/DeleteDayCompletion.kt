/*
 * Stamps a status code into a response map and posts that map to the view model's params LiveData.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeleteDayCompletion(
    response: MutableMap<String, Any>,
    status: Int,
    mModel: ValvoVelDetailViewModel
) {
    withContext(Dispatchers.IO) {
        // The caller's map is changed in place, so it carries this status afterwards.
        response["status"] = status
        mModel.paramsLiveData.postValue(response)
    }
}
