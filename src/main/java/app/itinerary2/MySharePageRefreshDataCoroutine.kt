/*
 * Runs the inner share data refresh on the main dispatcher; it makes the same view model call as
 * the observer route.
 */
package app.itinerary2

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MySharePageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MySharePageRefreshDataCoroutine(fragment: MySharePageFragment) {
    withContext(Dispatchers.Main) {
        MySharePageRefreshDataInnerCoroutine(fragment)
    }
}
