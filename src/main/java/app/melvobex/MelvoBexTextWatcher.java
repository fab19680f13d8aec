/*
 * Relays the text of one field, identified by its row position, to the shared listener on each
 * change.
 */
package app.melvobex;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class MelvoBexTextWatcher implements TextWatcher {
   public final MelvoBexListener listener;
   public final int position;
   public MelvoBexTextWatcher(MelvoBexListener listener, int position) {
      this.listener = listener;
      this.position = position;
   }

   @Override public void afterTextChanged(@Nullable Editable editable) {}
   @Override public void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {}
   /**
    * Sends the whole current text while the change is applied. A null sequence becomes "null", and
    * afterTextChanged and beforeTextChanged do nothing.
    */
   @Override public void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
      this.listener.onFieldChanged(this.position, String.valueOf(charSequence));
   }
}
