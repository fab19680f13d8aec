/*
 * Shows one custom spot as a fixed list of six rows: a header at position 0, then one row each for
 * website, name, address, phone and opening time. Row type comes from position alone, and
 * onBindViewHolder picks the field by position. Taps are not handled here. Each tap is forwarded
 * to the single OnItemClickListener as a type string plus the field's current value. The owning
 * dialog edits the shared AddCustomSpot and calls notifyDataSetChanged, so the rows are rebound
 * from the getters. Any tap on a row's background also hides the soft keyboard.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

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
import com.torvovik.tripforu.utility.ViewUtils;

public class AddCustomSpotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The one spot shown. Rows read its getters at bind time and again at tap time, so values
     * changed through its setters appear after a rebind.
     */
    private AddCustomSpot spot;
    /**
     * Called without a null check from every row and header button, so it must be set before the
     * user can tap anything.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AddCustomSpotAdapter(Context context, AddCustomSpot spot) {
        this.context = context;
        this.spot = spot;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 comes from getItemViewType for position 0 only and inflates the header layout.
        // Type 1 covers positions 1 to 5 and inflates the detail row layout.
        switch (viewType) {

            case 0:
                View spotDetailHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_header_new, parent, false);
                return new SpotDetailHeaderViewHolder(spotDetailHeaderView);

            case 1:
                View spotDetailView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_new, parent, false);
                return new SpotDetailViewHolder(spotDetailView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every row, header included, hides the soft keyboard when its background is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.hideKeyboard(context, v);
            }
        });


        if (holder instanceof SpotDetailHeaderViewHolder) {

            // The header always shows the built-in no-image artwork and uses the same drawable as
            // its placeholder.
            Glide.with(context)
                    .load(R.drawable.bg_without_image_logo_large)
                    .apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large))
                    .into(((SpotDetailHeaderViewHolder) holder).photoImage);


            ((SpotDetailHeaderViewHolder) holder).shareButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue_trans_80);
            ((SpotDetailHeaderViewHolder) holder).deleteButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_gray);

            ((SpotDetailHeaderViewHolder) holder).navigationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type strings sent here must match ActionType constant names in the
                    // dialog, which parses them with valueOf. The content is empty because
                    // navigation uses the dialog's own coordinates.
                    onItemClickListener.onItemClick("Navigation", "");
                }
            });


            ((SpotDetailHeaderViewHolder) holder).addSpotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Content is empty because the dialog builds the final spot from its own
                    // reference to the same AddCustomSpot.
                    onItemClickListener.onItemClick("AddSpot", "");
                }
            });

        } else if (holder instanceof SpotDetailViewHolder) {

            ((SpotDetailViewHolder) holder).descriptionText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_black);
            ((SpotDetailViewHolder) holder).descriptionText.setPadding(30, 10, 30, 10);
            ((SpotDetailViewHolder) holder).descriptionText.setWidth(1200);


            // Fixed mapping of position to field: 1 website, 2 name, 3 address, 4 phone, 5 opening
            // time. The padding and width applied just above are raw pixel values shared by every
            // detail row.
            switch (position) {

                case 1:

                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_website);
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.official_website));

                    // An empty value shows the gray prompt text, and a filled one shows in black.
                    // The color is set in both branches because holders are recycled and would
                    // otherwise keep an earlier row's color. The field must be non-null since
                    // equals is called on it; the dialog starts every field as an empty string.
                    if (spot.getWebsite().equals("")) {

                        ((SpotDetailViewHolder) holder).descriptionText.setTextColor(context.getResources().getColor(R.color.mina_new_light_gray));
                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.please_custom_by_yourself));

                    } else {

                        ((SpotDetailViewHolder) holder).descriptionText.setTextColor(context.getResources().getColor(R.color.black));
                        ((SpotDetailViewHolder) holder).descriptionText.setText(spot.getWebsite());
                    }

                    ((SpotDetailViewHolder) holder).descriptionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The getter runs at tap time, so the dialog receives the latest
                            // value, which also pre-fills its edit dialog.
                            onItemClickListener.onItemClick("Website", spot.getWebsite());
                        }
                    });

                    break;

                case 2:

                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_spot_name);
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.original_name));

                    // Same empty-versus-filled rule as the website row. The name is the one field
                    // the dialog requires before it adds the spot.
                    if (spot.getName().equals("")) {

                        ((SpotDetailViewHolder) holder).descriptionText.setTextColor(context.getResources().getColor(R.color.mina_new_light_gray));
                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.please_custom_by_yourself));

                    } else {

                        ((SpotDetailViewHolder) holder).descriptionText.setTextColor(context.getResources().getColor(R.color.black));
                        ((SpotDetailViewHolder) holder).descriptionText.setText(spot.getName());
                    }

                    ((SpotDetailViewHolder) holder).descriptionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passing the current name lets the edit dialog open already filled
                            // with it.
                            onItemClickListener.onItemClick("Name", spot.getName());
                        }
                    });
                    break;


                case 3:

                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_address);
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.address));

                    // Empty addresses fall back to the gray prompt, as in the other rows.
                    if (spot.getAddress().equals("")) {

                        ((SpotDetailViewHolder) holder).descriptionText.setTextColor(context.getResources().getColor(R.color.mina_new_light_gray));
                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.please_custom_by_yourself));

                    } else {

                        ((SpotDetailViewHolder) holder).descriptionText.setTextColor(context.getResources().getColor(R.color.black));
                        ((SpotDetailViewHolder) holder).descriptionText.setText(spot.getAddress());
                    }

                    ((SpotDetailViewHolder) holder).descriptionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick("Address", spot.getAddress());
                        }
                    });
                    break;

                case 4:

                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_phone);
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.phone));

                    // Same empty-versus-filled rule for the phone text.
                    if (spot.getPhone().equals("")) {

                        ((SpotDetailViewHolder) holder).descriptionText.setTextColor(context.getResources().getColor(R.color.mina_new_light_gray));
                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.please_custom_by_yourself));

                    } else {

                        ((SpotDetailViewHolder) holder).descriptionText.setTextColor(context.getResources().getColor(R.color.black));
                        ((SpotDetailViewHolder) holder).descriptionText.setText(spot.getPhone());
                    }

                    ((SpotDetailViewHolder) holder).descriptionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick("Phone", spot.getPhone());
                        }
                    });
                    break;


                // Last detail row; position 5 is the highest index because getItemCount returns 6.
                case 5:

                    ((SpotDetailViewHolder) holder).iconImage.setBackgroundResource(R.drawable.ic_spot_detail_open_time);
                    ((SpotDetailViewHolder) holder).titleText.setText(context.getResources().getString(R.string.opening_time));

                    if (spot.getOpenTime().equals("")) {

                        ((SpotDetailViewHolder) holder).descriptionText.setTextColor(context.getResources().getColor(R.color.mina_new_light_gray));
                        ((SpotDetailViewHolder) holder).descriptionText.setText(context.getResources().getString(R.string.please_custom_by_yourself));

                    } else {

                        ((SpotDetailViewHolder) holder).descriptionText.setTextColor(context.getResources().getColor(R.color.black));
                        ((SpotDetailViewHolder) holder).descriptionText.setText(spot.getOpenTime());
                    }

                    ((SpotDetailViewHolder) holder).descriptionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick("OpenTime", spot.getOpenTime());
                        }
                    });
                    break;
            }

        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header (type 0). Positions 1 to 5 all return type 1, which
        // onCreateViewHolder maps to the detail layout.
        if (isHeaderPosition(position)) {
            return 0;
        }

        return 1;
    }

    private boolean isHeaderPosition(int position) {

        return position == 0;
    }

    @Override
    public int getItemCount() {
        // One header plus five field rows. Changing this count needs matching cases in
        // onBindViewHolder and in the dialog's ActionType handling.
        return 6;
    }

    public interface OnItemClickListener {
        /**
         * type is one of Navigation, AddSpot, Website, Name, Address, Phone or OpenTime. content
         * is the field's current text, or empty for the two header actions.
         */
        void onItemClick(String type, String content);
    }


    /**
     * Holds one field row's icon, title and value views. The value view doubles as the tap target
     * that starts editing that field.
     */
    public static class SpotDetailViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconImage;
        private TextView titleText;
        private TextView descriptionText;


        public SpotDetailViewHolder(View itemView) {
            super(itemView);

            iconImage = itemView.findViewById(R.id.SpotDetailNewIconImage);
            titleText = itemView.findViewById(R.id.SpotDetailTitleText);
            descriptionText = itemView.findViewById(R.id.SpotDetailDescriptionText);
        }
    }

    /**
     * Holds the header's photo and action buttons. This adapter attaches click listeners only to
     * navigation and add-spot, and gives share and delete just their backgrounds.
     */
    public static class SpotDetailHeaderViewHolder extends RecyclerView.ViewHolder {

        private Button deleteButton;
        private ImageView photoImage;
        private Button shareButton;
        private Button navigationButton;
        private Button addSpotButton;

        public SpotDetailHeaderViewHolder(View itemView) {
            super(itemView);

            deleteButton = itemView.findViewById(R.id.SpotDetailHeaderDeleteButton);
            photoImage = itemView.findViewById(R.id.SpotDetailHeaderSpotPhotoImage);
            shareButton = itemView.findViewById(R.id.SpotDetailHeaderShareButton);
            navigationButton = itemView.findViewById(R.id.SpotDetailHeaderNavigationButton);
            addSpotButton = itemView.findViewById(R.id.SpotDetailHeaderAddSpotButton);
        }
    }
}
