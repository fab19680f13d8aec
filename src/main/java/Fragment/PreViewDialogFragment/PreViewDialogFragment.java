/*
 * Shows one picture in a crop view and picks its source from the isScenBookType argument.
 * onCreateView binds the inflated layout by hand, reads the type, and builds a URI string from one
 * of two activity-scoped ViewModels. It then starts an asynchronous load into the CropImageView,
 * sets the two image click handlers, and observes the POI LiveData while the view lives. Both
 * ViewModels come from the activity's store. The values read here are those that other fragments
 * of the same activity, such as GalleryDialogFragment, wrote before this view was created.
 */
package Fragment.PreViewDialogFragment;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel;
import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel;

import SelvoVex.databinding.PreViewDialogfragmentBinding;

import app.MiscUtils;
import app.UiUpdateObserver;
import app.TaggedClickListener;

import app.itinerary2.ViewClickHandler;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.torvovik.tripforu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreViewDialogFragment extends DialogFragment {
    @Nullable
    public PreViewDialogfragmentBinding binding;
    /**
     * Set in onCreateView from the isScenBookType argument, with 0 when the key is absent.
     */
    public int scenBookType;

    /**
     * Activity-scoped through its own provider pair, like travelViewModel. Both lazies are
     * resolved on their first read, which happens inside onCreateView.
     */
    @NotNull
    public final Lazy searchPoiViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchPoiMapViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    @NotNull
    public final Lazy travelViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ValvoVelDetailViewModel.class), new ViewModelStoreProvider2(this), new ViewModelFactoryProvider2(this));

    public boolean firstShow = true;

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE. When this fragment is added into a container, as
        // GalleryDialogFragment does, DialogFragment builds no dialog window.
        Dialog theDialog = super.onCreateDialog(savedInstanceState);
        theDialog.requestWindowFeature(1);
        return theDialog;
    }

    public final ValvoVelDetailViewModel getTravelViewModel() {
        return (ValvoVelDetailViewModel) this.travelViewModel.getValue();
    }

    public final SearchPoiMapViewModel getSearchPoiViewModel() {
        return (SearchPoiMapViewModel) this.searchPoiViewModel.getValue();
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.pre_view_dialogfragment, container, false);
        // Each lookup is nested in the previous one, and id is updated just before it. When a
        // lookup returns null, the exception below therefore names the first missing view.
        int id = R.id.camera_back;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.camera_back);
        if (shapeableImageView != null) {
            id = R.id.camera_send;
            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.camera_send);
            if (shapeableImageView2 != null) {
                id = R.id.materialCardView8;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.materialCardView8);
                if (materialCardView != null) {
                    id = R.id.materialTextView5;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.materialTextView5);
                    if (materialTextView != null) {
                        id = R.id.pre_view_image_view;
                        CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(inflate, R.id.pre_view_image_view);
                        if (cropImageView != null) {
                            this.binding = new PreViewDialogfragmentBinding((ConstraintLayout) inflate, shapeableImageView, shapeableImageView2, materialCardView, materialTextView, cropImageView);
                            Bundle arguments = getArguments();
                            // The fragment must be created with arguments, or checkNotNull throws.
                            Intrinsics.checkNotNull(arguments);
                            this.scenBookType = arguments.getInt("isScenBookType", 0);
                            String inputFile = null;
                            int i = this.scenBookType;
                            if (i == 0) {
                                inputFile = MiscUtils.stringBuilderOf("file://").append(getSearchPoiViewModel().searchText).toString();
                                PreViewDialogfragmentBinding preViewDialogfragmentBinding = this.binding;
                                CropImageView cropImageView2 = preViewDialogfragmentBinding != null ? preViewDialogfragmentBinding.cropImageView : null;
                                if (cropImageView2 != null) {
                                    cropImageView2.setAspectRatio(1, 1);
                                }
                                PreViewDialogfragmentBinding preViewDialogfragmentBinding2 = this.binding;
                                CropImageView cropImageView3 = preViewDialogfragmentBinding2 != null ? preViewDialogfragmentBinding2.cropImageView : null;
                                if (cropImageView3 != null) {
                                    cropImageView3.setFixedAspectRatio(false);
                                }
                            } else if (i == 1) {
                                // Type 1 uses selectedPhotoPath unchanged, so that value must
                                // already be a full URI string.
                                inputFile = getTravelViewModel().selectedPhotoPath;
                            } else {
                                inputFile = MiscUtils.stringBuilderOf("file://").append(getTravelViewModel().selectedPhotoPath).toString();
                            }
                            PreViewDialogfragmentBinding preViewDialogfragmentBinding4 = this.binding;
                            CropImageView cropImageView5 = preViewDialogfragmentBinding4 != null ? preViewDialogfragmentBinding4.cropImageView : null;
                            if (cropImageView5 != null) {
                                // setImageUriAsync decodes off the main thread, so the picture
                                // appears after onCreateView has returned.
                                Uri parse = Uri.parse(inputFile);
                                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                                cropImageView5.setImageUriAsync(parse);
                            }
                            PreViewDialogfragmentBinding preViewDialogfragmentBinding5 = this.binding;
                            ImageView imageView = preViewDialogfragmentBinding5 != null ? preViewDialogfragmentBinding5.firstImageView : null;
                            if (imageView != null) {
                                imageView.setOnClickListener(new ViewClickHandler(this, 6));
                            }
                            PreViewDialogfragmentBinding preViewDialogfragmentBinding6 = this.binding;
                            ImageView imageView2 = preViewDialogfragmentBinding6 != null ? preViewDialogfragmentBinding6.secondImageView : null;
                            if (imageView2 != null) {
                                imageView2.setOnClickListener(new TaggedClickListener(this, 11));
                            }
                            // Bound to the view lifecycle owner, so the observer is removed when
                            // this view is destroyed and each new view registers its own.
                            getSearchPoiViewModel().getPoiLiveData().observe(getViewLifecycleOwner(), new UiUpdateObserver(this, 13));
                            PreViewDialogfragmentBinding preViewDialogfragmentBinding7 = this.binding;
                            Intrinsics.checkNotNull(preViewDialogfragmentBinding7);
                            ConstraintLayout constraintLayout = preViewDialogfragmentBinding7.root;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. id still holds that view's id, and its
        // resource name goes into the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
