/*
 * Publishes the travel id through statusLiveData, using postValue so that background threads can
 * call it.
 */
package Activity.ValvoVelDetailActivity

class CoverImageUploadNotifyCoroutine(
    private val viewModel: ValvoVelDetailViewModel,
    private val travelId: Int
) {
    suspend fun run() {
        viewModel.statusLiveData.postValue(travelId)
    }
}
