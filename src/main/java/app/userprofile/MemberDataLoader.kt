package app.userprofile

import Activity.MainActivity.Fragment.UserProFlieViewFragment.UserProFileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getMemberData(
    model: UserProFileViewModel
) {
    withContext(Dispatchers.IO) {
        model.memberDataDao.getAll()[0]

        // postValue is used because this block runs on an IO thread; LiveData.setValue must be
        // called on the main thread.
        model.memberLiveData.postValue(model.memberDataDao.getAll()[0])


    }
}
