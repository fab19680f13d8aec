package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeleteDayRefresh(
    mModel: ValvoVelDetailViewModel,
    position: Int
) {
    // The order matters here: B runs first for the position, then E reloads that same position
    // with the flag false.
    withContext(Dispatchers.IO) {
        mModel.onScheduleDetailUpdated(position)
        mModel.loadValvoVelDetail(position, false)
    }
}
