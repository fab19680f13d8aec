/*
 * Drives a RecyclerView that shows one point of interest as a fixed list of ten rows: a header
 * card, eight detail rows and a footer. onCreateViewHolder picks a layout from the view type that
 * getItemViewType derives from the position, stores the parent's context and, for the header,
 * collects the five star ImageViews into startImageViews. onBindViewHolder then passes the first
 * PoiInfoData entry, along with the adapter's public fields, to the matching holder's bind. Every
 * branch reads data.get(0), so only the first entry of data is ever shown, and the header cards
 * and detail rows report clicks to the shared listener.
 */
package Activity.PoiInfoActivity.Adapter;

import DataBase.PoiInfoData.PoiInfoData;

import SelvoVex.databinding.PoiInfoFootItemBinding;
import SelvoVex.databinding.PoiInfoHeaderItemBinding;
import SelvoVex.databinding.PoiInfoItemBinding;

import UtilService.UtilService;

import app.ActionClickListener;
import app.AppHelpers;
import app.AppUtils;
import app.MiscUtils;
import app.SwitchClickListener;
import app.TaggedClickListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.google.android.material.card.MaterialCardView;

import app.valvovel.tasks.PositionClickListener;

import java.util.ArrayList;


import app.poiinfo.ModeChangeListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PoiInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * View type for the detail rows, kept distinct from the header type 0
     * (HeaderViewHolder.defaultValue) and the footer type 2, which both onCreateViewHolder and
     * onBindViewHolder compare against.
     */
    public final int itemViewType = 1;
    public final int footViewType = 2;
    
    /**
     * Set from the parent in onCreateViewHolder and only read in onBindViewHolder, so binding
     * relies on RecyclerView creating a holder before it binds one.
     */
    public Context context;
    
    /**
     * Only index 0 is read; while the list is empty, onBindViewHolder returns early and the rows
     * show their bare layouts.
     */
    @NotNull
    public ArrayList<PoiInfoData> data = new ArrayList<>();
    
    /**
     * Shown in the header's QR code view when non-null; when null, that view keeps whatever it
     * showed before.
     */
    @Nullable
    public Bitmap headerBitmap;
    
    /**
     * Cleared and refilled with the header's five star views, in order, each time a header holder
     * is created, then handed to UtilService.setRatingStars on bind.
     */
    @NotNull
    public ArrayList<ImageView> startImageViews = new ArrayList<>();
    
    /**
     * Used as the header title only when showMyPoi is true; otherwise the title comes from
     * data.name.
     */
    @NotNull
    public String myPoiName = "";
    
    /**
     * Loaded into the header image only when showMyPoi is true; otherwise the header bind replaces
     * its local copy with data.pointImgUrl, and this field is left unchanged.
     */
    @NotNull
    public String myPoiImage = "";
    
    public boolean myPoiImageEnabled = true;
    
    @Nullable
    public ModeChangeListener listener;
    
    /**
     * When true, the favour card gets the main colour with a white label and icon; when false, a
     * white card with a gray label and a main-colour icon.
     */
    public boolean highlighted;
    
    public boolean showMyPoi;
    
    // Position 0 is the header, position 9 the footer, everything else an item row.
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0: {
                return HeaderViewHolder.defaultValue;
            }
            case 9: {
                return footViewType;
            }
            default: {
                return itemViewType;
            }
        }
    }
    
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // With no data there is nothing to show, and the get(0) calls below would throw
        // IndexOutOfBoundsException on an empty list.
        if (data.size() <= 0) {
            return;
        }
        if (getItemViewType(position) == HeaderViewHolder.defaultValue) {
            PoiInfoData item = data.get(0);
            ((HeaderViewHolder) holder).bind(item, context, startImageViews, listener, highlighted, headerBitmap, showMyPoi, myPoiName, myPoiImage, myPoiImageEnabled);
        } else if (getItemViewType(position) == itemViewType) {
            // Positions 1 to 8 reach here; the holder picks its content by position, not by any
            // index into data.
            PoiInfoData item = data.get(0);
            ((ItemViewHolder) holder).bind(item, context, position, listener);
        } else {
            // Only position 9 reaches the footer branch, because getItemViewType returns
            // footViewType for that position alone.
            PoiInfoData item = data.get(0);
            ((FootViewHolder) holder).bind(item, context);
        }
    }
    
    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        context = parentContext;
        if (viewType == HeaderViewHolder.defaultValue) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_info_header_item, parent, false);
            PoiInfoHeaderItemBinding binding = PoiInfoHeaderItemBinding.bind(view);
            startImageViews.clear();
            // ArrayList.add(index, element) needs index <= size, so these inserts have to run in
            // this order on the just-cleared list; HeaderViewHolder.defaultValue is 0, so the
            // first star lands at index 0 and the fifth at index 4.
            startImageViews.add(HeaderViewHolder.defaultValue, binding.mapPoiStart1ImageView);
            startImageViews.add(1, binding.mapPoiStart2ImageView);
            startImageViews.add(2, binding.mapPoiStart3ImageView);
            startImageViews.add(3, binding.mapPoiStart4ImageView);
            startImageViews.add(4, binding.mapPoiStart5ImageView);
            return new HeaderViewHolder(binding);
        } else if (viewType == itemViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_info_item, parent, false);
            PoiInfoItemBinding binding = PoiInfoItemBinding.bind(view);
            return new ItemViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_info_foot_item, parent, false);
            PoiInfoFootItemBinding binding = PoiInfoFootItemBinding.bind(view);
            return new FootViewHolder(binding);
        }
    }
    
    @Override
    public int getItemCount() {
        // This fixed count matches the layout in getItemViewType (0 header, 1 to 8 detail rows, 9
        // footer) and does not depend on data.size(), so ten rows are laid out even when data is
        // empty.
        return 10;
    }
    
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        
        /**
         * This 0 is the header view type and is also used elsewhere in this file as plain zero,
         * both for the empty-string checks and for collapsed row heights.
         */
        public static final int defaultValue = 0;
        
        @NotNull
        public final PoiInfoHeaderItemBinding binding;
        
        public HeaderViewHolder(@NotNull PoiInfoHeaderItemBinding binding) {
            super((View) binding.getRoot());
            this.binding = binding;
        }
        
        public final void bind(@NotNull PoiInfoData data, @NotNull Context context, @NotNull ArrayList<ImageView> startImageArray, @NotNull ModeChangeListener listener, boolean highlighted, @Nullable Bitmap headerBitmap, boolean showMyPoi, @NotNull String myPoiName, @NotNull String myPoiImage, boolean myPoiImageEnabled) {
            // String concatenation puts the count before the localized suffix, for example an
            // addedCount of 12 gives "12" followed by the poi_down_title text.
            this.binding.poiDownTextView.setText(data.addedCount + context.getString(R.string.poi_down_title));
            this.binding.poiStarTextView.setText(String.valueOf(data.starLevel));
            if (showMyPoi) {
                this.binding.poiNameTextView.setText(myPoiName);
            } else {
                this.binding.poiNameTextView.setText(data.name);
                // Reassigning the parameter only changes which URL the Glide load below requests;
                // the adapter's myPoiImage field keeps its value.
                myPoiImage = data.pointImgUrl;
            }
            // Each header card reports a different action code to the listener: add to travel 0,
            // navigation 1, share 2, favour 3.
            this.binding.addTravelCardView.setOnClickListener(new TaggedClickListener(listener, 3));
            this.binding.navigationCardView.setOnClickListener(new SwitchClickListener(listener, 2));
            this.binding.shareCardView.setOnClickListener(new ActionClickListener(listener, 1));
            this.binding.favorCardView.setOnClickListener(new app.ui.ActionClickListener(listener, 0));
            // A null bitmap leaves the QR view untouched, so a recycled header may still show an
            // earlier image.
            if (headerBitmap != null) {
                this.binding.poiQrCodeImageView.setImageBitmap(headerBitmap);
            }
            if (highlighted) {
                MaterialCardView favorCard = this.binding.favorCardView;
                favorCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.goTravel_main_color));
                this.binding.favorTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                this.binding.favorImageView.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
            } else {
                MaterialCardView favorCard = this.binding.favorCardView;
                favorCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                this.binding.favorTextView.setTextColor(ContextCompat.getColor(context, R.color.goTravel_gray_color));
                this.binding.favorImageView.setColorFilter(ContextCompat.getColor(context, R.color.goTravel_main_color), PorterDuff.Mode.SRC_IN);
            }
            // The star level and the five views collected in onCreateViewHolder are handed to
            // UtilService, which draws the rating on them.
            UtilService.setRatingStars(data.starLevel, startImageArray);
            // These options put the icon_load_image drawable through both helper calls and add a
            // centre crop; they are applied on top of the request's own placeholder below.
            RequestOptions requestOptions = ((RequestOptions) MiscUtils.loadDrawable(context, R.drawable.icon_load_image, (RequestOptions) AppHelpers.applyDrawable(context, R.drawable.icon_load_image, new RequestOptions()))).centerCrop();
            if (myPoiImageEnabled) {
                RequestBuilder imageRequest = (RequestBuilder) AppUtils.applyCenterCropPlaceholder(Glide.with(context).load(myPoiImage), R.drawable.icon_load_image);
                imageRequest.apply(requestOptions).into(this.binding.poiImageView);
            } else {
                RequestBuilder imageRequest = (RequestBuilder) AppUtils.applyCenterCropPlaceholder(Glide.with(context).load(myPoiImage), R.drawable.icon_load_image);
                imageRequest.apply(requestOptions).into(this.binding.poiImageView);
            }

        }
    }
    
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        
        public static final int defaultValue = 0;
        
        @NotNull
        public final PoiInfoItemBinding binding;
        
        public ItemViewHolder(@NotNull PoiInfoItemBinding binding) {
            super((View) binding.getRoot());
            this.binding = binding;
        }
        
        public final void bind(@NotNull PoiInfoData data, @NotNull Context context, int position, @NotNull ModeChangeListener listener) {
            // Every detail row uses the same listener and the constant 3, and differs only by its
            // adapter position, so the listener can tell which row was tapped.
            this.binding.poiItemCardView.setOnClickListener(new PositionClickListener(listener, position, 3));
            switch (position) {
                case 1: {
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Rows 1 and 2 always show, with
                    // fixed labels from resources.
                    this.binding.poiItemCardView.getLayoutParams().height = -2;
                    this.binding.poiItemImageView.setImageResource(R.drawable.icon_baseline_travel_explore_32);
                    this.binding.poiItemTextView.setText(context.getString(R.string.poi_info_aleart_search));
                    break;
                }
                case 2: {
                    this.binding.poiItemCardView.getLayoutParams().height = -2;
                    this.binding.poiItemImageView.setImageResource(R.drawable.icon_baseline_image_search_32);
                    this.binding.poiItemTextView.setText(context.getString(R.string.poi_info_image_search));
                    break;
                }
                case 3: {
                    CharSequence fixmynight = data.webAddress;
                    // An empty web address sets the height to 0, which collapses the row. A null
                    // value would throw NullPointerException at length(). On collapse the text and
                    // icon are not reset; they are only hidden by the zero height.
                    if (fixmynight.length() <= HeaderViewHolder.defaultValue) {
                        this.binding.poiItemCardView.getLayoutParams().height = HeaderViewHolder.defaultValue;
                    } else {
                        this.binding.poiItemCardView.getLayoutParams().height = -2;
                        this.binding.poiItemTextView.setText(data.webAddress);
                        this.binding.poiItemImageView.setImageResource(R.drawable.icon_baseline_language_32);
                    }
                    break;
                }
                case 4: {
                    CharSequence fixme = data.bloggerUrl;
                    // Row 4 uses the same collapse-or-show rule as row 3, here driven by
                    // data.bloggerUrl.
                    if (fixme.length() <= HeaderViewHolder.defaultValue) {
                        this.binding.poiItemCardView.getLayoutParams().height = HeaderViewHolder.defaultValue;
                    } else {
                        this.binding.poiItemCardView.getLayoutParams().height = -2;
                        this.binding.poiItemTextView.setText(data.bloggerUrl);
                        this.binding.poiItemImageView.setImageResource(R.drawable.icon_outline_thumb_up_alt_32);
                    }
                    break;
                }
                case 5: {
                    // Row 5 reads data.name and, when it is non-empty, shows it with the home icon
                    // and the speaker icon.
                    CharSequence addr = data.name;
                    if (addr.length() <= HeaderViewHolder.defaultValue) {
                        this.binding.poiItemCardView.getLayoutParams().height = HeaderViewHolder.defaultValue;
                    } else {
                        this.binding.poiItemCardView.getLayoutParams().height = -2;
                        this.binding.poiItemTextView.setText(data.name);
                        this.binding.poiItemImageView.setImageResource(R.drawable.icon_outline_home_32);
                        // Only the address and nearby-facility rows set the second icon; the
                        // default branch hides it with GONE (8), so these rows make it visible
                        // (0) again for a recycled holder.
                        this.binding.poiItem2ImageView.setVisibility(0);
                        this.binding.poiItem2ImageView.setImageResource(R.drawable.icon_outline_volume_up_32);
                    }
                    break;
                }
                case 6: {
                    // Row 6 reads data.address under the same empty check as rows 3 to 5.
                    CharSequence nearbyFacility = data.address;
                    if (nearbyFacility.length() <= HeaderViewHolder.defaultValue) {
                        this.binding.poiItemCardView.getLayoutParams().height = HeaderViewHolder.defaultValue;
                    } else {
                        this.binding.poiItemCardView.getLayoutParams().height = -2;
                        this.binding.poiItemTextView.setText(data.address);
                        this.binding.poiItemImageView.setImageResource(R.drawable.icon_baseline_place_32);
                        this.binding.poiItem2ImageView.setVisibility(0);
                        this.binding.poiItem2ImageView.setImageResource(R.drawable.icon_outline_volume_up_32);
                    }
                    break;
                }
                case 7: {
                    CharSequence phone = data.telephone;
                    // An empty telephone string collapses row 7 to zero height, just like the
                    // other text rows.
                    if (phone.length() <= HeaderViewHolder.defaultValue) {
                        this.binding.poiItemCardView.getLayoutParams().height = HeaderViewHolder.defaultValue;
                    } else {
                        this.binding.poiItemCardView.getLayoutParams().height = -2;
                        this.binding.poiItemTextView.setText(data.telephone);
                        this.binding.poiItemImageView.setImageResource(R.drawable.icon_outline_local_phone_32);
                    }
                    break;
                }
                default: {
                    // Position 8 reaches this branch (as would any unmatched position), and it is
                    // the only branch that sets the second icon to GONE.
                    this.binding.poiItem2ImageView.setVisibility(8);
                    CharSequence openingHours = data.openTime;
                    if (openingHours.length() <= HeaderViewHolder.defaultValue) {
                        this.binding.poiItemCardView.getLayoutParams().height = HeaderViewHolder.defaultValue;
                    } else {
                        this.binding.poiItemCardView.getLayoutParams().height = -2;
                        // When opening hours exist, the row shows the fixed business-hours label
                        // instead of the openTime text; that text is shown by the footer at
                        // position 9.
                        this.binding.poiItemTextView.setText(context.getString(R.string.poi_info_business_hours));
                        this.binding.poiItemImageView.setImageResource(R.drawable.icon_baseline_schedule_32);
                    }
                }
            }
        }
    }
    
    public static final class FootViewHolder extends RecyclerView.ViewHolder {
        
        @NotNull
        public final PoiInfoFootItemBinding binding;
        
        public FootViewHolder(@NotNull PoiInfoFootItemBinding binding) {
            super((View) binding.getRoot());
            this.binding = binding;
        }
        
        /**
         * The footer shows data.openTime as it is, with no empty check, so an empty value just
         * leaves the text view blank.
         */
        public final void bind(@NotNull PoiInfoData data, @NotNull Context context) {
            this.binding.poiFootTextView.setText(data.openTime);
        }
    }
}
