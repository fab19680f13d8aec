package activity.multiedit.coroutines;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks for changes in the multi-edit list, each identified by an item index. The row
 * listeners call the first six; each forwards to the name MultiEditActivity implements.
 */
public interface MultiEditListener {
    default void onEditModeChanged(int index) { joinedItemAction(index); }
    default void onViewClicked(int index, @NotNull View v) { showDeleteMenu(index, v); }
    default void onTextChanged(int index, @NotNull String newText) { setItemNote(index, newText); }
    default void onMenuItemSelected(int index) { toggleItemPermission(index); }
    default void onItemAdded(int index) { addAction(index); }
    default void onItemRemoved(int index) { waitItemAction(index); }

    void joinedItemAction(int position);
    void showDeleteMenu(int position, @NotNull View view);
    void setItemNote(int position, @NotNull String note);
    void toggleItemPermission(int position);
    void addAction(int position);
    void waitItemAction(int position);
}
