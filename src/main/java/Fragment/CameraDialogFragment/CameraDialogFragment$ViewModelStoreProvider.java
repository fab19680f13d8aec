/*
 * Returns the hosting activity's ViewModelStore, which scopes the fragment's lazy view model to
 * the activity; requireActivity throws IllegalStateException if the fragment is not attached when
 * this runs.
 */
package Fragment.CameraDialogFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CameraDialogFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public CameraDialogFragment$ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
