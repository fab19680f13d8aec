/*
 * Binds a list of published itineraries to RecyclerView rows, each showing a cover image, name,
 * dates, nickname and import count. A row's buttons forward each click to one listener, with the
 * row position, the item and an action code of "Article", "UrlLink", "View" or "Import". The host
 * carries out the action itself. The adapter keeps the caller's list and builds a single row type.
 */
package com.torvovik.tripforu.schedule.publishItinerary;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelSearch.PublishValvoVelSearch;

import java.util.List;

public class TalentFootprintAdapter extends RecyclerView.Adapter
{
    /**
     * Used as the Glide context for cover loads.
     */
    private Context context;
    /**
     * Kept by reference, so changes the caller makes appear only after it notifies the adapter.
     */
    private List<PublishValvoVelSearch> items;
    
    /**
     * The host implements this and switches on actionCode to decide what a button does.
     */
    interface FootprintActionListener
    {
        void onFootprintAction(int position, PublishValvoVelSearch itinerary, String actionCode);
    }
    
    /**
     * Must be set before any row button is clicked, because the click handlers call it without a
     * null check.
     */
    private FootprintActionListener clickListener;
    
    public void setFootprintActionListener(FootprintActionListener listener)
    {
        clickListener = listener;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        return createPublishViewHolder(parent, viewType);
    }
    
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because every holder comes from createPublishViewHolder.
        bindItem((PublishViewHolder) holder, position);
    }
    
    public TalentFootprintAdapter(Context mContext, List<PublishValvoVelSearch> itemList)
    {
        this.context = mContext;
        this.items = itemList;
    }
    
    public PublishViewHolder createPublishViewHolder(final ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_itinerary, parent, false);
        return new PublishViewHolder(view);
    }
    
    @SuppressLint("CheckResult")
    public void bindItem(final PublishViewHolder holder, final int position)
    {
        final PublishValvoVelSearch item = getItem(position);
        // The placeholder shows while a cover loads.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large);
        
        // The cover is drawn into coverImage when an id is set. Only the null branch sets a
        // background, after clearing the cover an earlier item drew; any background left from an
        // earlier item is cleared first.
        holder.coverImage.setBackgroundResource(0);
        if (item.coverImgId != null)
            Glide.with(context)
                            .load("http://www.travel-host.example/Image/Cover/Cover_" + item.coverImgId + ".png")
                    .apply(options)
                    .into(holder.coverImage);
        else {
            Glide.with(context).clear(holder.coverImage);
            holder.coverImage.setBackgroundResource(R.drawable.bg_itinerary_1);
        }
        
        holder.itineraryNameText.setText(item.valvoVelName);
        holder.startDateText.setText(item.startDate);
        holder.endDateText.setText(item.endDate);
        holder.nickNameText.setText(item.nickName);
        // Appending "" turns the count into text. setText then takes a CharSequence instead of
        // reading the int as a string resource id.
        holder.shareCountText.setText(item.beImportCount + "");
        
        // The feature button is hidden on every row.
        holder.featureButton.setVisibility(View.GONE);
        
        // webUrl must be non-null. An empty URL greys the button and removes its listener, which a
        // recycled row might still carry from an earlier item.
        if (item.webUrl.equals(""))
        {
            holder.websiteButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_gray_with_white_border);
            holder.websiteButton.setOnClickListener(null);
        }
        else
        {
            holder.websiteButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_web_page_with_white_border);
            holder.websiteButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // position is the value at bind time and is not refreshed if the list shifts
                    // without a rebind.
                    clickListener.onFootprintAction(position, item, "Article");
                }
            });
        }
        
        // The deep link, view and import buttons are wired on every row, whether or not the item
        // has a URL.
        holder.deepLinkButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clickListener.onFootprintAction(position, item, "UrlLink");
            }
        });
        
        holder.viewButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clickListener.onFootprintAction(position, item, "View");
            }
        });
        
        holder.importButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clickListener.onFootprintAction(position, item, "Import");
            }
        });
    }
    
    @Override
    public int getItemCount()
    {
        return items.size();
    }
    
    public PublishValvoVelSearch getItem(int position)
    {
        return items.get(position);
    }
    
    /**
     * Looks up the row's views once, so binding reuses them when the row is recycled.
     */
    public static class PublishViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView coverImage;
        private TextView itineraryNameText;
        private TextView startDateText;
        private TextView endDateText;
        private TextView nickNameText;
        private Button featureButton;
        private Button websiteButton;
        private Button deepLinkButton;
        private Button viewButton;
        private Button importButton;
        private TextView shareCountText;
        
        public PublishViewHolder(View v)
        {
            super(v);
            
            coverImage = (ImageView) v.findViewById(R.id.itineraryImage);
            itineraryNameText = (TextView) v.findViewById(R.id.itineraryNameText);
            startDateText = (TextView) v.findViewById(R.id.startDateText);
            endDateText = (TextView) v.findViewById(R.id.endDateText);
            nickNameText = (TextView) v.findViewById(R.id.nickNameText);
            featureButton = (Button) v.findViewById(R.id.featureButton);
            websiteButton = (Button) v.findViewById(R.id.websiteButton);
            deepLinkButton = (Button) v.findViewById(R.id.deepLinkButton);
            viewButton = (Button) v.findViewById(R.id.viewButton);
            importButton = (Button) v.findViewById(R.id.importButton);
            shareCountText = (TextView) v.findViewById(R.id.shareCountText);
        }
    }
}
