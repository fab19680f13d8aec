package Activity.ValvoVelDetailActivity

import org.json.JSONArray

    internal class TrafficRouteDataInsertAction(
        private val routeArray: JSONArray,
        private val model: ValvoVelDetailViewModel,
        private val position: Int
    ) {
        suspend operator fun invoke() {
            // Stores each route entry of the response, then notifies the view model once; the
            // stored rows are not replaced by another load meanwhile (see FetchValvoVelInfoSaveCoroutine).
            synchronized(ValvoVelDetailViewModel::class.java) { for (k in 0 until routeArray.length()) {
                // The whole array is passed with index k, so the service picks out entry k itself.
                model.insertDataService.updateValvoVelDetailTraffic(
                    model.valvoVelDetailInfosDao,
                    position,
                    routeArray,
                    k
                )
            } }

            model.notifyRouteInserted(position)
        }
    }
