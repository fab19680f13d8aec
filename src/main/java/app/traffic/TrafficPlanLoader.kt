package app.traffic

import Fragment.TrafficFragment.TrafficDialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Same as the schedule loader but saves the route with the entry's traffic time.
 */
class TrafficPlanLoader(
    private val fragment: TrafficDialogFragment
) {

    fun start() = fragment.lifecycleScope.launch { load() }

    suspend fun load() = withContext(Dispatchers.IO) {
        // The entry is looked up by index each time, so position must stay within valvoVelInfos
        // bounds.
        fragment.viewModel.saveTrafficRoute(
            detailId = fragment.viewModel.valvoVelInfos[fragment.position].valvoVelDetailId,
            mTravelType = fragment.trafficType,
            mTravelStamp = fragment.viewModel.valvoVelInfos[fragment.position].timeStamp,
            mSchedule = fragment.viewModel.valvoVelInfos[fragment.position].valvoVelId,
            mDateTime = fragment.viewModel.valvoVelInfos[fragment.position].trafficTime,
            mGuideRoute = fragment.viewModel.valvoVelInfos[fragment.position].trafficRoute
        )
    }
}
