/*
 * Switches to the IO dispatcher, where PostAddCustomPoiSuccessCoroutine posts the request code to
 * the view model's statusLiveData.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddCustomPoiSuccessCoroutine(private val viewModel: ValvoVelDetailViewModel, private val requestCode: Int) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            PostAddCustomPoiSuccessCoroutine(viewModel, requestCode)()
        }
    }
}
