package app.traffic

import Fragment.TrafficFragment.TrafficDialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves the custom traffic of the list entry at the fragment's position, with its custom time.
 */
class TrafficScheduleLoader(
    private val fragment: TrafficDialogFragment
) {

    fun start() = fragment.lifecycleScope.launch { load() }

    suspend fun load() = withContext(Dispatchers.IO) {
        // The entry is looked up by index each time, so position must stay within valvoVelInfos
        // bounds.
        fragment.viewModel.saveCustomTraffic(
            detailId = fragment.viewModel.valvoVelInfos[fragment.position].valvoVelDetailId,
            mTravelType = fragment.trafficType,
            mTravelStamp = fragment.viewModel.valvoVelInfos[fragment.position].timeStamp,
            mSchedule = fragment.viewModel.valvoVelInfos[fragment.position].valvoVelId,
            mDateTime = fragment.viewModel.valvoVelInfos[fragment.position].customTrafficTime,
            mCustomizeTarvel = fragment.viewModel.valvoVelInfos[fragment.position].customTraffic
        )
    }
}
