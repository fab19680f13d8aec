/*
 * Shows map points of interest as cards in a RecyclerView, each with the point's name and an image
 * that Glide loads from the point's URL. onCreateViewHolder inflates the row layout, checks that
 * its card, title and image views exist, and wraps them in a binding. onBindViewHolder passes the
 * shared list, the most recent context and the click listener to ViewHolder.bind. The adapter owns
 * mMapData, and updateData refills it in place, so getItemCount and binding always read the same
 * list.
 */
package Fragment.WebSearchDialogFragment.Adapter;

import DataBase.MapPoiData.MapPoiData;

import SelvoVex.databinding.WebAndArticleRecyclerViewItemBinding;

import app.AppHelpers;
import app.AppUtils;
import app.MiscUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

import org.jetbrains.annotations.NotNull;

import app.actions.PositionListener;

public final class WebSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives card clicks. It is read at each bind, so rows bound before it is set keep whatever
     * value it had then.
     */
    public PositionListener listener;
    /**
     * Set from the parent of the latest onCreateViewHolder call. onBindViewHolder relies on this,
     * and RecyclerView always creates a holder before binding it.
     */
    public Context mContext;
    @NotNull
    public ArrayList<MapPoiData> mMapData;

    public WebSearchAdapter() {
        // Starts empty, so getItemCount returns 0 until updateData runs.
        mMapData = new ArrayList<>();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        mContext = context;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.web_and_article_recycler_view_item, parent, false);
        // id follows the view being looked up, so the exception below names the first view that is
        // missing.
        int id = R.id.web_card_view;
        MaterialCardView card = ViewBindings.findChildViewById(view, R.id.web_card_view);
        if (card != null) {
            id = R.id.web_poi_name;
            MaterialTextView titleText = ViewBindings.findChildViewById(view, R.id.web_poi_name);
            if (titleText != null) {
                id = R.id.web_search_image_view;
                ShapeableImageView image = ViewBindings.findChildViewById(view, R.id.web_search_image_view);
                if (image != null) {
                    WebAndArticleRecyclerViewItemBinding binding = new WebAndArticleRecyclerViewItemBinding(
                            (ConstraintLayout) view, card, titleText, image);
                    return new ViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three views is absent. getResourceName turns the numeric id
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ((WebSearchAdapter.ViewHolder) holder).bind(mContext, mMapData, listener, position);
    }

    @Override
    public int getItemCount() {
        return mMapData.size();
    }

    /**
     * Replaces the whole list and redraws every row, as the new list may be shorter or longer.
     */
    public final void updateData(@NotNull List<MapPoiData> mapData, int position) {
        // The caller must pass a different list: clearing first would empty mMapData itself before
        // addAll reads from it.
        mMapData.clear();
        mMapData.addAll(mapData);
        notifyDataSetChanged();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final WebAndArticleRecyclerViewItemBinding binding;
        /**
         * Always 0. The adapter does not override getItemViewType, so every row uses this one
         * layout.
         */
        public static final int viewType = 0;

        public ViewHolder(@NotNull WebAndArticleRecyclerViewItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        public void bind(@NotNull Context context, @NotNull ArrayList mapData, @NotNull PositionListener webSearchAdapterListener, int position) {
            // Each bind creates a new click handler that carries this row's position, with 3
            // passed to ItemClickListener as a further argument.
            binding.card.setOnClickListener(new ItemClickListener(webSearchAdapterListener, position, 3));
            binding.titleText.setText(((MapPoiData) mapData.get(position)).name);
            RequestOptions options = new RequestOptions();
            // Both helpers are given icon_load_image before center-cropping. The Glide request on
            // the next line gets the same drawable through its own helper and then applies these
            // options to the row's image view.
            RequestOptions centerCropOptions = (RequestOptions) ((RequestOptions) AppHelpers.applyDrawable(context, R.drawable.icon_load_image, (RequestOptions) MiscUtils.loadDrawable(context, R.drawable.icon_load_image, options))).centerCrop();
            ((RequestBuilder) AppUtils.applyCenterCropPlaceholder(Glide.with(context).load(((MapPoiData) mapData.get(position)).pointImgUrl), R.drawable.icon_load_image)).apply(centerCropOptions).into(binding.image);
        }
    }
}
