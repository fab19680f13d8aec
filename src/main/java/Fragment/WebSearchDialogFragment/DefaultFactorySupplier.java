/*
 * Supplies the hosting activity's default ViewModelProvider.Factory as a no-argument Kotlin
 * function, so a view model created lazily for the fragment is built with the activity's factory.
 */
package Fragment.WebSearchDialogFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public DefaultFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
