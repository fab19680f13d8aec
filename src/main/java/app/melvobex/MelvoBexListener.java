/*
 * Callback contract through which the click listener and the text watchers report a new value for
 * a row position.
 */
package app.melvobex;

import org.jetbrains.annotations.NotNull;

public interface MelvoBexListener {
   public void onFieldChanged(int position, @NotNull String changedValue);
}
