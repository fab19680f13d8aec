/*
 * Callback receiving a chosen option's text together with its position.
 */
package app.traffic;

import org.jetbrains.annotations.NotNull;

public interface ItemSelectListener {
    void onOptionChosen(int position, @NotNull String option);

}
