/*
 * Switches to the IO dispatcher and returns Unit, reading and changing nothing.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun locationCityByCountryContinuation() = withContext(Dispatchers.IO) {
    // Intentionally does nothing.
}
