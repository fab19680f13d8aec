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
        // When E is null the day is rebuilt with the flag false; otherwise F refreshes it with the
        // timestamp.
        if (mModel.E == null) {
            mModel.E(position, false)
        } else {
            mModel.F(position, dataTimeStamp)
        }
    }
}
