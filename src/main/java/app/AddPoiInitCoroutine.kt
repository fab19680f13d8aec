package app

import Activity.AddPoiActivity.AddPoiActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The caller resumes only after the load finishes, off the main thread.
 */
suspend fun AddPoiInitCoroutine(activity: AddPoiActivity) {
    // Load the initial data off the main thread.
    withContext(Dispatchers.IO) {
        AddPoiLoadCoroutine(activity)
    }
}
