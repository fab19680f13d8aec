/*
 * Binds a list of ExchangeRateInfosData entries into a RecyclerView, one row layout per entry.
 * onCreateViewHolder inflates the row binding and stores the parent's context in a shared field.
 * onBindViewHolder needs that context for dimension, colour and drawable lookups. Each bind builds
 * the flag text from the entry's country code and shows a tinted check icon only for entries
 * marked as added. It also wires the row click to the listener with the row's position, so the
 * listener must be set before any row is bound.
 */
package Fragment.ExchangeRateSettingDialogFragment.Adapter;

import DataBase.ExchangeRateInfosData.ExchangeRateInfosData;

import SelvoVex.databinding.ExchangeRateItemBinding;

import UtilService.UtilService;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import click.CustomClickListener;
import exchangerate.ExchangeRateListener;

import com.torvovik.tripforu.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExchangeRateSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty from the constructor, so no rows appear until entries are put here;
     * getItemCount and onBindViewHolder both index this same list by position.
     */
    @NotNull
    public ArrayList<ExchangeRateInfosData> exchangeRates;

    @Nullable
    public ExchangeRateListener listener;

    public Context context;

    // ViewHolder
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;

        @NotNull
        public final ExchangeRateItemBinding binding;

        public ViewHolder(@NotNull ExchangeRateItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which throws if this is still null when a row is bound.
        context = parent.getContext();

        ExchangeRateItemBinding binding = ExchangeRateItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );

        return new ViewHolder(binding);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region =====Constructor=====
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public ExchangeRateSettingAdapter(){
        exchangeRates = new ArrayList<>();
    }

    // endregion

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region =====Function=====
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        boolean isAdd;
        String emojiFlag;

        Context context = this.context;
        ArrayList<ExchangeRateInfosData> exchangeRates = this.exchangeRates;

        if (context == null) {
            throw new UninitializedPropertyAccessException("lateinit property mContext has not been initialized");
        }

        final ExchangeRateListener listener = this.listener;

        // Throws NullPointerException when no listener has been assigned, because every row's
        // click handler is built from it.
        Objects.requireNonNull(listener);

        // A null country code throws here. Otherwise UtilService.countryCodeToFlag converts it,
        // and the result is shown as flag + " " + currencyCode.
        emojiFlag = UtilService.countryCodeToFlag(Objects.requireNonNull(exchangeRates.get(position).emojiFlag));

        viewHolder.binding.containerLayout.setOnClickListener(new CustomClickListener(listener, position, 6));

        // Width and height are both forced to the 24dp dimension on every bind, overriding the
        // size the layout declares.
        viewHolder.binding.imageView.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.size_24dp);

        viewHolder.binding.imageView.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.size_24dp);

        isAdd = exchangeRates.get(position).isAdd;

        // Added entries get the check icon tinted with the main colour. Others use INVISIBLE
        // rather than GONE, so the icon keeps its space and rows stay aligned.
        if (isAdd) {
            viewHolder.binding.imageView.setImageResource(R.drawable.icon_baseline_check_32);

            viewHolder.binding.imageView.setColorFilter(ContextCompat.getColor(context, R.color.goTravel_main_color), PorterDuff.Mode.SRC_IN);

            viewHolder.binding.imageView.setVisibility(View.VISIBLE);
        } else viewHolder.binding.imageView.setVisibility(View.INVISIBLE);

        // The rate goes through String.valueOf with no rounding or formatting applied.
        viewHolder.binding.rateTextView.setText(String.valueOf(exchangeRates.get(position).exchangeRateToTWD));
        viewHolder.binding.emojiTextView.setText(emojiFlag + " " + exchangeRates.get(position).currencyCode);
        viewHolder.binding.nameTextView.setText(String.valueOf(exchangeRates.get(position).currencyName));
    }

    @Override
    public int getItemCount() {
        return exchangeRates.size();
    }

    // endregion
}
