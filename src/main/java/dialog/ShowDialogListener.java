/*
 * Two chains of default methods end in onDismiss and onConfirm, and both of those do nothing.
 */
package dialog;

/**
 * Buttons of BaseActivity's alert dialog. The screens name the two buttons differently; each name
 * forwards to the next, so a screen overrides the one it uses. The left button carries the first
 * text (cancel), the right button the second (ok); a one-button dialog reports the left one.
 */
public interface ShowDialogListener {
    /**
     * Example: overriding leftButtonAction catches calls to agreePlan, onServiceAccepted and
     * leftButtonAction. The names after it in the chain are then reached only if the override
     * calls on.
     */
    default void agreePlan() { onServiceAccepted(); }
    default void onServiceAccepted() { leftButtonAction(); }
    default void leftButtonAction() { onLeftButtonClick(); }
    default void onLeftButtonClick() { openEditScreen(); }
    default void openEditScreen() { refreshPoiInfo(); }
    default void refreshPoiInfo() { onCancel(); }
    default void onCancel() { onDismiss(); }
    default void onDismiss() {}

    default void notAgreePlan() { onServiceDeclined(); }
    default void onServiceDeclined() { rightButtonAction(); }
    default void rightButtonAction() { onRightButtonClick(); }
    default void onRightButtonClick() { openInMaps(); }
    default void openInMaps() { onConfirm(); }
    default void onConfirm() {}
}
