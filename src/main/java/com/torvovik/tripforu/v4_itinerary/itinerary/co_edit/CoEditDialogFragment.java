/*
 * Dialog that lets the user share one itinerary. It shows the owner and the last editor, lists
 * waiting and joined editors, and can invite a member by email with a chosen permission or leave
 * co-editing. onCreate builds a CoEditCallback from the member and itinerary ids in the arguments.
 * onCreateView inflates the layout, and bindViews then looks up the views and starts
 * loadMultiEditStatus, whose first successful result decides isOwner and fills the permission
 * spinner. Invite, exit and remove-self run their request on GCD's "back" queue and handle the
 * result on its "main" queue, where they hide the loading indicator and notify the optional
 * OnMultiEditListener. A successful invite reloads the status so the editor list refreshes.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary.co_edit;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.api.Callback.CoEditCallback;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.manager.DataManager;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.model.foru.V4.CoEdit.AddInviteResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.CheckMemberExistResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.DeleteMultiEditorResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.ExitMultiEdit.ExitMultiEditResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.GetMultiEditStatus.GetMultiEditStatusResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.RemoveSelfFromMultiEditResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.UpdatePermissionResponse;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.utility.SetUpLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 共編設定
 *
 */

public class CoEditDialogFragment extends TripForUBaseDialogFragment {
    /**
     * These are the Bundle keys shared by newInstance and onCreate. The two must match for the ids
     * to come back when the fragment is re-created.
     */
    private static String ARG_MEMBER_ID = "member_id";
    private static String ARG_ITINERARY_ID = "itinerary_id";

    /**
     * Both stay null if the fragment has no arguments, and they are passed to CoEditCallback as
     * they are.
     */
    private String memberId, itineraryId;
    LinearLayout finalEditorInfoLayout;
    TextView finalEditorInfoText;
    EditText emailEditText;
    ImageButton clearMailButton;
    TextView nameText;
    FrameLayout permissionLayout;
    Spinner permissionSpinner;
    Button inviteButton;
    RecyclerView multiEditorRecyclerView;
    Button leaveEditButton, closeDialogButton;
    TextView emailText;
    TextView ownerNameText;
    View rootView;

    /**
     * Built in onCreate, so it already exists when onCreateView starts the first status request.
     */
    private CoEditCallback callback;
    /**
     * Optional. Every use checks it for null.
     */
    private OnMultiEditListener multiEditListener;

    public interface OnMultiEditListener {
        void onEditorAdded();
        void onEditorExited();
        void onSelfRemoved();
    }

    public void setOnMultiEditListener(OnMultiEditListener multiEditListener) {
        this.multiEditListener = multiEditListener;
    }

    /**
     * Decided only by comparing the signed-in account with the owner email in the first status
     * result. It stays false until that result arrives.
     */
    boolean isOwner = false;
    /**
     * Keeps updateStatus to a single run per dialog, even though loadMultiEditStatus runs again
     * after each successful invite.
     */
    boolean statusLoaded = false;
    String currentUserEmail = "";
    /**
     * Spinner entries: index 0 is view and index 1, present only for the owner, is edit. The
     * invite handler maps these same indexes to "readonly" and "rw", so the two orders must match.
     */
    List<String> permissionOptions = new ArrayList<>();

    public CoEditDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory rather than the constructor so the ids travel in the arguments bundle,
     * which the system restores when it re-creates the fragment.
     */
    public static CoEditDialogFragment newInstance(String memberId, String itineraryId) {
        CoEditDialogFragment fragment = new CoEditDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MEMBER_ID, memberId);
        args.putString(ARG_ITINERARY_ID, itineraryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            memberId = getArguments().getString(ARG_MEMBER_ID);
            itineraryId = getArguments().getString(ARG_ITINERARY_ID);
        }

        // Created even without arguments, in which case both ids are null.
        callback = new CoEditCallback(memberId, itineraryId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, and DialogFragment
        // sets the content only after onCreateView returns. The transparent background lets the
        // layout's own shape show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rootView = inflater.inflate(R.layout.dialog_co_edit, container, false);

        // Views must be bound first, because both the status request and the listeners use them.
        bindViews();
        setupListeners();

        return rootView;
    }

