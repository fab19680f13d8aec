/*
 * Shows JsonJoinedMultiEditTSData entries as cards with a title, a date range and a cover image,
 * using the same item layout binding as the itinerary list. Every position has the single type
 * ViewHolder.VIEW_TYPE, so there is no footer and the count is exactly dataList.size().
 * onCreateViewHolder captures the context that onBindViewHolder later uses for Glide. dataList and
 * clickListener must be set before rows are bound.
 */
package Activity.MainActivity.Fragment.ItineraryFragment.Adapter;

import DataBase.MultiEdit.JsonJoinedMultiEditTSData;

import SelvoVex.databinding.MyItineraryPageItemBinding;

import app.AppHelpers;
import app.AppUtils;
import app.MiscUtils;
import app.ItemClickListener;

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

import listener.ShareCardClickListener;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyShareRecyclerViewAdapter extends RecyclerView.Adapter<MyShareRecyclerViewAdapter.ViewHolder> {
   /**
    * Read directly for the count and for each bound row, so it must be assigned before the list is
    * drawn.
    */
   public ArrayList<JsonJoinedMultiEditTSData> dataList;
   public Context mContext;
   @Nullable
   public ItineraryListener clickListener;

   @Override
   public int getItemCount() {
      return this.dataList.size();
   }

   @Override
   public int getItemViewType(int position) {
      // A single constant type means every row uses the card layout and holders can be reused for
      // any position.
      return ViewHolder.VIEW_TYPE;
   }

   @Override
   public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
      ArrayList<JsonJoinedMultiEditTSData> list = this.dataList;
      Context context = this.mContext;
      ItineraryListener listener = Objects.requireNonNull(this.clickListener);
      holder.binding.travelTitleTextView.setText(list.get(position).tSName);
      holder.binding.travelDateTextView.setText(list.get(position).startDate + "～" + list.get(position).endDate);
      // The card tap goes through ShareCardClickListener with code 0 and the tools button through
      // ItemClickListener with code 1, each carrying the bound position.
      holder.binding.travelCardView.setOnClickListener(new ShareCardClickListener(listener, position, 0));
      holder.binding.toolsButton.setOnClickListener(new ItemClickListener(listener, position, 1));
      // Uses the same Glide setup as the itinerary adapter: placeholder icon, center crop,
      // automatic disk cache and no memory cache, loading tSCoverImgUrl into the cover view.
      RequestOptions requestOptions = ((RequestOptions) MiscUtils.loadDrawable(context, R.drawable.icon_load_image,
            (RequestOptions) AppHelpers.applyDrawable(context, R.drawable.icon_load_image, new RequestOptions()))).centerCrop();
      ((RequestBuilder<Drawable>) AppUtils.applyCenterCropPlaceholder(Glide.with(context).load(list.get(position).tSCoverImgUrl), R.drawable.icon_load_image))
            .apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).into(holder.binding.coverImageView);
   }

   @Override
   @NotNull
   public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      // Stores the parent's context for onBindViewHolder, which only runs on holders created here.
      this.mContext = parent.getContext();
      MyItineraryPageItemBinding binding = MyItineraryPageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ViewHolder(binding);
   }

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
