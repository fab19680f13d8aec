/*
 * Clears the preview for the view model's current valvoVelId and resets the stored
 * PRE_VIEW_TRAVEL_ID preference to 0, both on the IO dispatcher.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import preferences.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InitViewCoroutine2(activity: ValvoVelDetailActivity) {
    withContext(Dispatchers.IO) {
        activity.valvoVelDetailViewModel.clearPreviewValvoVel(activity.valvoVelDetailViewModel.valvoVelId)
        AppPreferences.sharedPreferences!!.edit().putInt("PRE_VIEW_TRAVEL_ID", 0).commit()
    }
}
