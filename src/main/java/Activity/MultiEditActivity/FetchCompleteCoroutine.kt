/*
 * Switches to the IO dispatcher, runs an empty block, then returns.
 */
package Activity.MultiEditActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchCompleteCoroutine(
) {
    withContext(Dispatchers.IO) {
    }
}
