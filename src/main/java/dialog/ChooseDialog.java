/*
 * Two forwarding chains run through this interface. A choice travels from onChoose down to
 * onPhotoSourceSelected, which does nothing. A cancel travels from cancel down to onCancel and so
 * into the alert-dialog chain.
 */
package dialog;

/**
 * Listener of BaseActivity's choose dialog: the chosen button's number (1 to 5, or 7) or cancel.
 * As in ShowDialogListener each name forwards to the next.
 */
public interface ChooseDialog extends ShowDialogListener {
    default void onChoose(int option) { onItemSelected(option); }
    default void onItemSelected(int option) { buttonAction(option); }
    default void buttonAction(int option) { applySelection(option); }
    default void applySelection(int option) { onItemChosen(option); }
    default void onItemChosen(int option) { speakPoiInfo(option); }
    default void speakPoiInfo(int option) { onPhotoSourceSelected(option); }
    default void onPhotoSourceSelected(int option) {}

    /**
     * Example: a screen that overrides only onCancel receives both this cancel and the alert
     * dialog's left button, because both chains reach onCancel.
     */
    default void cancel() { onChooseCanceled(); }
    default void onChooseCanceled() { onDismissed(); }
    default void onDismissed() { onDialogDismissed(); }
    default void onDialogDismissed() { onClearData(); }
    default void onClearData() { onCancel(); }
}
