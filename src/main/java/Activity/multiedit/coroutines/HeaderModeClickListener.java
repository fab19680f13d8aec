/*
 * Handles a click on a header row: it switches the row's check boxes to read-write and then tells
 * the MultiEditListener which position was chosen. Holder, listener and position are fixed at
 * construction, so each instance serves one bound row.
 */
package activity.multiedit.coroutines;

import Activity.MultiEditActivity.MultiEditAdapter;

import android.view.View;

public final class HeaderModeClickListener implements View.OnClickListener {
   public final MultiEditAdapter.HeaderViewHolder holder;
   public final MultiEditListener multiEditListener;
   public final int position;

   @Override
   public final void onClick(View view) {
      MultiEditAdapter.HeaderViewHolder this_holder = holder;
      MultiEditListener this_listener = multiEditListener;
      int this_position = position;
      int viewType = MultiEditAdapter.HeaderViewHolder.VIEW_TYPE;
      // The boxes change before the callback runs, so the header already shows read-write when the
      // listener reacts.
      this_holder.binding.readonlyCheckBox.setChecked(false);
      this_holder.binding.rwCheckBox.setChecked(true);
      this_listener.onMenuItemSelected(this_position);
   }

   public HeaderModeClickListener(final MultiEditAdapter.HeaderViewHolder holder, final MultiEditListener multiEditListener, final int position) {
      super();
      this.holder = holder;
      this.multiEditListener = multiEditListener;
      this.position = position;
   }
}
