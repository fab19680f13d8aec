package app.itinerary2

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.TalentPageFragment

suspend fun TalentPageRefreshDataInnerCoroutine(fragment: TalentPageFragment) {
    // Resets to the first item and first page, and clears isLoading so the new load is not
    // blocked.
    fragment.selectedPosition = 0

    fragment.viewModel.pageNumber = 1
    fragment.viewModel.isLoading = false
    // The fourth argument is an empty string and the last one is true.
    fragment.viewModel.loadPage(fragment.viewModel.filterOne, fragment.viewModel.filterTwo, fragment.viewModel.filterThree, "", fragment.viewModel.pageNumber, true)
}
