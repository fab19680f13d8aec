/*
 * Every method has an empty default body, so an implementer overrides only the events its rows
 * send, and the rest do nothing. The listeners in this package call these methods with positions
 * fixed when the listeners were made. PopupItemClickListener's nearby-places item calls
 * onItemDeleted with the position of the next row.
 */
package app.valvovel.tasks;

import android.view.View;

/**
 * Callbacks of the itinerary-detail rows and dialogs. Each screen implements the ones its rows
 * send; the others do nothing.
 */
public interface ValvoVelListener {
    // A day in the day strip: scroll the detail list to that day's header row.
    default void onNoteChanged(int position) {}

    // The "add" foot button of a day.
    default void onItemDeleted(int position) {}

    // A stop card, a schedule in the picker, or the category row of the edit-stop dialog.
    default void onItemMenuClicked(int position, View view) {}

    // The traffic part between two stops.
    default void onItemRemoved(int position) {}

    // A time row of the edit-stop dialog: hour and minute shown, and whether it is a custom time.
    default void onTimeChanged(int position, int hour, int minute, boolean isCustom, String text) {}

    // The tool button of a stop.
    default void onPopMenuShown(int position, View view) {}

    // A day button of the day dialog, or the photo of the edit-stop dialog.
    default void onItemClick(int position, View view) {}

    default void onItemLongClick(int position, View view) {}

    default void onSaveTravelDay(int dayNumber, int orderInDay, int dayColor, boolean isCustom, String timeStamp) {}

    default void onItemSelected(int position) {}

    // The save button of the edit-stop dialog.
    default void onItemChecked(int position) {}
}
