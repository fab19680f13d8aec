/*
 * Supplies the activity's default ViewModelProvider.Factory when MyLikeFragment's lazy
 * UserProFileViewModel is first resolved. The view model is therefore built by the activity's
 * factory and not by one belonging to the fragment.
 */
package Activity.MainActivity.Fragment.UserProFlieViewFragment.PageFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserProViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // requireActivity throws if the fragment is detached when the lazy value is read.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public UserProViewModelFactorySupplier(Fragment fragment){
        super(0);
        this.fragment = fragment;
    }
}
