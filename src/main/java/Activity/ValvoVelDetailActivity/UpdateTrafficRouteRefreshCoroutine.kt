/*
 * Reloads one schedule's details on the IO dispatcher through
 * UpdateTrafficRouteRefreshInnerCoroutine, and the caller suspends until loadValvoVelDetail
 * returns.
 */
package Activity.ValvoVelDetailActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateTrafficRouteRefreshCoroutine(
    private val viewModel: ValvoVelDetailViewModel,
    private val travelId: Int
) {
    suspend fun run() {
        // 경로 업데이트 작업 실행 (IO 디스패처에서 실행)
        withContext(Dispatchers.IO) {
            UpdateTrafficRouteRefreshInnerCoroutine(
                viewModel,
                travelId
            ).run()
        }
    }
}
