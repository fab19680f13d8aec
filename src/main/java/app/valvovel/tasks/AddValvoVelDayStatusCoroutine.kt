/*
 * Sets the status entry to the day number, then posts the whole map through paramsLiveData.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel

internal suspend fun AddValvoVelDayStatusCoroutine(
    params: MutableMap<String, Any>,
    nextDayNumber: Int,
    viewModel: ValvoVelDetailViewModel
) {
    params.put("status", nextDayNumber)
    viewModel.paramsLiveData.postValue(params);
}