    private void bindViews() {
        finalEditorInfoLayout = rootView.findViewById(R.id.finalEditorInfoLayout);
        finalEditorInfoText = rootView.findViewById(R.id.finalEditorInfoText);
        emailEditText = rootView.findViewById(R.id.emailEditText);
        clearMailButton = rootView.findViewById(R.id.clearMailButton);
        nameText = rootView.findViewById(R.id.nameText);
        permissionLayout = rootView.findViewById(R.id.permissionLayout);
        permissionSpinner = rootView.findViewById(R.id.permissionSpinner);
        inviteButton = rootView.findViewById(R.id.inviteButton);
        multiEditorRecyclerView = rootView.findViewById(R.id.multiEditorRecyclerView);
        leaveEditButton = rootView.findViewById(R.id.leaveEditButton);
        closeDialogButton = rootView.findViewById(R.id.closeDialogButton);
        emailText = rootView.findViewById(R.id.emailText);
        ownerNameText = rootView.findViewById(R.id.ownernameText);
        // Read before the status request starts, because updateStatus compares it with the owner
        // email.
        currentUserEmail = TripForUApplication.getAccount();

        loadMultiEditStatus();
    }

    /**
     * For the owner the list becomes [view, edit] and the selection goes to index 1, edit. For
     * anyone else it is [view] and the selection is index 0.
     */
    private void setupPermissionSpinner() {
        permissionOptions.add(getActivity().getResources().getString(R.string.view));
        if (isOwner) {
            permissionOptions.add(getActivity().getResources().getString(R.string.edit));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_permission, permissionOptions) {
            @Override
            public boolean isEnabled(int position){
                // now all items can be clickable
                return true;
            }
        };
        permissionSpinner.setAdapter(adapter);
        // Select last item.
        permissionSpinner.setSelection(permissionOptions.size() - 1);
    }

    /**
     * The comparison ignores case, so an account stored with different capitalisation still counts
     * as owner.
     */
    private void updateStatus(GetMultiEditStatusResponse result) {
        // 開dialog只會跑一次
        if (statusLoaded) {
            return;
        }
        statusLoaded = true;
        emailText.setText(result.ownerEmail);
        ownerNameText.setText(result.ownerNickName);
        isOwner = currentUserEmail.equalsIgnoreCase(result.ownerEmail);
        setupPermissionSpinner();
    }

    /**
     * Sets up the list, shows loading, then requests the status. On success it fills the
     * last-editor line, runs updateStatus and installs a new MultiEditStatusAdapter, so each
     * reload replaces the previous adapter and its listeners. Loading is hidden on both success
     * and failure.
     */
    private void loadMultiEditStatus() {
        // Runs on every reload, so the layout manager is set again each time.
        SetUpLayoutManager.setupVertical(getActivity(), multiEditorRecyclerView);
        showLoading("");
        callback.getMultiEditStatus2(new CoEditCallback.OnGetMultiEditStatusListener() {
            @Override
            public void onSuccess(final GetMultiEditStatusResponse result) {
                // Set on every load, whereas owner details are set only by the first updateStatus.
                finalEditorInfoText.setText(result.lastUpdateNickName + " - " + result.lastUpdateDate);
                updateStatus(result);
                // isOwner is read after updateStatus has run, so even on the first result it
                // reflects ownership.
                final MultiEditStatusAdapter adapter = new MultiEditStatusAdapter(getActivity(), result.waitingUsers, result.joinedUsers, isOwner);
                multiEditorRecyclerView.setAdapter(adapter);
                adapter.setOnPermissionChooseListener(new MultiEditStatusAdapter.OnPermissionChooseListener() {
                    @Override
                    public void onPermissionChoose(String userId, String permission) {
                        // The permission string is sent as the adapter gives it. Success and
                        // failure both only hide the loading indicator, so the list is not
                        // reloaded.
                        callback.updatePermission2(userId, permission, new CoEditCallback.OnUpdatePermissionListener() {
                            @Override
                            public void onSuccess(UpdatePermissionResponse result) {
                                hideLoading();
                            }

                            @Override
                            public void onFailure(String result) {
                                hideLoading();
                            }
                        });
                    }
                });
                adapter.setOnRemoveClickListener(new MultiEditStatusAdapter.OnRemoveClickListener() {
                    @Override
                    public void onRemoveClick(final int position, final String userId) {
                        // The dialog has confirm and cancel labels, and only confirm sends the
                        // delete request.
                        final ForuAlertDialogFragment alert = ForuAlertDialogFragment.newInstanceWithButtons(2, getResources().getString(R.string.are_you_sure_you_wanna_remove_this_friend), getResources().getString(R.string.confirm), getResources().getString(R.string.cancel));
                        alert.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog);
                        alert.show(getFragmentManager(), "ForuAlert");
                        alert.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
                            @Override
                            public void onConfirm() {
                                alert.dismiss();
                                showLoading("");
                                callback.deleteMultiEditor2(userId, new CoEditCallback.OnDeleteMultiEditorListener() {
                                    @Override
                                    public void onSuccess(DeleteMultiEditorResponse result) {
                                        // Removes the row at the position captured when remove was
                                        // tapped, without reloading the status.
                                        adapter.removeItem(position);
                                        showMessage(getResources().getString(R.string.remove_success));
                                        hideLoading();
                                    }

                                    @Override
                                    public void onFailure(String result) {
                                        hideLoading();
                                    }
                                });
                            }
                        });
                        alert.setOnCancelClickListener(new ForuAlertDialogFragment.OnCancelClickListener() {
                            @Override
                            public void onCancel() {
                                alert.dismiss();
                            }
                        });
                    }
                });
                // Reached only after the adapter and both of its listeners are set.
                hideLoading();
            }

