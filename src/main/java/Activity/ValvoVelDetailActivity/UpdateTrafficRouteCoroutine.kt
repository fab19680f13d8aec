/*
 * Switches to the IO dispatcher only to run an empty coroutine, so it has no effect.
 */
package Activity.ValvoVelDetailActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateTrafficRouteCoroutine() {
    suspend fun run() {
        // IO 디스패처에서 빈 작업 실행
        withContext(Dispatchers.IO) {
            UpdateTrafficRouteNoopCoroutine().run()
        }
    }
}
