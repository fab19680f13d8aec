/*
 * Day row in the itinerary list (view type 2) that owns its stops and keeps their sequence numbers
 * and next-links in step whenever a stop is added.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import com.torvovik.tripforu.v4_itinerary.ticketCal.Item;

import java.util.ArrayList;

public class DetailDayItem extends Item {

    public String dayTitle;
    public int dayNumber;
    public Boolean expanded = true;
    public ArrayList<Item> children = new ArrayList<>();

    @Override
    public int getViewType() {
        return 2;
    }

    public void addChild(Item child) {
        children.add(child);
        relinkChildren();
    }

    /**
     * Every child must be a DetailChild1Item. Example: three stops get sequences 1, 2 and 3, with
     * links from 1 to 2, 2 to 3 and 3 to none, so their view types are 3, 3 and 4.
     */
    private void relinkChildren()
    {
        for (int i = 0; i < children.size(); i++) {
            ((DetailChild1Item)children.get(i)).setSequence(i+1);
            if (i != (children.size() - 1))
                ((DetailChild1Item) children.get(i)).setNext(((DetailChild1Item)children.get(i+1)).getScheduleDetail());
            else
                ((DetailChild1Item) children.get(i)).setNext(null);
        }
    }
}
