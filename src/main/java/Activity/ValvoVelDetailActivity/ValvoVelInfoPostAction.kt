/*
 * Overwrites infoMap's "status" entry in place, then posts that same map object through
 * model.paramsLiveData for its observers.
 */
package Activity.ValvoVelDetailActivity

    internal class ValvoVelInfoPostAction(
        private val infoMap: MutableMap<String, Any>,
        private val status: Int,
        private val model: ValvoVelDetailViewModel
    ) {
        suspend operator fun invoke() {
            infoMap["status"] = status
            model.paramsLiveData.postValue(infoMap)
        }
    }
