/*
 * Click handler bound to one row position. Whatever type holds, a click sends an empty string for
 * that position to the shared listener, so the row's value is reported as blank.
 */
package app.melvobex;

import android.view.View;

public final class MelvoBexClickListener implements View.OnClickListener {
   public final int type;
   public final MelvoBexListener listener;
   public final int position;
   public MelvoBexClickListener(MelvoBexListener listener, int position, int type) {
      this.type = type;
      this.listener = listener;
      this.position = position;
   }

   @Override public final void onClick(View view) {
      // Both branches make the same call, so any type value, including 0, gives an onFieldChanged
      // call with an empty string for this position.
      final int type = this.type;
      switch (type) {
      case 0: {
         final MelvoBexListener listener = this.listener;
         final int position = this.position;
         listener.onFieldChanged(position, "");
         return;
}
      default: {
         final MelvoBexListener listener = this.listener;
         final int position = this.position;
         listener.onFieldChanged(position, "");
         return;
}
      }
   }
}
