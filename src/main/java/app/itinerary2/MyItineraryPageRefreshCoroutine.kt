package app.itinerary2

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MyItineraryPageFragment

suspend fun MyItineraryPageRefreshCoroutine(fragment: MyItineraryPageFragment) {
    // Reloads the itinerary list from its first page.
    fragment.refreshData()
}
