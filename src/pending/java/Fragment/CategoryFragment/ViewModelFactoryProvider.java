package Fragment.CategoryFragment;

import androidx.fragment.app.Fragment;

import ie.a_2;

import je.m_2;

/**
 * Gives the view-model lazy the activity's default factory, which pairs with the activity-scoped
 * store.
 */
public final class ViewModelFactoryProvider extends m_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public Object a() {
        return android.support.v4.media.a_2.e(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
