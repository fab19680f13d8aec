/*
 * Renders one SpotDetail as a fixed list of nine rows in a RecyclerView. Row 0 is a header with
 * the photo and action buttons, row 3 holds a nested list of sale items, and each other row shows
 * one labelled field. getItemViewType maps each position to one of three view types,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder from the one shared spotDetail. spotDetail.index decides the photo source and whether
 * sale items appear: 0 is a self-built spot and 1 is a Google place. Every tap goes to
 * onItemClickListener as a string tag plus the spot.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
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

/**
 * The context, spot and intentAction are fixed at construction and there is no setter for them, so
 * showing a different spot needs a new adapter.
 */
public class NewSpotDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private SpotDetail spotDetail;
    /**
     * Compared with "Non" and "FindSpot" each time the header binds, so it must not be null.
     */
    private String intentAction;


    /**
     * One callback receives the taps from every row. itemTag names the control that was tapped:
     * Image, RelatedArticle, MorePhoto, Share, Navigation, AddSpot, Website or Blogger.
     */
    public interface OnItemClickListener {
        void onItemClick(String itemTag, SpotDetail item);
    }

    public void setOnItemClickListener(NewSpotDetailAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Each click handler calls this without a null check, so the listener must be set before the
     * user can tap anything.
     */
    public NewSpotDetailAdapter.OnItemClickListener onItemClickListener;


    /**
     * getItemViewType returns these view type codes and onCreateViewHolder switches on them; each
     * code maps to one layout and one holder class.
     */
    private static final int HEADER_NEW = 0;
    private static final int CONTENT_NEW = 1;
    private static final int CONTENT_GOODS = 2;


    public NewSpotDetailAdapter(Context context, SpotDetail spotDetail, String intentAction) {

        this.context = context;
        this.spotDetail = spotDetail;
        this.intentAction = intentAction;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Only the three codes from getItemViewType reach this switch. The trailing null is
        // returned only for any other code.
        switch (viewType) {
            case HEADER_NEW: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_header_new, parent, false);
                return new SpotDetailHeaderViewHolder(view);
            }
            case CONTENT_NEW: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_new, parent, false);
                return new SpotDetailViewHolder(view);
            }

            case CONTENT_GOODS: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_goods, parent, false);
                return new SpotDetailGoodsViewHolder(view);
            }
        }
        return null;
    }

    /**
     * Branches on the holder class rather than on the view type. Content rows then switch on the
     * adapter position, so the field a row shows depends on its fixed place among the nine rows.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Header View
        if (holder instanceof SpotDetailHeaderViewHolder) {

            // 商家或景點 : 沒有貼圖時
            if (spotDetail.imgWidth == 0 && spotDetail.imgHeight == 0) {
                // 自建景點
                if (spotDetail.index == 0)
                    Glide.with(context).load(R.drawable.bg_without_image_logo_large).apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large)).into(((SpotDetailHeaderViewHolder) holder).spotPhotoImage);
                    // Google景點
                else if (spotDetail.index == 1)
                    Glide.with(context).load(R.drawable.bg_without_image_logo_google_large).apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_google_large)).into(((SpotDetailHeaderViewHolder) holder).spotPhotoImage);

            } else {

                // 自建景點
                if (spotDetail.index == 0) {

                    // Reached only when the spot has a non-zero image width or height; a width and
                    // height of both 0 show the fixed logo drawable instead. A self-built spot's
                    // photo is fetched from the spot server by pointId, with the plain logo as
                    // placeholder while it loads. An index other than 0 or 1 loads nothing into
                    // the image.
                    String spotPhotoUrl = "http://api.spots.example/api/PointImage/" + spotDetail.pointId;

                    Glide.with(context).load(spotPhotoUrl).apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large)).into(((SpotDetailHeaderViewHolder) holder).spotPhotoImage);
                }
                // Google景點
                else if (spotDetail.index == 1) {

                    // For a Google place, memo is used as the photo reference, and the photo is
                    // requested at most 400 pixels wide.
                    String spotPhotoUrl = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + spotDetail.memo + "&key=YOUR_GOOGLE_API_KEY";

                    Glide.with(context).load(spotPhotoUrl).apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_google_large)).into(((SpotDetailHeaderViewHolder) holder).spotPhotoImage);
                }
            }

            // 按下景點圖片
            ((SpotDetailHeaderViewHolder) holder).spotPhotoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every header control passes the same spotDetail; only the tag differs.
                    onItemClickListener.onItemClick("Image", spotDetail);
                }
            });

            // 相關部落客文章
            ((SpotDetailHeaderViewHolder) holder).relatedArticleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick("RelatedArticle", spotDetail);
                }
            });

            // 更多相片
            ((SpotDetailHeaderViewHolder) holder).morePhotoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick("MorePhoto", spotDetail);
                }
            });

            // With "Non" or "FindSpot" the add block is set to GONE. For any other value it keeps
            // the visibility given in the layout file.
            Log.i("DevTag", "NewSpotDetailAdapter - Intent Action : " + intentAction);

            // 隱藏加入區塊
            if (intentAction.equals("Non") || intentAction.equals("FindSpot"))
                ((SpotDetailHeaderViewHolder) holder).addLayout.setVisibility(View.GONE);


            // 分享
            ((SpotDetailHeaderViewHolder) holder).shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick("Share", spotDetail);
                }
            });

            // 導航
            ((SpotDetailHeaderViewHolder) holder).navigationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick("Navigation", spotDetail);
                }
            });

            // 加入
            ((SpotDetailHeaderViewHolder) holder).addSpotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick("AddSpot", spotDetail);
                }
            });


        }
        // New Content View
        else if (holder instanceof SpotDetailViewHolder) {

            ((SpotDetailViewHolder) holder).descriptionText.setVisibility(View.VISIBLE);
            ((SpotDetailViewHolder) holder).ratingBar.setVisibility(View.GONE);
            // Each bind first makes the description visible and hides the rating, because holders
            // are recycled between positions and row 8 reverses both. The switch then sets the
            // icon, title and text for positions 1, 2 and 4 to 8; position 0 is the header and
            // position 3 is the goods type.
            switch (position) {

                case 1: {
                    // 官網
                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_website);

                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.official_website));


                    // A null or empty URL shows the no-info string, and a present URL is drawn in
                    // the link colour. In both cases a tap is sent with the Website tag.
                    if (spotDetail.url != null && !spotDetail.url.equals("")) {
                        ((SpotDetailViewHolder) holder).descriptionText.setText(spotDetail.url);

                        ((SpotDetailViewHolder) holder).descriptionText.setTextColor(context.getResources().getColor(R.color.mina_new_light_lake_blue));
                    } else
                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.no_info));


                    // 按下 連結
                    ((SpotDetailViewHolder) holder).descriptionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onItemClick("Website", spotDetail);
                        }
                    });

                    break;
                }

                // The blogger's name is shown, not a URL. LinkMovementMethod lets the text react
                // to link spans, and a tap is sent with the Blogger tag even when no name is set.
                case 2: {
                    // 部落客
                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_blogger);

                    // 標題
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.blogger_suggest));


                    // 部落客名稱
                    if (spotDetail.bloggerName != null && !spotDetail.bloggerName.equals("")) {
                        ((SpotDetailViewHolder) holder).descriptionText.setText(spotDetail.bloggerName);

                        ((SpotDetailViewHolder) holder).descriptionText.setTextColor(context.getResources().getColor(R.color.mina_new_light_lake_blue));

                        ((SpotDetailViewHolder) holder).descriptionText.setMovementMethod(LinkMovementMethod.getInstance());

                    } else
                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.no_info));


                    // 按下 部落客連結
                    ((SpotDetailViewHolder) holder).descriptionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onItemClick("Blogger", spotDetail);
                        }
                    });

                    break;
                }
                // The name is shown as it is, with no no-info fallback, unlike the other text
                // rows.
                case 4: {

                    // 名稱
                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_spot_name);

                    // 標題
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.original_name));

                    ((SpotDetailViewHolder) holder).descriptionText.setText(spotDetail.name);


                    break;
                }

                case 5: {

                    // 地址
                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_address);

                    // 標題
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.address));

                    // 地址
                    if (spotDetail.address != null && !spotDetail.address.equals("")) {


                        ((SpotDetailViewHolder) holder).descriptionText.setText(spotDetail.address);
                    } else
                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.no_info));

                    break;
                }
                case 6: {

                    // 電話
                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_phone);

                    // 標題
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.phone));

                    // 電話
                    if (spotDetail.telephone != null && !spotDetail.telephone.equals(""))
                        ((SpotDetailViewHolder) holder).descriptionText.setText(spotDetail.telephone);
                    else
                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.no_info));

                    break;
                }

                case 7: {

                    // 營業時間
                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_open_time);

                    // 標題
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.opening_time));

                    // 營業時間
                    if (spotDetail.openTime != null && !spotDetail.openTime.equals("")) {
                        // Opening times arrive with <br> separators, and each one becomes the
                        // system line separator. For example, "Mon 9-17<br>Tue 9-17" shows on two
                        // lines.
                        String newLine = System.getProperty("line.separator");

                        String description = spotDetail.openTime.replaceAll("<br>", newLine);

                        ((SpotDetailViewHolder) holder).descriptionText.setText(description);
                    } else
                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.no_info));

                    break;
                }

                case 8: {

                    // 星級
                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_star_level);

                    // 標題
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.star_level));

                    // 隱藏描述
                    ((SpotDetailViewHolder) holder).descriptionText.setVisibility(View.GONE);

                    // 顯示評分
                    ((SpotDetailViewHolder) holder).ratingBar.setVisibility(View.VISIBLE);

                    // 星級
                    if (spotDetail.starLevel != null) {

                        // starLevel can hold the text "null" as well as a real null. Both, and the
                        // empty string, give 0 stars, while "4.5" is parsed by Float.valueOf and
                        // shows four and a half stars. Any other text that is not a number throws
                        // NumberFormatException here.
                        if (!spotDetail.starLevel.equals("null") && !spotDetail.starLevel.equals("")) {
                            ((SpotDetailViewHolder) holder).ratingBar.setRating(Float.valueOf(spotDetail.starLevel));
                        } else
                            ((SpotDetailViewHolder) holder).ratingBar.setRating(0f);
                    } else
                        ((SpotDetailViewHolder) holder).ratingBar.setRating(0f);
                }
            }
        }
        // Goods View
        else if (holder instanceof SpotDetailGoodsViewHolder) {

            // The nested list gets a vertical layout manager on every bind, before any adapter is
            // attached to it.
            SetUpLayoutManager.setupVertical(context, ((SpotDetailGoodsViewHolder) holder).goodsRecyclerView);

            // 自建景點
            if (spotDetail.index == 0) {
                // Sale items are shown only for self-built spots, index 0; for other indexes
                // noInfoText keeps its layout visibility and no adapter is set. A null or empty
                // list shows noInfoText. Otherwise the items go to a new SupplierSaleItemAdapter.
                if (spotDetail.saleItems!=null) {
                    if (spotDetail.saleItems.size() == 0) {
                        ((SpotDetailGoodsViewHolder) holder).noInfoText.setVisibility(View.VISIBLE);

                    } else {

                        ((SpotDetailGoodsViewHolder) holder).noInfoText.setVisibility(View.GONE);

                        SupplierSaleItemAdapter supplierSaleItemAdapter = new SupplierSaleItemAdapter(context, spotDetail.saleItems);

                        ((SpotDetailGoodsViewHolder) holder).goodsRecyclerView.setAdapter(supplierSaleItemAdapter);
                    }
                }else
                    ((SpotDetailGoodsViewHolder) holder).noInfoText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The mapping is fixed: position 0 is the header, position 3 is the goods list, and positions
     * 1, 2 and 4 to 8 are content rows.
     */
    @Override
    public int getItemViewType(int position) {

        if (isHeaderPosition(position))
            return HEADER_NEW;
        else if (isGoodsPosition(position))
            return CONTENT_GOODS;
        else
            return CONTENT_NEW;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    private boolean isGoodsPosition(int position) {
        return position == 3;
    }


    @Override
    public int getItemCount() {
        // Always nine rows, whatever data the spot holds; positions 0 to 8 match the branches in
        // onBindViewHolder.
        return 9;
    }


    /**
     * Holds the photo, the related-article and more-photo texts, the three action buttons, and the
     * add block that intentAction can hide.
     */
    public static class SpotDetailHeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView spotPhotoImage;
        private TextView relatedArticleText, morePhotoText;
        private Button shareButton, navigationButton, addSpotButton;
        private ConstraintLayout addLayout;

        public SpotDetailHeaderViewHolder(View itemView) {
            super(itemView);

            spotPhotoImage = itemView.findViewById(R.id.SpotDetailHeaderSpotPhotoImage);
            relatedArticleText = itemView.findViewById(R.id.SpotDetailHeaderRelatedArticleText);
            morePhotoText = itemView.findViewById(R.id.SpotDetailHeaderMorePhotoText);
            shareButton = itemView.findViewById(R.id.SpotDetailHeaderShareButton);
            navigationButton = itemView.findViewById(R.id.SpotDetailHeaderNavigationButton);
            addLayout = itemView.findViewById(R.id.SpotDetailHeaderAddLayout);
            addSpotButton = itemView.findViewById(R.id.SpotDetailHeaderAddSpotButton);
        }

    }


    /**
     * One holder type serves every content row. The adapter swaps its icon and title, and shows
     * either the description text or the rating bar.
     */
    public static class SpotDetailViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconImage;
        private TextView titleText, descriptionText;
        private RatingBar ratingBar;


        public SpotDetailViewHolder(View itemView) {
            super(itemView);

            iconImage = itemView.findViewById(R.id.SpotDetailNewIconImage);
            titleText = itemView.findViewById(R.id.SpotDetailTitleText);
            descriptionText = itemView.findViewById(R.id.SpotDetailDescriptionText);
            ratingBar = itemView.findViewById(R.id.SpotDetailRatingBar);
        }
    }

    /**
     * Holds the nested sale-item list and the text shown when there are no items.
     */
    public static class SpotDetailGoodsViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView goodsRecyclerView;
        private TextView noInfoText;

        public SpotDetailGoodsViewHolder(View itemView) {
            super(itemView);

            goodsRecyclerView = itemView.findViewById(R.id.goodsRecyclerView);
            noInfoText=itemView.findViewById(R.id.noInfoText);
        }
    }
}
