/*
 * Fetches the first stored member on the IO dispatcher for the view model.
 */
package app.userprofile

import Activity.MainActivity.Fragment.UserProFlieViewFragment.UserProFileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getMemberData(
    model: UserProFileViewModel
) {
    withContext(Dispatchers.IO) {
        val member = model.memberDataDao.getAll().firstOrNull()

        // Posts from this background thread; an empty table leaves the LiveData unchanged.
        if (member != null) model.memberLiveData.postValue(member)


    }
}
