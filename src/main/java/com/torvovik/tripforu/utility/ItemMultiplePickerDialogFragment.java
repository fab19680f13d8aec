/*
 * Shows a titled list of ItemMultiplePicker rows where the user toggles several choices, then
 * hands the chosen titles or ids to a confirm listener. newInstance parcels the title, the rows
 * and an id-or-title flag into the arguments. onCreate reads them back, and onCreateView builds
 * the adapter over that list, so each tap changes the rows in place and then redraws them. The
 * result lives in selectedValues: the item-click handler recomputes it, and the confirm button
 * passes it on unchanged.
 */
package com.torvovik.tripforu.utility;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ItemMultiplePickerDialogFragment extends TripForUBaseDialogFragment {

    RecyclerView itemRecyclerView;
    TextView     titleTextView;
    Button       cancelButton,confirmButton;

    private String                 title;
    private List<ItemMultiplePicker> items;
    /**
     * Stays null until the user picks a row other than the first. It returns to null when the
     * first row is picked or when every other row is cleared.
     */
    private List<String>           selectedValues;
    private OnConfirmClickListener confirmClickListener;
    private boolean                isGetItemId;

    public void setOnConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public static ItemMultiplePickerDialogFragment newInstance(String title, ArrayList<ItemMultiplePicker> items, boolean isGetItemId) {
        ItemMultiplePickerDialogFragment fragment = new ItemMultiplePickerDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelableArrayList("item_list",items);
        args.putBoolean("is_get_item_id", isGetItemId);
        fragment.setArguments(args);
        return fragment;
    }

    public ItemMultiplePickerDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            title       = getArguments().getString("title");
            items       = getArguments().getParcelableArrayList("item_list");
            isGetItemId = getArguments().getBoolean("is_get_item_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Remove the default dialog title bar
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Make the window background transparent
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_item_multiple_picker, container, false);

        titleTextView   = (TextView)     view.findViewById(R.id.dialogTitleText);
        itemRecyclerView = (RecyclerView) view.findViewById(R.id.itemRecyclerView);
        cancelButton    = (Button)       view.findViewById(R.id.cancelButton);
        confirmButton   = (Button)       view.findViewById(R.id.confirmButton);

        titleTextView.setText(title);

        // setup RecyclerView
        SetUpLayoutManager.setupVertical(getActivity(), itemRecyclerView);

        final ItemMultiplePickerAdapter adapter = new ItemMultiplePickerAdapter(items);
        itemRecyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new ItemMultiplePickerAdapter.OnPickerItemClickListener() {
            @Override
            public void onItemPicked(int position, ItemMultiplePicker item) {
                if (position == 0) {
                    adapter.clearSelection();
                    item.setSelected(true);
                    selectedValues = null;
                } else {
                    adapter.deselectItem(0);

                    if (item.selected) {
                        item.setSelected(false);
                    } else {
                        item.setSelected(true);
                    }

                    // The first row is never in this result because it was just deselected, and
                    // the result is null when no row remains selected.
                    selectedValues = adapter.getSelectedItems(isGetItemId);
                }

                // Redraws every row, because one tap can change both the tapped row and the first
                // row.
                adapter.notifyDataSetChanged();
            }
        });


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not dismiss the dialog and may pass null. confirmClickListener must
                // be set before the user can tap.
                confirmClickListener.onConfirm(selectedValues);
            }
        });

        return view;
    }

    public interface OnConfirmClickListener {
        void onConfirm(List<String> selectedItems);
    }
}
