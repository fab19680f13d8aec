/*
 * Shows one spot as a fixed list of eight rows: row 0 is a header with a photo and action buttons,
 * row 2 lists the spot's sale items, and the remaining rows each show one labeled fact.
 * getItemViewType maps each position to one of three view types, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it from the single shared spot by holder class and
 * position. Every tap is reported as a string tag plus the spot through the listener, which the
 * caller must set before any row is tapped. Fields are read only at bind time, so a caller that
 * changes the spot calls refresh to redraw.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.textGenerator;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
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

public class NewTextGeneratorSpotDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tags passed as button are "Image", "RelatedArticle", "MorePhoto", "Share", "Navigation",
     * "AddSpot" and "Website".
     */
    public interface OnItemClickListener{

        void onItemClick(String button, SpotDetail spot);
    }

    /**
     * Null until setOnItemClickListener is called; every click handler calls it without a check,
     * so a tap before then throws NullPointerException.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.listener = listener;
    }

    private Context context;
    /**
     * The one spot behind all eight rows.
     */
    private SpotDetail spot;
    private String label;

    public NewTextGeneratorSpotDetailAdapter(Context context, SpotDetail spot, String label){

        this.context = context;
        this.spot = spot;
        this.label = label;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only types 0 to 2 come from getItemViewType, so the null branch is not reached for this
        // adapter's positions.
        switch (viewType) {

            case 0:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_header_new, parent, false);
                return new SpotDetailHeaderViewHolder(headerView);

            case 1:
                View otherInfoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_new, parent, false);
                return new SpotDetailViewHolder(otherInfoView);

            case 2:
                View goodsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_goods, parent, false);
                return new SpotDetailGoodsViewHolder(goodsView);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof SpotDetailHeaderViewHolder){

            SpotDetailHeaderViewHolder header = (SpotDetailHeaderViewHolder) holder;

            // Width and height are used only as a presence test: when both are 0 a bundled logo is
            // shown, otherwise a remote image is loaded. For example, width 0 and height 300 takes
            // the remote branch.
            int imageWidthInDb = spot.imgWidth;
            int imageHeightInDb = spot.imgHeight;

            if(imageHeightInDb == 0 && imageWidthInDb == 0){

                // spot.index picks the image source: 0 for the app's own image service, 1 for
                // Google. Any other value loads nothing in either branch.
                if(spot.index == 0){

                    Glide.with(context)
                            .load(R.drawable.bg_without_image_logo_large)
                            .apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large))
                            .into(header.photoImage);
                }
                else if(spot.index == 1){

                    Glide.with(context)
                            .load(R.drawable.bg_without_image_logo_google_large)
                            .apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_google_large))
                            .into(header.photoImage);
                }
            }
            else{

                if(spot.index == 0){

                    // The image address is built from pointId, with the same logo as placeholder
                    // while loading or on failure.
                    String forUImageUrl = "http://www.travel-host.example/api/PointImage/" + spot.pointId;

                    Glide.with(context)
                            .load(forUImageUrl)
                            .apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large))
                            .into(header.photoImage);
                }
                else if(spot.index == 1){

                    // Requests a Google Place Photo at most 400 pixels wide, using memo as the
                    // photo reference.
                    String googleImageUrl = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + spot.memo + "&key=YOUR_GOOGLE_API_KEY";

                    Glide.with(context)
                            .load(googleImageUrl)
                            .apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_google_large))
                            .into(header.photoImage);
                }
            }


            // Click listeners are set again on every bind, so each one always reports the current
            // spot.
            header.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick("Image", spot);
                }
            });

            header.relatedArticleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick("RelatedArticle", spot);
                }
            });

            header.morePhotoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick("MorePhoto", spot);
                }
            });

            // The button label reflects spot.enabled: enabled shows remove, otherwise add. The tap
            // itself only reports "AddSpot"; the caller changes enabled and calls refresh to flip
            // the label.
            if(spot.enabled){

                header.addSpotButton.setText(context.getResources().getString(R.string.remove));
                header.addSpotButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_orange);
            }
            else{

                header.addSpotButton.setText(context.getResources().getString(R.string.add));
                header.addSpotButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue);
            }

            header.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick("Share", spot);
                }
            });

            header.navigationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick("Navigation", spot);
                }
            });

            header.addSpotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick("AddSpot", spot);
                }
            });

        }
        else if(holder instanceof SpotDetailViewHolder){

            ((SpotDetailViewHolder) holder).descriptionText.setVisibility(View.VISIBLE);
            ((SpotDetailViewHolder) holder).ratingBar.setVisibility(View.GONE);
            // Position picks the fact shown. Position 2 is the goods type and never reaches here,
            // so the cases cover every other info row.
            switch (position){

                case 1:

                    SpotDetailViewHolder websiteViewHolder = (SpotDetailViewHolder) holder;

                    websiteViewHolder.iconImage.setBackgroundResource(R.drawable.ic_spot_detail_website);
                    websiteViewHolder.titleText.setText(context.getResources().getString(R.string.official_website));

                    // url must be non-null, since equals is called on it; an empty value shows the
                    // no-info text.
                    if(spot.url.equals("")) {

                        websiteViewHolder.descriptionText.setText(context.getResources().getString(R.string.no_info));
                    }
                    else{

                        websiteViewHolder.descriptionText.setText(spot.url);
                        websiteViewHolder.descriptionText.setTextColor(context.getResources().getColor(R.color.mina_new_light_lake_blue));
                    }

                    // The website tap is reported even when the row shows no-info text.
                    websiteViewHolder.descriptionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            listener.onItemClick("Website", spot);
                        }
                    });
                    break;

                case 3:

                    SpotDetailViewHolder nameViewHolder = (SpotDetailViewHolder) holder;

                    nameViewHolder.iconImage.setBackgroundResource(R.drawable.ic_spot_detail_spot_name);
                    nameViewHolder.titleText.setText(context.getResources().getString(R.string.original_name));
                    nameViewHolder.descriptionText.setText(spot.name);

                    break;

                case 4:

                    SpotDetailViewHolder addressViewHolder = (SpotDetailViewHolder) holder;

                    addressViewHolder.iconImage.setBackgroundResource(R.drawable.ic_spot_detail_address);
                    addressViewHolder.titleText.setText(context.getResources().getString(R.string.address));

                    if(spot.address.equals("")) {

                        addressViewHolder.descriptionText.setText(context.getResources().getString(R.string.no_info));
                    }
                    else{

                        addressViewHolder.descriptionText.setText(spot.address);
                    }

                    break;

                case 5:

                    SpotDetailViewHolder phoneViewHolder = (SpotDetailViewHolder) holder;

                    phoneViewHolder.iconImage.setBackgroundResource(R.drawable.ic_spot_detail_phone);
                    phoneViewHolder.titleText.setText(context.getResources().getString(R.string.phone));

                    if(spot.telephone.equals("")) {

                        phoneViewHolder.descriptionText.setText(context.getResources().getString(R.string.no_info));
                    }
                    else{

                        phoneViewHolder.descriptionText.setText(spot.telephone);
                    }

                    break;

                case 6:

                    SpotDetailViewHolder openTimeViewHolder = (SpotDetailViewHolder) holder;

                    openTimeViewHolder.iconImage.setBackgroundResource(R.drawable.ic_spot_detail_open_time);
                    openTimeViewHolder.titleText.setText(context.getResources().getString(R.string.opening_time));

                    if(spot.openTime.equals("")) {

                        openTimeViewHolder.descriptionText.setText(context.getResources().getString(R.string.no_info));
                    }
                    else{

                        openTimeViewHolder.descriptionText.setText(spot.openTime);
                    }

                    break;

                case 7:

                    SpotDetailViewHolder starLevelViewHolder = (SpotDetailViewHolder) holder;

                    starLevelViewHolder.iconImage.setBackgroundResource(R.drawable.ic_spot_detail_star_level);
                    starLevelViewHolder.titleText.setText(context.getResources().getString(R.string.star_level));
                    // Only this row hides the description and shows the rating bar. Every info row
                    // first restores the default visibilities, so recycled holders show correctly.
                    starLevelViewHolder.descriptionText.setVisibility(View.GONE);
                    starLevelViewHolder.ratingBar.setVisibility(View.VISIBLE);

                    // An empty star level shows zero stars; otherwise the text is parsed as a
                    // float, and non-numeric text throws NumberFormatException.
                    if(spot.starLevel.equals("")){

                        starLevelViewHolder.ratingBar.setRating(0);
                    }
                    else{
                        starLevelViewHolder.ratingBar.setRating(Float.valueOf(spot.starLevel));
                    }

                    break;
            }

        }
        else if(holder instanceof SpotDetailGoodsViewHolder){

            SpotDetailGoodsViewHolder goodsViewHolder = (SpotDetailGoodsViewHolder) holder;

            // A layout manager is attached on every bind of this row.
            SetUpLayoutManager.setupVertical(context, goodsViewHolder.goodsRecyclerView);

            // Only spots from the app's own source (index 0) show goods; for other sources the row
            // keeps its inflated state.
            if(spot.index == 0){

                // saleItems must be non-null; an empty list shows the no-info text instead of the
                // list.
                if(spot.saleItems.size() == 0){

                    goodsViewHolder.noInfoText.setVisibility(View.VISIBLE);
                }
                else{

                    goodsViewHolder.noInfoText.setVisibility(View.GONE);

                    SupplierSaleItemAdapter goodsAdapter = new SupplierSaleItemAdapter(context, spot.saleItems);
                    goodsViewHolder.goodsRecyclerView.setAdapter(goodsAdapter);
                }

            }

        }
    }

    /**
     * Position 0 maps to type 0 (header), position 2 to type 2 (goods), and every other position
     * to type 1 (info).
     */
    @Override
    public int getItemViewType(int position) {

        if(isHeaderPosition(position)){

            return 0;
        }
        else {

            if(isGoodsPosition(position)){

                return 2;
            }
            else{

                return 1;
            }
        }
    }

    private boolean isHeaderPosition(int position){

        if(position == 0){

            return true;
        }
        else{

            return false;
        }
    }

    private boolean isGoodsPosition(int position){

        if(position == 2){

            return true;
        }
        else{

            return false;
        }
    }

    @Override
    public int getItemCount() {

        // Always eight rows, whatever data the spot holds, matching positions 0 to 7 handled in
        // onBindViewHolder.
        return 8;
    }

    /**
     * Header row views: the photo, two text links and three action buttons.
     */
    public static class SpotDetailHeaderViewHolder extends RecyclerView.ViewHolder{

        private ImageView photoImage;
        private TextView relatedArticleText;
        private TextView morePhotoText;
        private Button shareButton;
        private Button navigationButton;
        private Button addSpotButton;

        public SpotDetailHeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            photoImage = itemView.findViewById(R.id.SpotDetailHeaderSpotPhotoImage);
            relatedArticleText = itemView.findViewById(R.id.SpotDetailHeaderRelatedArticleText);
            morePhotoText = itemView.findViewById(R.id.SpotDetailHeaderMorePhotoText);
            shareButton = itemView.findViewById(R.id.SpotDetailHeaderShareButton);
            navigationButton = itemView.findViewById(R.id.SpotDetailHeaderNavigationButton);
            addSpotButton = itemView.findViewById(R.id.SpotDetailHeaderAddSpotButton);
        }
    }

    /**
     * Info row views. The rating bar is shown only on the star-level row; the description is shown
     * on the others.
     */
    public static class SpotDetailViewHolder extends RecyclerView.ViewHolder{

        private ImageView iconImage;
        private TextView titleText;
        private TextView descriptionText;
        private RatingBar ratingBar;

        public SpotDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            iconImage = itemView.findViewById(R.id.SpotDetailNewIconImage);
            titleText = itemView.findViewById(R.id.SpotDetailTitleText);
            descriptionText = itemView.findViewById(R.id.SpotDetailDescriptionText);
            ratingBar = itemView.findViewById(R.id.SpotDetailRatingBar);
        }
    }

    /**
     * Goods row views: a nested list of sale items and a no-info text.
     */
    public static class SpotDetailGoodsViewHolder extends RecyclerView.ViewHolder{

        private RecyclerView goodsRecyclerView;
        private TextView noInfoText;

        public SpotDetailGoodsViewHolder(@NonNull View itemView) {
            super(itemView);

            goodsRecyclerView = itemView.findViewById(R.id.goodsRecyclerView);
            noInfoText = itemView.findViewById(R.id.noInfoText);
        }
    }

    /**
     * Rebinds all eight rows so they pick up changes to the shared spot.
     */
    public void refresh() { notifyDataSetChanged(); }
}
