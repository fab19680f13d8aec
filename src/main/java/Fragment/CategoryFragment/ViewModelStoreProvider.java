/*
 * Returns the host activity's ViewModelStore when invoked, so a view model created through it is
 * shared with the activity.
 */
package Fragment.CategoryFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
