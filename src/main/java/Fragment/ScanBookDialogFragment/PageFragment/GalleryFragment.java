/*
 * Shows the device's JPEG and PNG images in a three-column grid and opens a full-screen preview
 * when one is tapped. onCreateView inflates the binding, wires a new GalleryAdapter with this
 * fragment as its listener, and queries MediaStore on the thread that creates the view for image
 * and video files with nonzero size, newest modified first. It keeps only rows whose MIME type is
 * exactly image/jpeg or image/png and hands those paths to the adapter. onPhotoSelected stores the
 * tapped path in the activity-scoped SearchPoiMapViewModel and adds a new PreViewDialogFragment
 * over the activity with a back-stack entry.
 */
package Fragment.ScanBookDialogFragment.PageFragment;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel;

import Fragment.PreViewDialogFragment.PreViewDialogFragment;
import Fragment.ScanBookDialogFragment.Adapter.GalleryAdapter;

import SelvoVex.databinding.GalleryPhotoPageFragmentBinding;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gallery.OnPhotoSelectedListener;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GalleryFragment extends Fragment  implements OnPhotoSelectedListener  {

   @Nullable
   public GalleryPhotoPageFragmentBinding binding;

   /**
    * Replaced by a new adapter on each onCreateView; it reports a tapped path back through
    * onPhotoSelected.
    */
   public   GalleryAdapter mGalleryAdapter;

   /**
    * Filled once per onCreateView and cleared before each fill, so a second view creation does
    * not append the same paths again.
    */
   @Nullable
   public  ArrayList<String> photoPaths = new ArrayList<>();

   /**
    * The view model is fetched from the activity's store, so every fragment of that activity
    * shares the same SearchPoiMapViewModel and its searchText and preViewDialog fields.
    */
   @NotNull
   public  final Lazy viewModelDelegate= FragmentViewModelLazyKt.createViewModelLazy(this,Reflection.getOrCreateKotlinClass(SearchPoiMapViewModel.class),
           new ViewModelStoreGetter(this), new DefaultViewModelFactoryGetter(this));

    /**
     * The first call resolves the lazy delegate, which runs both getters and so needs the fragment
     * attached to an activity.
     */
    public final SearchPoiMapViewModel getViewModel() {
        return (SearchPoiMapViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = GalleryPhotoPageFragmentBinding.inflate(inflater,container,false);
        this.mGalleryAdapter = new GalleryAdapter();
        //傳送點擊的圖片路徑
        this.mGalleryAdapter.listener = this;
        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager mLayoutManager = new GridLayoutManager( getContext(), 3, RecyclerView.VERTICAL,false);
        RecyclerView recyclerView = null;
        // The binding was assigned just above, so these null checks pass and both blocks reach the
        // same RecyclerView.
        GalleryPhotoPageFragmentBinding galleryFragmentBinding = this.binding;
        RecyclerView recyclerView1;
        if(galleryFragmentBinding != null ){
            recyclerView1 = galleryFragmentBinding.recyclerView;
        }else{
            recyclerView1 = null;
        }
        if(recyclerView1 != null ){
            recyclerView1.setLayoutManager(mLayoutManager);
        }
        GalleryPhotoPageFragmentBinding galleryFragmentBinding1 = this.binding;

        if(galleryFragmentBinding1 != null ){
            recyclerView = galleryFragmentBinding1.recyclerView;

        }
        if(recyclerView != null ){
            GalleryAdapter mGalleryAdapter1 = this.mGalleryAdapter;
            if (mGalleryAdapter1 == null) {
                // throw null raises a NullPointerException; the adapter was created a few lines
                // earlier, so this branch is not taken.
                throw null;
            }
            recyclerView.setAdapter(mGalleryAdapter1);
        }
        Uri externalContentUri = MediaStore.Files.getContentUri("external");//主要存儲設備
        // The files table holds every media type, so the two placeholders restrict rows to images
        // and videos, and SIZE > 0 drops zero-byte entries.
        final String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "+ MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND "
               + MediaStore.Files.FileColumns.SIZE + " > 0";

        //指定查詢條件的佔位符 媒體類型為圖片和影片
        final String[] selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

        //查詢順序
        final String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
        //返回查詢結果中檔案路徑、媒體類型、檔名
        final String[] projection = new String[]{MediaStore.Files.FileColumns._ID,MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_MODIFIED,MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Images.Media.WIDTH,MediaStore.Images.Media.HEIGHT, MediaStore.Files.FileColumns.SIZE };

        Context context = getContext();

        ContentResolver contentResolver = context != null ? context.getContentResolver() : null;
        // The cursor is null when the fragment has no context or the provider returns none;
        // loading is then skipped and the new adapter is never given any paths.
        Cursor cursor = contentResolver != null ? contentResolver.query(externalContentUri, projection, selection, selectionArgs, sortOrder) : null;

        // On an empty result moveToFirst is false, so neither the clear nor the update runs and
        // the grid stays empty.
        if (cursor != null && cursor.moveToFirst()) {
            // Column indexes are looked up once, outside the loop; every column named here is in
            // the projection.
            int pathIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int bucketIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int nameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
            int dateIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED);
            int mimeTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
            int sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            int widthIndex = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
            int heightIndex = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);

            projection.toString();

            if (photoPaths != null) {
                photoPaths.clear();
            }

            // moveToFirst has already positioned the cursor on the first row, so the do-while
            // reads that row before the first advance.
            do {							// 抓下一個影像檔
                String path = cursor.getString(pathIndex);//路徑

                String bucketName = cursor.getString(bucketIndex);

                String name = cursor.getString(nameIndex); //檔案名稱

                long createTime = cursor.getLong(dateIndex); //修改時間
                String mimeType = cursor.getString(mimeTypeIndex);//MIME
                long size = cursor.getLong(sizeIndex);//大小
                int width = cursor.getInt(widthIndex);//寬度
                int height = cursor.getInt(heightIndex);//高度

                // Any row with a null path, name or MIME type throws here and ends the whole
                // scan; a missing bucket name, as for a file at the top level of storage, is
                // taken as empty.
                Objects.requireNonNull(path);
                if (bucketName == null) bucketName = "";
                Objects.requireNonNull(name);
                String.valueOf(createTime);
                Objects.requireNonNull(mimeType);

                // Exact, case-sensitive match: the query also returned videos and other image
                // formats, so a video/mp4 or image/gif row is read but not added.
                if (Intrinsics.areEqual(mimeType, "image/jpeg") || Intrinsics.areEqual(mimeType, "image/png")) {
                    if (photoPaths != null) {
                        photoPaths.add(path);
                    }
                }
            } while(cursor.moveToNext());//while

            if(photoPaths !=null ){
               int size = photoPaths.size();
            }

            GalleryAdapter galleryAdapter = this.mGalleryAdapter;
            if (galleryAdapter == null) {
                throw null;
            }

            ArrayList<String> paths = this.photoPaths;
            Intrinsics.checkNotNull(paths);
            // checkNotNull throws a NullPointerException if photoPaths has been set to null.
            galleryAdapter.updatePhotos(paths, 0);
        }
        if (cursor != null) {
            // Closed once the scan ends, whether or not the result had rows.
            cursor.close();
        }
        GalleryPhotoPageFragmentBinding rootBinding = this.binding;
        // The binding was set at the start of this method; its root becomes the fragment's view.
        Intrinsics.checkNotNull(rootBinding);
        ConstraintLayout rootView = rootBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
        return rootView;

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onPhotoSelected(@NotNull String photoPath) {
        // The view model lives in the activity's store, so other fragments of that activity see
        // this path as the search text.
        this.getViewModel().setSearchText(photoPath);
        // The activity's manager is used, not this fragment's child manager, so the preview is
        // added at activity level and outlives this page's view hierarchy.
        FragmentManager parentFragmentManager = this.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "requireActivity().supportFragmentManager");
        FragmentTransaction transaction = parentFragmentManager.beginTransaction();
        // Each tap makes a fresh preview and overwrites any earlier one held in the view model.
        this.getViewModel().preViewDialog = new PreViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isScenBookType", 0);
        Fragment fragment = this.getViewModel().preViewDialog;
        Intrinsics.checkNotNull(fragment);
        // Arguments are attached before add and commit, while the fragment is not yet added.
        fragment.setArguments(bundle);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragment = this.getViewModel().preViewDialog;
        Intrinsics.checkNotNull(fragment);
        // Container android.R.id.content makes the preview fill the activity content area.
        transaction.add(android.R.id.content, fragment);
        // With a back-stack entry, Back removes the preview and shows the gallery again.
        transaction.addToBackStack(null);
        // commit schedules the transaction instead of running it at once, and throws if the
        // activity has already saved its state.
        transaction.commit();
    }
}
