/*
 * Handles three member-account requests that each send the constant 1, the token and the email
 * captured at construction. They are a third-party login, a request for an activation mail and a
 * login through the activation email. Each method enqueues a Retrofit call and reports to its own
 * listener, with success defined as a body status of 200. The two login calls hand the whole
 * response to the listener. The mail request passes on only the address the server returns.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.EmailActiveLoginResponse;
import com.torvovik.tripforu.model.foru.RequestActiveResponse;
import com.torvovik.tripforu.model.foru.ThirdPartyLoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberSystemCallback {

    /**
     * Neither field is reassigned after construction, so one instance always sends the same token
     * and email.
     */
    private String token;
    private String email;

    public interface OnThirdPartyLoginListener {
        void onSuccess(ThirdPartyLoginResponse response);
        void onError(String message);
    }

    /**
     * onSuccess receives the address taken from the response, not the email field that was sent.
     */
    public interface OnSendRequestMailListener {
        void onSuccess(String email);
        void onError(String message);
    }

    public interface OnEmailActivateLoginListener {
        void onSuccess(EmailActiveLoginResponse response);
        void onError(String message);
    }

    public MemberSystemCallback(String token, String email) {
        this.token = token;
        this.email = email;
    }

    /**
     * Sends 1, the token and the email; on success the listener gets the full login response.
     */
    public void loginWithThirdParty(final OnThirdPartyLoginListener onThirdPartyLoginListener) {
        Call<ThirdPartyLoginResponse> getCall = RetrofitClient.getApiMethods().getThirdPartyLogin(
                1,
                token,
                email
        );
        getCall.enqueue(new Callback<ThirdPartyLoginResponse>() {
            @Override
            public void onResponse(Call<ThirdPartyLoginResponse> call, Response<ThirdPartyLoginResponse> response) {
                try {
                    // A null body throws NullPointerException on the status read, and the catch
                    // reports it with the exception text.
                    ThirdPartyLoginResponse responseBody = response.body();
                    if (responseBody.status == 200)
                        onThirdPartyLoginListener.onSuccess(responseBody);
                    else
                        onThirdPartyLoginListener.onError(responseBody.message);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onThirdPartyLoginListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ThirdPartyLoginResponse> call, Throwable t) {
                t.printStackTrace();
                onThirdPartyLoginListener.onError(t.toString());
            }
        });
    }

    /**
     * Sends the same three arguments to the activation-mail endpoint.
     */
    public void sendActivationMail(final OnSendRequestMailListener onSendRequestMailListener) {
        Call<RequestActiveResponse> getCall = RetrofitClient.getApiMethods().getRequestActivateMail(
                1,
                token,
                email
        );
        getCall.enqueue(new Callback<RequestActiveResponse>() {
            @Override
            public void onResponse(Call<RequestActiveResponse> call, Response<RequestActiveResponse> response) {
                try {
                    RequestActiveResponse responseBody = response.body();
                    // Reports responseBody.emailAddress, so the caller sees the address as the
                    // server returned it.
                    if (responseBody.status == 200)
                        onSendRequestMailListener.onSuccess(responseBody.emailAddress);
                    else
                        onSendRequestMailListener.onError(responseBody.message);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onSendRequestMailListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<RequestActiveResponse> call, Throwable t) {
                t.printStackTrace();
                onSendRequestMailListener.onError(t.toString());
            }
        });
    }

    /**
     * Logs in with the same token and email; the listener gets the full EmailActiveLoginResponse
     * on a 200 status.
     */
    public void loginWithActivationEmail(final OnEmailActivateLoginListener onEmailActivateLoginListener) {
        Call<EmailActiveLoginResponse> getCall = RetrofitClient.getApiMethods().getEmailActivateLogin(
                1,
                token,
                email
        );
        getCall.enqueue(new Callback<EmailActiveLoginResponse>() {
            @Override
            public void onResponse(Call<EmailActiveLoginResponse> call, Response<EmailActiveLoginResponse> response) {
                try {
                    EmailActiveLoginResponse responseBody = response.body();
                    if (responseBody.status == 200)
                        onEmailActivateLoginListener.onSuccess(responseBody);
                    else
                        onEmailActivateLoginListener.onError(responseBody.message);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onEmailActivateLoginListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<EmailActiveLoginResponse> call, Throwable t) {
                t.printStackTrace();
                onEmailActivateLoginListener.onError(t.toString());
            }
        });
    }
}
