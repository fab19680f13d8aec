/*
 * The store belongs to the activity, not to the fragment. The ViewModel and its selectedPhotoPath
 * therefore survive this preview being popped from the back stack. invoke runs on the first read
 * of travelViewModel.
 */
package Fragment.PreViewDialogFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Activity ViewModelStore for ValvoVelDetailViewModel, the instance GalleryDialogFragment
 * writes selectedPhotoPath into.
 */
public final class ViewModelStoreProvider2 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
