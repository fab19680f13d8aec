package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UpdateScheduleRefresh(
    mModel: ValvoVelDetailViewModel,
    position: Int,
    dataTimeStamp: String
) {
    withContext(Dispatchers.IO) {
        // The saved name and dates close the edit dialog and reload the schedule, after the
        // cropped cover photo, if there is one, is uploaded with the new timestamp.
        mModel.loadSchedule(position, dataTimeStamp)
    }
}
