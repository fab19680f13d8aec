/*
 * Returns the host activity's ViewModelStore on each call, so ViewModels kept there share the
 * activity's lifetime.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment

import androidx.fragment.app.Fragment

import androidx.lifecycle.ViewModelStore

class RequireActivityViewModelStore(
  private val fragment: Fragment
) : Function0<ViewModelStore> {
  override fun invoke() = fragment.requireActivity().viewModelStore
}
