package activity.multiedit.coroutines

import Activity.MultiEditActivity.MultiEditActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reloads the multi-edit status of the current schedule on the IO dispatcher
suspend fun initViewCoroutine(thiz: MultiEditActivity, keyword: String) = withContext(Dispatchers.IO){
    // Returns whatever fetchMultiEditStatus returns, computed off the main thread.
    thiz.getViewModel().fetchMultiEditStatus(thiz.valvoVelId, keyword)
}
