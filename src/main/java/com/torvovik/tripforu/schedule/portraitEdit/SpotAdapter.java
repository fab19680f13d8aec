/*
 * Feeds a RecyclerView laid out by a StaggeredGridLayoutManager with a list of spots split into
 * two sections, each preceded by a header row. The constructor counts spots whose index is 0. That
 * count places the second header, and getItemViewType and getSpotDetail both use it to turn
 * adapter positions into view types and list indices. onCreateViewHolder builds a holder for each
 * type, and onBindViewHolder fills it, choosing marker icons, header text and image sources from
 * the category string. Taps on spot rows go to the listener registered through
 * setOnItemClickListener.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.utility.DynamicHeightImageView;

import java.util.List;

public class SpotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SpotDetail> spots;
    /**
     * Stays null until setOnItemClickListener runs. A tap on a spot row calls it without a null
     * check, so it must be set before rows can be tapped.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Number of spots with index 0, taken once at construction. The held list is the caller's, so
     * adding or removing spots later changes getItemCount but not this count, and the rows fall
     * out of step with the headers.
     */
    private int firstSectionCount = 0;
    /**
     * Selects marker icons and header text. The constructor replaces this default with its
     * argument; the values the code recognises are spot, search, food, shopping, hotel and
     * favorite.
     */
    private String category = "spot";

    public interface OnItemClickListener {
        void onItemClick(int position, SpotDetail spotDetail);
    }

    /**
     * Example: five spots with indexes 0, 0, 0, 1, 1 give firstSectionCount 3 and seven rows:
     * header at 0, spots at 1 to 3, second header at 4, spots at 5 and 6. The position mapping
     * treats the first firstSectionCount list entries as the first section, so index-0 spots are
     * expected at the front of the list.
     */
    public SpotAdapter(Context context, List<SpotDetail> spots, String category) {
        this.context = context;
        this.spots = spots;
        this.category = category;

        for (int i = 0; i < this.spots.size(); i++) {
            int index = this.spots.get(i).index;
            if (index == 0) {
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

    /**
     * Kept as its own class so onBindViewHolder can tell the two header kinds apart with
     * instanceof, although both inflate the same layout.
     */
    private static class SecondHeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView headerText;

        private SecondHeaderViewHolder(View itemView) {
            super(itemView);
            headerImage = (ImageView) itemView.findViewById(R.id.headerImage);
            headerText = (TextView) itemView.findViewById(R.id.headerText);
        }
    }

    private static class SpotViewHolder extends RecyclerView.ViewHolder {
        private ImageView markerImage;
        private TextView nameText;
        private ImageView ratingImage;
        private DynamicHeightImageView photoImage;
        private RatingBar ratingBar;
        private ImageView saleImage;

        private SpotViewHolder(View itemView) {
            super(itemView);
            markerImage = (ImageView) itemView.findViewById(R.id.spotMarkerImage);
            nameText = (TextView) itemView.findViewById(R.id.spotNameText);
            ratingImage = (ImageView) itemView.findViewById(R.id.spotRatingImage);
            photoImage = (DynamicHeightImageView) itemView.findViewById(R.id.spotPhotoImage);
            ratingBar = (RatingBar) itemView.findViewById(R.id.spotRatingBar);
            saleImage = (ImageView) itemView.findViewById(R.id.spotSaleImage);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 2 for spot cards, 0 for the first header and 1 for
        // the second.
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
            // Rebinding replaces the listener, so a recycled card reports its current position and
            // spot rather than those of an earlier binding.
            spotViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position, spot);
                }
            });

            int index = spot.getIndex();
            // The division below is between ints, so the ratio is truncated before it becomes a
            // float: height 300 and width 400 give 0, and height 900 and width 400 give 2.
            int imageWidth = spot.imgWidth, imageHeight = spot.imgHeight;
            // When the width is 0 the ratio is 0, which avoids dividing by zero. A height of 0
            // with a non-zero width also gives a ratio of 0.
            float imageRatio = imageWidth == 0 ? 0 : imageHeight / imageWidth;

            //setup image height
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) spotViewHolder.photoImage.getLayoutParams();
            // The starting height is the card width times that ratio, so width 400 and ratio 2
            // give 800. The section branches below may override it.
            params.height = (int) (params.width * imageRatio);
            spotViewHolder.photoImage.setLayoutParams(params);

            // Index 0 spots get the first-section marker set and an image from the point image
            // server. Index 1 spots get the second marker set and only a Places photo. Any other
            // index keeps just the name, click listener and starting height.
            if (index == 0) {
                // A category outside these branches sets no marker, so a recycled card keeps the
                // icon from its previous binding.
                if (category.equals("spot") || category.equals("search")) {
                    spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_spot_foru);
                } else if (category.equals("food")) {
                    spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_food_foru);
                } else if (category.equals("shopping")) {
                    spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_shopping_foru);
                } else if (category.equals("hotel")) {
                    spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_hotel_foru);
                } else if (category.equals("favorite")) {
                    spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_favorite_foru);
                }

                // A height above 2000 is scaled by the small dimension values using int division.
                // After that, a ratio of 0, meaning the height was below the width, switches to
                // the large height and overrides it. For example, height 2400 and width 3000 give
                // ratio 0, so the large height wins.
                if (imageHeight != 0 && imageWidth != 0) {
                    if (imageHeight > 2000) {
                        spotViewHolder.photoImage.getLayoutParams().height = (int) this.context.getResources().getDimension(R.dimen.google_spot_image_small_param) * (imageHeight / (int) this.context.getResources().getDimension(
                                R.dimen.google_spot_image_small_height));
                    }
                    if (imageRatio == 0) {
                        spotViewHolder.photoImage.getLayoutParams().height = (int) this.context.getResources().getDimension(R.dimen.google_spot_image_large_height);
                    }
                } else {
                    // When either size is 0, neither check above runs and the default height is
                    // used instead.
                    spotViewHolder.photoImage.getLayoutParams().height = (int) this.context.getResources().getDimension(R.dimen.default_spot_image_height);
                }
                spotViewHolder.photoImage.setHeightRatio(imageRatio);

                // The thumbnail request fetches a Places photo at half size, using memo as the
                // photo reference. Glide can show it while the point image, keyed by point id,
                // loads; the placeholder shows until either image arrives.
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large);
                RequestBuilder<Drawable> thumbnail = Glide.with(this.context).load("https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + spot.memo + "&key=YOUR_GOOGLE_API_KEY").apply(requestOptions).thumbnail(0.5f);
                Glide.with(this.context).load("http://www.spotimages.example/api/PointImage/" + spot.getPointId()).apply(requestOptions).thumbnail(thumbnail).into(spotViewHolder.photoImage);

                // An empty star level shows no stars. Any other value must parse as a float, or
                // Float.valueOf throws NumberFormatException.
                if (spot.starLevel.equals("")) {
                    spotViewHolder.ratingBar.setRating(0);
                } else {
                    spotViewHolder.ratingBar.setRating(Float.valueOf(spot.starLevel));
                }

                // Clearing with resource 0 matters because holders are recycled. Without it, a
                // card for a spot with nothing on sale could keep the badge from an earlier spot.
                if (spot.hasSaleItem) {
                    spotViewHolder.saleImage.setBackgroundResource(R.drawable.ic_spot_buy);
                } else {
                    spotViewHolder.saleImage.setBackgroundResource(0);
                }
            } else if (index == 1) {
                if (category.equals("spot") || category.equals("search")) {
                    spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_spot_google);
                } else if (category.equals("food")) {
                    spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_food_google);
                } else if (category.equals("shopping")) {
                    spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_shopping_google);
                } else if (category.equals("hotel")) {
                    spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_hotel_google);
                } else if (category.equals("favorite")) {
                    spotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_favorite_google);
                }

                // In this section memo is used as the Places photo reference, and it is the only
                // image source.
                String ref = spot.getMemo();

                if (imageHeight != 0 && imageWidth != 0) {
                    if (imageHeight > 2000) {
                        spotViewHolder.photoImage.getLayoutParams().height = (int) this.context.getResources().getDimension(R.dimen.google_spot_image_small_param) * (imageHeight / (int) this.context.getResources().getDimension(
                                R.dimen.google_spot_image_small_height));
                    }
                    if (imageRatio == 0) {
                        spotViewHolder.photoImage.getLayoutParams().height = (int) this.context.getResources().getDimension(R.dimen.google_spot_image_large_height);
                    }
                } else {
                    spotViewHolder.photoImage.getLayoutParams().height = (int) this.context.getResources().getDimension(R.dimen.default_spot_image_height);
                }

                spotViewHolder.photoImage.setHeightRatio(imageRatio);

                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large);
                Glide.with(this.context).load("https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + ref + "&key=YOUR_GOOGLE_API_KEY").apply(requestOptions).into(spotViewHolder.photoImage);

                if (spot.starLevel.equals("")) {
                    spotViewHolder.ratingBar.setRating(0);
                } else {
                    spotViewHolder.ratingBar.setRating(Float.valueOf(spot.starLevel));
                }

                // Second-section spots never show the sale badge, so it is always cleared.
                spotViewHolder.saleImage.setBackgroundResource(0);
            }
        }

        if (holder instanceof HeaderViewHolder) {
            // Full span makes the header stretch across every column of the staggered grid. The
            // cast requires the RecyclerView to use StaggeredGridLayoutManager, or binding throws
            // ClassCastException.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.headerText.setTextColor(this.context.getResources().getColor(R.color.mina_new_light_lake_blue));
            // Any category not listed falls through to the special-choice title.
            if (category.equals("favorite")) {
                headerViewHolder.headerText.setText(R.string.my_favorite);
            } else if (category.equals("hotel")) {
                headerViewHolder.headerText.setText(R.string.talent_suggest_hotel);
            } else if (category.equals("food")) {
                headerViewHolder.headerText.setText(R.string.talent_suggest_food);
            } else if (category.equals("shopping")) {
                headerViewHolder.headerText.setText(R.string.talent_suggest_shopping);
            } else if (category.equals("spot")) {
                headerViewHolder.headerText.setText(R.string.talent_suggest_spot);
            } else if (category.equals("search")) {
                headerViewHolder.headerText.setText(R.string.search_result);
            } else {
                headerViewHolder.headerText.setText(R.string.blog_web_special_choice);
            }
        }

        if (holder instanceof SecondHeaderViewHolder) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);

            // In every category the second header's image and text are hidden, so this row carries
            // no visible content.
            if (category.equals("favorite") || category.equals("search")) {
                SecondHeaderViewHolder headerViewHolder = (SecondHeaderViewHolder) holder;
                headerViewHolder.headerImage.setVisibility(View.GONE);
                headerViewHolder.headerText.setVisibility(View.GONE);
            } else {
                SecondHeaderViewHolder headerViewHolder = (SecondHeaderViewHolder) holder;
                headerViewHolder.headerImage.setVisibility(View.GONE);
                headerViewHolder.headerText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the headers. An empty list still yields both headers, at positions 0
        // and 1.
        return spots.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first. The second header sits at firstSectionCount + 1, which is
        // at least 1, so the two positions never collide.
        if (isFirstHeaderPosition(position)) {
            return 0;
        }
        if (isSecondHeaderPosition(position)) {
            return 1;
        }
        return 2;
    }

    private boolean isFirstHeaderPosition(int position) {
        return position == 0;
    }

    private boolean isSecondHeaderPosition(int position) {
        return position == this.firstSectionCount + 1;
    }

    // Maps an adapter position to a list index by skipping the header rows before it
    private SpotDetail getSpotDetail(int position) {
        // With firstSectionCount 3, positions 1 to 3 skip one header and map to entries 0 to 2.
        // Positions from 5 up skip both headers, so position 5 maps to entry 3. The last branch
        // covers position 0, which is a header and is never bound as a spot.
        if (position > 0 && position < this.firstSectionCount + 1) {
            return spots.get(position - 1);
        } else if (position > this.firstSectionCount) {
            return spots.get(position - 2);
        } else {
            return spots.get(position);
        }
    }
}
