/*
 * Requests joined travel schedules from the fragment's view model, on the caller's dispatcher.
 */
package app.itinerary2

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MySharePageFragment

suspend fun MySharePageRefreshCoroutine(fragment: MySharePageFragment) {
    fragment.viewModel.getJoinedTravelSchedules()
}
