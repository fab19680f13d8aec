/*
 * Tells the view model that a schedule changed, then reloads that schedule's detail, in that
 * order.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel

internal suspend fun AddValvoVelDayRefreshTaskCoroutine(viewModel: ValvoVelDetailViewModel, scheduleId: Int) {
    viewModel.onScheduleDetailUpdated(scheduleId);
    viewModel.loadValvoVelDetail(scheduleId, false);
}
