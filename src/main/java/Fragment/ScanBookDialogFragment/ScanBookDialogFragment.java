/*
 * Shows a titleless dialog that hosts the camera and gallery pages in a ViewPager2 with a tab bar
 * and a back button, and shares a SearchPoiMapViewModel with the host activity. onCreateView
 * inflates the layout, looks up each required child view in turn and builds the binding from them.
 * It then attaches the page adapter through the child fragment manager, adds a tab-selection
 * listener, links the tabs to the pager with a TabLayoutMediator and wires the back button. If any
 * required view is missing, it throws and names that view.
 */
package Fragment.ScanBookDialogFragment;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel;

import Fragment.ScanBookDialogFragment.Adapter.ScanBookPageAdapter;

import SelvoVex.databinding.ScanBookDialogfragmentBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.callback.CompositeCallback;

import com.torvovik.tripforu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;

import app.itinerary2.ViewClickHandler;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scanbook.TabSelectedListener;

public final class ScanBookDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE;
    @Nullable
    public ScanBookDialogfragmentBinding binding;
    /**
     * Lazy and scoped to the activity's store, so it returns the same SearchPoiMapViewModel
     * instance that CameraFragment uses.
     */
    @NotNull
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchPoiMapViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public @NotNull Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window feature has to be requested before content is set on the dialog, which is why
        // it is done here, while the dialog is being created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public final SearchPoiMapViewModel getViewModel() {
        return (SearchPoiMapViewModel) viewModelDelegate.getValue();
    }

    @Override
    public @NotNull View onCreateView(@NotNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the dialog adds the returned view itself.
        final View view = inflater.inflate(R.layout.scan_book_dialogfragment, container, false);
        // Tracks the id of the view being looked up, for the error message below
        int id = R.id.camera_back;
        // The lookups are nested so the first missing view stops the chain, leaving id set to that
        // view's id.
        final ShapeableImageView cameraBackView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.camera_back);
        if (cameraBackView != null) {
            id = R.id.materialCardView5;
            final MaterialCardView cardViewTop = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.materialCardView5);
            if (cardViewTop != null) {
                id = R.id.materialTextView5;
                final MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.materialTextView5);
                if (titleView != null) {
                    id = R.id.scan_book_page_view;
                    final ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.scan_book_page_view);
                    if (viewPager != null) {
                        id = R.id.scan_book_tab_bar;
                        final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.scan_book_tab_bar);
                        if (tabLayout != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's root
                            // element must be one.
                            binding = new ScanBookDialogfragmentBinding((ConstraintLayout) view, cameraBackView, cardViewTop, titleView, viewPager, tabLayout);
                            // The child fragment manager makes the dialog own the page fragments,
                            // and the adapter follows the dialog's lifecycle, not its view
                            // lifecycle.
                            final FragmentManager fragmentManager = getChildFragmentManager();
                            final Lifecycle lifecycle = getLifecycle();
                            final ScanBookPageAdapter scanBookPageAdapter = new ScanBookPageAdapter(fragmentManager, lifecycle);
                            final ScanBookDialogfragmentBinding bindingInView = binding;
                            final ViewPager2 viewPagerView = bindingInView != null ? bindingInView.viewPager : null;
                            if (viewPagerView != null) {
                                viewPagerView.setAdapter(scanBookPageAdapter);
                            }
                            final ScanBookDialogfragmentBinding bindingInTabLayout = binding;
                            if (bindingInTabLayout != null) {
                                final TabLayout tabBar = bindingInTabLayout.tabLayout;
                                if (tabBar != null) {
                                    tabBar.addOnTabSelectedListener(new TabSelectedListener(this));
                                }
                            }
                            // attach must come after the pager's adapter is set, or
                            // TabLayoutMediator throws IllegalStateException. CompositeCallback
                            // configures each tab.
                            new TabLayoutMediator(
                                    Objects.requireNonNull(binding).tabLayout,
                                    Objects.requireNonNull(binding).viewPager,
                                    new CompositeCallback(this, 3)
                            ).attach();
                            final ScanBookDialogfragmentBinding bindingCameraBackImageView = binding;
                            if (bindingCameraBackImageView != null) {
                                final ImageView cameraBackImageView = bindingCameraBackImageView.imageView;
                                if (cameraBackImageView != null) {
                                    cameraBackImageView.setOnClickListener(new ViewClickHandler(this, 7));
                                }
                            }
                            // binding was assigned above, so requireNonNull only satisfies the
                            // nullable type.
                            return Objects.requireNonNull(binding).root;
                        }
                    }
                }
            }
        }
        // Example: if scan_book_page_view is absent, id still holds that id and the message names
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
