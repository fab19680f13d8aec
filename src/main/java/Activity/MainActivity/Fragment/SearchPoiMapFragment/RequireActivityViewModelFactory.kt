/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws while
 * the fragment is detached.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment

import androidx.fragment.app.Fragment

import androidx.lifecycle.ViewModelProvider

class RequireActivityViewModelFactory(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
