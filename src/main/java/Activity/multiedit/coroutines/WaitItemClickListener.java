/*
 * Handles a click on the read-write choice of a waiting member's row. It reads the item at the
 * stored position from the shared items list. An item already marked read-write keeps its box
 * checked; any other authority makes the MultiEditListener remove the item at that position.
 */
package activity.multiedit.coroutines;

import Activity.MultiEditActivity.MultiEditAdapter;

import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

public final class WaitItemClickListener implements View.OnClickListener {

   public final ArrayList items;

   public final MultiEditAdapter.WaitItemViewHolder holder;

   public final MultiEditListener multiEditListener;

   public final int position;

    public WaitItemClickListener(final ArrayList items, final int position, final MultiEditAdapter.WaitItemViewHolder holder, final MultiEditListener multiEditListener) {
        super();
        this.items = items;
        this.position = position;
        this.holder = holder;
        this.multiEditListener = multiEditListener;
   }

   @Override
   public final void onClick(View view) {
      ArrayList this_items = items;
      int this_position = position;
      MultiEditAdapter.WaitItemViewHolder this_holder = holder;
      MultiEditListener this_listener = multiEditListener;
      int viewType = MultiEditAdapter.WaitItemViewHolder.VIEW_TYPE;
      // The item is read when the click happens. A null accessAuthority fails Objects.equals
      // without throwing, so such an item is removed.
      if (Objects.equals(((MultiEditItem)this_items.get(this_position)).accessAuthority, "rw")) {
         this_holder.binding.rwCheckBox.setChecked(true);
      } else {
         this_listener.onItemRemoved(this_position);
      }

   }
}
