/*
 * Reloads the travel detail for the point's travelId on the IO dispatcher, passing false as the
 * second argument.
 */
package app.valvovel.tasks

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel
import app.melvobex.MelvoBexDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddCustomPoiJob(private val viewModel: ValvoVelDetailViewModel, private val poi: MelvoBexDataModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.loadValvoVelDetail(poi.travelId, false)
        }
    }
}
