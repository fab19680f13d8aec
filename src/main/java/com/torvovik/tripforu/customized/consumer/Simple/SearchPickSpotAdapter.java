/*
 * Shows the spots from a keyword search as cards with a photo, a checkbox, a marker, a name and a
 * star rating, and reports taps to a listener. The list is stored as given, not copied, so a
 * caller that changes a spot (for example its checked flag) must notify the adapter to redraw.
 * Before Glide loads each photo, its height is set from the image's stored width and height.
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
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.model.foru.SearchSpotByKeywordFromCloud.SearchSpotByKeywordFromCloud;
import com.torvovik.tripforu.utility.DynamicHeightImageView;
import com.torvovik.tripforu.utility.ScrollingTextView;

import java.util.List;

/**
 * Declared with the raw RecyclerView.Adapter type, so onBindViewHolder receives the base
 * ViewHolder and casts it.
 */
public class SearchPickSpotAdapter extends RecyclerView.Adapter {
    private List< SearchSpotByKeywordFromCloud > spots;
    private Context context;

    /**
     * Must be set before any item is tapped, because the click handler calls it without a null
     * check.
     */
    private OnSpotClickListener listener;
    interface OnSpotClickListener {
        void onSpotClick( int position, SearchSpotByKeywordFromCloud spot );
    }

    public void setOnSpotClickListener( OnSpotClickListener clickListener ) {
        listener = clickListener;
    }

    public SearchPickSpotAdapter( Context context, List< SearchSpotByKeywordFromCloud > spots ) {
        this.context = context;
        this.spots = spots;
    }

    public class PickSpotViewHolder extends RecyclerView.ViewHolder {
        private DynamicHeightImageView photoImage;
        private CheckBox checkBox;
        private ImageView markerImage;
        private ScrollingTextView nameText;
        private RatingBar ratingBar;

        /**
         * Looks up the card's views once per holder so that binding does no view searches.
         */
        public PickSpotViewHolder( View itemView ) {
            super( itemView );

            photoImage = ( DynamicHeightImageView ) itemView.findViewById( R.id.spotPhotoImage );
            checkBox   = ( CheckBox ) itemView.findViewById( R.id.spotCheckBox );
            markerImage= ( ImageView ) itemView.findViewById( R.id.spotMarkerImage );
            nameText   = ( ScrollingTextView ) itemView.findViewById( R.id.spotNameText );
            ratingBar  = ( RatingBar ) itemView.findViewById( R.id.spotRatingBar );
        }
    }

    @Override
    public PickSpotViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View itemView = LayoutInflater.from( parent.getContext() ).inflate(
                R.layout.item_pick_spot, parent, false );

        return new PickSpotViewHolder( itemView );
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position ) {
        final SearchSpotByKeywordFromCloud spot = getSpot( position );
        PickSpotViewHolder pickSpotViewHolder = ( PickSpotViewHolder ) holder;

        // Both sizes are ints and the ratio is divided as ints. Height 800 over width 400 gives
        // 2.0, while 300 over 400 gives 0. Either size being 0 also gives 0.
        final int imageWidth = spot.pointImgWidth;
        final int imageHeight = spot.pointImgHeight;
        float imageHeightRatio = ( imageHeight == 0 || imageWidth == 0 ) ?
                0 : imageHeight / imageWidth;

        // update photo size
        FrameLayout.LayoutParams params =
                ( FrameLayout.LayoutParams ) pickSpotViewHolder.photoImage.getLayoutParams();
        // First sizes the photo as layout width times the ratio; the branches below may then
        // override this height.
        params.height = ( int ) ( params.width * imageHeightRatio );
        pickSpotViewHolder.photoImage.setLayoutParams( params );

        // adjust photo height by image size
        if ( imageWidth == 0 || imageHeight == 0 ) {
            pickSpotViewHolder.photoImage.getLayoutParams().height = ( int ) context.getResources().
                    getDimension( R.dimen.default_spot_image_height );
        }
        else {
            // For images taller than 2000, the height is google_spot_image_small_param times the
            // integer quotient of imageHeight and google_spot_image_small_height. For example,
            // 3000 over 500 gives 6.
            if ( imageHeight > 2000 ) {
                int defaultWidth = ( int ) context.getResources().
                        getDimension( R.dimen.google_spot_image_small_height );
                int defaultHeight = ( int ) context.getResources().
                        getDimension( R.dimen.google_spot_image_small_param );
                pickSpotViewHolder.photoImage.getLayoutParams().height =
                        ( int )( defaultHeight * ( imageHeight / defaultWidth ) );
            }
            // A zero ratio with both sizes non-zero (the image is wider than tall) sets the large
            // height, which overrides the branch above.
            if ( imageHeightRatio == 0 ) {
                pickSpotViewHolder.photoImage.getLayoutParams().height = ( int ) context.getResources().
                        getDimension( R.dimen.google_spot_image_large_height );
            }
        }
        // Passes the same ratio, 0 included, on to the image view.
        pickSpotViewHolder.photoImage.setHeightRatio( imageHeightRatio );

        // load photo
        if ( spot.pointImgUrl.equals( "" ) ) {
            Glide.with( context )
                    .load( R.drawable.bg_without_image_logo )
                    .into( pickSpotViewHolder.photoImage );
        }
        else {
            Glide.with( context )
                    .load( spot.pointImgUrl )
                    .apply( new RequestOptions().placeholder( R.drawable.bg_without_image_logo ) )
                    .into( pickSpotViewHolder.photoImage );
        }

        // update checkBox state
        if ( spot.checked ) {
            pickSpotViewHolder.checkBox.setChecked( true );
        }
        else {
            pickSpotViewHolder.checkBox.setChecked( false );
        }

        // set marker image
        pickSpotViewHolder.markerImage.setBackgroundResource( R.drawable.ic_spot_foru );

        // set spot name
        pickSpotViewHolder.nameText.setText( spot.name );

        // set rating
        if ( spot.starLevel.equals( "" ) ) {
            pickSpotViewHolder.ratingBar.setRating( 0 );
        }
        else {
            pickSpotViewHolder.ratingBar.setRating( Float.valueOf( spot.starLevel ) );
        }

        // Reports the position captured at bind time, together with its spot.
        pickSpotViewHolder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                listener.onSpotClick( position, spot );
            }
        } );
    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    public SearchSpotByKeywordFromCloud getSpot( int position ) {
        return spots.get( position );
    }

    /**
     * Scans the whole list without stopping early. With duplicate ids the last match is returned,
     * and if nothing matches the result is null.
     */
    public SearchSpotByKeywordFromCloud findSpotById( String id ) {
        SearchSpotByKeywordFromCloud targetSpot = null;
        for ( SearchSpotByKeywordFromCloud spot : spots ) {
            if ( id.equals( spot.pointId ) ) {
                targetSpot = spot;
            }
        }
        return targetSpot;
    }
}
