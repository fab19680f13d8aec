/*
 * Plain holder pairing a title with a flag saying whether it's on sale.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

public class SubSaleItem {
    String title;
    boolean onSale;

    public SubSaleItem(String title,boolean onSale){
        this.title = title;
        this.onSale = onSale;
    }
}
