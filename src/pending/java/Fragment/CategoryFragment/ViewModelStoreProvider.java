package Fragment.CategoryFragment;

import androidx.fragment.app.Fragment;

import helpers.FragmentAccess;

import ie.a_2;

import je.m_2;

/**
 * Gives the view-model lazy the activity's ViewModelStore, so the view model is scoped to the
 * activity rather than to this fragment.
 */
public final class ViewModelStoreProvider extends m_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public Object a() {
        return FragmentAccess.getStore(fragment, "requireActivity().viewModelStore");
    }
    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
