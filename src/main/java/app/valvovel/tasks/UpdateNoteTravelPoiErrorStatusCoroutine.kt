/*
 * Overwrites the status value in params with the error code, then posts the map, which postValue
 * delivers on the main thread.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel

internal suspend fun UpdateNoteTravelPoiErrorStatusCoroutine(
    params: MutableMap<String, Any>,
    statusCode: Int,
    viewModel: ValvoVelDetailViewModel
) {
    params.put("status", statusCode)
    viewModel.paramsLiveData.postValue(params);
}
