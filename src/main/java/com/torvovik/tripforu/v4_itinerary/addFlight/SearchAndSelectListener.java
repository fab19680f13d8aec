/*
 * Supplies suggestion strings for typed input and reports which listed position was picked.
 */
package com.torvovik.tripforu.v4_itinerary.addFlight;

import java.util.List;

public interface SearchAndSelectListener {
    List<String> findSuggestions(String input);
    void onItemSelected(int position);
}
