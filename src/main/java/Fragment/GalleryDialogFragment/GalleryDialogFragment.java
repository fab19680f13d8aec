/*
 * Shows the device's JPEG and PNG file paths in a grid and passes the chosen one to a preview.
 * onCreateView inflates the layout and starts a camera and storage permission request.
 * setupRecyclerView builds the GalleryAdapter and attaches it to the grid. loadGalleryImages
 * queries MediaStore and gives the adapter the path list, so it throws if rows come back before
 * setupRecyclerView has run. The adapter's listener is this fragment: onPhotoSelected writes the
 * path into the activity-scoped ValvoVelDetailViewModel, which PreViewDialogFragment reads from
 * the same activity store.
 */
package Fragment.GalleryDialogFragment;

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel;

import Fragment.PreViewDialogFragment.PreViewDialogFragment;
import Fragment.ScanBookDialogFragment.Adapter.GalleryAdapter;

import SelvoVex.databinding.GalleryPhotoPageFragmentBinding;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.itinerary2.ActionDispatcher;
import app.ui.ActionClickListener;

import gallery.OnPhotoSelectedListener;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dialog that lists device photos in a three-column grid; picking one stores its path on the
 * activity-scoped ValvoVelDetailViewModel and opens PreViewDialogFragment over the activity
 * content.
 */
public final class GalleryDialogFragment extends DialogFragment implements OnPhotoSelectedListener {
    /**
     * Null until onCreateView inflates it. setupRecyclerView checks it for null and skips each
     * view step while it is null.
     */
    @Nullable
    public GalleryPhotoPageFragmentBinding binding;
    /**
     * Assigned only in setupRecyclerView, and each call replaces it with a new adapter.
     */
    public GalleryAdapter galleryAdapter;

    /**
     * Resolved on its first getValue through the two providers, which both go to the host
     * activity. The instance is therefore the one every other fragment of that activity gets for
     * this class. Reading it while detached makes requireActivity throw.
     */
    @NotNull
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ValvoVelDetailViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    /**
     * Holds the _data strings from the last query. It is cleared only when a query returns at
     * least one row, so an empty result keeps the previous paths.
     */
    @Nullable
    public ArrayList<String> photoPaths = new ArrayList();

    @Override
    public void onPhotoSelected(@NotNull String imageUrl) {
        ((ValvoVelDetailViewModel) this.viewModel.getValue()).selectedPhotoPath = imageUrl;
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "requireActivity().supportFragmentManager");
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment dialogFragment = new PreViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isScenBookType", 2);
        dialogFragment.setArguments(bundle);
        // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
        transaction.setTransition(4097);
        // Added into the activity's content container, so DialogFragment builds no separate window
        // and the preview is laid over the activity. Thanks to addToBackStack, Back removes it.
        transaction.add(android.R.id.content, dialogFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog theDialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested here, before the dialog's
        // content is set.
        theDialog.requestWindowFeature(1);
        return theDialog;
    }

