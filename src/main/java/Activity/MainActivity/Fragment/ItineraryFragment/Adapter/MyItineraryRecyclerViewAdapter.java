/*
 * Shows ValvoVelInfosData entries as cards with a title, a date range and a cover image, and uses
 * a footer row while reachedEnd is false. getItemViewType marks the last position as the footer,
 * onCreateViewHolder inflates the footer or card binding for that type, and onBindViewHolder fills
 * only card rows. The footer takes the last entry's slot rather than adding one, so the count is
 * simply dataList.size(). dataList and clickListener must be set before the list is drawn.
 */
package Activity.MainActivity.Fragment.ItineraryFragment.Adapter;

import DataBase.ValvoVelInfos.ValvoVelInfosData;

import SelvoVex.databinding.FootItemBinding;
import SelvoVex.databinding.MyItineraryPageItemBinding;

import app.AppHelpers;
import app.AppUtils;
import app.MiscUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;

import app.itinerary.ItineraryListener;

import listener.CardClickListener;
import listener.ToolsClickListener;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyItineraryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Must be assigned before the RecyclerView asks for the count, because getItemCount reads its
    * size directly.
    */
   public ArrayList<ValvoVelInfosData> dataList;
   public Context mContext;
   @Nullable
   public ItineraryListener clickListener;
   public final int viewTypeFoot = 2;
   public final int viewTypeItem = 1;
   /**
    * With 5 entries and reachedEnd false, positions 0 to 3 are cards and position 4 is the footer.
    * Once it is true, all 5 are cards.
    */
   public boolean reachedEnd;

   @Override
   public int getItemCount() {
      return this.dataList.size();
   }

   @Override
   public int getItemViewType(int position) {
      return position == this.dataList.size() - 1 && !this.reachedEnd ? this.viewTypeFoot : this.viewTypeItem;
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      if (this.getItemViewType(position) == this.viewTypeItem) {
         ViewHolder itemHolder = (ViewHolder) holder;
         ArrayList<ValvoVelInfosData> list = this.dataList;
         Context context = this.mContext;
         ItineraryListener listener = Objects.requireNonNull(this.clickListener);
         itemHolder.binding.travelTitleTextView.setText(list.get(position).valvoVelName);
         // Joins startDate and endDate with a full-width tilde as they are stored, with no date
         // formatting.
         itemHolder.binding.travelDateTextView.setText(list.get(position).startDate + "～" + list.get(position).endDate);
         // The card tap and the tools button both pass this position with code 0, through
         // CardClickListener and ToolsClickListener respectively.
         itemHolder.binding.travelCardView.setOnClickListener(new CardClickListener(listener, position, 0));
         // The placeholder icon and center crop are set on both the options and the request. Disk
         // caching uses Glide's automatic strategy while the memory cache is skipped, so a rebound
         // card does not reuse a decoded image from memory.
         RequestOptions requestOptions = ((RequestOptions) MiscUtils.loadDrawable(context, R.drawable.icon_load_image,
               (RequestOptions) AppHelpers.applyDrawable(context, R.drawable.icon_load_image, new RequestOptions()))).centerCrop();
         ((RequestBuilder<Drawable>) AppUtils.applyCenterCropPlaceholder(Glide.with(context).load(list.get(position).coverImgUrl), R.drawable.icon_load_image))
               .apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).into(itemHolder.binding.coverImageView);
         itemHolder.binding.toolsButton.setOnClickListener(new ToolsClickListener(listener, position, 0));
      } else {
         // Footer rows show a static layout, so nothing is bound.
         FootViewHolder footHolder = (FootViewHolder) holder;
      }

   }

   @Override
   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      // Takes the context from the parent. A holder is always created before it is bound, so
      // mContext is set by the time onBindViewHolder uses it.
      this.mContext = parent.getContext();
      // Any type other than viewTypeItem inflates the footer.
      if (viewType == this.viewTypeItem) {
         MyItineraryPageItemBinding binding = MyItineraryPageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         return new ViewHolder(binding);
      } else {
         FootItemBinding binding = FootItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         return new FootViewHolder(binding);
      }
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
    * Keeps the card binding so onBindViewHolder can reach its views directly.
    */
   public static final class ViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final MyItineraryPageItemBinding binding;
      public static final int VIEW_TYPE = 0;

      public ViewHolder(@NotNull MyItineraryPageItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
