/*
 * Binds itinerary search results into RecyclerView cards inflated from item_publish_itinerary.
 * Each card loads its cover with Glide, fills in the name, the day count, the nickname and the
 * import count, and hides the date block. Five buttons report taps through one
 * OnItineraryActionListener, told apart by the action strings "Feature", "Article", "UrlLink",
 * "View" and "Import". The feature and website buttons are active only when the item's feature or
 * webUrl string is not empty; otherwise they are drawn gray and their click listener is removed.
 * The listener is read at tap time, so setListener must run before any button is tapped.
 */
package com.torvovik.tripforu.schedule.publishItinerary;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAPublishValvoVelSearch.OTAPublishValvoVelSearch;

import java.util.List;

public class ChoiceItineraryAdapter extends RecyclerView.Adapter<ChoiceItineraryAdapter.PublishViewHolder> {

    /**
     * Finds all eleven card views once for each inflated card, so binding only writes to these
     * fields.
     */
    public static class PublishViewHolder extends RecyclerView.ViewHolder {

        private ImageView itineraryImage;
        private TextView itineraryName;
        private FrameLayout dateLayout;
        private TextView totalDaysText;
        private TextView nickName;
        private Button featureButton;
        private Button websiteButton;
        private Button deepLinkButton;
        private Button viewButton;
        private Button importButton;
        private TextView shareCountText;

        public PublishViewHolder(View itemView) {
            super(itemView);
            itineraryImage = (ImageView) itemView.findViewById(R.id.itineraryImage);
            itineraryName = (TextView) itemView.findViewById(R.id.itineraryNameText);
            dateLayout = (FrameLayout) itemView.findViewById(R.id.dateLayout);
            totalDaysText = (TextView) itemView.findViewById(R.id.totalDaysText);
            nickName = (TextView) itemView.findViewById(R.id.nickNameText);
            featureButton = (Button) itemView.findViewById(R.id.featureButton);
            websiteButton = (Button) itemView.findViewById(R.id.websiteButton);
            deepLinkButton = (Button) itemView.findViewById(R.id.deepLinkButton);
            viewButton = (Button) itemView.findViewById(R.id.viewButton);
            importButton = (Button) itemView.findViewById(R.id.importButton);
            shareCountText = (TextView) itemView.findViewById(R.id.shareCountText);
        }
    }

    /**
     * The receiver tells buttons apart only by actionName, so it has to match the exact strings
     * used in onBindViewHolder.
     */
    interface OnItineraryActionListener {
        void onItineraryAction(int position, OTAPublishValvoVelSearch item, String actionName);
    }

    private Context context;
    private List<OTAPublishValvoVelSearch> items;
    private OnItineraryActionListener listener;

    public void setListener(OnItineraryActionListener l) {
        this.listener = l;
    }

    public ChoiceItineraryAdapter(Context c, List<OTAPublishValvoVelSearch> i) {
        this.context = c;
        this.items = i;
    }

    @Override
    public PublishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_itinerary, parent, false);
        return new PublishViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PublishViewHolder holder, int position) {
        final OTAPublishValvoVelSearch itinerary = getItem(position);

        // The placeholder shows while the cover image loads, and it is also what a recycled card
        // shows before the new image arrives.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_without_image_logo_large);

        Glide.with(context)
                .load(itinerary.coverImageUrl)
                .apply(options)
                .into(holder.itineraryImage);

        holder.itineraryName.setText(itinerary.valvoVelName);
        // The date block is hidden for every result, and nothing in this adapter makes it visible
        // again.
        holder.dateLayout.setVisibility(View.GONE);
        // totalDay is joined directly to the days_travel string with no separator added here, so a
        // value of 5 produces "5" followed at once by that string.
        holder.totalDaysText.setText(itinerary.totalDay + context.getResources().getString(R.string.days_travel));
        holder.nickName.setText(itinerary.nickName);
        // Joining with an empty string makes the count a String, so the CharSequence form of
        // setText runs; an int argument would select setText(int), which expects a string resource
        // id.
        holder.shareCountText.setText(itinerary.beImportCount + "");

        // equals is called on feature, so feature must not be null, and an empty string means no
        // feature. Both branches set the background and the listener because a recycled holder may
        // keep the previous item's state.
        if (itinerary.feature.equals("")) {
            holder.featureButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_gray_with_white_border);
            holder.featureButton.setOnClickListener(null);
        }
        else {
            holder.featureButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue_with_white_border);
            holder.featureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItineraryAction(position, itinerary, "Feature");
                }
            });
        }

        // Same rule for webUrl, which must also not be null; this button reports the action name
        // "Article".
        if (itinerary.webUrl.equals("")) {
            holder.websiteButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_gray_with_white_border);
            holder.websiteButton.setOnClickListener(null);
        }
        else {
            holder.websiteButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_web_page_with_white_border);
            holder.websiteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItineraryAction(position, itinerary, "Article");
                }
            });
        }

        // The deep link, view and import buttons are always active, with no check on the item.
        holder.deepLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItineraryAction(position, itinerary, "UrlLink");
            }
        });

        holder.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItineraryAction(position, itinerary, "View");
            }
        });

        holder.importButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItineraryAction(position, itinerary, "Import");
            }
        });
    }

    @Override
    public int getItemCount() { return items.size(); }

    /**
     * An index out of range throws from List.get; only onBindViewHolder calls this here, with
     * positions below getItemCount.
     */
    public OTAPublishValvoVelSearch getItem(int position) { return items.get(position); }
}
