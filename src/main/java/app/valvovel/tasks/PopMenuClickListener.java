/*
 * Built for one stop row, this listener forwards the position fixed when it was made, together
 * with the clicked tool button, to ValvoVelListener.onPopMenuShown.
 */
package app.valvovel.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a stop's tool button; the menu opens anchored at the button.
 */
public final class PopMenuClickListener implements View.OnClickListener {
    private final ValvoVelListener listener;
    private final int position;

    public PopMenuClickListener(ValvoVelListener listener, int position, RecyclerView.ViewHolder holder) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onPopMenuShown(position, view);
    }
}
