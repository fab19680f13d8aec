/*
 * Gives ScanBookDialogFragment the host activity's ViewModelStore, so it shares one
 * SearchPoiMapViewModel with other fragments scoped the same way.
 */
package Fragment.ScanBookDialogFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
