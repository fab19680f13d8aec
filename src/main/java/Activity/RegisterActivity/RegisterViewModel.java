/*
 * Runs the registration and login requests for the register screen and reports each outcome as a
 * RegisterDataModel on one shared LiveData. Requests pair the user's address with a random UUID
 * kept in randomString. Asking for an activation mail or a third-party login stores a fresh UUID,
 * and the e-mail login sends the stored one back, so those calls must come first. A response whose
 * status counts as success goes to a coroutine in viewModelScope for the follow-up work; other
 * statuses and failures are posted directly, tagged with the name of the request they belong to.
 * Google sign-in goes through Firebase instead and hands its result to RegisterAuthHandler.
 */
package Activity.RegisterActivity;

import Activity.BaseViewModel.BaseViewModel;

import UtilService.UtilService;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.selvovex.api.ResponseListener;

import auth.twitter.RegisterAuthHandler;
import auth.twitter.RegisterDataModel;
import auth.twitter.RegisterResponseCallback;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RegisterViewModel
extends BaseViewModel {
    /**
     * Created on the first getResultLiveData() call; LazyKt.lazy is synchronized by default, so
     * callbacks on any thread get the same instance.
     */
    @NotNull
    public final Lazy resultLazy;
    /**
     * These tag strings are put into each RegisterDataModel so the single observer can tell which
     * request a result came from.
     */
    @NotNull
    public final String emailActiveLoginSecondApi;
    @NotNull
    public final String requestActiveSecondApi;
    @NotNull
    public final String thirdPartyLoginWithRandomApi;
    @NotNull
    public final String thirdPartyLoginFail;
    @NotNull
    public final String tag;
    /**
     * UUID of the latest activation or third-party request; each new request replaces it, so an
     * e-mail login sends the newest one.
     */
    @NotNull
    public String randomString;
    /** The address the activation mail was asked for. */
    @NotNull
    public String activationEmail = "";

    public RegisterViewModel() {
        this.resultLazy = LazyKt.lazy(RegisterViewModel$LiveDataFactory.INSTANCE);
        this.emailActiveLoginSecondApi = "EMAIL_ACTIVE_LOGIN_SECOND_API";
        this.requestActiveSecondApi = "REQUEST_ACTIVE_SECOND_API";
        this.thirdPartyLoginWithRandomApi = "THIRD_PARTY_LOGIN_WITH_RANDOM_API";
        this.thirdPartyLoginFail = "THIRD_PARTY_LOGIN_FAIL";
        this.tag = "RegisterViewModel";
        this.randomString = "";
    }

    /**
     * Must follow thirdPartyLoginWithRandomString for the same account; otherwise randomString is
     * still empty. The email is put into the query URL-encoded.
     */
    public final void emailActiveLogin(@NotNull String accountEmail) {
        String obj = "api/EmailActiveLoginSecond/1?account=" + Uri.encode(accountEmail) + "&randomString=" + this.randomString;
        // Results are delivered through postValue, which may be called from any thread and hands
        // the value to observers on the main thread.
        this.getApiService().sendRequest(new ResponseListener() {
            @Override
            public void onSuccess(Object object, int n) {
                try {
                    JSONObject jSONObject = (JSONObject) object;
                    int n2 = jSONObject.getInt("status");
                    String tag = RegisterViewModel.this.tag;
                    String.valueOf(n2);
                    // Only a status that UtilService.isSuccessCode accepts reaches the coroutine;
                    // any other status is posted at once with a null message.
                    boolean bl = UtilService.isSuccessCode(n2);
                    RegisterDataModel registerDataModel = new RegisterDataModel(n2, RegisterViewModel.this.emailActiveLoginSecondApi, null, 0);
                    if (!bl) {
                        RegisterViewModel.this.getResultLiveData().postValue(registerDataModel);
                    } else {
                        // viewModelScope cancels this follow-up when the view model is cleared;
                        // the model built above is passed along to the continuation together with
                        // the response JSON.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(RegisterViewModel.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new FetchEmailLoginContinuation(RegisterViewModel.this, jSONObject, registerDataModel).fetch(continuation));
                        String successTag = RegisterViewModel.this.tag;
                        jSONObject.toString();
                    }
                }
                catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onFailure(@NotNull String string, int n) {
                // A failed request puts its message and code into the model, unlike the status
                // path, which leaves the message null.
                RegisterDataModel registerDataModel = new RegisterDataModel(n, RegisterViewModel.this.emailActiveLoginSecondApi, string, 0);
                RegisterViewModel.this.getResultLiveData().postValue(registerDataModel);
                String tag = RegisterViewModel.this.tag;
            }

            // Rethrows checked exceptions without declaring them
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, "https://www.api.example/", obj, 0, null);
    }

    public final void thirdPartyLoginWithRandomString(@NotNull String accountEmail, int account) {
        // Each call replaces randomString before the request goes out, so the string from any
        // earlier request is no longer kept.
        String uUID = UUID.randomUUID().toString();
        this.randomString = uUID;
        String path = "api/ThirdPartyLoginWithRandomString/1?emailAddress=" + Uri.encode(accountEmail) + "&randomString=" + this.randomString;
        this.getApiService().sendRequest(new ResponseListener() {
            @Override
            public void onSuccess(Object object, int n) {
                try {
                    JSONObject jSONObject = (JSONObject) object;
                    int n2 = jSONObject.getInt("status");
                    String tag = RegisterViewModel.this.tag;
                    String.valueOf(n2);
                    boolean bl = UtilService.isSuccessCode(n2);
                    RegisterDataModel registerDataModel = new RegisterDataModel(n2, RegisterViewModel.this.thirdPartyLoginWithRandomApi, null, 0);
                    if (!bl) {
                        RegisterViewModel.this.getResultLiveData().postValue(registerDataModel);
                    } else {
                        // account is captured here for the continuation; this is its only use in
                        // this method.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(RegisterViewModel.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new FetchThirdPartyLoginContinuation(RegisterViewModel.this, jSONObject, account, registerDataModel).fetch(continuation));
                    }
                }
                catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onFailure(@NotNull String string, int n) {
                RegisterDataModel registerDataModel = new RegisterDataModel(n, RegisterViewModel.this.thirdPartyLoginWithRandomApi, string, 0);
                RegisterViewModel.this.getResultLiveData().postValue(registerDataModel);
                String tag = RegisterViewModel.this.tag;
            }

            // Rethrows checked exceptions without declaring them
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, "https://www.api.example/", path, 0, null);
    }

    public final void loginWithGoogle(@NotNull RegisterActivity registerActivity, @NotNull FirebaseAuth firebaseAuth, @NotNull String credential) {
        // The Google ID token is the credential's first argument, and no access token is given;
        // passing the activity ties the listener to it, and Tasks removes such a listener when the
        // activity stops.
        firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(credential, null))
                .addOnCompleteListener(registerActivity, new RegisterAuthHandler(firebaseAuth, this));
    }

    @NotNull
    public final MutableLiveData<RegisterDataModel> getResultLiveData() {
        // The unchecked cast holds because the lazy only ever contains the MutableLiveData made by
        // LiveDataFactory.
        return (MutableLiveData) this.resultLazy.getValue();
    }

    // The names the login helpers call these by.
    public final MutableLiveData<RegisterDataModel> getRegisterDataLiveData() { return getResultLiveData(); }
    /**
     * Each alias starts a new third-party request and so replaces randomString, including one set
     * by submitInput.
     */
    public final void submitAccount(@NotNull String accountEmail, int account) { thirdPartyLoginWithRandomString(accountEmail, account); }
    public final void socialLogin(@NotNull String accountEmail, int account) { thirdPartyLoginWithRandomString(accountEmail, account); }
    public final void thirdPartyLogin(@NotNull String accountEmail, int account) { thirdPartyLoginWithRandomString(accountEmail, account); }

    /**
     * The e-mail typed on the register screen. The first submit asks for the activation mail; once
     * it is sent, submitting the same address logs in with it.
     */
    public final void submitInput(@NotNull String accountEmail) {
        if (accountEmail.equals(this.activationEmail) && this.randomString.length() > 0) {
            emailActiveLogin(accountEmail);
            return;
        }
        // Both values are stored before the request is sent, so a repeat of the same address takes
        // the login branch whatever the first request's outcome.
        this.activationEmail = accountEmail;
        this.randomString = UUID.randomUUID().toString();
        String path = "api/RequestActiveSecond/1?emailAddress=" + Uri.encode(accountEmail) + "&randomString=" + this.randomString;
        // Unlike the other requests, the response goes to a RegisterResponseCallback that receives
        // this view model.
        this.getApiService().sendRequest(new RegisterResponseCallback(this), "https://www.api.example/", path, 0, null);
    }

}
