package app.traffic

import Fragment.TrafficFragment.TrafficDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the schedule for the list entry at the fragment's position, using its fromId and targetId.
 */
class TrafficScheduleLoader(
    private val fragment: TrafficDialogFragment
) {

    suspend fun load() = withContext(Dispatchers.IO) {
        // The entry is looked up by index each time, so position must stay within trafficList
        // bounds.
        fragment.viewModel.loadTrafficSchedule(
            travel_point_id = fragment.viewModel.trafficList[fragment.position].travelPointId,
            trafficType = fragment.trafficType,
            startDate = fragment.viewModel.trafficList[fragment.position].startDate,
            endDate = fragment.viewModel.trafficList[fragment.position].endDate,
            fromId = fragment.viewModel.trafficList[fragment.position].fromId,
            targetId = fragment.viewModel.trafficList[fragment.position].targetId
        )
    }
}
