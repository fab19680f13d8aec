/*
 * Lists day buttons in one of two modes chosen by selectionMode. In selection mode each row shows
 * a number from dayNumbers in gray with no icon. Otherwise each row shows a ValvoVelInfo's day
 * number, with the text and icon tinted by its dayColor. getItemCount and bind read the same mode
 * flag, so the row count matches the list being read. Every button click goes to a
 * DaySelectClickListener built from the shared listener and the row position.
 */
package Activity.ValvoVelDetailActivity;

import SelvoVex.databinding.ValvoVelDetailDayItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tasks.DaySelectClickListener;
import app.valvovel.tasks.ValvoVelListener;

import app.preview.travel.ValvoVelInfo;

public final class ValvoVelDetailDialogFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Switching this flag changes both the row count and the source list, so the adapter must be
     * notified afterwards for RecyclerView to rebind.
     */
    public boolean selectionMode;

    @NotNull
    public ArrayList<Integer> dayNumbers = new ArrayList<Integer>();
    @NotNull
    public ArrayList<ValvoVelInfo> days = new ArrayList<ValvoVelInfo>();

    @Nullable
    public Context context;
    @Nullable
    public ValvoVelListener listener;

    @Override
    public int getItemCount() {
        // Counts the same list that bind reads in the current mode, so every bound position is a
        // valid index into it.
        return this.selectionMode ? dayNumbers.size() : days.size();
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);
        ArrayList<ValvoVelInfo> dataDay = days;
        Context con = context;
        ValvoVelListener tsListener = listener;
        boolean sModel = this.selectionMode;
        ArrayList<Integer> intDay = dayNumbers;
        viewHolder.bind(dataDay, con, tsListener, position, sModel, intDay);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        context = parent.getContext();
        final ValvoVelDetailDayItemBinding binding = ValvoVelDetailDayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ValvoVelDetailDayItemBinding binding;

        public ViewHolder(@NotNull ValvoVelDetailDayItemBinding itemBinding) {
            super(itemBinding.root);
            binding = itemBinding;
        }

        public final void bind(@NotNull ArrayList<ValvoVelInfo> data, @NotNull Context context, @NotNull ValvoVelListener listener, int position, boolean selectionMode, @NotNull ArrayList<Integer> addData) {
            // Set the same way in both modes: the handler receives only the position and the
            // constant 1, not the list or the mode.
            binding.dayButton.setOnClickListener(new DaySelectClickListener(listener, position, 1));
            if (selectionMode) {
                // addData entries are unboxed with intValue, so a null entry throws a
                // NullPointerException here.
                binding.dayButton.setText(context.getString(R.string.pre_view_travel_day_number) + (addData.get(position).intValue()) + context.getString(R.string.pre_view_travel_day));
                binding.dayButton.setTextColor(context.getColor(R.color.goTravel_gray_color));
                binding.dayButton.setIcon(null);
            } else {
                int style = data.get(position).dayColor;
                int setDay = data.get(position).dayNumber;
                binding.dayButton.setTextColor(context.getColor(style));
                // The same color resource id that colors the text also tints the icon.
                binding.dayButton.setIconTintResource(style);
                binding.dayButton.setText(context.getString(R.string.pre_view_travel_day_number) + (setDay) + context.getString(R.string.pre_view_travel_day));
                binding.dayButton.setVisibility(View.VISIBLE);
            }

        }
    }


}
