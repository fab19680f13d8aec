/*
 * On the IO dispatcher, posts detailId to statusLiveData, then reloads the detail for
 * FixedArrivalTime with false.
 */
package Activity.ValvoVelDetailActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
  * 修改自訂抵達時間 success 的資料
  * */
  suspend  fun UpdateCustomArrivalTimeCoroutine(

    viewModel: ValvoVelDetailViewModel,
    detailId: Int,
    FixedArrivalTime: Int
) {
     withContext(Dispatchers.IO) {
        // postValue, not setValue, because this block runs on an IO thread.
        viewModel.statusLiveData.postValue(detailId)
        viewModel.loadValvoVelDetail(FixedArrivalTime, false)
    }
}
