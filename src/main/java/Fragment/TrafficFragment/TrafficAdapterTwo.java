/*
 * Displays a list of station names as RecyclerView rows, tints each row's divider with one shared
 * line color, and gives the final row a distinct label and style. Callers fill stationNames and
 * lineColor directly. onCreateViewHolder records the parent's context, and onBindViewHolder relies
 * on that context for colors, so binding works only after at least one holder has been created.
 */
package Fragment.TrafficFragment;

import SelvoVex.databinding.TrafficRecycleTwoItemBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.viewbinding.ViewBindings;

public final class TrafficAdapterTwo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder; onBindViewHolder throws NullPointerException if
     * it is still null.
     */
    public @Nullable Context context;
    /**
     * One row per entry; the row count always equals the list size, and the entry at the highest
     * index is treated as the terminal station.
     */
    public @NotNull ArrayList<String> stationNames = new ArrayList<>();
    /**
     * Hex digits without '#', such as "FF0000", which becomes "#FF0000" before parsing; an empty
     * string leaves the divider with its layout color, and a string Color.parseColor cannot read
     * throws IllegalArgumentException.
     */
    public @NotNull String lineColor = "";

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final @NotNull TrafficRecycleTwoItemBinding binding;

        public ItemViewHolder(@NotNull TrafficRecycleTwoItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return stationNames.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Context context = this.context;
        Objects.requireNonNull(context);
        ArrayList data = this.stationNames;
        String color = this.lineColor;
        // The line color is stored as a hex value without the leading '#'
        if (color.length() > 0) {
            int parseColor = Color.parseColor("#" + color);
            itemHolder.binding.divider.setDividerColor(parseColor);
        }
        // The last entry is the terminal station and gets its own look and label
        if (position == data.size() - 1) {
            itemHolder.binding.text.setTextColor(context.getColor(R.color.goTravel_gray_color));
            itemHolder.binding.text.setTextSize(16f);
            itemHolder.binding.text.setText((String) data.get(position) + "(終站)" );
            itemHolder.binding.card.setCardBackgroundColor(context.getColor(R.color.white));
        } else {
            itemHolder.binding.text.setText((CharSequence) data.get(position));
            itemHolder.binding.text.setTextSize(14f);
            itemHolder.binding.text.setText((CharSequence) data.get(position));
        }
    }

    @Override
    public @NotNull RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.traffic_recycle_two_item, parent, false);
        // Holds the ID of the child currently being looked up, so the exception below names the
        // first one the inflated layout lacks.
        int i = R.id.item_card_view;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.item_card_view);
        if (card != null) {
            i = R.id.line_materia_card_view;
            MaterialCardView line = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.line_materia_card_view);
            if (line != null) {
                i = R.id.line_materia_divider;
                MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(view, R.id.line_materia_divider);
                if (divider != null) {
                    i = R.id.station_text_view;
                    MaterialTextView stationText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.station_text_view);
                    if (stationText != null) {
                        TrafficRecycleTwoItemBinding binding = new TrafficRecycleTwoItemBinding((ConstraintLayout) view, card, line, divider, stationText);
                        return new ItemViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the four required children is absent from the layout.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
