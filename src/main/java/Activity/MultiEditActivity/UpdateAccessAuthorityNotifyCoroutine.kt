/*
 * Posts selected to the view model's countLiveData from the IO dispatcher.
 */
package Activity.MultiEditActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MultiEditViewModel.UpdateAccessAuthorityNotifyCoroutine(selected: Int) {


    withContext(Dispatchers.IO ) {

        countLiveData.postValue(selected)

    }

}
