package activity.multiedit.coroutines;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks for changes in the multi-edit list, each identified by an item index.
 */
public interface MultiEditListener {
    void onEditModeChanged(int index);
    void onViewClicked(int index, @NotNull View v);
    void onTextChanged(int index, @NotNull String newText);
    void onMenuItemSelected(int index);
    void onItemAdded(int index);
    void onItemRemoved(int index);
}
