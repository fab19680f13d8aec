/*
 * Highlights one of four category tab buttons by giving it its selected drawable and the other
 * three their unselected drawables, so each call resets the whole tab row at once. Index 1
 * highlights restaurant, 2 shopping, 3 hotel and 4 spot; any other index matches no case and
 * leaves all four backgrounds as they were.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.widget.ImageButton;

import com.torvovik.tripforu.R;

public class PortraitEditViewUtility {
    /**
     * Callers pass an index from 1 to 4. For example, index 3 gives the hotel button its selected
     * image and turns the spot, restaurant and shopping buttons back to their unselected images.
     */
    public static void setTabSelection(int index, ImageButton spotButton, ImageButton restaurantButton, ImageButton shoppingButton, ImageButton hotelButton) {
        switch (index) {
            case 1:// Restaurant
                spotButton.setBackgroundResource(R.drawable.ic_select_spot);
                restaurantButton.setBackgroundResource(R.drawable.ic_selected_restaurant);
                shoppingButton.setBackgroundResource(R.drawable.ic_select_shopping);
                hotelButton.setBackgroundResource(R.drawable.ic_select_hotel);
                break;
            case 2://Shopping
                spotButton.setBackgroundResource(R.drawable.ic_select_spot);
                restaurantButton.setBackgroundResource(R.drawable.ic_select_restaurant);
                shoppingButton.setBackgroundResource(R.drawable.ic_selected_shopping);
                hotelButton.setBackgroundResource(R.drawable.ic_select_hotel);
                break;
            case 3:// hotel
                spotButton.setBackgroundResource(R.drawable.ic_select_spot);
                restaurantButton.setBackgroundResource(R.drawable.ic_select_restaurant);
                shoppingButton.setBackgroundResource(R.drawable.ic_select_shopping);
                hotelButton.setBackgroundResource(R.drawable.ic_selected_hotel);
                break;
            case 4://spot
                spotButton.setBackgroundResource(R.drawable.ic_selected_spot);
                restaurantButton.setBackgroundResource(R.drawable.ic_select_restaurant);
                shoppingButton.setBackgroundResource(R.drawable.ic_select_shopping);
                hotelButton.setBackgroundResource(R.drawable.ic_select_hotel);
                break;
        }
    }
}
