/*
 * Shows a list of SpotDetail items in a RecyclerView: one full-span header row at position 0, then
 * one photo card per spot, laid out by a StaggeredGridLayoutManager. Adapter position p above 0
 * maps to spots index p-1 through getSpot, and getItemCount adds one row for the header. Each card
 * sizes its photo from the spot's stored image dimensions, loads the picture with Glide, and shows
 * either a checkbox or a navigation icon depending on sourceScreen. Row taps go to the listener
 * given to setOnItemClickListener. The list is kept by reference, so changes to it or its items
 * appear after refresh.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.textGenerator;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.DynamicHeightImageView;
import com.torvovik.tripforu.utility.ScrollingTextView;

import java.util.List;

public class TextGeneratorSpotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SpotDetail> spots;
    /**
     * Stays null until setOnItemClickListener is called, and spot rows call it without a check, so
     * it must be set before any row can be tapped.
     */
    private SpotItemClickListener itemClickListener;
    /**
     * Compared with equals on every bind, so it must be non-null; a few fixed screen names switch
     * the cards to checkbox mode.
     */
    private String sourceScreen;

    interface SpotItemClickListener {
        void onItemClick(int adapterPosition, SpotDetail spot);
    }

    public void setOnItemClickListener(SpotItemClickListener listener) {
        this.itemClickListener = listener;
    }

    //Constructor
    public TextGeneratorSpotAdapter(Context context, List<SpotDetail> spots, String sourceScreen) {
        this.context = context;
        this.spots = spots;
        this.sourceScreen = sourceScreen;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType values come from getItemViewType: 0 for the header at position 0 and 1 for
        // every spot row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pick_spot, parent, false);
            return new TextGeneratorSpotViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_header, parent, false);
            return new TextGeneratorSpotAdapter.HeaderViewHolder(view);
        } else {
            // Only types 0 and 1 are produced, so any other value reaching here throws.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // This cast works only when the RecyclerView uses a StaggeredGridLayoutManager;
            // setFullSpan makes the header stretch across all columns instead of sitting in one.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) headerViewHolder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);

            headerViewHolder.itemView.setLayoutParams(layoutParams);
            headerViewHolder.headerImage.setBackgroundResource(R.drawable.bg_oval_mina_new_light_lake_blue);
            headerViewHolder.headerText.setText(this.context.getResources().getString(R.string.hot_spot_in_travel_notes));
        } else if (holder instanceof TextGeneratorSpotViewHolder) {
            // getSpot shifts the position by one, so adapter position 1 shows spots index 0.
            final SpotDetail spot = getSpot(position);
            int width = spot.imgWidth;
            int height = spot.imgHeight;
            float heightRatio;
            // Integer division: 300x200 gives 1, 200x300 gives 0. A zero width is skipped and
            // gives a ratio of 0.
            if (width != 0) {
                heightRatio = height / width;
            } else {
                heightRatio = 0f;
            }
            String photoUrl = spot.imgUrl;
            TextGeneratorSpotViewHolder textGeneratorSpotViewHolder = (TextGeneratorSpotViewHolder) holder;

            // The new height is the layout's current width times the ratio; for example, width 300
            // with ratio 1 gives a height of 300, and ratio 0 gives 0 until the branches below
            // replace it.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textGeneratorSpotViewHolder.photoImage.getLayoutParams();
            params.height = (int) (params.width * heightRatio);
            textGeneratorSpotViewHolder.photoImage.setLayoutParams(params);

            // When both dimensions are known, very tall images and wide images get a height from
            // dimension resources instead of the ratio.
            if (width != 0 && height != 0) {
                if (height > 2000) {
                    // The multiplier is integer division of the image height by a dimension. If
                    // that dimension resolved to 1000 px, an image 2400 tall would give 2 times
                    // the small parameter.
                    textGeneratorSpotViewHolder.photoImage.getLayoutParams().height = (int) this.context.getResources().getDimension(R.dimen.google_spot_image_small_param) * (height / (int) this.context.getResources().getDimension(R.dimen.google_spot_image_small_height));
                }
                // A ratio of 0 with non-zero dimensions means the image is wider than tall. This
                // check runs after the tall-image case, so it decides the final height for those
                // images.
                if (heightRatio == 0) {
                    textGeneratorSpotViewHolder.photoImage.getLayoutParams().height = (int) this.context.getResources().getDimension(R.dimen.google_spot_image_large_height);
                }
            } else {
                // A missing width or height falls back to the default spot height.
                textGeneratorSpotViewHolder.photoImage.getLayoutParams().height = (int) this.context.getResources().getDimension(R.dimen.default_spot_image_height);
            }
            // The custom image view gets the same ratio used for the layout height above.
            textGeneratorSpotViewHolder.photoImage.setHeightRatio(heightRatio);

            // An empty URL shows the built-in no-image drawable directly; otherwise that drawable
            // is only the placeholder while Glide loads.
            if (photoUrl.equals("")) {
                Glide.with(context).load(R.drawable.bg_without_image_logo).into(textGeneratorSpotViewHolder.photoImage);
            } else {
                Glide.with(context).load(photoUrl).apply(new RequestOptions()
                        .placeholder(R.drawable.bg_without_image_logo)).into(textGeneratorSpotViewHolder.photoImage);
            }

            //change navigation to checkbox
            if(sourceScreen.equals("ItineraryDetail") || sourceScreen.equals("TalentSuggest") || sourceScreen.equals("TextGenerator") || sourceScreen.equals("ArticleFindSpot")){
                // The listed screens are for picking spots, so they show a selection checkbox in
                // place of the navigation icon.
                textGeneratorSpotViewHolder.navigationImage.setVisibility(View.GONE);
                textGeneratorSpotViewHolder.checkBox.setVisibility(View.VISIBLE);
            }else {
                textGeneratorSpotViewHolder.navigationImage.setVisibility(View.VISIBLE);
                textGeneratorSpotViewHolder.checkBox.setVisibility(View.GONE);
            }

            // The checkbox is set on every bind because recycled holders would otherwise keep the
            // previous spot's state.
            if(spot.enabled){
                textGeneratorSpotViewHolder.checkBox.setChecked(true);
            }else{
                textGeneratorSpotViewHolder.checkBox.setChecked(false);
            }

            // pointCategory is a numeric string; Integer.valueOf throws NumberFormatException on
            // anything else. Values other than 1 to 4 leave the marker background unchanged.
            int pointCategory = Integer.valueOf(spot.pointCategory);
            switch (pointCategory) {
                case 1:
                    textGeneratorSpotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_food_foru);
                    break;
                case 2:
                    textGeneratorSpotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_shopping_foru);
                    break;
                case 3:
                    textGeneratorSpotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_hotel_foru);
                    break;
                case 4:
                    textGeneratorSpotViewHolder.markerImage.setBackgroundResource(R.drawable.ic_spot_foru);
                    break;
            }
            textGeneratorSpotViewHolder.nameText.setText(spot.name);
            // An empty starLevel shows zero stars; otherwise the string is parsed with
            // Float.valueOf.
            if (spot.starLevel.equals("")) {
                textGeneratorSpotViewHolder.ratingBar.setRating(0);
            } else {
                textGeneratorSpotViewHolder.ratingBar.setRating(Float.valueOf(spot.starLevel));
            }

            // The listener gets the adapter position, which counts the header, so it is one more
            // than the spot's index in the list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position, spot);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header alone.
        return spots.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Position 0 also returns the first spot, so positions 0 and 1 give the same item; the list
     * must not be empty.
     */
    public SpotDetail getSpot(int position) {
        if (position > 0) {
            return spots.get(position -1);
        } else {
            return spots.get(position);
        }
    }

    /**
     * Scans the whole list and keeps the last spot whose pointId matches, so with duplicates the
     * later one wins. The pointId must be present in the list.
     */
    public boolean isSpotChecked(String pointId){
        SpotDetail findSpot = null;
        for(SpotDetail spot:spots){
            if(spot.pointId.equals(pointId)){
                findSpot = spot;
            }
        }
        return findSpot.enabled;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    /**
     * Holds the views of the single header row; binding sets a fixed background and a fixed
     * string.
     */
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
     * Holds the views of one spot card. The checkbox and the navigation icon are both here, and
     * binding shows one and hides the other.
     */
    public class TextGeneratorSpotViewHolder extends RecyclerView.ViewHolder {
        private DynamicHeightImageView photoImage;
        private CheckBox checkBox;
        private ImageView navigationImage;
        private ImageView markerImage;
        private ScrollingTextView nameText;
        private RatingBar ratingBar;

        public TextGeneratorSpotViewHolder(View view) {
            super(view);
            photoImage = (DynamicHeightImageView) view.findViewById(R.id.spotPhotoImage);
            checkBox = (CheckBox) view.findViewById(R.id.spotCheckBox);
            navigationImage  = (ImageView) view.findViewById(R.id.navigationImage);
            markerImage = (ImageView) view.findViewById(R.id.spotMarkerImage);
            nameText = (ScrollingTextView) view.findViewById(R.id.spotNameText);
            ratingBar = (RatingBar) view.findViewById(R.id.spotRatingBar);
        }
    }

    /**
     * Rebinds every row, including the header, after the shared list or its items change.
     */
    public void refresh() { notifyDataSetChanged(); }
}
