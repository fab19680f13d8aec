/*
 * Replaces the stored exchange-rate table with the rows of a JSON response and then publishes the
 * rows marked as added. `run` works on the IO dispatcher. It clears the DAO and inserts one
 * ExchangeRateInfosData per entry of Data.ExchangeRateInfos, each with a two-letter flag string
 * and an added flag. It then deletes one row for each of twelve listed currencies. Finally it
 * writes the added rows and the status into the caller's params map and posts that map through the
 * view model's state LiveData.
 */
package app.actions

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateViewModel
import DataBase.ExchangeRateInfosData.ExchangeRateInfosData
import UtilService.UtilService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ExchangeRateParseTask(
    private val model: ExchangeRateViewModel,
    private val data: JSONObject,
    private val params: MutableMap<String, Any>,
    private val status: Int
){
    /**
     * Suspends the caller until the whole clear, insert, delete and publish sequence has finished
     * on Dispatchers.IO.
     */
    suspend fun run(){
        withContext(Dispatchers.IO) {
            // The table is emptied first, so after the inserts it holds only the rows of this
            // response.
            model.exchangeRateInfosDao.deleteAll()
            // This shadows the constructor's `data` with the nested "Data" object; if that key or
            // any key read below is missing, a JSONException aborts the run.
            val data = data.getJSONObject("Data")
            val exchangeRateInfos = data.getJSONArray("ExchangeRateInfos")
            for (i in 0 until exchangeRateInfos.length()) {
                model.insertDataService
                // The flag string is the currency code with its third character removed, e.g.
                // "USD" becomes "US" and "JPY" becomes "JP".
                val emojiFlag = StringBuilder(exchangeRateInfos.getJSONObject(i).getString("CurrencyCode"))
                    .deleteCharAt(2)
                UtilService.countryCodeToFlag(emojiFlag.toString())
                // Fields are passed positionally: 0, code, name, rate to TWD, timestamp as a
                // double, the two-letter string, and the added flag.
                model.exchangeRateInfosDao.insert(
                    ExchangeRateInfosData(
                        0,
                        exchangeRateInfos.getJSONObject(i).getString("CurrencyCode"),
                        exchangeRateInfos.getJSONObject(i).getString("CurrencyName"),
                        exchangeRateInfos.getJSONObject(i).getDouble("ExchangeRateToTWD"),
                        exchangeRateInfos.getJSONObject(i).getDouble("ExchangeTimestamp"),
                        emojiFlag.toString(),
                        when (exchangeRateInfos.getJSONObject(i).getString("CurrencyCode")) {
                            "PHP", "IDR", "THB", "VND", "HKD", "GBP", "EUR", "CNY", "USD", "KRW", "JPY", "TWD" ->
                                true
                            else -> false
                        }
                    )
                )
            }
            // removes the first stored entry of each listed currency
            val deleteArray = arrayOf("PHP", "IDR", "THB", "VND", "HKD", "GBP", "EUR", "CNY", "USD", "KRW", "JPY", "TWD")
            // Expects at least one stored row per listed code, since `get(0)` on an empty result
            // throws.
            for (i in deleteArray.indices) {
                val findByCurrencyCode =
                    model.exchangeRateInfosDao.findByCurrencyCode(deleteArray[i])
                model.exchangeRateInfosDao.delete(findByCurrencyCode.get(0))
            }
            // The map is mutated in place, so the caller's map object carries the rows with added
            // == true plus the status that observers receive.
            params["EX_CHANGE_RATE"] = model.exchangeRateInfosDao.findByAdded(true)
            params["status"] = status
            model.getStateLiveData().postValue(params)
        }
    }
}
