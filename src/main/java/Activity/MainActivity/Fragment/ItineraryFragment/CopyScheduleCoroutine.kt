/*
 * Switches to the IO dispatcher and posts the status to the view model's status LiveData for its
 * observers.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CopyScheduleCoroutine(viewModel: ItineraryViewModel, status: Int) {
    withContext(Dispatchers.IO) {
        viewModel.statusLiveData.postValue(status)
    }
}
