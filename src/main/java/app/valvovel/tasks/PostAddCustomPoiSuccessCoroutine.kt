/*
 * Posts the request code to statusLiveData with postValue, which can be called from the IO thread
 * that runs it.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel

class PostAddCustomPoiSuccessCoroutine(private val viewModel: ValvoVelDetailViewModel, private val requestCode: Int) {
   operator fun invoke() {
        viewModel.statusLiveData.postValue(requestCode)
    }
}
