/*
 * Handles the response to a copy-schedule request for the preview view model, and launches each
 * outcome as a coroutine in viewModelScope on the IO dispatcher. Transport failures and
 * non-success body statuses both end up in statusLiveData. A success loads the newly created copy
 * instead.
 */
package app.preview.travel

import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoViewModel
import UtilService.UtilService
import androidx.lifecycle.viewModelScope
import app.selvovex.api.ResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 複製行程網路連線狀態回傳事件
 */
internal class CopyScheduleCallback(
    private val model: PreViewValvoVelInfoViewModel
) : ResponseListener<JSONObject> {

    /**
     * A non-success Status is posted as-is to statusLiveData; success reads
     * Data.NewValvoVelId and loads that copy with isExternalCollect true.
     */
    override fun onSuccess(data: JSONObject, code: Int) {
        val status = data.getInt("Status")
        if (!UtilService.isSuccessStatus(status)) {
            // 狀態碼非執行成功
            // 發送網路連線狀態錯誤事件
            model.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // postValue is the LiveData call allowed from this background thread, and
                    // observers receive the status on the main thread.
                    model.statusLiveData.postValue(status)
                }
            }
        } else {
            model.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // 取得事件內容資料
                    data.getJSONObject("Data").let { result ->
                        val newValvoVelId = result.getInt("NewValvoVelId")
                        // Unlike initViewCoroutine, which passes false, the copy is loaded with
                        // isExternalCollect true.
                        model.fetchValvoVelInfo(newValvoVelId, isExternalCollect = true)
                    }
                }
            }
        }
    }

    override fun onFailure(message: String, code: Int) {
        // 發送網路連線狀態錯誤事件
        model.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Here observers receive the failure code instead of a body Status, so both kinds
                // of error share one LiveData.
                model.statusLiveData.postValue(code)
            }
        }
    }
}
