/*
 * Lets each itinerary page implement only the row events its adapter sends: every method defaults
 * to doing nothing, except two that forward to another event.
 */
package app.itinerary;

/**
 * Row events of the three itinerary lists (my itineraries, talent, my share); each page overrides
 * the ones its adapter sends.
 */
public interface ItineraryListener {
    default void openValvoVelDetail(int position) {}
    default void openScheduleDetail(int position) {}
    default void onItemClick(int position) {}
    default void showItemMenu(int position) {}
    /**
     * A page that overrides only showItemMenu gets share clicks there too.
     */
    default void onShareClick(int position) { showItemMenu(position); }
    /**
     * Ad clicks go to onItemClick unless overridden.
     */
    default void onAdClick(int position) { onItemClick(position); }
    default void remove(int position) {}
    default void moveTime(int position) {}
    default void notifyItemChange(int position) {}
    default void onItemDrag(int position) {}
    default void onItemMove(int position) {}
    default void onPageSelected(int position) {}
    default void onPageUnselected(int position) {}
    default void onPageReselected(int position) {}
    default void onPageScrolled(int position) {}
}
