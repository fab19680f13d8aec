/*
 * Binds a list of travel points of one category to pick-spot rows in a RecyclerView.
 * onCreateViewHolder inflates item_pick_spot and caches its views in a PickSpotViewHolder.
 * onBindViewHolder sizes and loads the photo, sets the check state, category marker, name and star
 * rating, and routes a row click to the listener given through setListener. The category passed to
 * the constructor picks one marker icon for every row, and getItemCount, getSpot and findSpotById
 * all read the list the caller supplied.
 */
package com.torvovik.tripforu.customized.consumer.Simple;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.model.foru.TravelPointInfoByOTAByGeoLevel.TravelPointInfoByOTAByGeoLevel;
import com.torvovik.tripforu.utility.DynamicHeightImageView;
import com.torvovik.tripforu.utility.ScrollingTextView;

import java.util.List;

public class SuggestPickSpotAdapter extends RecyclerView.Adapter<SuggestPickSpotAdapter.PickSpotViewHolder> {

    private Context context;
    private OnPickSpotClickListener listener;
    private int category;
    private List<TravelPointInfoByOTAByGeoLevel> spots;

    @Override
    public SuggestPickSpotAdapter.PickSpotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createPickSpotViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SuggestPickSpotAdapter.PickSpotViewHolder holder, final int position) {

        bindPickSpot(holder, position);
    }

    public void setListener(OnPickSpotClickListener listener) {

        this.listener = listener;
    }

    /**
     * The list is stored as given, not copied, so the caller and the adapter share it.
     */
    public SuggestPickSpotAdapter(Context context, int category, List<TravelPointInfoByOTAByGeoLevel> spots) {

        this.context = context;
        this.category = category;
        this.spots = spots;
    }

    public PickSpotViewHolder createPickSpotViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pick_spot, parent, false);
        return new PickSpotViewHolder(v);
    }

    /**
     * Called for each row from onBindViewHolder with the row's position in spots, and works on one
     * spot.
     */
    public void bindPickSpot(PickSpotViewHolder holder, final int position) {

        final TravelPointInfoByOTAByGeoLevel spot = getSpot(position);

        int imageWidth = spot.pointImgWidth;
        int imageHeight = spot.pointImgHeight;
        float imageHeightRatio;

        // When the width is 0 the ratio is forced to 0 before any division.
        if (imageWidth == 0) {
            imageHeightRatio = 0;
        } else {
            imageHeightRatio = imageHeight / imageWidth;
        }

        // Note: 設置圖片依照ImageView的寬等比例縮放
        FrameLayout.LayoutParams spotPhotoImageParam = (FrameLayout.LayoutParams) holder.photoImage.getLayoutParams();
        // The height is the laid-out width scaled by the ratio. The branches below may then
        // replace it.
        spotPhotoImageParam.height = (int) (spotPhotoImageParam.width * imageHeightRatio);
        holder.photoImage.setLayoutParams(spotPhotoImageParam);

        if (imageWidth != 0 && imageHeight != 0) {
            // Very tall images get a height in steps of the small-param dimension. For example, if
            // the small-height dimension resolved to 500 px and imageHeight were 2400, the integer
            // quotient would be 4, giving four times the small param.
            if (imageHeight > 2000) {
                ((FrameLayout.LayoutParams) holder.photoImage.getLayoutParams()).height = (int) context.getResources().getDimension(R.dimen.google_spot_image_small_param) * ((int) (imageHeight / ((int) context.getResources().getDimension(R.dimen.google_spot_image_small_height))));
            }
            // A zero ratio would leave the height at zero from the scaling above, so a fixed large
            // height replaces it. This runs after the tall-image branch and overrides it.
            if (imageHeightRatio == 0)
                ((FrameLayout.LayoutParams) holder.photoImage.getLayoutParams()).height = (int) context.getResources().getDimension(R.dimen.google_spot_image_large_height);
        } else {
            ((FrameLayout.LayoutParams) holder.photoImage.getLayoutParams()).height = (int) context.getResources().getDimension(R.dimen.default_spot_image_height);
        }

        holder.photoImage.setHeightRatio(imageHeightRatio);

        // An empty URL loads a bundled placeholder drawable instead of a remote image.
        if (spot.pointImgUrl.equals("")) {
            Glide.with(context).load(R.drawable.bg_without_image_logo).into(holder.photoImage);
        } else {
            Glide.with(context).load(spot.pointImgUrl).into(holder.photoImage);
        }

        // Both states are set explicitly because holders are recycled, and a reused row would
        // otherwise keep the previous spot's check mark.
        if (spot.isChecked) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // The category is the same for every row of this adapter. A value outside 1 to 4 sets no
        // marker background.
        switch (category){
            case 1:
                holder.markerImage.setBackgroundResource(R.drawable.ic_food_foru);
                break;
            case 2:
                holder.markerImage.setBackgroundResource(R.drawable.ic_shopping_foru);
                break;
            case 3:
                holder.markerImage.setBackgroundResource(R.drawable.ic_hotel_foru);
                break;
            case 4:
                holder.markerImage.setBackgroundResource(R.drawable.ic_spot_foru);
                break;
        }

        holder.nameText.setText(spot.name);
        // An empty star level shows zero stars. Any other value must parse as a float, or
        // Float.valueOf throws NumberFormatException.
        if (spot.starLevel.equals("")) {
            holder.ratingBar.setRating(0);
        } else {
            holder.ratingBar.setRating(Float.valueOf(spot.starLevel));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the position captured at bind time together with the spot object.
                listener.onSpotClick(position, spot);
            }
        });
    }

    @Override
    public int getItemCount() {

        return spots.size();
    }

    public TravelPointInfoByOTAByGeoLevel getSpot(int position) {

        return spots.get(position);
    }

    /**
     * Scans the whole list without stopping, so with duplicate ids the last match is returned. It
     * returns null when nothing matches. spotId must not be null, because equals is called on it.
     */
    public TravelPointInfoByOTAByGeoLevel findSpotById(String spotId) {

        TravelPointInfoByOTAByGeoLevel result = null;
        for (TravelPointInfoByOTAByGeoLevel spot : spots) {
            if (spotId.equals(spot.pointId)) {
                result = spot;
            }
        }
        return result;
    }

    public class PickSpotViewHolder extends RecyclerView.ViewHolder {

        private DynamicHeightImageView photoImage;
        private CheckBox checkBox;
        private ImageView markerImage;
        private ScrollingTextView nameText;
        private RatingBar ratingBar;

        public PickSpotViewHolder(View itemView) {
            super(itemView);

            photoImage = (DynamicHeightImageView) itemView.findViewById(R.id.spotPhotoImage);
            checkBox = (CheckBox) itemView.findViewById(R.id.spotCheckBox);
            markerImage = (ImageView) itemView.findViewById(R.id.spotMarkerImage);
            nameText = (ScrollingTextView) itemView.findViewById(R.id.spotNameText);
            ratingBar = (RatingBar) itemView.findViewById(R.id.spotRatingBar);
        }
    }

    /**
     * A row click hands the spot to this callback. It is package-private, so only classes in this
     * package can implement it.
     */
    interface OnPickSpotClickListener {

        void onSpotClick(int position, TravelPointInfoByOTAByGeoLevel spot);
    }
}
