/*
 * Makes the read-only box the checked one of the header's pair of boxes, then reports the row to
 * the listener.
 */
package multiedit;

import Activity.MultiEditActivity.MultiEditAdapter;

import android.view.View;

import activity.multiedit.coroutines.MultiEditListener;

/**
 * Read-only box of the multi-edit header: the counterpart of HeaderModeClickListener.
 */
public final class HeaderReadonlyClickListener implements View.OnClickListener {
   public final MultiEditAdapter.HeaderViewHolder holder;
   public final MultiEditListener multiEditListener;
   public final int position;

   public HeaderReadonlyClickListener(final MultiEditAdapter.HeaderViewHolder holder, final MultiEditListener multiEditListener, final int position) {
      this.holder = holder;
      this.multiEditListener = multiEditListener;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      // Clearing the read-write box first keeps the two boxes exclusive, as radio buttons would
      // be.
      holder.binding.rwCheckBox.setChecked(false);
      holder.binding.readonlyCheckBox.setChecked(true);
      // Called after both boxes are set, so the listener sees the new state.
      multiEditListener.onMenuItemSelected(position);
   }
}
