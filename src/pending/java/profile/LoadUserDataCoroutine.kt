package profile

import Activity.MainActivity.Fragment.UserProFlieViewFragment.UserProFileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Reads the signed-in member from the member table and posts it to the profile screen; nothing is
 * posted while logged out.
 */
class LoadUserDataCoroutine(private val viewModel: UserProFileViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        val members = viewModel.memberDataDao.getMembers()
        if (members.isNotEmpty()) {
            viewModel.memberLiveData.postValue(members[0])
        }
    }
}
