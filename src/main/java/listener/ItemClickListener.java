/*
 * The listener is held as Object and cast only on click, according to kind.
 */
package listener;

import android.view.View;

import app.actions.PositionListener;

import setting.UserProfileSettingListener;

/**
 * Row tap shared by two adapters: kind 1 needs a UserProfileSettingListener, any other kind a
 * PositionListener.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final Object listener;
    private final int position;
    private final int kind;

    public ItemClickListener(Object listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // A listener of the wrong type for its kind fails here with a ClassCastException, not at
        // construction. For example, kind 2 needs a PositionListener.
        if (kind == 1) {
            ((UserProfileSettingListener) listener).onItemClick(position);
        } else {
            ((PositionListener) listener).onPositionSelected(position);
        }
    }
}
