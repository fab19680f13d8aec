/*
 * Binds a list of orders to RecyclerView rows, each inflated from the order detail layout and held
 * by OrdersViewHolder. The adapter keeps the list reference given to its constructor, so the owner
 * changes that list and then notifies the adapter. Binding fills the text, cover image, price,
 * badge, star and block icons. It shows either the delete button or the block and move buttons,
 * depending on viewMode. Every button click goes to the single OrderActionListener as an action
 * name string, together with the row position, the clicked view and the order.
 */
package com.torvovik.tripforu.customized.store;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAGetOrderList.OrderObject;

import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<OrderObject> orders;
    /**
     * Receives every button click and is read without a null check inside the click handlers, so
     * setListener must be called before any row can be clicked.
     */
    private OrderActionListener listener;
    /**
     * Selects which action buttons a row shows: 1 shows only delete, and any other value shows
     * block and move.
     */
    private int viewMode;



    /**
     * The list is stored by reference, not copied, so later changes to it appear once the owner
     * calls a notify method.
     */
    public OrdersAdapter(Context context, int viewMode, List<OrderObject> orders) {
        this.context = context;
        this.viewMode = viewMode;
        this.orders = orders;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateOrderView(parent, viewType);
    }

    /**
     * Every row uses the same layout and viewType is not read, so the adapter effectively has one
     * view type.
     */
    public OrdersViewHolder inflateOrderView(ViewGroup parent, int viewType) {

        View orderView;
        orderView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ota_order_detail, parent, false);
        return new OrdersViewHolder(orderView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindOrder((OrdersViewHolder) holder, position);

    }

    /**
     * Holders are recycled, so each visual property is set in both branches of every check;
     * dropping a branch would leave the previous order's state on a reused row.
     */
    public void bindOrder(final OrdersViewHolder holder, final int position) {
        final OrderObject order = getOrder(position);

        if (viewMode == 1) {
            holder.blockButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.moveButton.setVisibility(View.GONE);
        } else {
            holder.blockButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.moveButton.setVisibility(View.VISIBLE);
        }
        // With a cover id, Glide loads the cover image built from that id and shows the
        // placeholder drawable while it loads.
        if (order.coverImageId != null) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large);
            Glide.with(this.context)
                    .load("http://www.images.example/Image/Cover/Cover_" + order.coverImageId + ".png")
                    .apply(options)
                    .into(holder.itineraryImage);
        } else {
            // Clearing first cancels any load still pending for a recycled row, which could
            // otherwise finish later and replace this background.
            Glide.with(this.context).clear(holder.itineraryImage);
            holder.itineraryImage.setImageDrawable(null);
            holder.itineraryImage.setBackgroundResource(R.drawable.bg_itinerary_1);
        }
        holder.itineraryNameText.setText(order.valvoVelName);
        holder.startDateText.setText(order.startDate);
        holder.endDateText.setText(order.endDate);
        holder.areaText.setText(order.area);
        // The count is joined to the localized people string, e.g. a count of 4 gives "4" followed
        // by that string.
        holder.numberOfPeopleText.setText(order.participantCount + this.context.getResources().getString(R.string.people));
        // The badge appears for any positive unbrowsed count, e.g. 3 shows it and 0 hides it.
        if (order.notBrowseCount>0){
            holder.notificationBadgeImage.setVisibility(View.VISIBLE);
        }else {
            holder.notificationBadgeImage.setVisibility(View.GONE);
        }
        // Price display has three cases: null shows "0" plus the dollar string, an empty string
        // hides the text, and any other value, e.g. "1200", is shown followed by the dollar
        // string.
        if (order.tsQuotePrice != null) {
            holder.priceText.setVisibility(View.GONE);
            if(order.tsQuotePrice.equals("")){
                holder.priceText.setVisibility(View.GONE);
            }else {
                holder.priceText.setVisibility(View.VISIBLE);
                holder.priceText.setText(order.tsQuotePrice + this.context.getResources().getString(R.string.dollar));
            }
        } else {
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText("0" + this.context.getResources().getString(R.string.dollar));
        }

        if (order.starMark) {
            holder.starButton.setBackgroundResource(R.drawable.ic_ota_star_order_full);
        } else {
            holder.starButton.setBackgroundResource(R.drawable.ic_ota_star_order_empty);
        }

        if (order.denyMember) {
            holder.blockButton.setBackgroundResource(R.drawable.ic_ota_block_order_full);
        } else {
            holder.blockButton.setBackgroundResource(R.drawable.ic_ota_block_order_empty);
        }
        // Each handler captures this bind's position and order. The action strings must match the
        // OrderAction constant names in OrdersFragment exactly, because the fragment converts them
        // with valueOf.
        holder.quotePriceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(position, v, order, "QuotePrice");
            }
        });

        holder.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(position, v, order, "View");
            }
        });

        holder.importButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(position, v, order, "Import");
            }
        });
        holder.starButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(position, v, order, "Star");
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(position, v, order, "Delete");
            }
        });

        holder.blockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(position, v, order, "Block");
            }
        });

        holder.moveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onAction(position, v, order, "Move");
            }
        });


    }

    @Override
    public int getItemCount() {
        return orders.size();
    }


    /**
     * Every child view is looked up once when the row is created, so binding does not search the
     * view tree again.
     */
    public static class OrdersViewHolder extends RecyclerView.ViewHolder {

        private ImageView itineraryImage;
        private TextView itineraryNameText;
        private TextView startDateText;
        private TextView endDateText;
        private TextView areaText;
        private TextView numberOfPeopleText;
        private Button quotePriceButton;
        private Button viewButton;
        private Button importButton;
        private ImageView notificationBadgeImage;
        private TextView priceText;
        private ImageButton starButton;
        private ImageButton deleteButton;
        private ImageButton blockButton;
        private ImageButton moveButton;


        public OrdersViewHolder(View view) {
            super(view);

            itineraryImage = (ImageView) view.findViewById(R.id.itineraryImage);
            itineraryNameText = (TextView) view.findViewById(R.id.itineraryNameText);
            startDateText = (TextView) view.findViewById(R.id.startDateText);
            endDateText = (TextView) view.findViewById(R.id.endDateText);
            areaText = (TextView) view.findViewById(R.id.areaText);
            numberOfPeopleText = (TextView) view.findViewById(R.id.numberOfPeopleText);
            notificationBadgeImage = (ImageView) view.findViewById(R.id.notificationBadgeImage);
            quotePriceButton = (Button) view.findViewById(R.id.quotePriceButton);
            viewButton = (Button) view.findViewById(R.id.viewButton);
            importButton = (Button) view.findViewById(R.id.importButton);
            priceText = (TextView) view.findViewById(R.id.priceText);
            starButton = (ImageButton) view.findViewById(R.id.starButton);
            deleteButton = (ImageButton) view.findViewById(R.id.deleteButton);
            blockButton = (ImageButton) view.findViewById(R.id.blockButton);
            moveButton = (ImageButton) view.findViewById(R.id.moveButton);


        }

    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OrderActionListener {
        void onAction(int position, View v, OrderObject order, String action);
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as List.get does.
     */
    public OrderObject getOrder(int i) {
        return orders.get(i);
    }

}
