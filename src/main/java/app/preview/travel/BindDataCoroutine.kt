/*
 * Deletes the cached rows for valvoVelId from three DAOs on the IO dispatcher, then resets the
 * stored preview ID to 0.
 */
package app.preview.travel

import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity
import preferences.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PreViewValvoVelInfoActivity.bindDataCoroutine() {
    withContext(Dispatchers.IO) {
        // 移除此行程的快取資料
        val model = viewModel
        valvoVelId.let { id ->
            model.valvoVelInfosDao.deleteById(id)
            model.valvoVelDayInfosDao.deleteById(id)
            model.valvoVelDetailInfosDao.deleteById(id)
        }
        // commit() writes synchronously, so it stays inside the IO block rather than on the
        // caller's thread.
        AppPreferences.preferences!!.edit().putInt("PRE_VIEW_TRAVEL_ID", 0).commit()
    }
}
