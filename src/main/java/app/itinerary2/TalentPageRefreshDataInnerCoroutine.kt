/*
 * Resets selection and pageSize, clears isSearching, then reruns the published schedule search
 * with the stored area, city and country ids and the reset pageSize.
 */
package app.itinerary2

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.TalentPageFragment

suspend fun TalentPageRefreshDataInnerCoroutine(fragment: TalentPageFragment) {
    fragment.selectedPosition = 0

    fragment.viewModel.pageSize = 1
    fragment.viewModel.isSearching = false
    fragment.viewModel.searchPublishedSchedules(fragment.viewModel.selectedAreaId, fragment.viewModel.selectedCityId, fragment.viewModel.selectedCountryId, "", fragment.viewModel.pageSize, true)
}
