/*
 * Wraps the co-editing requests to the app's server, and each method enqueues one Retrofit call
 * that reports through its own listener interface. There is no 304 branch here. A body status of
 * 200 is success, and every other status, a null body or a transport error goes to onFailure with
 * a message string. Owner-side calls act on an editor_id. The receiver-side calls (status list,
 * answer, notified, remove self) send the instance's own userId as the target user. The four
 * methods ending in 2 only forward to the originals with the same arguments and listener.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.api.TripForUBaseCallback;
import com.torvovik.tripforu.model.foru.V4.CoEdit.AnswerMultiEditResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.CheckMemberExistResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.DeleteMultiEditorResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.GetMultiEditStatus.GetMultiEditStatusResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.NotifyRemoveMultiEditResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.ReceiverMultiEditStatus.ReceiverMultiEditStatusResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.RemoveSelfFromMultiEditResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.UpdatePermissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoEditCallback extends TripForUBaseCallback {

    /**
     * Captured at construction. Some requests send userId twice and some send no access token, as
     * each method's argument list shows.
     */
    private String userId, accessToken;

    public interface OnAddInviteListener{

    }

    public interface OnCheckMemberListener{
        void onSuccess(CheckMemberExistResponse checkMemberExistResponse);
        void onFailure(String message);
    }

    public interface OnDeleteMultiEditorListener{
        void onSuccess(DeleteMultiEditorResponse deleteMultiEditorResponse);
        void onFailure(String message);
    }

    public interface OnGetMultiEditStatusListener{
        void onSuccess(GetMultiEditStatusResponse getMultiEditStatusResponse);
        void onFailure(String message);
    }

    public interface OnNotifyRemoveMultiEditListener{
        /**
         * Takes no data: on status 200 the response body is dropped, and only the outcome reaches
         * the listener.
         */
        void onNotified();
        void onFailure(String message);
    }

    public interface OnExitMultiEditListener{

    }

    public interface OnRemoveSelfFromMultiEditListener{
        /**
         * Like onNotified, this reports only that status 200 came back, without the body.
         */
        void onRemoved();
        void onFailure(String message);
    }

    public interface OnReceiverMultiEditStatusListener{
        void onSuccess(ReceiverMultiEditStatusResponse receiverMultiEditStatusResponse);
        void onFailure(String message);
    }

    public interface OnUpdatePermissionListener{
        void onSuccess(UpdatePermissionResponse updatePermissionResponse);
        void onFailure(String message);
    }

    public interface OnAnswerMultiEditListener{
        void onSuccess(AnswerMultiEditResponse answerMultiEditResponse);
        void onFailure(String message);
    }

    public interface OnGetAllJoinedMultiEditItineraryListener{

    }

    public CoEditCallback(String userId, String accessToken){
        this.userId = userId;
        this.accessToken = accessToken;
    }

    /**
     * Uses action "is_email_exist" and sends only userId and the email, not the access token. On
     * status 200 the listener gets the parsed body, and must read the answer from it.
     */
    public void checkMember(String email, OnCheckMemberListener listener){
        RetrofitClient.createForuApi().checkMember("is_email_exist",userId,email).enqueue(new Callback<CheckMemberExistResponse>() {
            @Override
            public void onResponse(Call<CheckMemberExistResponse> call, Response<CheckMemberExistResponse> response) {
                try{
                    // Retrofit returns a null body for a non-2xx HTTP reply, so the next line
                    // throws a NullPointerException and the catch reports it as onFailure with the
                    // exception text.
                    CheckMemberExistResponse responseBody = response.body();
                    if(responseBody.status == 200) listener.onSuccess(responseBody);
                    else listener.onFailure(responseBody.message);
                }catch (NullPointerException np){
                    listener.onFailure(np.toString());
                }
            }
            @Override
            public void onFailure(Call<CheckMemberExistResponse> call, Throwable t) {
                // Transport errors, JSON parse errors and the 6-second timeouts from
                // RetrofitClient's HTTP client end here.
                listener.onFailure(t.toString());
            }
        });
    }

    /**
     * Sends action "ts_owner_get_multiedit_status" with userId and the access token, and no other
     * argument.
     */
    public void getMultiEditStatus(OnGetMultiEditStatusListener listener){
        RetrofitClient.createForuApi().getMultiEditStatus("ts_owner_get_multiedit_status", userId, accessToken).enqueue(new Callback<GetMultiEditStatusResponse>() {
            @Override
            public void onResponse(Call<GetMultiEditStatusResponse> call, Response<GetMultiEditStatusResponse> response) {
                try{
                    GetMultiEditStatusResponse responseBody = response.body();
                    if(responseBody.status == 200) listener.onSuccess(responseBody);
                    else listener.onFailure(responseBody.message);
                }catch (NullPointerException np){
                    listener.onFailure(np.toString());
                }
            }
            @Override
            public void onFailure(Call<GetMultiEditStatusResponse> call, Throwable t) {
                // The listener gets the throwable's toString, so the message starts with the
                // exception class name.
                listener.onFailure(t.toString());
            }
        });
    }

    /**
     * Sends action "delete" with the credentials and the editor_id to remove. Success hands the
     * parsed body to the listener.
     */
    public void deleteMultiEditor(String editor_id, OnDeleteMultiEditorListener listener){
        RetrofitClient.createForuApi().deleteMultiEditor("delete", userId, accessToken, editor_id).enqueue(new Callback<DeleteMultiEditorResponse>() {
            @Override
            public void onResponse(Call<DeleteMultiEditorResponse> call, Response<DeleteMultiEditorResponse> response) {
                try{
                    DeleteMultiEditorResponse responseBody = response.body();
                    if(responseBody.status == 200) listener.onSuccess(responseBody);
                    else listener.onFailure(responseBody.message);
                }catch (NullPointerException np){
                    listener.onFailure(np.toString());
                }
            }
            @Override
            public void onFailure(Call<DeleteMultiEditorResponse> call, Throwable t) {
                listener.onFailure(t.toString());
            }
        });
    }

    /**
     * Sends action "update_access_authority". access_authority is forwarded unchanged as a string,
     * and nothing on this side limits its values.
     */
    public void updatePermission(String editor_id, String access_authority, OnUpdatePermissionListener listener){
        RetrofitClient.createForuApi().updatePermission("update_access_authority", userId, accessToken, editor_id, access_authority).enqueue(new Callback<UpdatePermissionResponse>() {
            @Override
            public void onResponse(Call<UpdatePermissionResponse> call, Response<UpdatePermissionResponse> response) {
                try{
                    UpdatePermissionResponse responseBody = response.body();
                    if(responseBody.status == 200) listener.onSuccess(responseBody);
                    else listener.onFailure(responseBody.message);
                }catch (NullPointerException np){
                    listener.onFailure(np.toString());
                }
            }
            @Override
            public void onFailure(Call<UpdatePermissionResponse> call, Throwable t) {
                listener.onFailure(t.toString());
            }
        });
    }

    public void receiveMultiEditStatus(OnReceiverMultiEditStatusListener listener){
        // Passes userId in both user positions and sends no access token. The parsed list reaches
        // the listener only when the body status is 200.
        RetrofitClient.createForuApi().receiverMultiEditStatus("user_get_joined_and_waiting_and_deleted_multiedit_ts_list", userId, userId).enqueue(new Callback<ReceiverMultiEditStatusResponse>() {
            @Override
            public void onResponse(Call<ReceiverMultiEditStatusResponse> call, Response<ReceiverMultiEditStatusResponse> response) {
                try {
                    ReceiverMultiEditStatusResponse responseBody = response.body();
                    if (responseBody.status == 200) listener.onSuccess(responseBody);
                    else listener.onFailure(responseBody.message);
                } catch (NullPointerException np) {
                    listener.onFailure(np.toString());
                }
            }
            @Override
            public void onFailure(Call<ReceiverMultiEditStatusResponse> call, Throwable t) {
                listener.onFailure(t.toString());
            }
        });
    }

    public void answerMultiEdit(String user_response, OnAnswerMultiEditListener listener){
        // Sends userId both as the caller and as the answering user, and forwards user_response
        // unchanged under action "user_response_is_join".
        RetrofitClient.createForuApi().answerMultiEdit("user_response_is_join", userId, accessToken, userId, user_response).enqueue(new Callback<AnswerMultiEditResponse>() {
            @Override
            public void onResponse(Call<AnswerMultiEditResponse> call, Response<AnswerMultiEditResponse> response) {
                try{
                    AnswerMultiEditResponse responseBody = response.body();
                    if(responseBody.status == 200) listener.onSuccess(responseBody);
                    else listener.onFailure(responseBody.message);
                }catch (NullPointerException np){
                    listener.onFailure(np.toString());
                }
            }
            @Override
            public void onFailure(Call<AnswerMultiEditResponse> call, Throwable t) {
                listener.onFailure(t.toString());
            }
        });
    }

    public void notifyRemoveMultiEdit(OnNotifyRemoveMultiEditListener listener){
        // Sends action "user_set_has_notify_be_deleted" with userId as both caller and subject.
        // Status 200 leads to onNotified with no payload.
        RetrofitClient.createForuApi().notifyRemoveMultiEdit("user_set_has_notify_be_deleted", userId, accessToken, userId).enqueue(new Callback<NotifyRemoveMultiEditResponse>() {
            @Override
            public void onResponse(Call<NotifyRemoveMultiEditResponse> call, Response<NotifyRemoveMultiEditResponse> response) {
                try{
                    NotifyRemoveMultiEditResponse responseBody = response.body();
                    if(responseBody.status == 200) listener.onNotified();
                    else listener.onFailure(responseBody.message);
                }catch (NullPointerException np){
                    listener.onFailure(np.toString());
                }
            }
            @Override
            public void onFailure(Call<NotifyRemoveMultiEditResponse> call, Throwable t) {
                listener.onFailure(t.toString());
            }
        });
    }

    public void removeSelfFromMultiEdit(OnRemoveSelfFromMultiEditListener listener){
        // Sends action "user_remove_self" with userId as both caller and the editor removed.
        // Status 200 leads to onRemoved.
        RetrofitClient.createForuApi().removeSelfFromMultiEdit("user_remove_self", userId, accessToken, userId).enqueue(new Callback<RemoveSelfFromMultiEditResponse>() {
            @Override
            public void onResponse(Call<RemoveSelfFromMultiEditResponse> call, Response<RemoveSelfFromMultiEditResponse> response) {
                try{
                    RemoveSelfFromMultiEditResponse responseBody = response.body();
                    if(responseBody.status == 200) listener.onRemoved();
                    else listener.onFailure(responseBody.message);
                }catch (NullPointerException np){
                    // A null body, as from a non-2xx HTTP reply, lands here as onFailure, so a
                    // removal the server rejected at HTTP level is never reported as onRemoved.
                    listener.onFailure(np.toString());
                }
            }
            @Override
            public void onFailure(Call<RemoveSelfFromMultiEditResponse> call, Throwable t) {
                listener.onFailure(t.toString());
            }
        });
    }

    /** The names the co-edit dialog calls these requests by. */
    public void checkMember2(String email, OnCheckMemberListener listener) { checkMember(email, listener); }

    /**
     * Forwards to getMultiEditStatus, so both names send the same request and take the same
     * listener type.
     */
    public void getMultiEditStatus2(OnGetMultiEditStatusListener listener) { getMultiEditStatus(listener); }

    /**
     * Forwards to deleteMultiEditor with the same editor_id.
     */
    public void deleteMultiEditor2(String editor_id, OnDeleteMultiEditorListener listener) { deleteMultiEditor(editor_id, listener); }

    /**
     * Forwards to updatePermission with editor_id and access_authority unchanged.
     */
    public void updatePermission2(String editor_id, String access_authority, OnUpdatePermissionListener listener) { updatePermission(editor_id, access_authority, listener); }
}
