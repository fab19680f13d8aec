/*
 * Full-screen dialog for creating a custom spot at coordinates passed in through its arguments. It
 * builds an empty AddCustomSpot and shows it through AddCustomSpotAdapter. It handles every row
 * tap: field taps open a single-field edit dialog whose confirm writes back through a setter and
 * rebinds the list. Navigation starts map directions to the coordinates. Add-spot hands a
 * SpotDetail to the hosting activity once a name is set. onCreate must read the arguments before
 * onCreateView builds the spot from them.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.utility.SetUpLayoutManager;
import com.torvovik.tripforu.utility.ViewUtils;

public class AddCustomSpotDialogFragment extends TripForUBaseDialogFragment {

    /**
     * Argument keys read in onCreate. The creator of this fragment must store both coordinates as
     * doubles under these keys.
     */
    private static String latitudeKey = "latitude";
    private static String longitudeKey = "longitude";
    View rootView;
    RecyclerView recyclerView;
    ImageButton dismissButton;

    /**
     * Stay 0.0 when no arguments are given, and Bundle.getDouble also yields 0.0 for a missing
     * key.
     */
    private double latitude;
    private double longitude;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            latitude = getArguments().getDouble(latitudeKey);
            longitude = getArguments().getDouble(longitudeKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_add_custom_spot, container, false);

        // initViews must run first, because setUpAdapter uses the recyclerView and dismissButton
        // that it looks up.
        initViews();
        setUpAdapter();

        return rootView;
    }

    private void initViews() {

        dismissButton = rootView.findViewById(R.id.dismissButton);
        recyclerView = rootView.findViewById(R.id.spotDetailRecyclerView);

        SetUpLayoutManager.setupVertical(getActivity(), recyclerView);
    }

    private void setUpAdapter() {

        // A fresh spot with every text field empty each time the view is created. The adapter and
        // all click handlers share this one object, so setter calls show up after
        // notifyDataSetChanged.
        final AddCustomSpot spot = new AddCustomSpot(latitude, longitude, "", "", "", "", "");

        final AddCustomSpotAdapter adapter = new AddCustomSpotAdapter(getActivity(), spot);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AddCustomSpotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String type, String content) {

                // valueOf throws for any string that is not exactly a constant name, so the
                // adapter's type strings and this enum must stay in step.
                ActionType actionType = ActionType.valueOf(type);

                switch (actionType) {

                    case Navigation:

                        // Example: latitude 25.0 and longitude 121.5 give the URI
                        // google.navigation:q=25.0,121.5.
                        Uri mapLocation = Uri.parse("google.navigation:q=" + latitude + "," + longitude);
                        Intent intent = new Intent(Intent.ACTION_VIEW, mapLocation);
                        // The intent is pinned to this package, so starting it depends on that app
                        // being installed.
                        intent.setPackage("com.google.android.apps.maps");
                        getActivity().startActivity(intent);
                        break;

                    case OpenTime:

                        // The edit dialog opens with the current value. show commits
                        // asynchronously, so the listener set right after it is in place before
                        // the user can confirm.
                        final SingleCustomDialogFragment singleCustomDialogFragment = SingleCustomDialogFragment.newInstance(getResources().getString(R.string.opening_time), content, "");
                        singleCustomDialogFragment.show(getFragmentManager(), "SingleCustom");
                        singleCustomDialogFragment.setOnConfirmListener(new SingleCustomDialogFragment.OnConfirmListener() {
                            @Override
                            public void onConfirm(String content) {

                                spot.setOpenTime(content);
                                // Rebinds all six rows, so the edited row shows the new text in
                                // black, or the gray prompt if it was cleared.
                                adapter.notifyDataSetChanged();

                                singleCustomDialogFragment.dismiss();

                            }
                        });
                        break;

                    case Phone:

                        // Same edit-and-rebind pattern as opening time, here for the phone field.
                        final SingleCustomDialogFragment singleCustomDialogFragment2 = SingleCustomDialogFragment.newInstance(getResources().getString(R.string.phone), content, "");
                        singleCustomDialogFragment2.show(getFragmentManager(), "SingleCustom");
                        singleCustomDialogFragment2.setOnConfirmListener(new SingleCustomDialogFragment.OnConfirmListener() {
                            @Override
                            public void onConfirm(String content) {

                                spot.setPhone(content);
                                adapter.notifyDataSetChanged();

                                singleCustomDialogFragment2.dismiss();

                            }
                        });
                        break;

                    case Address:

                        final SingleCustomDialogFragment singleCustomDialogFragment3 = SingleCustomDialogFragment.newInstance(getResources().getString(R.string.address), content, "");
                        singleCustomDialogFragment3.show(getFragmentManager(), "SingleCustom");
                        singleCustomDialogFragment3.setOnConfirmListener(new SingleCustomDialogFragment.OnConfirmListener() {
                            @Override
                            public void onConfirm(String content) {

                                spot.setAddress(content);
                                adapter.notifyDataSetChanged();

                                singleCustomDialogFragment3.dismiss();

                            }
                        });
                        break;

                    case Name:

                        final SingleCustomDialogFragment singleCustomDialogFragment4 = SingleCustomDialogFragment.newInstance(getResources().getString(R.string.original_name), content, "");
                        singleCustomDialogFragment4.show(getFragmentManager(), "SingleCustom");
                        singleCustomDialogFragment4.setOnConfirmListener(new SingleCustomDialogFragment.OnConfirmListener() {
                            @Override
                            public void onConfirm(String content) {

                                spot.setName(content);
                                adapter.notifyDataSetChanged();

                                singleCustomDialogFragment4.dismiss();

                            }
                        });
                        break;

                    case Website:

                        final SingleCustomDialogFragment singleCustomDialogFragment5 = SingleCustomDialogFragment.newInstance(getResources().getString(R.string.official_website), content, "");
                        singleCustomDialogFragment5.show(getFragmentManager(), "SingleCustom");
                        singleCustomDialogFragment5.setOnConfirmListener(new SingleCustomDialogFragment.OnConfirmListener() {
                            @Override
                            public void onConfirm(String content) {

                                spot.setWebsite(content);
                                adapter.notifyDataSetChanged();

                                singleCustomDialogFragment5.dismiss();

                            }
                        });
                        break;

                    case AddSpot:

                        // The spot is added only once it has a non-empty name. All other text
                        // fields may stay empty.
                        if(!spot.getName().equals("")){

                            // Coordinates come from the spot, which got them from the arguments.
                            // The source is passed as the ordinal of SpotSourceCustom, and the
                            // text fields go in as strings. The host activity must be an
                            // EditModeCommonActivity, since the result is handed to its
                            // showAddSpotDialog.
                            SpotDetail spotDetail = new SpotDetail(SpotDetail.SpotSource.SpotSourceCustom.ordinal(),
                                    "",
                                    "" + spot.name,
                                    spot.latitude,
                                    spot.longitude,
                                    "" + spot.address,
                                    "" + spot.openTime,
                                    "" + spot.phone,
                                    "" + spot.website,
                                    "0",
                                    "",
                                    0,
                                    0,
                                    null,
                                    "",
                                    "");

                            ((EditModeCommonActivity)getActivity()).showAddSpotDialog(spotDetail, true);

                        } else{

                            // Without a name, an alert with a fixed message is shown instead, and
                            // its confirm button only closes it.
                            final ForuAlertDialogFragment fragment = ForuAlertDialogFragment.newInstance(1, "請輸入景點名稱", 0);
                            fragment.show(getFragmentManager(), "ForuAlert");
                            fragment.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {

                                    fragment.dismiss();
                                }
                            });
                        }


                        break;
                }

                // Runs after every action, so the keyboard is closed whatever the tap did.
                ViewUtils.hideKeyboard(getActivity(), getView());
            }
        });

        // Closing goes through dismiss, which leads to onDismiss and so to the optional dismiss
        // listener.
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Constant names are the exact strings the adapter sends, so renaming one breaks the valueOf
     * parsing.
     */
    private enum ActionType {
        Navigation,
        AddSpot,
        Website,
        Name,
        Address,
        Phone,
        OpenTime
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is only ready once super.onStart has run. Here it is stretched to full
        // screen and its background cleared, so only the inflated layout is seen.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    /**
     * Lets the host learn when this dialog closes, whether through the dismiss button or any other
     * dismissal.
     */
    public interface OnEditDismissListener {

        void onEditDismiss();
    }

    public OnEditDismissListener dismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // dismissListener may be unassigned, for example after the fragment is recreated.
        if (dismissListener != null) {
            dismissListener.onEditDismiss();
        }

    }

}
