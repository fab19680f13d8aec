/*
 * Returns the host activity's default ViewModel factory when invoked; invoking it before the
 * fragment is attached makes requireActivity throw IllegalStateException.
 */
package Activity.MainActivity.Fragment.ItineraryFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
