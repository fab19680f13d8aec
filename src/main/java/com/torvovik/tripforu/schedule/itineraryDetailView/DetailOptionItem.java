/*
 * Options row of the itinerary list (view type 1), listing five action buttons, each with a label
 * and an icon.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.v4_itinerary.ticketCal.Item;

import java.util.ArrayList;

public class DetailOptionItem extends Item {

    /**
     * Static, so one list serves every instance, and options refers to the same list: changing it
     * through either name affects all option rows.
     */
    public static ArrayList<DetailOptionButton> optionButtons = new ArrayList<DetailOptionButton>(){
        {
            add(new DetailOptionButton("加航班資訊", R.drawable.ic_flight_info_white, true));
            add(new DetailOptionButton("加景點", R.drawable.ic_point_suggest_new, true));
            add(new DetailOptionButton("網頁找景點", R.drawable.ic_webpoint_suggest_new, true));
            add(new DetailOptionButton("計算交通票", R.drawable.ic_ticket_cal_new, true));
            add(new DetailOptionButton("買交通票", R.drawable.ic_buy_ticket_new, false));
        }
    };

    /** The shared option list, under the name the adapters read it by. */
    public ArrayList<DetailOptionButton> options = optionButtons;

    @Override
    public int getViewType() {
        return 1;
    }
}
