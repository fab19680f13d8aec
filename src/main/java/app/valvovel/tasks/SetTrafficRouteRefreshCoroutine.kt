package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel

internal suspend fun SetTrafficRouteRefreshCoroutine(viewModel: ValvoVelDetailViewModel, scheduleId: Int) {
    // Passes false as the second argument of loadValvoVelDetail.
    viewModel.loadValvoVelDetail(scheduleId, false);
}
