/*
 * Keeps a list of areas and a selected id for one row of the given view type. getAreaId returns 0
 * for an index past the end. resetToAll leaves a single area with id 0 labelled by the "all"
 * string. setAreas stores the caller's list, so later adds and resets change that same list.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.model.foru.GetArea.ForuArea;

import java.util.ArrayList;
import java.util.List;

public class StrokeSelectionItem extends StrokeRecyclerViewBaseItem{
    public List<ForuArea> areas = new ArrayList<>();
    public int selectedId;

    public StrokeSelectionItem(int itemType) {
        super(itemType);
    }

    public int getAreaId(int index) {
        if(index < this.areas.size()) {
            return areas.get(index).areaId;
        }
        return 0;
    }
    public void setAreas(List<ForuArea> areas) { this.areas = areas;}
    public void addAreas(List<ForuArea> areas) {this.areas.addAll(areas);}
    public void setSelectedId(int selectedId) { this.selectedId = selectedId;}
    public void resetToAll() {
        this.areas.clear();
        this.areas.add(new ForuArea(0,  TripForUApplication.getAppContext().getString(R.string.all),"","",""));
    }
}
