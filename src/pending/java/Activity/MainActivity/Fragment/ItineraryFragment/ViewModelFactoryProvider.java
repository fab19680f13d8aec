package Activity.MainActivity.Fragment.ItineraryFragment;

import androidx.fragment.app.Fragment;

import ie.a_2;

import je.m_2;

/**
 * Supplies the ViewModel factory for ItineraryFragment.viewModel. The string labels the expected
 * factory source.
 */
public final class ViewModelFactoryProvider extends m_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public Object a() {
        return android.support.v4.media.a_2.e(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
