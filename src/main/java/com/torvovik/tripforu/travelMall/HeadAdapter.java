/*
 * Shows exactly two tab rows, each at least half the screen wide, with a title and an image whose
 * background marks the selected tab. Selection is stored in the Head objects. A click reports the
 * position, and selectHead clears every flag, sets one and redraws.
 */
package com.torvovik.tripforu.travelMall;

import android.content.Context;
import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovik.tripforu.utility.OnItemClickListener;
import com.torvovik.tripforu.R;

import java.util.ArrayList;
import java.util.List;

public class HeadAdapter extends RecyclerView.Adapter<HeadAdapter.HeadViewHolder> {
    /**
     * The constructor replaces this empty list with its argument.
     */
    private List<Head> heads = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;

    public HeadAdapter(Context context, List<Head> heads) {
        this.context = context;
        this.heads = heads;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHeadViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HeadViewHolder holder, int position) {
        bindHead(holder, position);
    }

    public HeadViewHolder createHeadViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_item_travel_mall_head,
                parent,
                false
        );
        // System display metrics give the whole screen width. A width of 1080 pixels gives a
        // 540-pixel minimum, so the two rows together are at least as wide as the screen.
        int halfScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        view.setMinimumWidth(halfScreenWidth);
        return new HeadViewHolder(view);
    }

    public void bindHead(HeadViewHolder holder, final int position) {
        final Head head = getHead(position);
        holder.titleView.setText(head.title);
        // Selected tabs get the dark lake blue colour resource and the others white. The listener
        // must be set before a click.
        if (head.selected) holder.imageView.setBackgroundColor(this.context.getResources().getColor(R.color.mina_new_dark_lake_blue));
        else holder.imageView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position);
                    }
                }
        );
    }

    public Head getHead(int position) {
        return heads.get(position);
    }

    public void selectHead(int position) {
        try {
            // Fetching the head first means an invalid position throws before any flag changes.
            // The exception is printed and nothing is redrawn.
            Head head = getHead(position);
            for (int i = 0; i < heads.size(); i++)
                heads.get(i).setSelected(false);
            head.setSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two whatever the list holds. The list therefore needs at least two
        // entries or binding throws, and entries past the second are never shown.
        return 2;
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView imageView;
        public HeadViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.headTextView);
            imageView = (ImageView) view.findViewById(R.id.headImageView);
        }
    }
}