    public final void loadGalleryImages() {
        Cursor cursor;
        ContentResolver contentResolver;
        Uri collecton = MediaStore.Files.getContentUri("external");
        // Matches rows whose media_type is MEDIA_TYPE_IMAGE (1) or MEDIA_TYPE_VIDEO (3) and whose
        // size is positive, newest modification first.
        String selection = "(media_type=? OR media_type=?) AND _size > 0";
        String[] selectionArgs = {"1", "3"};
        String sortOrder = "date_modified DESC";
        String[] projection = {"_id", "bucket_display_name", "_data", "_display_name", "date_modified", "mime_type", "width", "height", "_size"};
        Context context = getContext();
        // Without a context, or with no content resolver, the cursor stays null and nothing is
        // cleared, updated or closed.
        if (context != null && (contentResolver = context.getContentResolver()) != null) {
            cursor = contentResolver.query(collecton, projection, selection, selectionArgs, sortOrder);
        } else {
            cursor = null;
        }
        Cursor myCursor = cursor;
        boolean hasRows = false;
        // An empty result makes moveToFirst false, which skips both the clear and the adapter
        // update.
        if (myCursor != null && true == myCursor.moveToFirst()) {
            hasRows = true;
        }
        if (hasRows) {
            int idColumn = myCursor.getColumnIndex("_data");
            int folderColumn = myCursor.getColumnIndex("bucket_display_name");
            int nameColumn = myCursor.getColumnIndex("_display_name");
            int dateColumn = myCursor.getColumnIndex("date_modified");
            int mimeTypeColumn = myCursor.getColumnIndex("mime_type");
            int sizeColumn = myCursor.getColumnIndex("_size");
            int widthColumn = myCursor.getColumnIndex("width");
            int heightColumn = myCursor.getColumnIndex("height");
            if (this.photoPaths != null) {
                this.photoPaths.clear();
            }
            do {
                String contentUri = myCursor.getString(idColumn);
                myCursor.getString(folderColumn);
                myCursor.getString(nameColumn);
                myCursor.getLong(dateColumn);
                String mimeType = myCursor.getString(mimeTypeColumn);
                myCursor.getLong(sizeColumn);
                myCursor.getInt(widthColumn);
                myCursor.getInt(heightColumn);
                // Keeps only JPEG and PNG rows. For example, rows typed image/jpeg, video/mp4 and
                // image/png, in that order, give a two-entry list in the same date order.
                if (Intrinsics.areEqual(mimeType, "image/jpeg") || Intrinsics.areEqual(mimeType, "image/png")) {
                    // Rows are appended to the list cleared above, so calling this twice
                    // duplicates no entry.
                    ArrayList<String> arrayList = this.photoPaths;
                    if (arrayList != null) {
                        arrayList.add(contentUri.toString());
                    }
                }
            } while (myCursor.moveToNext());
            // The whole list goes to the adapter in one call after the loop. With rows but no
            // adapter, the method throws UninitializedPropertyAccessException here.
            GalleryAdapter galleryAdapter2 = this.galleryAdapter;
            if (galleryAdapter2 != null) {
                ArrayList<String> arrayList2 = this.photoPaths;
                Intrinsics.checkNotNull(arrayList2);
                galleryAdapter2.updatePhotos(arrayList2, 0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mGalleryAdapter");
                throw null;
            }
        }
        if (myCursor != null) {
            myCursor.close();
        }
    }

    /**
     * Creates a fresh adapter with this fragment as its listener, so a later loadGalleryImages
     * fills the adapter the grid shows.
     */
    public final void setupRecyclerView() {
        this.galleryAdapter = new GalleryAdapter();
        this.galleryAdapter.listener = this;
        // Three columns; orientation 1 is RecyclerView.VERTICAL, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, 1, false);
        GalleryPhotoPageFragmentBinding galleryPhotoPageFragmentBinding = this.binding;
        RecyclerView recyclerView2 = galleryPhotoPageFragmentBinding != null ? galleryPhotoPageFragmentBinding.recyclerView : null;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(gridLayoutManager);
        }
        GalleryPhotoPageFragmentBinding galleryPhotoPageFragmentBinding2 = this.binding;
        RecyclerView recyclerView3 = galleryPhotoPageFragmentBinding2 != null ? galleryPhotoPageFragmentBinding2.recyclerView : null;
        if (recyclerView3 != null) {
            GalleryAdapter galleryAdapter2 = this.galleryAdapter;
            if (galleryAdapter2 != null) {
                recyclerView3.setAdapter(galleryAdapter2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mGalleryAdapter");
                throw null;
            }
        }
        GalleryPhotoPageFragmentBinding galleryPhotoPageFragmentBinding3 = this.binding;
        FrameLayout frameLayout = galleryPhotoPageFragmentBinding3 != null ? galleryPhotoPageFragmentBinding3.closerCard : null;
        if (frameLayout != null) {
            // 0 is View.VISIBLE; the close card is shown at 70% opacity.
            frameLayout.setVisibility(0);
        }
        GalleryPhotoPageFragmentBinding galleryPhotoPageFragmentBinding4 = this.binding;
        FrameLayout frameLayout2 = galleryPhotoPageFragmentBinding4 != null ? galleryPhotoPageFragmentBinding4.closerCard : null;
        if (frameLayout2 != null) {
            frameLayout2.setAlpha(0.7f);
        }
        GalleryPhotoPageFragmentBinding galleryPhotoPageFragmentBinding5 = this.binding;
        if (galleryPhotoPageFragmentBinding5 != null) {
            FrameLayout frameLayout3 = galleryPhotoPageFragmentBinding5.closerCard;
            if (frameLayout3 != null) {
                frameLayout3.setOnClickListener(new ActionClickListener(this, 8));
            }
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = GalleryPhotoPageFragmentBinding.inflate(inflater, container, false);
        // registerForActivityResult must be called before the fragment is started, which
        // onCreateView satisfies. The map of granted permissions goes to ActionDispatcher.
        ActivityResultContracts.RequestMultiplePermissions requestMultiplePermissions = new ActivityResultContracts.RequestMultiplePermissions();
        ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(requestMultiplePermissions, new ActionDispatcher(this, 3));
        String[] permission = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
        // Launched on every view creation, before the grid is filled. The returned root requires
        // binding to be non-null, hence the checkNotNull.
        permissionsLauncher.launch(permission, null);
        GalleryPhotoPageFragmentBinding galleryPhotoPageFragmentBinding = this.binding;
        Intrinsics.checkNotNull(galleryPhotoPageFragmentBinding);
        ConstraintLayout constraintLayout = galleryPhotoPageFragmentBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    public GalleryDialogFragment() {
    }
}
