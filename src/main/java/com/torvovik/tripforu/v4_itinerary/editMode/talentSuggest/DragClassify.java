/*
 * Holds one classify type number and whether it is selected, as the items DragClassifyAdapter
 * draws and toggles.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest;

public class DragClassify {
    public int type;
    public boolean selected;

    public DragClassify(int type,boolean selected)
    {
        this.type = type;
        this.selected = selected;
    }

   public boolean getSelected()
   {
     return selected;
   }

   public void setSelected(boolean selected)
    {
       this.selected = selected;
    }
}
