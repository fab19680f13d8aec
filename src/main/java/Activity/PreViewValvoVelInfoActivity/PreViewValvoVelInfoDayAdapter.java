/*
 * Feeds a RecyclerView of day tabs with one row kind: each ValvoVelInfo becomes a card reading the
 * day-number prefix, its dayNumber and the day suffix, drawn in its dayColor. onCreateViewHolder
 * stores the parent's context in the adapter, and onBindViewHolder passes that context, the shared
 * items list and the listener to each holder. The listener must be set before the first bind,
 * because the holder rejects a null one.
 */
package Activity.PreViewValvoVelInfoActivity;

import SelvoVex.databinding.PreViewValvoVelInfoDayItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.preview.travel.PositionListener;
import app.preview.travel.ValvoVelInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PreViewValvoVelInfoDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Captured in onCreateViewHolder and read by every bind; null before the first holder is
     * created.
     */
    @Nullable
    public Context context;

    // assign data items
    @NotNull
    public ArrayList<ValvoVelInfo> items = new ArrayList<>();

    // point Listeners
    @Nullable
    public PositionListener listener;

    // get data count
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 绑定继承于 RecyclerView.Adapter<> 的 ViewHolder
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        ((ViewHolder) holder).loadDayItem(items, context, listener, position);
    }

    /**
     * 创建 ViewHolder
     */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        // get context
        this.context = parent.getContext();

        // viewType is ignored; every row uses the same day item layout.
        PreViewValvoVelInfoDayItemBinding binding = PreViewValvoVelInfoDayItemBinding.inflate(LayoutInflater.from((Context) parent.getContext()), parent, false);
        return (RecyclerView.ViewHolder) (new ViewHolder(binding));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        // binding data item view
        @NotNull
        public final PreViewValvoVelInfoDayItemBinding binding;

        public static final int viewType = 0;

        public ViewHolder(@NotNull PreViewValvoVelInfoDayItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        // bind data items to UI widgets
        public final void loadDayItem(@NotNull ArrayList<ValvoVelInfo> data, Context context, PositionListener listener, int position) {
            Intrinsics.checkNotNull(context);
            // Throws before the click is wired if the adapter's listener is unset.
            Intrinsics.checkNotNull(listener);

            // add on click listener
            binding.dayCardView.setOnClickListener(new listeners.DayItemClickListener(listener, data, position, 2));

            // day color
            int dayColor = data.get(position).dayColor;

            // Unlike the stop card's handler, the click handler above receives the whole data list
            // as well as the position; dayColor is a color resource id resolved with getColor
            // below.
            int dayNumber = data.get(position).dayNumber;

            // set text
            binding.dayTextView.setText(context.getString(R.string.pre_view_travel_day_number) + dayNumber + context.getString(R.string.pre_view_travel_day));

            // binding day color resource and UI widget color
            binding.dayTextView.setTextColor(context.getColor(dayColor));
        }
    }
}
