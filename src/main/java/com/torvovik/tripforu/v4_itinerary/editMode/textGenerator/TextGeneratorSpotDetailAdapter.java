/*
 * Shows one SpotDetail as a fixed list of seven rows: a header at position 0, five detail rows at
 * positions 1 to 5 that share one layout, and a footer at position 6. onBindViewHolder chooses
 * each detail row's content by its position: photo, official website, related articles, more info,
 * and rating. Taps are reported to onItemClickListener as string keys such as "MorePhoto",
 * "OfficialWebsite", "Articles", "ReturnSpotList" and "AddFavorite". The header checkbox writes
 * spot.enabled and reports through onItemCheckedListener. The footer asks the favorites API
 * through Retrofit whether the spot is a favorite, then restyles its button and calls
 * spot.setFavorite with the answer.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.textGenerator;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.IsAddToFavorite;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetailInfoDialog;
import com.torvovik.tripforu.schedule.portraitEdit.SupplierSaleItemAdapter;
import com.torvovik.tripforu.utility.DynamicHeightImageView;
import com.torvovik.tripforu.utility.SetUpLayoutManager;
import com.torvovik.tripforu.utility.TripForUSharePreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TextGeneratorSpotDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The one spot shown by every row. The header checkbox and the favorite response both change
     * it, so the caller's object sees those updates.
     */
    private SpotDetail spot;
    /**
     * Must be non-null, because equals is called on it. It decides whether the header shows a pick
     * checkbox or a navigation button.
     */
    private String sourceScreen;
    /**
     * Public and unset by the constructor; callers must assign it before rows are tapped, because
     * the click handlers call it without a null check.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Used only by the header checkbox on the picking screens, and it must be assigned before the
     * checkbox can be toggled.
     */
    public OnItemCheckedListener onItemCheckedListener;

    /**
     * Shared by positions 1 to 5. imageLayout is made visible only for the photo row, and
     * ratingBar only for the rating row.
     */
    public static class SpotDetailViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout imageLayout;
        private DynamicHeightImageView photoImage;
        private TextView morePhotoText;
        private ImageView detailImage;
        private TextView detailText;
        private ImageView nextImage;
        private RatingBar ratingBar;

        public SpotDetailViewHolder(View view) {
            super(view);
            imageLayout = (FrameLayout) view.findViewById(R.id.imageLayout);
            photoImage = (DynamicHeightImageView) view.findViewById(R.id.spotPhotoImage);
            morePhotoText = (TextView) view.findViewById(R.id.morePhotoText);
            detailImage = (ImageView) view.findViewById(R.id.spotDetailImage);
            detailText = (TextView) view.findViewById(R.id.spotDetailText);
            nextImage = (ImageView) view.findViewById(R.id.spotDetailNextImage);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        }
    }

    /**
     * Holds the header views, including a nested RecyclerView for the spot's sale items.
     */
    public static class SpotDetailHeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageButton returnToListButton;
        private TextView nameText;
        private CheckBox pickCheckBox;
        private ImageButton navigationButton;
        private RecyclerView goodsRecyclerView;

        public SpotDetailHeaderViewHolder(View view) {
            super(view);
            returnToListButton = (ImageButton) view.findViewById(R.id.returnToListButton);
            nameText = (TextView) view.findViewById(R.id.spotNameText);
            pickCheckBox = (CheckBox) view.findViewById(R.id.pickSpotCheckBox);
            navigationButton = (ImageButton) view.findViewById(R.id.navigationButton);
            goodsRecyclerView = (RecyclerView) view.findViewById(R.id.goodsRecyclerView);
        }
    }

    /**
     * Holds the footer's add/remove favorite button, whose text and colors follow the API answer.
     */
    public static class SpotDetailFooterViewHolder extends RecyclerView.ViewHolder {
        private TextView addToFavoriteText;

        public SpotDetailFooterViewHolder(View view) {
            super(view);
            addToFavoriteText = (TextView) view.findViewById(R.id.addToFavoriteText);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String key, SpotDetail spot);
    }

    public interface OnItemCheckedListener {
        void onItemChecked(SpotDetail spot);
    }

    public TextGeneratorSpotDetailAdapter(Context context, SpotDetail spot, String sourceScreen) {
        this.context = context;
        this.spot = spot;
        this.sourceScreen = sourceScreen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types come from getItemViewType: 0 for position 0, 2 for position 6, and 1 for positions
        // 1 to 5.
        switch (viewType) {
            case 0:
                View viewHeader = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_generator_spot_detail_header, parent, false);
                return new SpotDetailHeaderViewHolder(viewHeader);

            case 1:
                View viewSpotDetail = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_spot_detail, parent, false);
                return new SpotDetailViewHolder(viewSpotDetail);

            case 2:
                View viewFooter = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_spot_detail_footer, parent, false);
                return new SpotDetailFooterViewHolder(viewFooter);
        }

        // Reached only for a type outside 0 to 2, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpotDetailViewHolder) {
            // All detail rows share view type 1, so the position alone decides which content this
            // holder gets.
            switch (position) {
                case 1:
                    SpotDetailViewHolder photoViewHolder = (SpotDetailViewHolder) holder;
                    photoViewHolder.imageLayout.setVisibility(View.VISIBLE);
                    int width = spot.imgWidth;
                    int height = spot.imgHeight;

                    // If either stored dimension is zero, no ratio is worked out and the large
                    // no-image drawable is shown at the layout's own size.
                    if (height == 0 || width == 0) {
                        Glide.with(this.context)
                                .load(R.drawable.bg_without_image_logo_large)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.bg_without_image_logo_large))
                                .into(photoViewHolder.photoImage);
                    } else {
                        float heightRatio;
                        // Ratio of the longer to the shorter side, using integer division: 300x200
                        // and 200x300 both give 1.
                        if (height > width) {
                            heightRatio = height / width;
                        } else {
                            heightRatio = width / height;
                        }
                        // The height becomes the layout width times the ratio; for example, width
                        // 400 with ratio 2 gives 800, and ratio 1 keeps the view square.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) photoViewHolder.photoImage.getLayoutParams();
                        layoutParams.height = (int) (layoutParams.width * heightRatio);
                        photoViewHolder.photoImage.setLayoutParams(layoutParams);
                        photoViewHolder.photoImage.setHeightRatio(heightRatio);
                        // The photo is fetched by pointId from the app's server path, not from
                        // spot.imgUrl, with the large no-image drawable as the placeholder.
                        Glide.with(this.context)
                                .load("http://www.travel-app.example/api/PointImage/" + spot.pointId)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.bg_without_image_logo_large))
                                .into(photoViewHolder.photoImage);
                    }
                    photoViewHolder.morePhotoText.setText(this.context.getResources().getString(R.string.more_photo));

                    // A tap anywhere on the photo row asks the listener to open more photos.
                    photoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick("MorePhoto", spot);
                        }
                    });
                    break;

                case 2:
                    SpotDetailViewHolder officialWebsiteViewHolder = (SpotDetailViewHolder) holder;

                    officialWebsiteViewHolder.detailImage.setBackgroundResource(R.drawable.ic_detail_website);
                    officialWebsiteViewHolder.detailText.setText(R.string.official_website);
                    // Without a URL the arrow is hidden and no click listener is set, so the row
                    // cannot be tapped.
                    if (spot.url == null || spot.url.equals("")) {
                        officialWebsiteViewHolder.nextImage.setVisibility(View.GONE);
                    } else {
                        officialWebsiteViewHolder.nextImage.setBackgroundResource(R.drawable.ic_detail_next);
                        officialWebsiteViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                onItemClickListener.onItemClick("OfficialWebsite", spot);

                            }
                        });
                    }
                    break;

                // The articles row always shows the arrow and is always tappable, whatever the
                // spot's data.
                case 3:
                    SpotDetailViewHolder articleViewHolder = (SpotDetailViewHolder) holder;
                    articleViewHolder.detailImage.setBackgroundResource(R.drawable.ic_detail_article);
                    articleViewHolder.detailText.setText(R.string.related_articles);
                    articleViewHolder.nextImage.setBackgroundResource(R.drawable.ic_detail_next);
                    articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            onItemClickListener.onItemClick("Articles", spot);

                        }
                    });
                    break;

                case 4:
                    SpotDetailViewHolder spotDetailViewHolder = (SpotDetailViewHolder) holder;
                    spotDetailViewHolder.detailImage.setBackgroundResource(R.drawable.ic_detail_more_info);
                    spotDetailViewHolder.detailText.setText(R.string.more_detail);
                    spotDetailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick("MoreDetail", spot);
                        }
                    });
                    spotDetailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the spot's info dialog directly instead of going through
                            // onItemClickListener. The no-title feature is requested before show,
                            // because Android accepts window features only before content is
                            // added. The transparent window background leaves only the dialog's
                            // own layout visible.
                            Dialog moreInfoDialog = new SpotDetailInfoDialog(context, spot);
                            moreInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            moreInfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            moreInfoDialog.show();
                        }
                    });
                    spotDetailViewHolder.nextImage.setBackgroundResource(R.drawable.ic_detail_next);
                    break;
                case 5:
                    SpotDetailViewHolder ratingViewHolder = (SpotDetailViewHolder) holder;
                    ratingViewHolder.ratingBar.setVisibility(View.VISIBLE);
                    ratingViewHolder.detailImage.setBackgroundResource(R.drawable.ic_detail_rate);

                    // As in the list adapter, an empty starLevel shows zero stars and any other
                    // value must parse as a float.
                    if (spot.starLevel.equals("")) {
                        ratingViewHolder.ratingBar.setRating(0);
                    } else {
                        ratingViewHolder.ratingBar.setRating(Float.valueOf(spot.starLevel));
                    }
                    break;
            }
        } else if (holder instanceof SpotDetailHeaderViewHolder) {
            if (position == 0) {
                // On the picking screens the header shows a checkbox bound to spot.enabled. On
                // other screens it shows a navigation button instead.
                if(sourceScreen.equals("ItineraryDetail") || sourceScreen.equals("TalentSuggest") || sourceScreen.equals("TextGenerator") || sourceScreen.equals("ArticleFindSpot")){
                    SpotDetailHeaderViewHolder headerViewHolder = (SpotDetailHeaderViewHolder) holder;
                    // setChecked runs before the new listener is attached. On a first bind no
                    // listener exists yet, so the initial state is not reported as a change.
                    headerViewHolder.pickCheckBox.setChecked(spot.enabled);
                    headerViewHolder.pickCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // The shared spot is updated first, so the listener reads the new
                            // enabled value.
                            spot.setEnabled(isChecked);
                            onItemCheckedListener.onItemChecked(spot);
                        }
                    });
                }else{
                    SpotDetailHeaderViewHolder headerViewHolder = (SpotDetailHeaderViewHolder) holder;
                    headerViewHolder.pickCheckBox.setVisibility(View.GONE);
                    headerViewHolder.navigationButton.setVisibility(View.VISIBLE);
                    headerViewHolder.navigationButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds a navigation intent with the spot name as the query, limited
                            // to the maps package named here, and starts it from the adapter's
                            // context.
                            Uri uri = Uri.parse("google.navigation:q=" + spot.getName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setPackage("com.google.android.apps.maps");
                            context.startActivity(intent);
                        }
                    });
                }
                // The goods list is set up and a fresh SupplierSaleItemAdapter over spot.saleItems
                // is created on every bind of the header.
                SetUpLayoutManager.setupVertical(context, ((SpotDetailHeaderViewHolder) holder).goodsRecyclerView);
                final RecyclerView.Adapter Adapter = new SupplierSaleItemAdapter(context, spot.saleItems);
                ((SpotDetailHeaderViewHolder) holder).goodsRecyclerView.setAdapter(Adapter);
                ((SpotDetailHeaderViewHolder) holder).nameText.setText(spot.getName());
                ((SpotDetailHeaderViewHolder) holder).returnToListButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks the host to leave this detail view and go back to the spot list.
                        onItemClickListener.onItemClick("ReturnSpotList", spot);
                    }
                });
            }
        } else if (holder instanceof SpotDetailFooterViewHolder) {
            if (position == 6) {
                // The account id comes from shared preferences and is sent with the favorite query
                // below.
                final String account_id = TripForUSharePreference.getString("account_id", "");
                ((SpotDetailFooterViewHolder) holder).addToFavoriteText.setText(this.context.getResources().getString(R.string.loading));
                // The favorite state is queried only when the spot's index is 0.
                if (spot.getIndex() == 0) {
                    Call<IsAddToFavorite> responseCallback = RetrofitClient.createForuApi().getIsAddForuFavorite("get", account_id, spot.pointId, "db", "android");
                    // enqueue runs asynchronously, and the callbacks restyle the holder captured
                    // at bind time.
                    responseCallback.enqueue(new Callback<IsAddToFavorite>() {
                        @Override
                        public void onResponse(Call<IsAddToFavorite> call, Response<IsAddToFavorite> response) {
                            // body() is null on a non-2xx response, which is handled like a
                            // non-200 status.
                            IsAddToFavorite json = response.body();
                            if (json != null && json.status == 200) {
                                // isAdd true means the spot is already a favorite: the button
                                // turns into a filled "remove" button, and the spot is marked as a
                                // favorite.
                                if (json.isAdd) {
                                    ((SpotDetailFooterViewHolder) holder).addToFavoriteText.setText(TextGeneratorSpotDetailAdapter.this.context.getResources().getString(R.string.remove_from_favorite));
                                    ((SpotDetailFooterViewHolder) holder).addToFavoriteText.setTextColor(TextGeneratorSpotDetailAdapter.this.context.getResources().getColor(R.color.white));
                                    ((SpotDetailFooterViewHolder) holder).addToFavoriteText.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_light_pink);

                                    spot.setFavorite(true);

                                } else {
                                    ((SpotDetailFooterViewHolder) holder).addToFavoriteText.setText(TextGeneratorSpotDetailAdapter.this.context.getResources().getString(R.string.add_to_favorite));
                                    ((SpotDetailFooterViewHolder) holder).addToFavoriteText.setTextColor(TextGeneratorSpotDetailAdapter.this.context.getResources().getColor(R.color.mina_light_pink));
                                    ((SpotDetailFooterViewHolder) holder).addToFavoriteText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_mina_light_pink);

                                    spot.setFavorite(false);
                                }
                            } else {
                                // Any non-200 status, or a missing body, shows a short fixed toast
                                // and leaves the button in its loading state.
                                Toast.makeText(TextGeneratorSpotDetailAdapter.this.context, "判定不可", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<IsAddToFavorite> call, Throwable t) {
                            // A network failure is only logged, so the button keeps its loading
                            // text.
                            t.printStackTrace();
                        }
                    });
                }

                ((SpotDetailFooterViewHolder) holder).addToFavoriteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick("AddFavorite", spot);
                    }
                });

                ((SpotDetailFooterViewHolder) holder).addToFavoriteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick("AddFavorite", spot);
                    }
                });
            }
        }
    }

    /**
     * Header at 0, footer at 6, and type 1 for every position between them.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0;
        } else if (isFooterPosition(position)) {
            return 2;
        } else {
            return 1;
        }
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    private boolean isFooterPosition(int position) {
        // The footer position is tied to the fixed count of seven returned by getItemCount.
        return position == 6;
    }


    /**
     * Always seven rows, whatever the spot's data.
     */
    @Override
    public int getItemCount() {
        return 7;
    }
}
