/*
 * Inflates the fragment's layout with view binding and keeps the binding in a public field; the
 * other overrides only forward to the superclass, so nothing is saved or restored here.
 */
package Activity.MainActivity.Fragment.TravelBookFragment;

import SelvoVex.databinding.TravelBookFragmentBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TravelBookFragment extends Fragment {

    @Nullable
    public TravelBookFragmentBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; the binding is stored first so other code can reach its views.
        TravelBookFragmentBinding binding1 = TravelBookFragmentBinding.inflate(inflater, container, false);
        binding = binding1;

        return binding1.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
