/*
 * Supplies the host activity's default ViewModel factory when CameraFragment's view model is first
 * read, so the fragment must be attached by then.
 */
package Fragment.ScanBookDialogFragment.PageFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public CameraViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
