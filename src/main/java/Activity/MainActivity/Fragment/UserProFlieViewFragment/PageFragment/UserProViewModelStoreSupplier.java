/*
 * Returns the hosting activity's ViewModelStore for MyLikeFragment's lazy UserProFileViewModel.
 * The favourites data therefore outlives the fragment's own view and instance.
 */
package Activity.MainActivity.Fragment.UserProFlieViewFragment.PageFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserProViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // Throws when read from a fragment that is not attached to an activity.
        return this.fragment.requireActivity().getViewModelStore();
    }

    public UserProViewModelStoreSupplier(Fragment fragment){
        super(0);
        this.fragment = fragment;
    }
}
