/*
 * Runs the profile view model's favorite-travel-points fetch on the IO dispatcher; run must be
 * called from a coroutine.
 */
package app.poiinfo

import Activity.PoiInfoActivity.PoiInfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PoiInfoUserProfileCoroutine(
    private val activity: PoiInfoActivity
) {
    suspend fun run() = withContext(Dispatchers.IO) {
           activity.userProFileViewModel.fetchGetFavoriteTravelPoints()

    }
}
