/*
 * Runs ValvoVelInfoPostAction on the IO dispatcher, which stamps status into infoMap and posts the
 * map through paramsLiveData; invoke suspends until posting returns.
 */
package Activity.ValvoVelDetailActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    internal class ValvoVelInfoPostTask(
        private val infoMap: MutableMap<String, Any>,
        private val status: Int,
        private val model: ValvoVelDetailViewModel
    ) {
        suspend operator fun invoke() {
            withContext(Dispatchers.IO) {
                ValvoVelInfoPostAction(infoMap, status, model).invoke()
            }
        }
    }
