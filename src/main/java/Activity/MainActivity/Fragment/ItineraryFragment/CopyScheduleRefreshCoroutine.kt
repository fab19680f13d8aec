/*
 * Posts the given status to the view model's status LiveData from the IO dispatcher, like
 * CopyScheduleCoroutine.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CopyScheduleRefreshCoroutine(viewModel: ItineraryViewModel, status: Int){
    withContext(Dispatchers.IO) {
        viewModel.statusLiveData.postValue(status)
    }
}
