/*
 * Shows the favourite places as RecyclerView rows. onCreateViewHolder inflates one item binding
 * per holder, and onBindViewHolder fills that holder with the name, rating text, added count, five
 * rating stars and an image loaded with Glide. dataList and listener are assigned from outside and
 * read at bind time, so both must be set before the list is shown. mContext is set in
 * onCreateViewHolder, which runs before any bind of that holder. Taps on a row and on its info
 * button go to the listener with the bound position.
 */
package Activity.MainActivity.Fragment.UserProFlieViewFragment.Adapter;

import DataBase.FavorMapPoiData.FavorMapPoiData;

import SelvoVex.databinding.UserProFileItemMyLikeBinding;

import UtilService.UtilService;

import app.AppHelpers;
import app.AppUtils;
import app.MiscUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import callback.MyLikeListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Nullable
    public MyLikeListener listener;

    @NotNull
    public ArrayList<ImageView> startImageArray = new ArrayList<>();
    public Context mContext;
    public ArrayList<FavorMapPoiData> dataList;

    @Override
    public int getItemCount() {
        // Counts the list object that was assigned. MyLikeFragment assigns its own poiList and
        // refills it in place, so the count follows that list.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder out of the recycled pool, so its views are not handed to another
        // position while they still carry this row's click handlers.
        holder.setIsRecyclable(false);
        final ViewHolder viewHolder = (ViewHolder) holder;

        final MyLikeListener thisListener = listener;
        final ArrayList<FavorMapPoiData> data = dataList;
        final Context context = mContext;
        final ArrayList<ImageView> startViewArray = new ArrayList<>(Arrays.asList(viewHolder.binding.star1,
                viewHolder.binding.star2, viewHolder.binding.star3, viewHolder.binding.star4,
                viewHolder.binding.star5));
        // Throws a NullPointerException when no listener was assigned, before any view is filled.
        Objects.requireNonNull(thisListener);

        // starLevel is a boxed Float. It is shown as text first, and must pass the requireNonNull
        // further down before the stars are drawn.
        Float rating = data.get(position).starLevel;

        viewHolder.binding.poiName.setText(data.get(position).name);
        viewHolder.binding.ratingText.setText(String.valueOf(rating));
        // The count is joined straight to the localized suffix. For example, 12 becomes "12"
        // followed by the suffix text, with no space added.
        viewHolder.binding.poiDownText.setText(data.get(position).addedCount + context.getString(R.string.poi_down_title));

        // Both click handlers pass the bind-time position, which the listener uses as an index
        // into its own list.
        viewHolder.binding.rootView.setOnClickListener(v -> {
            thisListener.onItemRemoved(position);
        });
        viewHolder.binding.poiInfoButton.setOnClickListener(v -> {
            thisListener.onPoiClick(position);
        });

        Objects.requireNonNull(rating);
        // Stars are drawn into this holder's own five star views.
        UtilService.setRatingStars(rating, startViewArray);

        // Image request options built on the load-image drawable, cropped to fill the view
        RequestOptions requestOptions = new RequestOptions();
        // The load-image icon is applied through two helpers and again as the Glide placeholder,
        // so it shows while pointImgUrl loads. The loaded image is then center-cropped into
        // poiImage.
        RequestOptions cropOptions = (RequestOptions) ((RequestOptions) MiscUtils.loadDrawable(context,
                R.drawable.icon_load_image,
                (RequestOptions) AppHelpers.applyDrawable(context, R.drawable.icon_load_image, requestOptions)))
                .centerCrop();
        ((RequestBuilder) AppUtils.applyPlaceholder(Glide.with(context)
                .load(data.get(position).pointImgUrl), R.drawable.icon_load_image))
                .apply(cropOptions)
                .into(viewHolder.binding.poiImage);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        // Taken from the parent so later binds can resolve strings and start Glide requests with
        // it.
        mContext = parent.getContext();

        UserProFileItemMyLikeBinding binding = UserProFileItemMyLikeBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // Cleared first so the list holds exactly this new holder's five stars, at indexes 0 to 4.
        startImageArray.clear();

        startImageArray.add(0, binding.star1);
        startImageArray.add(1, binding.star2);
        startImageArray.add(2, binding.star3);
        startImageArray.add(3, binding.star4);
        startImageArray.add(4, binding.star5);

        return new ViewHolder(binding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final UserProFileItemMyLikeBinding binding;

        public static final int viewTypeDefault = 0;

        public ViewHolder(@NotNull UserProFileItemMyLikeBinding binding) {
            // The binding's root becomes the item view that RecyclerView measures and lays out.
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
