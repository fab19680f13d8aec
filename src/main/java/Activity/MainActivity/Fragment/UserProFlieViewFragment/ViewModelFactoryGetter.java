/*
 * Supplies the view model factory for createViewModelLazy: invoke returns the hosting activity's
 * default factory, so it throws IllegalStateException if the fragment is not attached.
 */
package Activity.MainActivity.Fragment.UserProFlieViewFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryGetter(Fragment fragment) {
        // super(0) records an arity of zero, matching Function0.
        super(0);
        this.fragment = fragment;
    }

}
