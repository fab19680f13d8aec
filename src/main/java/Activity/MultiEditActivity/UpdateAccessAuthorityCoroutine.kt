package Activity.MultiEditActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MultiEditViewModel.UpdateAccessAuthorityCoroutine() {


    // The block is empty, so calling this only switches dispatcher and returns.
    withContext(Dispatchers.IO ) {

        // Nothing to do here; the block only runs on the IO dispatcher.


    }

}
