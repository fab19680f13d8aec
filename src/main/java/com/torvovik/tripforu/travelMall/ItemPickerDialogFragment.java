/*
 * newInstance stores the list in the fragment's arguments under "item_list", and onCreateView
 * reads it back to fill a RecyclerView built in code, so the list is rebuilt whenever the fragment
 * is re-created. A pick first goes to the adapter's OnItemPickListener, which passes it on to this
 * fragment's listener and then closes the dialog. The listener is a plain field and is not kept in
 * the arguments, so it is null after re-creation until someone sets it again.
 */
package com.torvovik.tripforu.travelMall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;

import java.util.ArrayList;

/**
 * Single-choice picker dialog: lists the given strings (ItemPickerAdapter, one item_item_picker row
 * each) and reports the picked one's position and text, then closes.
 */
public class ItemPickerDialogFragment extends TripForUBaseDialogFragment {

    private OnItemClickedListener listener;

    public static ItemPickerDialogFragment newInstance(ArrayList<String> items) {
        ItemPickerDialogFragment fragment = new ItemPickerDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("item_list", items);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog has not shown its content yet at this point, which is when a window feature
        // must be requested.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The fragment must be made through newInstance; otherwise getArguments() returns null
        // here.
        ItemPickerAdapter adapter = new ItemPickerAdapter(getArguments().getStringArrayList("item_list"));
        adapter.setListener(new ItemPickerAdapter.OnItemPickListener() {
            @Override
            public void onItemPick(int position, String text) {
                // With no listener the pick is dropped, but the dialog still closes.
                if (listener != null) {
                    listener.onItemClicked(position, text);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public interface OnItemClickedListener {
        void onItemClicked(int position, String value);
    }
}
