/*
 * Single-method callback, so a lambda can implement it.
 */
package dialog;

/**
 * Receives the row chosen in the language list.
 */
public interface LanguageSelectListener {
    void onLanguageSelected(int index);
}
