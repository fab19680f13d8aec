/*
 * Suspends the caller while the view model's joined multi-edit fetch runs on the IO dispatcher.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun itineraryRefreshCoroutine(viewModel: ItineraryViewModel) {
    return withContext(Dispatchers.IO) {
        viewModel.fetchJoinedMultiEdits()
    }
}
