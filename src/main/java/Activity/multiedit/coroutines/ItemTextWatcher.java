/*
 * Passes each text change in one item's input field to the MultiEditListener, tagged with the
 * position given at construction. Only onTextChanged reports anything.
 */
package activity.multiedit.coroutines;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class ItemTextWatcher implements TextWatcher {

   public final MultiEditListener listener;

   public final int position;

   @Override
   public void onTextChanged(@Nullable final CharSequence charSequence, final int start, final int before, final int count) {
      // String.valueOf turns a null sequence into the text "null" instead of throwing, so the
      // listener always gets a String.
      this.listener.onTextChanged(this.position, String.valueOf(charSequence));
   }

   @Override
   public void afterTextChanged(@Nullable final Editable editable) {
   }

   @Override
   public void beforeTextChanged(@Nullable final CharSequence charSequence, final int start, final int count, final int after) {
   }

    public ItemTextWatcher(final MultiEditListener multiEditListener, final int position) {
        super();
        this.listener = multiEditListener;
        this.position = position;
    }
}
