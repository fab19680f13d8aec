package activity.multiedit.coroutines;

import Activity.MultiEditActivity.MultiEditAdapter;

import android.view.View;

/**
 * One click handler class serves two kinds of row, chosen by the kind passed at construction. Kind
 * 0 reports onItemAdded for the stored position; any other value reports onViewClicked with the
 * position and the clicked view.
 */
public final class MultiEditClickListener implements View.OnClickListener {

    public final int kind;

    public final MultiEditListener multiEditListener;

    public final int position;

    @Override
    public final void onClick(final View it) {
        switch (this.kind) {
           case 0:
              MultiEditListener listener = this.multiEditListener;
              int index = this.position;
              int headerViewType = MultiEditAdapter.HeaderViewHolder.VIEW_TYPE;
              listener.onItemAdded(index);
              break;
           // Every kind other than 0 lands here, so an unexpected value behaves like the second
           // case and passes the view on.
           default:
              listener = this.multiEditListener;
              index = this.position;
              int waitViewType = MultiEditAdapter.WaitItemViewHolder.VIEW_TYPE;
              listener.onViewClicked(index, it);
        }
  
     }

    public MultiEditClickListener(final MultiEditListener multiEditListener, final int position, final int kind) {
        super();
        this.kind = kind;
        this.multiEditListener = multiEditListener;
        this.position = position;
    }
}
