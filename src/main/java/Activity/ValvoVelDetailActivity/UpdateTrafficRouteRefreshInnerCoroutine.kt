/*
 * Calls loadValvoVelDetail with the travel id, passing false as the second argument.
 */
package Activity.ValvoVelDetailActivity

class UpdateTrafficRouteRefreshInnerCoroutine(
    private val viewModel: ValvoVelDetailViewModel,
    private val travelId: Int
) {
    suspend fun run() {
        viewModel.loadValvoVelDetail(travelId, false)
    }
}
