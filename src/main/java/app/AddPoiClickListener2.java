/*
 * Click handler that clears one list item's text by sending an empty string for its stored
 * position to an OnItemTextListener.
 */
package app;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AddPoiClickListener2 implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final OnItemTextListener listener;

    public AddPoiClickListener2(OnItemTextListener onItemTextListener, int position, int kind) {
        this.kind = kind;
        this.listener = onItemTextListener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call identical code, so kind 0 and every other value give the same result.
        switch (kind) {
            case 0: {
                AddPoiClickListener2.onClearClick(this.listener, this.position, view);
                return;
            }
            default:{
                AddPoiClickListener2.onDefaultClearClick(this.listener, this.position, view);
            }
        }
    }

    private static void onDefaultClearClick(OnItemTextListener onItemTextListener, int position, View view) {
        // Throws if the listener is null, using the given label in the message.
        Intrinsics.checkNotNullParameter(onItemTextListener, "$addPoiListener");
        onItemTextListener.onItemTextChange(position, "");
    }

    private static void onClearClick(OnItemTextListener onItemTextListener, int position, View view) {
        Intrinsics.checkNotNullParameter(onItemTextListener, "$addPoiListener");
        onItemTextListener.onItemTextChange(position, "");
    }
}
