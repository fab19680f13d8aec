/*
 * Picks the loading path on the IO dispatcher. displayType 0 builds schedule lists; any other
 * value fetches the schedule and records its ID under PRE_VIEW_TRAVEL_ID, which bindDataCoroutine
 * resets to 0.
 */
package app.preview.travel

import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity
import preferences.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PreViewValvoVelInfoActivity.initViewCoroutine() {
    withContext(Dispatchers.IO) {
        if (displayType == 0) {
            viewModel.buildScheduleLists(valvoVelId)
        } else {
            viewModel.fetchValvoVelInfo(valvoVelId, isExternalCollect = false)
            // 記錄目前預覽的行程ID
            AppPreferences.preferences!!.edit().putInt("PRE_VIEW_TRAVEL_ID", valvoVelId).commit()
        }
    }
}
