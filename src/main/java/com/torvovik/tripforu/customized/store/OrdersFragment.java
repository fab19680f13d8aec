/*
 * Shows a store's quote orders in a vertical list and turns each row action into a new screen, a
 * dialog or a server request. onCreate reads the account id, and onCreateView builds the adapter
 * over the fragment's own list. It then registers one listener that switches on the action name.
 * showOrders replaces the list contents and refreshes the adapter. Star, delete, block and move
 * requests go through OTAOrderCallback, and on success they call refreshOrders(false) on the host
 * activity, cast to OTAOrderActivity.
 */
package com.torvovik.tripforu.customized.store;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.api.Callback.OTAOrderCallback;
import com.torvovik.tripforu.fragment.TripForUBaseFragment;
import com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAGetOrderList.OrderObject;
import com.torvovik.tripforu.schedule.publishItinerary.ViewPublishItineraryDialogFragment;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.utility.ImportItinerary;
import com.torvovik.tripforu.utility.SetUpLayoutManager;
import com.torvovik.tripforu.utility.SharePopup;
import com.torvovik.tripforu.utility.TripForUSharePreference;

import java.util.ArrayList;
import java.util.List;

public class OrdersFragment extends TripForUBaseFragment {

    /**
     * The adapter is given this same list instance, so showOrders edits it in place instead of
     * replacing it.
     */
    private List<OrderObject> orders = new ArrayList<>();
    private OrdersAdapter adapter;
    RecyclerView ordersRecyclerView;
    TextView noOrderText;
    /**
     * Read once in onCreate and then sent with every OTAOrderCallback request and with the import
     * request.
     */
    private String accountId;

    /**
     * Constant names match the action strings the adapter sends. valueOf throws
     * IllegalArgumentException for any other string, so renaming one side requires renaming the
     * other.
     */
    private enum OrderAction {
        QuotePrice,
        View,
        Import,
        Star,
        Delete,
        Block,
        Move
    }

