/*
 * Holds one selection row's area list and the chosen position; after resetAreas, position 0 is an
 * "all" entry with area id 0.
 */
package com.torvovik.tripforu.v4_itinerary;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.model.foru.GetArea.ForuArea;
import com.torvovik.tripforu.v4_itinerary.editMode.RecycleViewBaseItem;

import java.util.ArrayList;
import java.util.List;

public class ListSelectionItem extends RecycleViewBaseItem{

    public int selectedId;
    public List<ForuArea> areas;

    public ListSelectionItem(int viewType) {
        super(viewType);
        areas = new ArrayList<>();
    }

    /**
     * Positions past the end give id 0.
     */
    public int getAreaId(int position){
        if (position < areas.size())
            return areas.get(position).areaId;
        else
            return 0;
    }

    /**
     * Returns "" for id 0, so both the "all" entry and out-of-range positions yield no name.
     */
    public String getAreaName(int position){
        if (getAreaId(position) == 0)
            return "";
        else
            if (position < areas.size())
                return areas.get(position).name;
            else
                return "";

    }

    public String getAreaCode(int position){
        return areas.get(position).latitude;
    }

    public String getAreaSubtitle(int position){
        return areas.get(position).longitude;
    }

    /**
     * Replaces the list reference, so no "all" entry is added; addAreas instead appends after
     * whatever the list holds.
     */
    public void setAreas(List<ForuArea> areas){
        this.areas = areas;
    }

    public void addAreas(List<ForuArea> areas){
        this.areas.addAll(areas);
    }

    public void setSelectedId(int selectedId){
        this.selectedId = selectedId;
    }

    /**
     * Leaves a single placeholder with id 0 and the localized "all" string, so position 0 stands
     * for the whole level.
     */
    public void resetAreas(){
        areas.clear();
        areas.add(new ForuArea(0, TripForUApplication.getAppContext().getString(R.string.all), "", "", ""));
    }
}
