package app.itinerary2

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MyItineraryPageFragment

suspend fun MyItineraryPageRefreshCoroutine(fragment: MyItineraryPageFragment) {
    // Re-submits the current itinerary with the flag set to true.
    fragment.viewModel.update(fragment.viewModel.itinerary, true)
}
