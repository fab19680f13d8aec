/*
 * Stores the city array from a JSON reply in the view model and empties the area list.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun locationCityParseContinuation(
    data: JSONObject,
    model: ItineraryViewModel
) = withContext(Dispatchers.IO) {
    model.setCities(data.getJSONArray("json_array"))
    // An empty array clears areas stored earlier, so they don't stay beside the new city list.
    model.setAreas(JSONArray())
}
