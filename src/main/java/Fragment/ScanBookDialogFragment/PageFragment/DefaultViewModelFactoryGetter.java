/*
 * Returns the hosting activity's default view-model factory when invoked, as the zero-argument
 * function that createViewModelLazy calls; requireActivity throws if the fragment is not attached.
 */
package Fragment.ScanBookDialogFragment.PageFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {

    public final Fragment fragment;


    @Override
    public Object invoke() {
         return this.fragment.requireActivity().getDefaultViewModelProviderFactory();

    }

    public DefaultViewModelFactoryGetter( Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
