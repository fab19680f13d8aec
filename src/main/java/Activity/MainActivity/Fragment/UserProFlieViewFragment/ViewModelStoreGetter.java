/*
 * Supplies the ViewModelStore for createViewModelLazy from the hosting activity, so view models
 * created through it are kept for the activity's lifetime; invoke throws before attachment.
 */
package Activity.MainActivity.Fragment.UserProFlieViewFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    public ViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
