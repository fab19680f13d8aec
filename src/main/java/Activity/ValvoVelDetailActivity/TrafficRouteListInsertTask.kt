/*
 * Runs TrafficRouteDataInsertAction on the IO dispatcher, which stores every entry of routeArray
 * for position under a class-wide lock and then notifies the view model; invoke suspends until
 * both finish.
 */
package Activity.ValvoVelDetailActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

    internal class TrafficRouteListInsertTask(
        private val routeArray: JSONArray,
        private val model: ValvoVelDetailViewModel,
        private val position: Int
    ) {
        suspend operator fun invoke() {
            withContext(Dispatchers.IO) {
                TrafficRouteDataInsertAction(routeArray, model, position).invoke()
            }
        }
    }
