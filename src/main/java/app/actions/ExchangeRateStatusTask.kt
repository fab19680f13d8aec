/*
 * Publishes the already stored exchange-rate rows marked as added, without fetching anything. On
 * the IO dispatcher it writes them and the status into the caller's params map and posts that map
 * through the view model's state LiveData.
 */
package app.actions

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExchangeRateStatusTask(
    private val params: MutableMap<String, Any>,
    private val model: ExchangeRateViewModel,
    private val status: Int
){
    suspend fun run(){
        withContext(Dispatchers.IO) {
            // These are the same keys as in ExchangeRateParseTask, so observers read both results
            // the same way.
            params["EX_CHANGE_RATE"] = model.exchangeRateInfosDao.findByAdded(true)
            params["status"] = status
            model.getStateLiveData().postValue(params)
        }
    }
}
