/*
 * Displays each ValvoVelInfo in days as one row whose text is a day-number label tinted with that
 * item's color, and sends taps on the row to a DayClickListener. The adapter owns the list, the
 * context and the listener. onCreateViewHolder stores the parent's context before any row is
 * bound, while days and listener are assigned from outside. onBindViewHolder then passes all
 * three, plus the position, to the holder's bind.
 */
package Activity.ValvoVelDetailActivity;

import SelvoVex.databinding.PreViewValvoVelInfoDayItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.R;

import handlers.DayClickListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valvovel.tasks.ValvoVelListener;

import app.preview.travel.ValvoVelInfo;

public final class ValvoVelDetailDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the rows in display order and getItemCount reads its size, so changes to the list need
     * an adapter notification before RecyclerView shows them.
     */
    @NotNull
    public ArrayList<ValvoVelInfo> days = new ArrayList<ValvoVelInfo>();

    @Nullable
    public Context context;
    @Nullable
    public ValvoVelListener listener;

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);
        ArrayList<ValvoVelInfo> dataDay = days;
        Context con = context;
        ValvoVelListener tsListener = listener;
        viewHolder.bind(dataDay, con, tsListener, position);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        context = parent.getContext();
        final PreViewValvoVelInfoDayItemBinding binding = PreViewValvoVelInfoDayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final PreViewValvoVelInfoDayItemBinding binding;

        public ViewHolder(@NotNull PreViewValvoVelInfoDayItemBinding itemBinding) {
            super(itemBinding.root);
            binding = itemBinding;
        }

        public final void bind(@NotNull ArrayList<ValvoVelInfo> data, @NotNull Context context, @NotNull ValvoVelListener listener, int position) {
            // dayColor is a color resource id, resolved through context.getColor below, not a
            // packed color value.
            int style = data.get(position).dayColor;
            int setDay = data.get(position).dayNumber;
            // The click listener gets the adapter's own days list by reference, the row's position
            // and the constant 3.
            binding.dayItemView.setOnClickListener(new DayClickListener(listener, data, position, 3));
            // The label is the prefix string, then the number, then the suffix string; for
            // dayNumber 2 it is prefix + "2" + suffix.
            binding.dayTextView.setText(context.getString(R.string.pre_view_travel_day_number) + (setDay) + context.getString(R.string.pre_view_travel_day));
            binding.dayTextView.setTextColor(context.getColor(style));
        }
    }


}