            @Override
            public void onFailure(String result) {
                hideLoading();
            }
        });
    }

    private void setupListeners() {
        // Index 0 (view) and index 1 (edit) each set white text and their own background on the
        // permission frame. Any other index leaves both unchanged.
        permissionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                    permissionLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue_trans_80);
                } else if (position == 1) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                    permissionLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_red);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        emailEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter's key-down starts the lookup. Returning true consumes it, while
                // key-up and other keys return false and are handled normally.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER ) {
                    showLoading("");
                    // Looks up the trimmed email. A known member shows the nickname, an unknown
                    // one gets an alert naming the email, and a failed request shows the error
                    // text.
                    callback.checkMember2(emailEditText.getText().toString().trim(), new CoEditCallback.OnCheckMemberListener() {
                        @Override
                        public void onSuccess(CheckMemberExistResponse result) {
                            if (result.isEmailExist) {
                                nameText.setText(result.nickName);
                                // An existing member preselects the last entry, which is "edit" only
                                // when the current user is owner.
                                permissionSpinner.setSelection(permissionOptions.size() - 1);
                                hideLoading();
                            } else {
                                // The email is read from the field again here, so the alert names
                                // whatever the field holds when the result arrives.
                                ForuAlertDialogFragment alert = ForuAlertDialogFragment.newInstance(1, emailEditText.getText().toString().trim() + getResources().getString(R.string.not_join_trip_for_u_retry_plz), 0);
                                alert.show(getFragmentManager(), "ForuAlert");
                                alert.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        alert.dismiss();
                                    }
                                });
                                hideLoading();
                            }
                        }

                        @Override
                        public void onFailure(String result) {
                            showMessage(result);
                            hideLoading();
                        }
                    });
                    return true;
                }
                return false;
            }
        });
        clearMailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both keeps the shown nickname from pointing at an email that is no
                // longer in the field.
                emailEditText.setText("");
                nameText.setText("");
            }
        });
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "readonly" also covers any index other than 0 or 1. A non-owner's spinner has
                // only index 0, so it always sends "readonly"; an owner who picks index 1 sends
                // "rw".
                String permission = "readonly";
                int selected = permissionSpinner.getSelectedItemPosition();
                if (selected == 0) {
                    permission = "readonly";
                } else if (selected == 1) {
                    permission = "rw";
                }
                // Only a completely empty field is refused here, and the value that is sent is
                // trimmed.
                if (emailEditText.getText().toString().equals("")) {
                    showMessage(getResources().getString(R.string.plz_input_friend_email_account));
                }
                else {
                    inviteEditor(emailEditText.getText().toString().trim(), permission);
                }
            }
        });
        leaveEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm the request depends on role: the owner ends co-editing with
                // exitMultiEdit, and anyone else removes only themselves.
                final ForuAlertDialogFragment alert = ForuAlertDialogFragment.newInstance(2, getResources().getString(R.string.exit_multi_edit_notice), 0);
                alert.show(getFragmentManager(), "ForuAlert");
                alert.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        if (isOwner) {
                            exitMultiEdit();
                        } else {
                            removeSelfFromMultiEdit();
                        }
                        alert.dismiss();
                    }
                });
                alert.setOnCancelClickListener(new ForuAlertDialogFragment.OnCancelClickListener() {
                    @Override
                    public void onCancel() {
                        // Cancel closes both the alert and this dialog and clears any loading
                        // indicator.
                        alert.dismiss();
                        hideLoading();
                        dismiss();
                    }
                });
            }
        });
        closeDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Shows loading on "main", runs ScheduleManager.addInvite on "back", then handles the result
     * on "main". Success notifies onEditorAdded and reloads the status. A non-ok response shows
     * its message, and a null response only hides loading.
     */
    private void inviteEditor(final String email, final String permission) {
        GCD.dispatch("main", new Block() {
            @Override
            public void execute() {
                // The loading text here is a fixed literal rather than a string resource.
                showLoading("請稍後");
                GCD.dispatch("back", new Block() {
                    @Override
                    public void execute() {
                        final AddInviteResponse response = ScheduleManager.addInvite(email, permission);
                        GCD.dispatch("main", new Block() {
                            @Override
                            public void execute() {
                                hideLoading();
                                if (response != null && response.isOk()) {
                                    if (multiEditListener != null) {
                                        multiEditListener.onEditorAdded();
                                    }
                                    loadMultiEditStatus();
                                } else {
                                    Log.d("CoEdit", "fail");
                                    // A null response gets no message, so only the loading
                                    // indicator is cleared.
                                    if (response != null) {
                                        showMessage(response.message);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Follows the same main, back, main sequence as inviteEditor. On success it notifies
     * onEditorExited, shows exit_success and closes the dialog; on failure the dialog stays open.
     */
    private void exitMultiEdit() {
        GCD.dispatch("main", new Block() {
            @Override
            public void execute() {
                showLoading("請稍後");
                GCD.dispatch("back", new Block() {
                    @Override
                    public void execute() {
                        final ExitMultiEditResponse exitResponse = ScheduleManager.exitMultiEdit();
                        GCD.dispatch("main", new Block() {
                            @Override
                            public void execute() {
                                hideLoading();
                                if (exitResponse != null && exitResponse.isOk()) {
                                    if (multiEditListener != null) {
                                        multiEditListener.onEditorExited();
                                    }
                                    showMessage(getResources().getString(R.string.exit_success));
                                    dismiss();
                                } else {
                                    Log.d("CoEdit","fail");
                                    if (exitResponse != null) {
                                        showMessage(exitResponse.message);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Passes the signed-in account id as both the first and third arguments, with the itinerary id
     * between them. On success it notifies onSelfRemoved and shows exit_success without calling
     * dismiss.
     */
    private void removeSelfFromMultiEdit() {
        GCD.dispatch("main", new Block() {
            @Override
            public void execute() {
                showLoading("請稍後");
                GCD.dispatch("back", new Block() {
                    @Override
                    public void execute() {
                        final RemoveSelfFromMultiEditResponse removeResponse = DataManager.getInstance().removeSelfFromMultiEdit(TripForUApplication.getAccountId(), itineraryId, TripForUApplication.getAccountId());
                        GCD.dispatch("main", new Block() {
                            @Override
                            public void execute() {
                                hideLoading();
                                if (removeResponse != null && removeResponse.isOk()) {
                                    if (multiEditListener != null) {
                                        multiEditListener.onSelfRemoved();
                                    }
                                    showMessage(getResources().getString(R.string.exit_success));
                                } else {
                                    Log.d("CoEdit","fail");
                                    if (removeResponse != null) {
                                        showMessage(removeResponse.message);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is applied in onResume, once the dialog window exists. Both values are pixel
        // sizes from dimension resources.
        int width = getResources().getDimensionPixelSize(R.dimen.multi_edit_dialog_width);
        int height = getResources().getDimensionPixelSize(R.dimen.multi_edit_dialog_height);
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so pending background results do not call back into a listener that outlived
        // this fragment; the result blocks check it for null.
        multiEditListener = null;
    }
}
