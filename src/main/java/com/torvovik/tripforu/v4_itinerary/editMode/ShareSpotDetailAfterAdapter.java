/*
 * Shows a list of keyword chips. Each row gets a blue background and its keyword, with black text
 * when the item is selected and white text otherwise. A tap reports the row's position and item to
 * the registered listener. selectItem clears every flag, sets one, and rebinds all rows.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovik.tripforu.R;

import java.util.List;

public class ShareSpotDetailAfterAdapter extends RecyclerView.Adapter<ShareSpotDetailAfterAdapter.ShareSpotDetailAfterViewHolder> {

    private Context context;
    /**
     * Kept as passed to the constructor. selectItem changes the isSelected flags of these same
     * objects.
     */
    private List<ShareSpotDetailAfter> items;

    // 項目點擊的監聽介面
    public interface OnItemClickListener{

        void onItemClick(int position, ShareSpotDetailAfter capsule);

    }

    private OnItemClickListener listener;



    public void setOnItemClickListener(OnItemClickListener listener){

        this.listener = listener;

    }



    // Constructor
    public ShareSpotDetailAfterAdapter(Context context, List<ShareSpotDetailAfter> items) {

        this.context = context;
        this.items = items;

    }

    @Override
    public ShareSpotDetailAfterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //取得單獨某項的view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_where_do_you_wanna_go, parent, false);

        return new ShareSpotDetailAfterViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ShareSpotDetailAfterViewHolder holder, int position) {

        // The position is captured at bind time and given to the listener on tap.
        // notifyDataSetChanged in selectItem rebinds rows, which refreshes it.
        final int clickedPosition = position;
        final ShareSpotDetailAfter item = getItem(position);

        // 將類別背景改為藍色
        holder.imageView.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue);

        // 將類別文字出現於cell上
        holder.keywordText.setText(item.keyword);

        // 是否被點選
        if (item.isSelected()){

            // Both branches set a colour because recycled holders keep the colour from their last
            // bind.
            holder.keywordText.setTextColor(context.getResources().getColor(R.color.black));

        } else {

            holder.keywordText.setTextColor(context.getResources().getColor(R.color.white));

        }

        // 假如cell被點擊，則觸發此監聽器，並將點被的位置及對應的項目帶回
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onItemClick(clickedPosition, item);

            }
        });

    }

    // 回傳所有項目的總數量
    @Override
    public int getItemCount() {

        return items.size();

    }

    // 從所有的項目中，用特定位置抓出對應的項目
    public ShareSpotDetailAfter getItem(int position){

        return items.get(position);

    }

    // 選取特定位置的項目
    public void selectItem(int position) {

        // 將全部項目取消選取
        for (ShareSpotDetailAfter item : items){

            // Every flag is cleared first, so exactly one item ends up selected. A position
            // outside the list makes items.get throw IndexOutOfBoundsException after the flags are
            // already cleared.
            item.setSelected(false);

        }

        // 將點到位置的項目選取
        ShareSpotDetailAfter selectedItem = items.get(position);

        selectedItem.setSelected(true);

        // Rebinds every row so both the old and the new selection repaint.
        notifyDataSetChanged();

    }

    // ViewHolder
    public static class ShareSpotDetailAfterViewHolder extends RecyclerView.ViewHolder{

        // 宣告itemView的元件
        private ImageView imageView;
        private TextView keywordText;

        // 建構子
        public ShareSpotDetailAfterViewHolder(final View itemView) {
            super(itemView);

            // 找到itemView的元件
            imageView = (ImageView) itemView.findViewById(R.id.roundedRectangleImage);
            keywordText = (TextView) itemView.findViewById(R.id.keywordText);

        }

    }

}
