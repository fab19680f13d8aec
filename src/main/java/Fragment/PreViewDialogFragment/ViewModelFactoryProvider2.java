/*
 * Serves travelViewModel the same way ViewModelFactoryProvider serves searchPoiViewModel. invoke
 * runs once, on the first read of the lazy, and requireActivity throws IllegalStateException if
 * the fragment is detached then.
 */
package Fragment.PreViewDialogFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Activity's default factory for the shared ValvoVelDetailViewModel.
 */
public final class ViewModelFactoryProvider2 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public ViewModelProvider.Factory invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
