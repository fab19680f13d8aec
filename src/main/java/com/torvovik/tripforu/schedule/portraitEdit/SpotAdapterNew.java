/*
 * Builds the same two-section layout as SpotAdapter (header, index-0 spots, second header,
 * remaining spots), but an integer display mode, not a category string, picks the marker icons,
 * header styling, rating display and image sizing. Modes 1 to 5 map to the food, shopping, hotel,
 * spot and favorite drawable sets. There is no listener setter; callers assign the public
 * itemClickListener field directly, and onBindViewHolder calls it on each tap.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.utility.DynamicHeightImageView;
import com.torvovik.tripforu.utility.ScrollingTextView;

import java.util.List;

public class SpotAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SpotDetail> spots;
    public OnItemClickListener itemClickListener;
    /**
     * Places the second header at position firstSectionCount + 1 and drives getSpotDetail.
     */
    private int firstSectionCount;

    /**
     * Any value outside 1 to 5 matches no switch case, which leaves markers and header text unset.
     */
    private int displayMode;

    public interface OnItemClickListener {
        void onItemClick(int position, SpotDetail spotDetail);
    }

    /**
     * Keeps the caller's list itself, so later changes to it alter getItemCount but not
     * firstSectionCount.
     */
    public SpotAdapterNew(Context context, List<SpotDetail> spots, int displayMode) {
        this.context = context;
        this.spots = spots;
        this.displayMode = displayMode;

        // As in SpotAdapter, the index-0 spots at the front make up the first section.
        for (int i = 0; i < this.spots.size(); i++) {
            if (this.spots.get(i).index == 0) {
                this.firstSectionCount++;
            }
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView headerText;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            headerImage = (ImageView) itemView.findViewById(R.id.headerImage);
            headerText = (TextView) itemView.findViewById(R.id.headerText);
        }
    }

    private static class SecondHeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView headerText;

        private SecondHeaderViewHolder(View itemView) {
            super(itemView);
            headerImage = (ImageView) itemView.findViewById(R.id.headerImage);
            headerText = (TextView) itemView.findViewById(R.id.headerText);
        }
    }

    /**
     * Unlike SpotAdapter's card, this one has no sale badge, and the name view is a
     * ScrollingTextView.
     */
    private static class SpotViewHolder extends RecyclerView.ViewHolder {
        private ImageView markerImage;
        private ScrollingTextView nameText;
        private ImageView ratingImage;
        private DynamicHeightImageView photoImage;
        private RatingBar ratingBar;

        private SpotViewHolder(View itemView) {
            super(itemView);
            markerImage = (ImageView) itemView.findViewById(R.id.spotMarkerImage);
            nameText = (ScrollingTextView) itemView.findViewById(R.id.spotNameText);
            ratingImage = (ImageView) itemView.findViewById(R.id.spotRatingImage);
            photoImage = (DynamicHeightImageView) itemView.findViewById(R.id.spotPhotoImage);
            ratingBar = (RatingBar) itemView.findViewById(R.id.spotRatingBar);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_spot, parent, false);
            return new SpotViewHolder(view);
        } else if (viewType == 0) {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_spot_header, parent, false);
            return new HeaderViewHolder(headerView);
        } else if (viewType == 1) {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_spot_header, parent, false);
            return new SecondHeaderViewHolder(headerView);
        }

        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SpotViewHolder) {
            final SpotDetail spot = getSpotDetail(position);
            SpotViewHolder spotViewHolder = (SpotViewHolder) holder;
            spotViewHolder.nameText.setText(spot.getName());
            spotViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Throws NullPointerException on tap if itemClickListener was never assigned.
                    itemClickListener.onItemClick(position, spot);
                }
            });

            int index = spot.getIndex();
            int imageWidth = spot.imgWidth, imageHeight = spot.imgHeight;
            // Integer division again: height 600 and width 400 give ratio 1, and height 300 and
            // width 400 give 0.
            float imageRatio = imageWidth == 0 ? 0 : imageHeight / imageWidth;

            //setup image height
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) spotViewHolder.photoImage.getLayoutParams();
            // The starting height is the width times the truncated ratio. In the first section
            // nothing later overrides it.
            params.height = (int) (params.width * imageRatio);
            spotViewHolder.photoImage.setLayoutParams(params);

            // Other index values skip both branches and keep only the name, click listener and
            // starting height.
            if (index == 0) {
                switch (displayMode) {
                    case 1:
                        spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_food_foru);
                        break;
                    case 2:
                        spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_shopping_foru);
                        break;
                    case 3:
                        // Mode 3 hides the rating bar for first-section hotels and shows a remote
                        // rating image instead. The second section makes the bar visible again and
                        // clears that image, which matters because holders move between sections.
                        spotViewHolder.ratingBar.setVisibility(View.GONE);
                        spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_hotel_foru);
                        // The star level is placed into the rating image file name, with 0.0 used
                        // when it is empty.
                        if (!spot.starLevel.equals("")) {
                            Glide.with(this.context)
                                    .load("http://www.tripadvisor.com.tw/img/cdsi/img2/ratings/traveler/s" + spot.starLevel + "-35025-5.png")
                                    .into(spotViewHolder.ratingImage);
                        } else {
                            Glide.with(this.context)
                                    .load("http://www.tripadvisor.com.tw/img/cdsi/img2/ratings/traveler/s" + "0.0" + "-35025-5.png")
                                    .into(spotViewHolder.ratingImage);
                        }
                        break;
                    case 4:
                        spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_spot_foru);
                        break;
                    case 5:
                        spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_favorite_foru);
                        break;
                }

                spotViewHolder.photoImage.setHeightRatio(imageRatio);

                // First-section spots load only from the point image server, keyed by point id,
                // with the plain placeholder.
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.bg_without_image_logo);
                Glide.with(this.context).load("http://www.spotimages.example/api/PointImage/" + spot.getPointId()).apply(requestOptions).into(spotViewHolder.photoImage);

                // In mode 3 this rating goes to a hidden bar. A non-numeric star level throws
                // NumberFormatException.
                if (spot.starLevel.equals("")) {
                    spotViewHolder.ratingBar.setRating(0);
                } else {
                    spotViewHolder.ratingBar.setRating(Float.valueOf(spot.starLevel));
                }
            } else if (index == 1) {
                switch (displayMode) {
                    case 1:
                        spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_food_google);
                        break;
                    case 2:
                        spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_shopping_google);
                        break;
                    case 3:
                        spotViewHolder.ratingBar.setVisibility(View.VISIBLE);
                        spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_hotel_google);
                        // Clears a rating image that a first-section binding may have left on this
                        // recycled holder.
                        spotViewHolder.ratingImage.setImageDrawable(null);
                        break;
                    case 4:
                        spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_spot_google);
                        break;
                    case 5:
                        spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_favorite_google);
                        break;
                }

                String ref = spot.getMemo();

                // These are pixel constants, not dimensions. Height 2400 gives (2400 / 400) * 80 =
                // 480. A ratio of 0 then overrides with 450, so height 2400 and width 3000 end at
                // 450. A missing size gives 380.
                if (imageHeight != 0 && imageWidth != 0) {
                    if (imageHeight > 2000) {
                        spotViewHolder.photoImage.getLayoutParams().height = (imageHeight / 400) * 80;
                    }
                    if (imageRatio == 0) {
                        spotViewHolder.photoImage.getLayoutParams().height = 450;
                    }
                } else {
                    spotViewHolder.photoImage.getLayoutParams().height = 380;
                }

                spotViewHolder.photoImage.setHeightRatio(imageRatio);

                // Second-section cards use the Places photo with memo as the photo reference,
                // under their own placeholder.
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.bg_without_image_logo_google);
                Glide.with(this.context).load("https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + ref + "&key=YOUR_GOOGLE_API_KEY").apply(requestOptions).into(spotViewHolder.photoImage);

                if (spot.starLevel.equals("")) {
                    spotViewHolder.ratingBar.setRating(0);
                } else {
                    spotViewHolder.ratingBar.setRating(Float.valueOf(spot.starLevel));
                }
            }
        }

        if (holder instanceof HeaderViewHolder) {
            // Full span stretches the header over every grid column. The cast needs a
            // StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The blue oval is the default. Mode 3 replaces it with a green oval and puts a logo
            // background on the text view instead of setting text.
            headerViewHolder.headerImage.setBackgroundResource(R.drawable.bg_oval_mina_new_light_lake_blue);
            switch (displayMode) {
                case 1:
                case 2:
                    headerViewHolder.headerText.setText(R.string.blog_web_special_choice);
                    break;
                case 3:
                    headerViewHolder.headerImage.setBackgroundResource(R.drawable.bg_oval_trip_advisor_green);
                    headerViewHolder.headerText.setBackgroundResource(R.drawable.bg_logo_trip_advisor);
                    break;
                case 4:
                    headerViewHolder.headerText.setText(R.string.blog_web_special_choice);
                    break;
                case 5:
                    headerViewHolder.headerText.setText(R.string.my_favorite);
                    break;
            }
        }

        if (holder instanceof SecondHeaderViewHolder) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);

            // Modes 1 to 4 label the second header as search results with a pink oval. Mode 5
            // hides both views, so favorites show no second title.
            switch (displayMode) {
                case 1:
                case 2:
                case 3:
                case 4:
                    SecondHeaderViewHolder secondHeaderViewHolder = (SecondHeaderViewHolder) holder;
                    secondHeaderViewHolder.headerImage.setBackgroundResource(R.drawable.bg_oval_mina_new_light_pink);
                    secondHeaderViewHolder.headerText.setText(R.string.google_search_result);
                    break;
                case 5:
                    SecondHeaderViewHolder headerViewHolder = (SecondHeaderViewHolder) holder;
                    headerViewHolder.headerImage.setVisibility(View.GONE);
                    headerViewHolder.headerText.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // There are always two header rows, even for an empty list.
        return spots.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFirstHeaderPosition(position)) {
            return 0;
        }
        if (isSecondHeaderPosition(position)) {
            // firstSectionCount + 1 is at least 1, so it never clashes with the first header at 0.
            return 1;
        }
        return 2;
    }

    private boolean isFirstHeaderPosition(int position) {
        return position == 0;
    }

    private boolean isSecondHeaderPosition(int position) {
        return position == firstSectionCount + 1;
    }

    // Maps an adapter position to a list index by skipping the header rows before it
    private SpotDetail getSpotDetail(int position) {
        // With firstSectionCount 2, positions 1 and 2 map to entries 0 and 1, position 3 is the
        // second header, and position 4 maps to entry 2.
        if (position > 0 && position < firstSectionCount + 1) {
            return spots.get(position - 1);
        } else if (position > firstSectionCount) {
            return spots.get(position - 2);
        } else {
            return spots.get(position);
        }
    }
}
