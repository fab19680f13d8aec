/*
 * Returns the hosting activity's ViewModelStore when invoked, so view models created through it
 * are shared across that activity; requireActivity throws if the fragment is detached.
 */
package Fragment.ScanBookDialogFragment.PageFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {

    public final Fragment fragment;


    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    public ViewModelStoreGetter( Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
