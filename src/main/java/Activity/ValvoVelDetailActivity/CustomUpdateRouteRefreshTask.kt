/*
 * Runs CustomUpdateRouteRefreshAction on the IO dispatcher, so the reload for position happens on
 * IO threads; invoke suspends until that reload returns.
 */
package Activity.ValvoVelDetailActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    internal class CustomUpdateRouteRefreshTask(
        private val model: ValvoVelDetailViewModel,
        private val position: Int
    ) {
        suspend operator fun invoke() {
            withContext(Dispatchers.IO) {
                CustomUpdateRouteRefreshAction(model, position).invoke()
            }
        }
    }
