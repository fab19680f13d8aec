/*
 * Suspends the caller until the view model's favourite fetch returns on the IO dispatcher; results
 * reach the fragment only through the view model.
 */
package app.mylike

import Activity.MainActivity.Fragment.UserProFlieViewFragment.PageFragment.MyLikeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyLikeRefreshDataCoroutine(fragment: MyLikeFragment) {
    // Reloads the favourite points off the main thread; the favourite LiveData observer ends the
    // refresh spinner.
    withContext(Dispatchers.IO) {
        fragment.userProFileViewModel.fetchGetFavoriteTravelPoints()
    }
}
