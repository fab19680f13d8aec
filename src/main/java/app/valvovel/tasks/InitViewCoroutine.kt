/*
 * Loads the detail screen's data on the IO dispatcher, chosen by displayType: 0 loads the record
 * itself, and any other value loads its detail and saves the id under PRE_VIEW_TRAVEL_ID.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity
import preferences.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initView(activity: ValvoVelDetailActivity) {
    withContext(Dispatchers.IO) {
        if (activity.displayType == 0) {
            activity.valvoVelDetailViewModel.loadValvoVel(activity.valvoVelDetailViewModel.valvoVelId)
        } else {
            activity.valvoVelDetailViewModel.loadValvoVelDetail(activity.valvoVelDetailViewModel.valvoVelId, false)
            // commit writes synchronously, which blocks only the IO thread here.
            AppPreferences.sharedPreferences!!.edit()
                    .putInt("PRE_VIEW_TRAVEL_ID", activity.valvoVelDetailViewModel.valvoVelId)
                    .commit()
        }
    }
}
