/*
 * Switches to the IO dispatcher and runs the no-op CustomUpdateRouteEmptyAction, so completion
 * does nothing further.
 */
package Activity.ValvoVelDetailActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    internal class CustomUpdateRouteOnComplete {
        suspend operator fun invoke() {
            withContext(Dispatchers.IO) {
                CustomUpdateRouteEmptyAction().invoke()
            }
        }
    }
