/*
 * Maps a row click to one of two listener types by kind, passing the position fixed when the
 * listener was made.
 */
package click;

import android.view.View;

import app.melvobex.MelvoBexListener;

import exchangerate.ExchangeRateListener;

/**
 * Row click listener shared by two adapters; kind 6 needs an ExchangeRateListener, any other kind a
 * MelvoBexListener.
 */
public final class CustomClickListener implements View.OnClickListener {
    public final Object listener;
    public final int position;
    public final int kind;

    public CustomClickListener(Object listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The listener must match the kind or the cast throws ClassCastException; kind 6 calls
        // itemAction with the position alone.
        if (this.kind == 6) {
            ((ExchangeRateListener) this.listener).itemAction(this.position);
        } else {
            // An empty value asks the custom POI form to open the picker of this row.
            ((MelvoBexListener) this.listener).onFieldChanged(this.position, "");
        }
    }
}
