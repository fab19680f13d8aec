/*
 * Handles a click on the read-only choice of a joined member's row. It reads the item at the
 * stored position from the shared items list. If the item is already read-only, it only re-checks
 * the read-only box; any other authority makes the MultiEditListener change the edit mode for that
 * position.
 */
package activity.multiedit.coroutines;

import Activity.MultiEditActivity.MultiEditAdapter;

import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

public final class JoinReadonlyClickListener implements View.OnClickListener {

   public final ArrayList items;

   public final MultiEditAdapter.JoinItemViewHolder holder;

   public final MultiEditListener multiEditListener;

   public final int position;

   @Override
   public final void onClick(final View it) {
      ArrayList this_items = this.items;
      int this_position = this.position;
      MultiEditAdapter.JoinItemViewHolder this_holder = this.holder;
      MultiEditListener this_listener = this.multiEditListener;
      int viewType = MultiEditAdapter.JoinItemViewHolder.VIEW_TYPE;
      // The item is read at click time, and a null accessAuthority fails the comparison without
      // throwing, so it is treated as a mode change.
      if (Objects.equals(((MultiEditItem)this_items.get(this_position)).accessAuthority, "readonly")) {
         this_holder.binding.readonlyCheckBox.setChecked(true);
      } else {
         this_listener.onEditModeChanged(this_position);
      }

   }

    public JoinReadonlyClickListener(final ArrayList items, final int position, final MultiEditAdapter.JoinItemViewHolder holder, final MultiEditListener multiEditListener) {
         this.items = items;
         this.position = position;
         this.holder = holder;
         this.multiEditListener = multiEditListener;
   }
}
