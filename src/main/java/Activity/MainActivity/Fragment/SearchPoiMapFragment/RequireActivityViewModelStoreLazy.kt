/*
 * Returns the host activity's ViewModelStore when invoked; requireActivity throws if the fragment
 * is detached.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment

import androidx.fragment.app.Fragment

import androidx.lifecycle.ViewModelStore

class RequireActivityViewModelStoreLazy(
  private val fragment: Fragment
) : Function0<ViewModelStore> {
  override fun invoke() = fragment.requireActivity().viewModelStore
}
