/*
 * Fills the ticket preview dialog's list for one Traffic with a fixed set of five label and value
 * rows. Each position maps to one switch case. The rows show the line name, the stations joined
 * into a route with highlighted stations colored, a note row with part of its text colored, the
 * ticket name and the issuer's website.
 */
package com.torvovik.tripforu.v4_itinerary.ticketCal;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvovik.tripforu.R;

public class TicketCal_ShowTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Traffic traffic;
    /**
     * Always five rows, one per switch case from 0 to 4.
     */
    private int itemCount = 5;
    /**
     * Replaced by each highlighted station in case 1; case 2 applies whichever span it holds at
     * that time.
     */
    private ForegroundColorSpan colorSpan;

    Context context;

    public TicketCal_ShowTicketAdapter(Context context, Traffic traffic) {
        this.context = context;
        this.traffic = traffic;
        this.colorSpan = new ForegroundColorSpan(Color.parseColor("#F7B66C"));
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView detail;

        public ItemViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.item_name);
            this.detail = (TextView) view.findViewById(R.id.item_detail);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_ticketcal_triffic, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;

        switch (position){
            case 0:
                holder.name.setText("行程中搭乘的地鐵線:");
                holder.detail.setText(this.traffic.lineName);
                break;
            case 1:
                holder.name.setText("行徑路線:");
                String text = "";
                // Joins station names with ">>", so stations A, B and C give "A>>B>>C" and an
                // empty station list gives an empty string.
                for (int i = 0; i < this.traffic.stations.size(); i++) {
                    if (i != 0) {
                        text += ">>";
                    }
                    text += this.traffic.stations.get(i).name;
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                for (int j = 0; j < this.traffic.stations.size(); j++) {
                    if (this.traffic.stations.get(j).highlighted) {
                        // The span covers the first place the station name appears in the joined
                        // text, and a new span object is created for each highlighted station.
                        int start = text.indexOf(this.traffic.stations.get(j).name);
                        this.colorSpan = new ForegroundColorSpan(Color.parseColor("#F7B66C"));
                        builder.setSpan(this.colorSpan, start, start + this.traffic.stations.get(j).name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                holder.detail.setText(builder);
                break;
            case 2:
                holder.name.setText("交通票適用路段:");

                SpannableString k = new SpannableString("路線中標記橘色的線段皆可使用");
                int s = "路線中標記橘色的線段皆可使用".indexOf("橘色");
                // The span covers the two characters of the word located by indexOf just above.
                k.setSpan(this.colorSpan, s, s + 2, 256);
                holder.detail.setText(k);

                break;
            case 3:
                holder.name.setText("最佳交通票:");
                holder.detail.setText(this.traffic.ticketName);
                break;
            case 4:
                holder.name.setText("交通票發行公司網站:");
                holder.detail.setText(this.traffic.issuerWebsite);
                break;
        }
    }
}
