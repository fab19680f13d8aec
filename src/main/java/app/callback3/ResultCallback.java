/*
 * Deprecated interface declaring two callbacks, onConfirm and onCancel, both taking no arguments.
 */
package app.callback3;

@Deprecated
public interface ResultCallback {
    void onConfirm();

    void onCancel();
}
