/*
 * Supplies the host activity's ViewModelStore, so CameraFragment gets the activity-scoped view
 * model instead of one of its own.
 */
package Fragment.ScanBookDialogFragment.PageFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public CameraViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
