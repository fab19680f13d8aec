/*
 * Shows one spot's details as a fixed eight-row list: a header with the photo and action links at
 * position 0, a goods row at position 2, and info rows at positions 1 and 3 to 7. getItemViewType
 * maps each position to a holder type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the single SpotDetail passed to the constructor. Header and
 * website taps are sent to the listener from setOnItemClickListener as a string tag plus the
 * SpotDetail, so that listener has to be set before rows can be tapped.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.schedule.portraitEdit.SupplierSaleItemAdapter;
import com.torvovik.tripforu.utility.SetUpLayoutManager;

public class ShareSpotDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The one record every row reads from. Rows are never added or removed, since getItemCount is
     * fixed.
     */
    private SpotDetail spotDetail;

    // 項目類型
    private final static int TYPE_HEADER = 0;
    /**
     * Used for every position other than 0 and 2.
     */
    private final static int TYPE_MIDDLE = 1;
    /**
     * Used only for position 2.
     */
    private final static int TYPE_GOODS = 2;

    public interface OnItemClickListener{

    }

    /**
     * Receives the tags Image, RelatedArticle, MorePhoto, Favorite and Website, each with the
     * current spotDetail.
     */
    public NewSpotDetailAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(NewSpotDetailAdapter.OnItemClickListener listener){

        this.listener = listener;

    }

    // Constructor
    public ShareSpotDetailAdapter(Context context, SpotDetail spotDetail) {

        this.context = context;
        this.spotDetail = spotDetail;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a viewType outside the three constants, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {

            case TYPE_HEADER :
                //取得單獨某項的view
                View viewSpotDetailHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_spot_detail_header_new, parent, false);
                viewHolder = new SpotDetailHeaderViewHolder(viewSpotDetailHeader);

                break;
            case TYPE_MIDDLE :
                //取得單獨某項的view
                View viewSpotDetail = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_new, parent, false);
                viewHolder = new SpotDetailViewHolder(viewSpotDetail);

                break;
            case TYPE_GOODS :
                //取得單獨某項的view
                View viewSpotDetailGoods = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_goods, parent, false);
                viewHolder = new SpotDetailGoodsViewHolder(viewSpotDetailGoods);

                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // 用if個別處理

        if (holder instanceof SpotDetailHeaderViewHolder){

            // Zero width and zero height mean there is no photo, so a bundled drawable is loaded
            // instead. Which drawable depends on index, and an index other than 0 or 1 loads
            // nothing into photoImage.
            int imgWidth = spotDetail.imgWidth;

            // 判斷是沒有圖片的情況
            if (spotDetail.imgHeight == 0 && imgWidth == 0){

                // 固定會顯示景點的logo
                if (spotDetail.index == 0){

                    Glide.with(context)
                            .load(R.drawable.bg_without_image_logo_large)
                            .apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large))
                            .into(((SpotDetailHeaderViewHolder) holder).photoImage);

                } else if (spotDetail.index == 1){

                    Glide.with(context)
                            .load(R.drawable.bg_without_image_logo_google_large)
                            .apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_google_large))
                            .into(((SpotDetailHeaderViewHolder) holder).photoImage);

                }

            } else {

                // The no-image logo shows while the remote photo loads. With index 0 the URL ends
                // with pointId; with index 1 memo is passed as the photo reference.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_without_image_logo_large);

                if (spotDetail.index == 0){

                    Log.d("喔啊喔一", spotDetail.pointId);

                    Glide.with(context)
                            .load("http://www.spotphotos.example/api/PointImage/" + spotDetail.pointId)
                            .apply(options)
                            .into(((SpotDetailHeaderViewHolder) holder).photoImage);

                } else if (spotDetail.index == 1){

                    Glide.with(context)
                            .load("https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + spotDetail.memo + "&key=YOUR_GOOGLE_API_KEY")
                            .apply(options)
                            .into(((SpotDetailHeaderViewHolder) holder).photoImage);

                }

            }

            // 設定spotDetailHeaderView的元件監聽器（onClick）
            ((SpotDetailHeaderViewHolder) holder).photoImage.setOnClickListener(new View.OnClickListener() {
                // The click handlers are attached again on every bind. They read the spotDetail
                // field when tapped and pass it with a fixed tag.
                @Override
                public void onClick(View v) {

                    listener.onItemClick("Image", spotDetail);

                }
            });

            ((SpotDetailHeaderViewHolder) holder).relatedArticleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick("RelatedArticle", spotDetail);

                }
            });

            ((SpotDetailHeaderViewHolder) holder).morePhotoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick("MorePhoto", spotDetail);

                }
            });

            ((SpotDetailHeaderViewHolder) holder).favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick("Favorite", spotDetail);

                }
            });


        } else if (holder instanceof SpotDetailViewHolder){

            ((SpotDetailViewHolder) holder).descriptionText.setVisibility(View.VISIBLE);
            ((SpotDetailViewHolder) holder).ratingBar.setVisibility(View.GONE);

            // Middle rows are told apart only by position. The visibility reset above is needed
            // because a holder last bound as the star row (7) would otherwise keep its description
            // hidden.
            switch (position){

                // Positions 0 and 2 never get this holder type, and the count stops at 7, so these
                // labels do nothing.
                case 0 :
                case 2 :
                default :

                    break;

                // 不是第0個項目，也不是第2個項目 => !isHeaderPosition(position) && !isGoodsPosition(position)
                case 1 :
                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_website);
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.official_website));

                    // An empty url shows the no-info text, and a non-empty one is shown in the
                    // link colour. The website click handler is attached in both cases.
                    if (spotDetail.url.equals("")){

                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.no_info));

                    } else {

                        ((SpotDetailViewHolder) holder).descriptionText.setText(spotDetail.url);
                        ((SpotDetailViewHolder) holder).descriptionText.setTextColor(context.getResources().getColor(R.color.mina_new_light_lake_blue));

                    }

                    // 加入官方網站的onClick
                    ((SpotDetailViewHolder) holder).descriptionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            listener.onItemClick("Website", spotDetail);

                        }
                    });

                    break;
                // The name is shown as is, with no empty check, unlike the rows that follow.
                case 3 :
                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_spot_name);
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.original_name));
                    ((SpotDetailViewHolder) holder).descriptionText.setText(spotDetail.name);
                    break;
                case 4 :
                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_address);
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.address));

                    // The address, phone and opening-time rows follow one rule: an empty string
                    // shows no_info, and any other value is shown raw.
                    if (spotDetail.address.equals("")){

                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.no_info));

                    } else {

                        ((SpotDetailViewHolder) holder).descriptionText.setText(spotDetail.address);

                    }

                    break;
                case 5 :
                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_phone);
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.phone));

                    if (spotDetail.telephone.equals("")){

                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.no_info));

                    } else {

                        ((SpotDetailViewHolder) holder).descriptionText.setText(spotDetail.telephone);

                    }

                    break;
                case 6 :
                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_open_time);
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.opening_time));

                    if (spotDetail.openTime.equals("")){

                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.no_info));

                    } else {

                        ((SpotDetailViewHolder) holder).descriptionText.setText(spotDetail.openTime);

                    }

                    break;
                // The star row swaps the description for the rating bar.
                case 7 :
                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_star_level);
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.star_level));

                    ((SpotDetailViewHolder) holder).descriptionText.setVisibility(View.GONE);

                    ((SpotDetailViewHolder) holder).ratingBar.setVisibility(View.VISIBLE);

                    // A null or empty starLevel gives zero stars. Any other value is parsed with
                    // Float.valueOf, so "3.5" fills three and a half stars.
                    if (spotDetail.starLevel != null){

                        // 取得評分的星星
                        if (spotDetail.starLevel.equals("")){

                            ((SpotDetailViewHolder) holder).ratingBar.setRating(0.0f);


                        } else {

                            ((SpotDetailViewHolder) holder).ratingBar.setRating(Float.valueOf(spotDetail.starLevel));

                        }

                    } else {

                        ((SpotDetailViewHolder) holder).ratingBar.setRating(0.0f);

                    }

                    break;
            }

        } else if (holder instanceof SpotDetailGoodsViewHolder){

            // 設定Layout Manager
            SetUpLayoutManager.setUp(context, ((SpotDetailGoodsViewHolder) holder).goodsRecyclerView);

            // Goods are filled only for index 0. For other indices the row is left as inflated,
            // apart from its layout manager.
            if (spotDetail.index == 0){

                // 假如包含商品
                if (spotDetail.saleItems != null){

                    // A null list and an empty list both show noInfoText. Otherwise a new
                    // SupplierSaleItemAdapter over saleItems is set on the inner list on each
                    // bind.
                    if (spotDetail.saleItems.size() == 0){

                        ((SpotDetailGoodsViewHolder) holder).noInfoText.setVisibility(View.VISIBLE);

                    } else {

                        ((SpotDetailGoodsViewHolder) holder).noInfoText.setVisibility(View.GONE);

                        // 建立SupplierSaleItemAdapter
                        SupplierSaleItemAdapter supplierSaleItemAdapter = new SupplierSaleItemAdapter(context, spotDetail.saleItems);

                        // 設定Recycler Adapter
                        ((SpotDetailGoodsViewHolder) holder).goodsRecyclerView.setAdapter(supplierSaleItemAdapter);

                    }

                } else {

                    ((SpotDetailGoodsViewHolder) holder).noInfoText.setVisibility(View.VISIBLE);

                }

            }

        }

    }

    // 根據傳進來的位置來決定要用哪種項目想法類型
    @Override
    public int getItemViewType(int position) {

        // For example, position 0 gives TYPE_HEADER, 2 gives TYPE_GOODS, and 5 gives TYPE_MIDDLE.
        if (isHeaderPosition(position)){

            return TYPE_HEADER;

        } else if (isGoodsPosition(position)){

            return TYPE_GOODS;

        } else {

            return TYPE_MIDDLE;

        }

    }

    // 是否頭第0個項目
    private boolean isHeaderPosition(int position) {

        return position == 0;

    }

    // 是否未第2個項目
    private boolean isGoodsPosition(int position) {

        return position == 2;

    }

    // 回傳總共的數量
    @Override
    public int getItemCount() {

        // Fixed at eight rows, positions 0 to 7, which matches the cases in onBindViewHolder.
        // Changing the count needs matching cases there.
        return 8;

    }

    // Holder - spotDetailHeaderView
    public static class SpotDetailHeaderViewHolder extends RecyclerView.ViewHolder{

        // 宣告spotDetailHeaderView的元件
        private Button favoriteButton;
        private ImageView photoImage;
        private TextView relatedArticleText;
        private TextView morePhotoText;

        // 建構子
        public SpotDetailHeaderViewHolder(final View itemView) {
            super(itemView);

            // 找到spotDetailHeaderView的元件
            favoriteButton = (Button) itemView.findViewById(R.id.favoriteButton);
            // Views are looked up once per inflated layout. The adapter reads these private fields
            // directly because the holder is nested in it.
            photoImage = (ImageView) itemView.findViewById(R.id.spotPhotoImage);
            relatedArticleText = (TextView) itemView.findViewById(R.id.relatedArticleText);
            morePhotoText = (TextView) itemView.findViewById(R.id.morePhotoText);

        }

    }

    // Holder - spotDetailView
    public static class SpotDetailViewHolder extends RecyclerView.ViewHolder{

        // 宣告spotDetailView的元件
        private ImageView iconImage;
        private TextView titleText;
        private TextView descriptionText;
        private RatingBar ratingBar;

        // 建構子
        public SpotDetailViewHolder(final View itemView) {
            super(itemView);

            // 找到spotDetailView的元件
            iconImage = (ImageView) itemView.findViewById(R.id.SpotDetailNewIconImage);
            titleText = (TextView) itemView.findViewById(R.id.SpotDetailTitleText);
            descriptionText = (TextView) itemView.findViewById(R.id.SpotDetailDescriptionText);
            // The description and the rating bar share one row, and onBindViewHolder chooses which
            // one is visible.
            ratingBar = (RatingBar) itemView.findViewById(R.id.SpotDetailRatingBar);

        }

    }

    // Holder - spotDetailGoodsView
    public static class SpotDetailGoodsViewHolder extends RecyclerView.ViewHolder{

        // 宣告spotDetailGoodsView的元件
        private RecyclerView goodsRecyclerView;
        private TextView noInfoText;

        // 建構子
        public SpotDetailGoodsViewHolder(final View itemView) {
            super(itemView);

            // 找到goodsView的元件
            goodsRecyclerView = (RecyclerView) itemView.findViewById(R.id.goodsRecyclerView);
            // Shown in place of the goods list when there are no sale items.
            noInfoText = (TextView) itemView.findViewById(R.id.noInfoText);

        }

    }

}
