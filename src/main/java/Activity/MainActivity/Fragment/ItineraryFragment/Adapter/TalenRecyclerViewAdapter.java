/*
 * Lays out PublishValvoVelData entries in three row layouts: an ads-style card at positions
 * divisible by five, a plain card elsewhere, and a footer at the last position while reachedEnd is
 * false. getItemViewType picks the layout, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder reads the type back from the holder to fill it. Both card layouts show the same
 * fields of the dataList entry at their own position, so no entry is skipped, and the footer takes
 * the last entry's slot. dataList and clickListener must be set before rows are bound, and
 * mContext is captured when holders are created.
 */
package Activity.MainActivity.Fragment.ItineraryFragment.Adapter;

import DataBase.PublishValvoVel.PublishValvoVelData;

import SelvoVex.databinding.FootItemBinding;
import SelvoVex.databinding.TalentPageItemAdsBinding;
import SelvoVex.databinding.TalentPageItemBinding;

import app.AppHelpers;
import app.AppUtils;
import app.MiscUtils;
import app.MultiItemClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;

import app.itinerary.ItineraryListener;

import listener.CardClickListener;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TalenRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Each position shows dataList.get(position), with no offset for ads or footer rows, and the
    * count is its size.
    */
   public ArrayList<PublishValvoVelData> dataList;
   public Context mContext;
   @Nullable
   public ItineraryListener clickListener;
   /**
    * With AdsViewHolder.VIEW_TYPE at 0, the row codes are 0, 1 and 2. They must stay distinct,
    * since onCreateViewHolder chooses the layout by this number alone.
    */
   public final int viewTypeFoot = 2;
   public final int viewTypeItem = 1;
   /**
    * While false, the last position is drawn as the footer, unless that position is a multiple of
    * five.
    */
   public boolean reachedEnd;

   @Override
   public int getItemCount() {
      return this.dataList.size();
   }

   @Override
   public int getItemViewType(int position) {
      // every fifth position, starting at the first, shows an ads item
      if (position % 5 == 0) {
         return AdsViewHolder.VIEW_TYPE;
      } else {
         // The ads check runs first, so it wins over the footer. With 11 entries and reachedEnd
         // false, position 10 is both last and a multiple of five, so it is drawn as an ads row
         // and no footer appears. With 10 entries, position 9 becomes the footer.
         boolean isFoot = position == this.dataList.size() - 1 && !this.reachedEnd;
         return isFoot ? this.viewTypeFoot : this.viewTypeItem;
      }
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      // Uses the type stored on the holder when it was laid out rather than recomputing it, so
      // each cast below matches the holder that onCreateViewHolder built.
      int viewType = holder.getItemViewType();
      if (viewType == AdsViewHolder.VIEW_TYPE) {
         AdsViewHolder adsHolder = (AdsViewHolder) holder;
         ArrayList<PublishValvoVelData> list = this.dataList;
         Context context = this.mContext;
         ItineraryListener listener = Objects.requireNonNull(this.clickListener);
         // Ads cards report taps through MultiItemClickListener with code 2, while plain cards use
         // CardClickListener with code 1.
         adsHolder.binding.recommendAdsCardView.setOnClickListener(new MultiItemClickListener(listener, position, 2));
         adsHolder.binding.recommendNameTextView.setText(list.get(position).valvoVelName);
         adsHolder.binding.recommendUserNameTextView.setText(list.get(position).nickName);
         // totalDay and beImportCount are joined with localized suffix strings by plain string
         // concatenation.
         adsHolder.binding.recommendTotaldayTextView.setText(list.get(position).totalDay + context.getString(R.string.talen_Page_Day_title));
         adsHolder.binding.recommendTagRightDownTextView.setText(list.get(position).beImportCount + context.getString(R.string.poi_down_title));
         // Uses the same placeholder and center-crop setup as the other adapters, but without the
         // disk-cache and skip-memory-cache settings, so Glide's default caching applies.
         RequestOptions requestOptions = ((RequestOptions) MiscUtils.loadDrawable(context, R.drawable.icon_load_image,
               (RequestOptions) AppHelpers.applyDrawable(context, R.drawable.icon_load_image, new RequestOptions()))).centerCrop();
         ((RequestBuilder<Drawable>) AppUtils.applyCenterCropPlaceholder(Glide.with(context).load(list.get(position).tsCoverImgUrl), R.drawable.icon_load_image))
               .apply(requestOptions).into(adsHolder.binding.recommendCoverImageView);
      } else {
         // Any type other than the ads type or viewTypeItem is the footer, which has no data to
         // bind.
         if (viewType != this.viewTypeItem) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            return;
         }
         ItemViewHolder itemHolder = (ItemViewHolder) holder;
         ArrayList<PublishValvoVelData> list = this.dataList;
         Context context = this.mContext;
         ItineraryListener listener = Objects.requireNonNull(this.clickListener);
         itemHolder.binding.recommendLayoutCardView.setOnClickListener(new CardClickListener(listener, position, 1));
         itemHolder.binding.recommendNameTextViewLeft.setText(list.get(position).valvoVelName);
         itemHolder.binding.recommendUserNameTextViewLeft.setText(list.get(position).nickName);
         itemHolder.binding.recommendTotaldayTextViewLeft.setText(list.get(position).totalDay + context.getString(R.string.talen_Page_Day_title));
         itemHolder.binding.recommendTagRightDownTextViewLeft.setText(list.get(position).beImportCount + context.getString(R.string.poi_down_title));
         RequestOptions requestOptions = ((RequestOptions) MiscUtils.loadDrawable(context, R.drawable.icon_load_image,
               (RequestOptions) AppHelpers.applyDrawable(context, R.drawable.icon_load_image, new RequestOptions()))).centerCrop();
         ((RequestBuilder<Drawable>) AppUtils.applyCenterCropPlaceholder(Glide.with(context).load(list.get(position).tsCoverImgUrl), R.drawable.icon_load_image))
               .apply(requestOptions).into(itemHolder.binding.recommendCoverImageViewLeft);
      }

   }

   @Override
   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      this.mContext = parent.getContext();
      RecyclerView.ViewHolder viewHolder;
      // Checked in the same order as the codes from getItemViewType. Any unknown code falls
      // through to the footer layout.
      if (viewType == AdsViewHolder.VIEW_TYPE) {
         TalentPageItemAdsBinding binding = TalentPageItemAdsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         viewHolder = new AdsViewHolder(binding);
      } else if (viewType == this.viewTypeItem) {
         TalentPageItemBinding binding = TalentPageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         viewHolder = new ItemViewHolder(binding);
      } else {
         FootItemBinding binding = FootItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         viewHolder = new FootViewHolder(binding);
      }

      return viewHolder;
   }

   /**
    * Wraps the footer layout and keeps no binding, because footer rows are never filled.
    */
   public static final class FootViewHolder extends RecyclerView.ViewHolder {
      public FootViewHolder(@NotNull FootItemBinding binding) {
         super(binding.getRoot());
      }
   }

   /**
    * Holds the plain card binding and is created for viewTypeItem.
    */
   public static final class ItemViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final TalentPageItemBinding binding;
      public static final int VIEW_TYPE = 0;

      public ItemViewHolder(@NotNull TalentPageItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }

   /**
    * Holds the ads card binding and is created for rows at positions divisible by five.
    */
   public static final class AdsViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final TalentPageItemAdsBinding binding;
      /**
       * Serves as the ads row code in getItemViewType, onCreateViewHolder and onBindViewHolder.
       * Its value of 0 keeps it apart from viewTypeItem and viewTypeFoot.
       */
      public static final int VIEW_TYPE = 0;

      public AdsViewHolder(@NotNull TalentPageItemAdsBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
