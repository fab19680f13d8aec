/*
 * Lists the transit cards held in the first object stored in ObjectManager, which is expected to
 * be a BestTransitCardResponse. Each card becomes one row in a list. A row pairs the card's name
 * with a line comparing the stations the card covers against the response's total station count.
 */
package com.torvovik.tripforu.v4_itinerary.ticketCal;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.Api.BestTransitCardResponse;
import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.model.foru.GetSpotImage.SupplierSaleItem;

import java.util.ArrayList;

public class TicketCoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String stationCount;
    private ArrayList<TicketDetail> ticketDetails = new ArrayList<TicketDetail>();

    Context context;

    /**
     * Reads the response once at construction and copies each card's name and covered-station
     * count, in order, into ticketDetails. Later changes to ObjectManager do not reach an adapter
     * that already exists, and an object of any other type fails the cast.
     */
    public TicketCoverAdapter(Context context) {
        this.context = context;
        BestTransitCardResponse bestTransitCardResponse = (BestTransitCardResponse)ObjectManager.getFirstObject();
        this.stationCount = bestTransitCardResponse.coverStation;
        for (SupplierSaleItem supplierSaleItem : bestTransitCardResponse.transitCardDetails) {
            this.ticketDetails.add(new TicketDetail(supplierSaleItem.transitCardName, supplierSaleItem.transitCardCoverStation));
        }
    }

    /**
     * Row model holding a card name and its covered-station text, and it reports view type 3
     * through Item.
     */
    public class TicketDetail extends Item {
        public String name;
        public String availableStations;

        @Override
        public int getViewType() {
            return 3;
        }

        public TicketDetail(String n, String s) {
            this.name = n;
            this.availableStations = s;
        }
    }

    @Override
    public int getItemCount() {
        return this.ticketDetails.size();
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

        TicketDetail ticketDetail = this.ticketDetails.get(position);
        holder.name.setText(ticketDetail.name);
        // With availableStations "12" and a stationCount of "30", the detail reads "可用12站/總共30站".
        holder.detail.setText("可用" + ticketDetail.availableStations + "站" + "/總共" + this.stationCount + "站");
    }
}
