/*
 * Click handler that passes its stored position and an empty string to the listener's
 * onItemTextChange on each click.
 */
package app;

import android.view.View;

public final class AddPoiClickListener implements View.OnClickListener {

    public final int kind;
    public final app.OnItemTextListener addPoiListener;
    public final int position;

    /**
     * Argument order is listener, then position, then kind; kind only picks between two branches
     * that make the same call.
     */
    public AddPoiClickListener(app.OnItemTextListener listener, int i2, int i3) {
        this.kind = i3;
        this.addPoiListener = listener;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            app.OnItemTextListener footListener = this.addPoiListener;
            int i2 = this.position;
            footListener.onItemTextChange(i2, "");
            return;
        }
        app.OnItemTextListener itemListener = this.addPoiListener;
        int i3 = this.position;
        itemListener.onItemTextChange(i3, "");
    }
}
