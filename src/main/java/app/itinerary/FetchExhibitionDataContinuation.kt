/*
 * Turns a JSON list of areas into selectable filter entries and publishes it, together with the
 * city and country lists, through the view model's LiveData. All work runs on the IO dispatcher.
 * For cities and countries the order is fixed: reuse the cached list if it has entries, publish an
 * empty list when nothing is selected, otherwise ask the view model to fetch by the current
 * selection.
 */
package app.itinerary

import Activity.MainActivity.Fragment.ItineraryFragment.ItineraryViewModel
import app.ui.category.CategoryDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

suspend fun fetchExhibitionData(data: JSONObject, model: ItineraryViewModel) {
    withContext(Dispatchers.IO) {
        val jsonArray = data.getJSONArray("json_array")
        val areas = arrayListOf<CategoryDataModel>()
        // A leading entry with id 0 is always added and is marked selected when no area is chosen
        // (selectedAreaId is zero or negative).
        areas.add(
            CategoryDataModel(
                0,
                "全部",
                model.selectedAreaId <= 0
            )
        )
        for (i in 0 until jsonArray.length()) {
            // optString gives an empty string for a missing field, and toInt then throws, which
            // aborts the whole function before anything is posted.
            val id = jsonArray.optJSONObject(i).optString("TourCountry_ID").toInt()
            areas.add(
                CategoryDataModel(
                    id,
                    jsonArray.optJSONObject(i).optString("TourCountry_Describe").toString(),
                    model.selectedAreaId == id
                )
            )
        }
        // postValue is used because this runs on an IO thread, not the main thread.
        model.areaLiveData.postValue(areas)
        when {
            model.cities.size > 0 -> {
                model.citiesLiveData.postValue(model.cities)
            }
            model.selectedAreaId <= 0 -> {
                model.setCities(JSONArray())
            }
            else -> {
                model.fetchCitiesByCountry(model.selectedAreaId)
            }
        }
        when {
            // Countries are chosen by selectedCityId, not by the area.
            model.countries.size > 0 -> {
                model.countriesLiveData.postValue(model.countries)
            }
            model.selectedCityId <= 0 -> {
                model.setCountries(JSONArray())
            }
            else -> {
                model.fetchAreasByCity(model.selectedCityId)
            }
        }
    }
}
