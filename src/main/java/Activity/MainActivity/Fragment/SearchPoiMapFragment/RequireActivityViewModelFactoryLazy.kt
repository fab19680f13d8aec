/*
 * Returns the host activity's default ViewModel factory each time it is invoked, and throws if the
 * fragment is not attached.
 */
package Activity.MainActivity.Fragment.SearchPoiMapFragment

import androidx.fragment.app.Fragment

import androidx.lifecycle.ViewModelProvider

class RequireActivityViewModelFactoryLazy(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
