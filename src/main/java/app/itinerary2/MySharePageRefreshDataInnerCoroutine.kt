/*
 * Requests joined travel schedules from the view model, on whichever dispatcher called it.
 */
package app.itinerary2

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MySharePageFragment

suspend fun MySharePageRefreshDataInnerCoroutine(fragment: MySharePageFragment) {
    fragment.viewModel.getJoinedTravelSchedules()
}
