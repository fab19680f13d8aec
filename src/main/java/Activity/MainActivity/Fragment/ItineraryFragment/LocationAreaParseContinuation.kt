/*
 * Copies the area array from a JSON reply into the view model, on the IO dispatcher.
 */
package Activity.MainActivity.Fragment.ItineraryFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun locationAreaParseContinuation(
    data: JSONObject,
    model: ItineraryViewModel
) = withContext(Dispatchers.IO) {

    // getJSONArray throws JSONException if "json_array" is missing or is not an array.
    model.setAreas(data.getJSONArray("json_array"))
}
