/*
 * Reloads the detail for position through model.loadValvoVelDetail, passing false as its second
 * argument.
 */
package Activity.ValvoVelDetailActivity

    internal class CustomUpdateRouteRefreshAction(
        private val model: ValvoVelDetailViewModel,
        private val position: Int
    ) {
        suspend operator fun invoke() {
            model.loadValvoVelDetail(position, false)
        }
    }