    public static OrdersFragment newInstance() {
        return new OrdersFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountId = TripForUSharePreference.getString("account_id", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_orders, container, false);
        ordersRecyclerView =(RecyclerView)layout.findViewById(R.id.ordersRecyclerView);
        noOrderText = (TextView)layout.findViewById(R.id.noOrderText);
        SetUpLayoutManager.setupVertical(getActivity(), ordersRecyclerView);
        // The target request code becomes the adapter's view mode. A value of 1 shows the delete
        // button; anything else, including 0 when no target was set, shows block and move.
        adapter = new OrdersAdapter(getActivity(), getTargetRequestCode(), orders);
        ordersRecyclerView.setAdapter(adapter);

        adapter.setListener(new OrdersAdapter.OrderActionListener() {
            @Override
            public void onAction(int position, final View v, final OrderObject order, String action) {

                final OrderAction orderAction = OrderAction.valueOf(action);
                switch (orderAction) {
                    case QuotePrice:
                                        Intent intent = new Intent(getActivity(), OTAQuoteAndReplyActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The order counts as new only when askQuoteFirstMessage
                                        // equals the empty string. The other extras identify the
                                        // quote, member, itinerary and destination country for the
                                        // next screen.
                                        bundle.putBoolean("IS_NEW_ORDER", order.askQuoteFirstMessage.equals(""));
                                        bundle.putString("Destination_Country_ID", order.destinationCountryId);
                                        bundle.putString("Destination_Country_Name", order.country);
                                        bundle.putString("OTA_QuotePrice_ID", order.quotePriceId);
                                        bundle.putString("OTA_MemberID", order.memberId);
                                        bundle.putString("ValvoVelID", order.valvoVelId);
                                        bundle.putString("ValvoVelMemberID", order.valvoVelMemberId);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                        break;

                    case View:
                        ViewPublishItineraryDialogFragment
                                .newInstance(order.valvoVelId, order.sourceType)
                                .show(getFragmentManager(), "ViewPublishItinerary");
                        break;

                    case Import:
                        final ForuAlertDialogFragment dialog;
                        // Asks for confirmation first; the import starts only from onConfirm, and
                        // cancel just dismisses the dialog and hides loading.
                        dialog = ForuAlertDialogFragment.newInstance(2, getResources().getString(R.string.import_or_not), 0);
                        dialog.show(getFragmentManager(), "ForuAlertDialog");
                        dialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
                            @Override
                            public void onConfirm() {
                                showLoading(getResources().getString(R.string.importing));

                                // importSchedule is given the itinerary id, the account id and two
                                // null arguments. On success it closes the dialog and the loading
                                // indicator, reports success, sends an "ImportComplete" broadcast
                                // and finishes the host activity.
                                new ImportItinerary(getActivity()).importSchedule(order.valvoVelId, accountId, null, null, new ImportItinerary.OnImportListener() {
                                    @Override
                                    public void onSuccess(String valvoVelId) {

                                        dialog.dismiss();
                                        hideLoading();
                                        showMessage(getResources().getString(R.string.success_import));
                                        Intent intent = new Intent("ImportComplete");
                                        getActivity().sendBroadcast(intent);

                                        getActivity().finish();
                                    }

                                    @Override
                                    public void onError(String errorMessage) {
                                        showMessage(errorMessage);
                                    }
                                });
                            }
                        });
                        dialog.setOnCancelClickListener(new ForuAlertDialogFragment.OnCancelClickListener() {
                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                                hideLoading();
                            }
                        });

                        break;

                    case Star:
                        // Star toggles: a starred order sends 0 and an unstarred one sends 1, e.g.
                        // starMark false gives 1.
                        final boolean isStar = order.starMark;
                        final int starMark;
                        if (isStar == true) {
                            starMark = 0;
                        } else {
                            starMark = 1;
                        }
                        showLoading(getResources().getString(R.string.staring_order));
                        // On success the orders are reloaded through the host activity, which must
                        // be an OTAOrderActivity or the cast throws ClassCastException. Loading is
                        // hidden on both outcomes.
                        new OTAOrderCallback(accountId).starMarkOrder(order.quotePriceId, starMark, new OTAOrderCallback.OnOTAStarOrderListener() {
                            @Override
                            public void onSuccess() {
                                ((OTAOrderActivity)getActivity()).refreshOrders(false);
                                hideLoading();
                            }

                            @Override
                            public void onError(String errorMessage) {
                                showMessage(errorMessage);
                                hideLoading();
                            }
                        });


                        break;

                    case Delete:
                        // Loading is shown before the confirmation dialog. Cancel and both request
                        // callbacks each call hideLoading, so every path ends with it hidden.
                        showLoading(getResources().getString(R.string.deleting_order));
                        final ForuAlertDialogFragment deleteDialog;
                        deleteDialog = ForuAlertDialogFragment.newInstanceWithButtons(2, getResources().getString(R.string.delete_this_order_or_not), getResources().getString(R.string.confirm), getResources().getString(R.string.cancel));
                        deleteDialog.setStyle(R.style.dialog, R.style.dialog);
                        deleteDialog.show(getFragmentManager(), "ForuAlert");
                        // Not cancelable, so the dialog closes only through its confirm or cancel
                        // button, which are the two paths that end the loading indicator.
                        deleteDialog.setCancelable(false);
                        deleteDialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
                            @Override
                            public void onConfirm() {
                                deleteDialog.dismiss();
                                // The order to delete is identified by its quote id, member id and
                                // itinerary id together.
                                new OTAOrderCallback(accountId).deleteOrder(order.quotePriceId, order.memberId, order.valvoVelId, new OTAOrderCallback.OnOTADeleteOrderListener() {
                                    @Override
                                    public void onSuccess() {
                                        ((OTAOrderActivity)getActivity()).refreshOrders(false);
                                        showMessage(getResources().getString(R.string.delete_success));
                                        hideLoading();
                                    }

                                    @Override
                                    public void onError(String errorMessage) {
                                        showMessage(errorMessage);
                                        hideLoading();
                                    }
                                });
                            }
                        });

                        deleteDialog.setOnCancelClickListener(new ForuAlertDialogFragment.OnCancelClickListener() {
                            @Override
                            public void onCancel() {
                                hideLoading();
                                deleteDialog.dismiss();
                            }
                        });



                        break;

                    case Block:
                        // Block toggles the same way as star: a blocked order sends 0 and an
                        // unblocked one sends 1.
                        final boolean isBlock = order.denyMember;
                        final int denyMember;
                        if (isBlock == true) {
                            denyMember = 0;
                        } else {
                            denyMember = 1;
                        }
                        showLoading(getResources().getString(R.string.blocking_order));
                        new OTAOrderCallback(accountId).denyOrder(order.quotePriceId, order.valvoVelId, denyMember, new OTAOrderCallback.OnOTABlockOrderListener() {
                            @Override
                            public void onSuccess() {
                                ((OTAOrderActivity)getActivity()).refreshOrders(false);
                                hideLoading();
                            }

                            @Override
                            public void onError(String errorMessage) {
                                showMessage(errorMessage);
                                hideLoading();
                            }
                        });

                        break;

                    case Move:
                        // Moving needs only the quote id; the clicked view anchors the popup.
                        showMoveMenu(order.quotePriceId, v);

                        break;
                }
            }
        });


        return layout;
    }

    /**
     * Non-empty input replaces the list contents and notifies the adapter. An empty list hides the
     * RecyclerView and shows the no-order message without clearing the old entries, which stay
     * hidden until the next non-empty call.
     */
    public void showOrders(List<OrderObject> list) {

        if (list.size() > 0) {
            ordersRecyclerView.setVisibility(View.VISIBLE);
            noOrderText.setVisibility(View.GONE);
            orders.clear();
            orders.addAll(list);
            adapter.notifyDataSetChanged();

        }else{
            ordersRecyclerView.setVisibility(View.GONE);
            noOrderText.setVisibility(View.VISIBLE);
            noOrderText.setText(getResources().getString(R.string.no_new_order_in_this_area));
        }
    }

    /**
     * Builds a popup with three targets, each calling moveOrder with its own status string. The
     * popup is passed along so that a successful move can dismiss it.
     */
    private void showMoveMenu(final String orderId, View v) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_menu_move_order, null);
        TextView dealText = (TextView) view.findViewById(R.id.moveToDealText);
        TextView processingText = (TextView) view.findViewById(R.id.moveToProcessingText);
        TextView suspendText = (TextView) view.findViewById(R.id.moveToSuspendText);

        final SharePopup popup = new SharePopup(getActivity(), view);

        // Plays a one-second FlipInX entrance animation on the menu content.
        YoYo.with(Techniques.FlipInX)
                .duration(1000)
                .playOn(view);

        int[] viewLocation = new int[2];
        v.getLocationOnScreen(viewLocation);

        popup.showAtPosition(v, 1);

        // The deal item sends "3", processing sends "2" and suspend sends "4".
        dealText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveOrder(popup, orderId, "3");
            }
        });

        processingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveOrder(popup, orderId, "2");
            }
        });

        suspendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveOrder(popup, orderId, "4");
            }
        });


    }


    /**
     * Shows loading and sends the status change. On success it reloads orders through the host
     * activity, dismisses the popup and reports success. On error it shows the message and hides
     * loading, but the popup stays open so another target can be chosen.
     */
    private void moveOrder(final SharePopup popup, String orderId, String toStatus) {
        showLoading(getResources().getString(R.string.moving_order));

        new OTAOrderCallback(accountId).changeOrderType(orderId, toStatus, new OTAOrderCallback.OnOTAMoveOrderListener() {
            @Override
            public void onSuccess() {
                ((OTAOrderActivity)getActivity()).refreshOrders(false);
                popup.dismiss();

                showMessage(getResources().getString(R.string.success_move));
                hideLoading();
            }

            @Override
            public void onError(String errorMessage) {
                showMessage(errorMessage);
                hideLoading();
            }
        });
    }
}
