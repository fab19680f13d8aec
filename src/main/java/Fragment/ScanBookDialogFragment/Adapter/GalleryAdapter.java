/*
 * Shows image files in a RecyclerView: each row loads one path string from photoPaths with Glide
 * into its image view, center-cropped, with request options built around the icon_load_image
 * drawable. A click on a row's card hands the listener, the shared path list and that row's
 * position to a PhotoClickListener. onCreateViewHolder stores the parent's context in mContext,
 * which binding reads later. listener is never set in this class, so its owner must assign it
 * before any row binds. updatePhotos refills the list in place.
 */
package Fragment.ScanBookDialogFragment.Adapter;

import SelvoVex.databinding.GalleryPhotoItemBinding;

import app.AppHelpers;
import app.AppUtils;
import app.MiscUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;

import gallery.OnPhotoSelectedListener;
import gallery.PhotoClickListener;

import java.util.ArrayList;

import kotlin.UninitializedPropertyAccessException;

import org.jetbrains.annotations.NotNull;

public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until onCreateViewHolder runs; onBindViewHolder throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public Context mContext;
    /**
     * The owner must assign this before rows bind; while it is null, onBindViewHolder throws
     * UninitializedPropertyAccessException.
     */
    public OnPhotoSelectedListener listener;
    /**
     * One list instance for the adapter's whole life; click listeners are given this same
     * reference, and updatePhotos refills it rather than replacing it.
     */
    @NotNull
    public ArrayList<String> photoPaths = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.photoPaths.size();
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ArrayList<String> arrayList = this.photoPaths;
        final Context context = this.mContext;
        if (context == null) {
            throw new UninitializedPropertyAccessException("lateinit property mContext has not been initialized");
        }
        final OnPhotoSelectedListener listener = this.listener;
        if (listener == null) {
            throw new UninitializedPropertyAccessException("lateinit property listener has not been initialized");
        }
        // setOnClickListener replaces the previous listener, so a recycled row reports its new
        // position rather than an old one.
        viewHolder.binding.cardView.setOnClickListener(new PhotoClickListener(listener, arrayList, position));
        final RequestOptions requestOptions = new RequestOptions();
        // Options are rebuilt on every bind: two helper calls feed the placeholder drawable into
        // fresh RequestOptions, and centerCrop is then added.
        final BaseRequestOptions<?> centerCropOptions = ((RequestOptions) AppHelpers.applyDrawable(context, R.drawable.icon_load_image, (RequestOptions) MiscUtils.loadDrawable(context, R.drawable.icon_load_image, requestOptions))).centerCrop();
        final RequestOptions loadOptions = (RequestOptions) centerCropOptions;
        ((RequestBuilder) AppUtils.applyCenterCropPlaceholder(Glide.with(context).load(arrayList.get(position)), R.drawable.icon_load_image)).apply(loadOptions).into(viewHolder.binding.imageView);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup viewGroup, final int n) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        final GalleryPhotoItemBinding inflate = GalleryPhotoItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        final Context context = viewGroup.getContext();
        this.mContext = context;
        return new GalleryAdapter.ViewHolder(inflate);
    }

    /**
     * Replaces every path with the new list and redraws every row.
     */
    public final void updatePhotos(@NotNull final ArrayList<String> arrayList, final int n) {
        // Clearing and then copying keeps the same list object, so references already handed to
        // click listeners now point at the new paths.
        this.photoPaths.clear();
        this.photoPaths.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Keeps the row binding so each bind reaches cardView and imageView directly.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int NONE;
        @NotNull
        public final GalleryPhotoItemBinding binding;

        static {
            NONE = 0;
        }

        public ViewHolder(@NotNull final GalleryPhotoItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
