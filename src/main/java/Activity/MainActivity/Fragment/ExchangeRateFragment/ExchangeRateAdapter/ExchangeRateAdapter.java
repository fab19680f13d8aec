/*
 * Shows one row per stored currency and recomputes every row from a single focused amount. A
 * caller fills items, sets clickListener, then calls updateFocus with the focused row, its value
 * and a scale. onBindViewHolder paints the focused row in the main colour and shows the scale
 * there. Every other row is gray and shows focusValue divided by that row's exchangeRateToTWD,
 * times scale. mContext is captured in onCreateViewHolder and reused while binding, so binding
 * relies on a holder having been created first.
 */
package Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateAdapter;

import DataBase.ExchangeRateInfosData.ExchangeRateInfosData;

import SelvoVex.databinding.ExchangeRateItemBinding;

import UtilService.UtilService;

import app.MultiItemClickListener;

import app.actions.PositionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Objects;

import androidx.core.content.ContextCompat;

// 定義 ExchangeRateAdapter
// RecyclerView的適配器，用來處理匯率數據的顯示
public final class ExchangeRateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ExchangeRateInfosData> items = new ArrayList();
    public PositionListener clickListener;
    public double focusValue;
    public double scale = 1.0;
    public int focusPosition;
    public Context mContext;

    // 定義 ViewHolder
    // 用來持有視圖的引用
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ExchangeRateItemBinding binding;

        public ViewHolder(ExchangeRateItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

    }

    /**
     * Stores the new focus state before notifying, because the rebinds that notifyItemRangeChanged
     * triggers read these fields; a null payload makes each affected row rebind in full.
     */
    public final void updateFocus(int index, int position, double value, double scale) {
        focusPosition = position;
        focusValue = value;
        this.scale = scale;
        notifyItemRangeChanged(
                index,
                items.size(),
                null
        );
    }

    // 返回項目數量
    @Override
    public int getItemCount() {
        return items.size();
    }

    // 創建ViewHolder和item的顯示界面
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Kept for onBindViewHolder, which resolves colours with this context instead of the
        // holder's own view.
        mContext = context;

        ExchangeRateItemBinding binding = ExchangeRateItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    // 綁定數據到視圖
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExchangeRateAdapter.ViewHolder exHolder = ((ExchangeRateAdapter.ViewHolder) holder);
        ArrayList<ExchangeRateInfosData> data = items;
        Context context = mContext;
        ExchangeRateItemBinding binding = exHolder.binding;
        // Rows cannot bind until clickListener is assigned; a null listener throws
        // NullPointerException here.
        Objects.requireNonNull(clickListener);
        double roundValue;
        String emojiLunarFlag = data.get(position).emojiFlag;
        Objects.requireNonNull(emojiLunarFlag);
        String emojiFlag = UtilService.countryCodeToFlag(emojiLunarFlag);
        // The position is captured as a value at bind time, so a row reports its old position
        // until it is rebound.
        binding.containerLayout.setOnClickListener(new MultiItemClickListener(clickListener, position, 1));
        if (position == focusPosition) {
            binding.emojiTextView.setTextColor(ContextCompat.getColor(context, R.color.goTravel_main_color));
            binding.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.goTravel_main_color));
            binding.rateTextView.setTextColor(ContextCompat.getColor(context, R.color.goTravel_main_color));
            // The focused row displays the scale itself, not a converted amount.
            binding.rateTextView.setText(String.valueOf(scale));
        } else {
            binding.emojiTextView.setTextColor(ContextCompat.getColor(context, R.color.goTravel_gray_color));
            binding.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.goTravel_gray_color));
            binding.rateTextView.setTextColor(ContextCompat.getColor(context, R.color.goTravel_gray_color));
            Double exchangeRateToTWD = data.get(position).exchangeRateToTWD;
            Objects.requireNonNull(exchangeRateToTWD);
            // Example: focusValue 1.0, exchangeRateToTWD 3.0 and scale 1.0 give 0.33333…, which
            // setScale(3, HALF_UP) turns into 0.333. A rate of 0.0 yields Infinity, which the
            // BigDecimal constructor rejects with NumberFormatException.
            double convertedValue = ((focusValue / exchangeRateToTWD) * scale);
            BigDecimal decimalValue = new BigDecimal(convertedValue).setScale(3, RoundingMode.HALF_UP);
            roundValue = decimalValue.doubleValue();
            binding.rateTextView.setText(String.valueOf(roundValue));
        }
        binding.emojiTextView.setText(emojiFlag + " " + data.get(position).currencyCode);
        binding.nameTextView.setText(String.valueOf(data.get(position).currencyName));
    }

}
