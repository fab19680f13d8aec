/*
 * A suspend function type implemented as a class, so an instance can be launched as a coroutine
 * body.
 */
package main

import Activity.MainActivity.MainActivity
import app.callback.InitDataCoroutine
import com.torvovik.tripforu.R
import kotlinx.coroutines.CoroutineScope

/**
 * Run on each resume of MainActivity: loads the tabs' data (InitDataCoroutine), then shows the
 * first tab while no tab fragment is shown yet.
 */
class ResumeCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is awaited first, so the tab selected below finds its data loaded.
        InitDataCoroutine(activity).initData()
        // Only an empty container triggers the selection, so a later resume keeps whichever tab is
        // already shown.
        if (activity.supportFragmentManager.findFragmentById(R.id.main_fragment_layout) == null) {
            // Setting selectedItemId selects the item as a tap would, so the bar's selection
            // listener runs.
            activity.mBinding.navigationBottomBar.selectedItemId = R.id.navigation_bar_itinerary
        }
    }
}
