package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeleteDayRefresh(
    mModel: ValvoVelDetailViewModel,
    position: Int
) {
    // The open day dialog is told first, then the schedule reloads from the server.
    withContext(Dispatchers.IO) {
        mModel.onScheduleDetailUpdated(position)
        mModel.loadValvoVelDetail(position, false)
    }
}
