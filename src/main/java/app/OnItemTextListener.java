/*
 * Callback receiving a list item's position and its new, non-null text.
 */
package app;

import org.jetbrains.annotations.NotNull;

public interface OnItemTextListener {
    void onItemTextChange(int position, @NotNull String text);
}
