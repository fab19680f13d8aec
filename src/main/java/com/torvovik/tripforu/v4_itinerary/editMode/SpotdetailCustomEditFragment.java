/*
 * Shows one spot's name, address, phone and opening time and lets the user edit each of them in a
 * dialog. newInstance stores the spot on a field and in the arguments. onCreate reads it back from
 * the arguments, and onCreateView fills the four text views and then attaches their click
 * listeners. Confirming a dialog writes the new text into the spot through its setter and
 * refreshes the matching view, so edits change that SpotDetail object itself.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseFragment;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;

public class SpotdetailCustomEditFragment extends TripForUBaseFragment {
    Context context;
    View view;

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {

    }

    /**
     * The spot also goes into the arguments, so the fragment the system rebuilds (after a
     * rotation) still has it; the context is set on a field only.
     */
    public static SpotdetailCustomEditFragment newInstance(SpotDetail spotDetail, Context context, OnItemClickListener onItemClickListener) {
        SpotdetailCustomEditFragment spotdetailCustomEditFragment = new SpotdetailCustomEditFragment();

        spotdetailCustomEditFragment.context = context;
        spotdetailCustomEditFragment.spotDetail = spotDetail;
        Bundle arguments = new Bundle();
        arguments.putSerializable("SPOT_DETAIL", spotDetail);
        spotdetailCustomEditFragment.setArguments(arguments);
        spotdetailCustomEditFragment.setItemClickListener(onItemClickListener);

        return spotdetailCustomEditFragment;
    }

    private SpotDetail spotDetail;

    TextView originalNameView, addressView, phoneView, openingTimeView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Expects arguments set by newInstance; the step after this reads them without a null
        // check and replaces whatever the factory put on the field.
        super.onCreate(savedInstanceState);

        // The first time this is the caller's own object; a rebuilt fragment gets its saved copy.
        spotDetail = (SpotDetail) getArguments().getSerializable("SPOT_DETAIL");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // bindViews needs view to be set here, and setClickListeners needs the text views that
         // bindViews finds, so these three steps must stay in this order.
         view = inflater.inflate(R.layout.item_spotdetail_custom_edit, container, false);
        bindViews();
        setClickListeners();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }


    /**
     * Looks up the four views in the inflated layout and shows the spot's current values in them.
     */
    private void bindViews(){
        originalNameView = (TextView) view.findViewById(R.id.original_name);
        addressView = (TextView) view.findViewById(R.id.address);
        phoneView = (TextView) view.findViewById(R.id.phone);
        openingTimeView = (TextView) view.findViewById(R.id.opening_time);

        originalNameView.setText(spotDetail.name);
        addressView.setText(spotDetail.address);
        phoneView.setText(spotDetail.telephone);
        openingTimeView.setText(spotDetail.openTime);

    }

    /**
     * Each of the four views opens a SingleCustomDialogFragment titled with its field's name and
     * prefilled with the current value. The spot is read when the click happens, so a second edit
     * starts from the result of the first.
     */
    private void setClickListeners(){
        originalNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SingleCustomDialogFragment dialog = SingleCustomDialogFragment.newInstance(
                        getResources().getString(R.string.original_name),
                        spotDetail.name,
                        ""
                );
                dialog.show(getFragmentManager(), "SingleCustom");
                dialog.setOnConfirmListener(new SingleCustomDialogFragment.OnConfirmListener() {
                    @Override
                    public void onConfirm(String spotName) {
                        // The confirmed text replaces the name in the spot, and the view is then
                        // refreshed from the spot rather than from the dialog's text.
                        spotDetail.setName(spotName);
                        originalNameView.setText(spotDetail.name);
                        dialog.dismiss();
                    }
                });
            }
        });

        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SingleCustomDialogFragment dialog = SingleCustomDialogFragment.newInstance(
                        getResources().getString(R.string.address),
                        spotDetail.address,
                        ""
                );
                dialog.show(getFragmentManager(), "SingleCustom");
                dialog.setOnConfirmListener(new SingleCustomDialogFragment.OnConfirmListener() {
                    @Override
                    public void onConfirm(String spotAddress) {
                        // Same pattern as the name: the address is written to the spot first, then
                        // shown from it.
                        spotDetail.setAddress(spotAddress);
                        addressView.setText(spotDetail.address);
                        dialog.dismiss();
                    }
                });
            }
        });

        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SingleCustomDialogFragment dialog = SingleCustomDialogFragment.newInstance(
                        getResources().getString(R.string.phone),
                        spotDetail.telephone,
                        ""
                );
                dialog.show(getFragmentManager(), "SingleCustom");
                dialog.setOnConfirmListener(new SingleCustomDialogFragment.OnConfirmListener() {
                    @Override
                    public void onConfirm(String spotTelephone) {
                        // The telephone field is updated in place, so anything else holding this
                        // SpotDetail sees the new number.
                        spotDetail.setTelephone(spotTelephone);
                        phoneView.setText(spotDetail.telephone);
                        dialog.dismiss();
                    }
                });
            }
        });

        openingTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SingleCustomDialogFragment dialog = SingleCustomDialogFragment.newInstance(
                        getResources().getString(R.string.opening_time),
                        spotDetail.openTime,
                        ""
                );
                dialog.show(getFragmentManager(), "SingleCustom");
                dialog.setOnConfirmListener(new SingleCustomDialogFragment.OnConfirmListener() {
                    @Override
                    public void onConfirm(String spotOpeningTime) {
                        // The opening time is stored as the free text the user confirmed.
                        spotDetail.setOpenTime(spotOpeningTime);
                        openingTimeView.setText(spotDetail.openTime);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

}
