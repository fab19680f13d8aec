/*
 * Runs TravelPointSaveLambda with the same four arguments on Dispatchers.IO and suspends the
 * caller until the database rewrite and the LiveData post complete.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PoiSearchResultLambda(
    private val travelData: JSONObject,
    private val viewModel: SearchPoiMapViewModel,
    private val resultMap: MutableMap<String, Any>,
    private val statusCode: Int,
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        TravelPointSaveLambda(travelData, viewModel, resultMap, statusCode).invoke()
    }
}
