/*
 * Every method has an empty default body, so an implementing screen overrides only the events its
 * list raises, and any other event is ignored.
 */
package setting;

import org.jetbrains.annotations.NotNull;

/**
 * Row events of the settings lists: a tapped row, a row's edited text, and a row that opens a
 * choice dialog. Each screen overrides the ones its list sends.
 */
public interface UserProfileSettingListener {
    default void onItemClick(int index) {}

    default void onTextChanged(@NotNull String text, int position) {}

    default void showOptionDialog(int position) {}
}
