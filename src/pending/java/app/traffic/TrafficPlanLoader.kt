package app.traffic

import Fragment.TrafficFragment.TrafficDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same as the schedule loader but passes fromPointId and targetPointId as the endpoints.
 */
class TrafficPlanLoader(
    private val fragment: TrafficDialogFragment
) {

    suspend fun load() = withContext(Dispatchers.IO) {
        // The entry is looked up by index each time, so position must stay within trafficList
        // bounds.
        fragment.viewModel.loadTrafficPlan(
            travel_point_id = fragment.viewModel.trafficList[fragment.position].travelPointId,
            trafficType = fragment.trafficType,
            startDate = fragment.viewModel.trafficList[fragment.position].startDate,
            endDate = fragment.viewModel.trafficList[fragment.position].endDate,
            fromId = fragment.viewModel.trafficList[fragment.position].fromPointId,
            targetId = fragment.viewModel.trafficList[fragment.position].targetPointId
        )
    }
}
