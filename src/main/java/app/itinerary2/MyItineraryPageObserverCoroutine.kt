/*
 * Switches to the main dispatcher and runs the itinerary page refresh there, suspending the caller
 * until it finishes.
 */
package app.itinerary2

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MyItineraryPageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyItineraryPageObserverCoroutine(fragment: MyItineraryPageFragment) {
    withContext(Dispatchers.Main) {
        MyItineraryPageRefreshCoroutine(fragment)
    }
}
