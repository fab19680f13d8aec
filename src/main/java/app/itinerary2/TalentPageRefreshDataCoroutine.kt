/*
 * Runs the talent page data reset and search on the main dispatcher, suspending until it returns.
 */
package app.itinerary2

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.TalentPageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TalentPageRefreshDataCoroutine(fragment: TalentPageFragment) {
    withContext(Dispatchers.Main) {
        TalentPageRefreshDataInnerCoroutine(fragment)
    }
}
