/*
 * bind casts the given view straight to MaterialTextView, so there are no child lookups and no
 * missing-view exception. A view of any other type fails with ClassCastException.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Holds only its root: the layout is the single text view of one popup menu row.
 */
public final class ListPopupWindowItemBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView rootView;

    public ListPopupWindowItemBinding(@NonNull MaterialTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_popup_window_item, parent, false);
        // parent may be null only when attachToParent is false, because this step calls addView on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPopupWindowItemBinding bind(@NonNull View rootView) {
        // The cast requires list_popup_window_item's root to be a MaterialTextView.
        return new ListPopupWindowItemBinding((MaterialTextView) rootView);
    }
}
