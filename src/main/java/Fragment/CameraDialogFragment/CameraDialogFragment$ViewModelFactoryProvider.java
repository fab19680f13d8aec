/*
 * Supplies the hosting activity's default view-model factory, so the fragment's lazy view model is
 * created by the activity's factory and not a fragment-scoped one.
 */
package Fragment.CameraDialogFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CameraDialogFragment$ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public CameraDialogFragment$ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
