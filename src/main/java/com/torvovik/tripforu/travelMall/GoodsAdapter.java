/*
 * Shows Goods entries as two kinds of row: product rows, and a progress row for any entry whose
 * goods name is empty. Binding fills the image, store, name, tags and price, and hides the
 * optional text views when their strings are empty. Two flags track paging. loading is raised when
 * the last row of a list of at least twelve entries is bound while more pages remain; resetLoading
 * clears it after redrawing, and setHasMore(false) stops it from being raised.
 */
package com.torvovik.tripforu.travelMall;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.utility.OnItemClickListener;
import com.torvovik.tripforu.R;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Goods> goods;
    private OnItemClickListener listener;
    private OnGoodsClickListener loadMoreListener;

    /**
     * Set in onBindViewHolder and cleared only by resetLoading, so once raised it stays true until
     * resetLoading runs.
     */
    private boolean loading = false;
    private boolean hasMore = true;

    public GoodsAdapter(Context context, List<Goods> goods) {
        this.context = context;
        this.goods = goods;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreListener(OnGoodsClickListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 for a named entry and 1 for an unnamed one. It produces no
        // other value, so the exception only fires if the two methods get out of step.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_item_travel_mall_goods,
                    parent,
                    false
            );
            return new GoodsViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type "+viewType+" + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // All five conditions must hold. With 20 entries, binding position 19 raises the flag if
        // hasMore is true, nothing is loading and a listener is set. Binding position 18 does not
        // raise it, and neither does any position in a list of 11 or fewer.
        if (position > 10 && (position >= getItemCount() - 1) && hasMore && !loading && loadMoreListener != null) {
            loading = true;
        }
        // Loading rows fail this check and are left as inflated.
        if (holder instanceof GoodsViewHolder) {
            Goods goods = getGoods(position);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_without_image_logo_large)
                    .error(R.drawable.bg_without_image_logo_large);
            // An empty or null URL loads the placeholder directly. Otherwise the placeholder shows
            // while the image loads, and again if the request fails.
            if (goods.imageUrl != null && !goods.imageUrl.equals("")) {
                Glide.with(this.context)
                        .load(goods.imageUrl)
                        .apply(options)
                        .into(((GoodsViewHolder) holder).imageView);
            } else {
                Glide.with(this.context)
                        .load(R.drawable.bg_without_image_logo_large)
                        .into(((GoodsViewHolder) holder).imageView);
            }
            // storeName, tagA, tagB and goodsName must be non-null, since equals is called on each
            // of them.
            if (goods.storeName.equals("")) ((GoodsViewHolder) holder).storeName.setVisibility(View.GONE);
            else {
                ((GoodsViewHolder) holder).storeName.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).storeName.setText(goods.storeName);
            }
            ((GoodsViewHolder) holder).goodsName.setText(goods.goodsName);
            // tagA and tagB are hidden when empty and set visible again otherwise, because views
            // are recycled.
            if (goods.tagA.equals("")) ((GoodsViewHolder) holder).tagA.setVisibility(View.GONE);
            else {
                ((GoodsViewHolder) holder).tagA.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).tagA.setText(goods.tagA);
            }
            if (goods.tagB.equals("")) ((GoodsViewHolder) holder).tagB.setVisibility(View.GONE);
            else {
                ((GoodsViewHolder) holder).tagB.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).tagB.setText(goods.tagB);
            }
            ((GoodsViewHolder) holder).price.setText(goods.price);
            ((GoodsViewHolder) holder).itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is the one captured at bind time, and the listener must
                            // be set before a click.
                            listener.onItemClick(position);
                        }
                    }
            );
        }
    }

    // Entries without a goods name are shown as the loading row
    @Override
    public int getItemViewType(int position) {
        if (goods.get(position).goodsName.equals("")) return 1;
        return 0;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public Goods getGoods(int position) {
        return goods.get(position);
    }

    /**
     * Redraws first, then clears the flag so that the next bind of the last row can raise it
     * again.
     */
    public void resetLoading() {
        notifyDataSetChanged();
        loading = false;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView storeName;
        private TextView goodsName;
        private TextView tagA;
        private TextView tagB;
        private TextView price;

        public GoodsViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.goodsImageView);
            storeName = (TextView) view.findViewById(R.id.storeNameTextView);
            goodsName = (TextView) view.findViewById(R.id.goodsNameTextView);
            tagA = (TextView) view.findViewById(R.id.tagATextView);
            tagB = (TextView) view.findViewById(R.id.tagBTextView);
            price = (TextView) view.findViewById(R.id.priceTextView);
        }
    }

    public static class LoadViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public LoadViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    interface OnGoodsClickListener {

    }

}
