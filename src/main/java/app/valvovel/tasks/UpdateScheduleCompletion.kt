/*
 * Posts the selected schedule id to the view model's status LiveData from an IO coroutine, so
 * observers receive it.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UpdateScheduleCompletion(
    model: ValvoVelDetailViewModel,
    selectedScheduleId: Int
) {
    withContext(Dispatchers.IO) {
        model.statusLiveData.postValue(selectedScheduleId)
    }
}
