/*
 * Inflates the my-book page layout and wraps its ConstraintLayout root in a view binding, which is
 * kept in the binding field. It then returns that root as the fragment's view, without looking up
 * or setting up any child views.
 */
package Activity.MainActivity.Fragment.UserProFlieViewFragment.PageFragment;

import SelvoVex.databinding.UserProFilePageMyBookFragmentBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.torvovik.tripforu.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyBookPageFragment extends Fragment {

    @Nullable
    public UserProFilePageMyBookFragmentBinding binding;

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.user_pro_file_page_my_book_fragment, container,
                false);
        // With attachToRoot false, inflate returns the layout's own root, which must be a
        // ConstraintLayout for the cast below to succeed.
        Objects.requireNonNull(inflate, "rootView");
        ConstraintLayout root = (ConstraintLayout) inflate;
        binding = new UserProFilePageMyBookFragmentBinding(root);
        return root;
    }
}
