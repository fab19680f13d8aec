package Activity.MainActivity.Fragment.ItineraryFragment;

import androidx.fragment.app.Fragment;

import ie.a_2;

import je.m_2;

/**
 * Supplies the ViewModel store for ItineraryFragment.viewModel. The string labels the expected
 * store.
 */
public final class ViewModelStoreProvider extends m_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public Object a() {
        return af.a_2.c(fragment, "requireActivity().viewModelStore");
    }
}
