/*
 * Routes four kinds of callback into one object: an activity result, a toolbar menu click, a
 * swipe-to-refresh and a dynamic-link success. Each callback casts the stored target to the screen
 * type it needs when it runs. The Google sign-in result goes, with the activity's Firebase auth,
 * to the register view model's Google login. The menu click opens an exchange-rate settings dialog
 * over the content view, refresh starts a coroutine for one of two fragments, and a built short
 * link is shared through a text chooser. A target of the wrong type fails with a
 * ClassCastException only when its callback fires.
 */
package app.actions;

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateFragment;
import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.TalentPageFragment;
import Activity.MainActivity.Fragment.UserProFlieViewFragment.PageFragment.MyLikeFragment;
import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity;
import Activity.RegisterActivity.RegisterActivity;
import Activity.RegisterActivity.RegisterViewModel;

import Fragment.ExchangeRateSettingDialogFragment.ExchangeRateSettingDialogFragment;

import SelvoVex.databinding.UserProFilePageMyLikeFragmentBinding;

import UtilService.UtilService;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.itinerary2.TalentPageRefreshDataCoroutineKt;
import app.mylike.MyLikeRefreshDataCoroutineKt;

import com.torvovik.tripforu.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One callback object for several listener roles; {@code kind} picks the branch where a role
 * serves more than one target type.
 */
public final class MultiCallback implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnSuccessListener<ShortDynamicLink>, ActivityResultCallback<ActivityResult> {

    /**
     * Chooses the branch in onRefresh. The other listener roles ignore it and always cast target
     * to one fixed type.
     */
    public final int kind;

    /**
     * Screen the callbacks act on; each callback casts it to its own type, so it must match the
     * role this object is registered for.
     */
    public final Object target;

    /**
     * Takes the target and the onRefresh selector without checking either, so a mismatch shows up
     * only on the first callback.
     */
    public MultiCallback(Object target, int kind) {

        this.kind = kind;

        this.target = target;

    }

    /**
     * Handles the Google sign-in activity result for a RegisterActivity target by passing the
     * account's ID token to the view model's Google login.
     */
    @Override

    public void onActivityResult(ActivityResult activityResult) {

        final RegisterActivity registerActivity = (RegisterActivity) this.target;

        // -1 is Activity.RESULT_OK; any other result code, such as a cancel, skips sign-in and
        // only dismisses the load dialog below.
        if (activityResult.getResultCode() == -1) {

            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.getData());

            try {

                // Throws ApiException when sign-in failed, which leads to the failure dialog
                // instead of the login call.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                RegisterViewModel viewModel = registerActivity.getViewModel();

                FirebaseAuth auth = registerActivity.auth;

                // An unset auth throws here, and the catch below does not handle that
                // exception.
                if (auth == null) {

                    throw new UninitializedPropertyAccessException("auth");

                }

                viewModel.loginWithGoogle(registerActivity, auth, account.getIdToken());

            } catch (ApiException e) {

                String string = registerActivity.getString(R.string.login_fail_message);

                // Shows the login failure message with a single OK button; on this path the load
                // dialog is dismissed here and again after the if.
                registerActivity.showDialog(registerActivity, 0, string, null, registerActivity.getString(R.string.ok_title));

                UtilService.dismissLoadDialog();

            }

        }

        // Runs for every result code, so the load dialog closes after the login call, after a
        // failure and after a cancel.
        UtilService.dismissLoadDialog();

    }

    /**
     * Consumes only the right_button item; returning false leaves every other item unhandled by
     * this listener.
     */
    @Override

    public boolean onMenuItemClick(MenuItem menuItem) {

        ExchangeRateFragment exchangeRateFragment = (ExchangeRateFragment) this.target;

        if (menuItem.getItemId() != R.id.right_button) {

            return false;

        }

        FragmentManager fragmentManager = exchangeRateFragment.requireActivity().getSupportFragmentManager();

        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Each click stores a fresh dialog fragment on the view model and replaces any earlier
        // reference, so the view model holds the one just shown.
        exchangeRateFragment.getViewModel().settingDialog = new ExchangeRateSettingDialogFragment();

        transaction.setTransition(4097);

        final ExchangeRateSettingDialogFragment dialogFragment = exchangeRateFragment.getViewModel().settingDialog;

        // Added over android.R.id.content with a back-stack entry, so a Back press pops the
        // transaction and removes the dialog.
        transaction.add(android.R.id.content, dialogFragment);

        transaction.addToBackStack(null);

        transaction.commit();

        return true;

    }

    /**
     * A kind of 1 refreshes a TalentPageFragment; any other kind value treats target as a
     * MyLikeFragment.
     */
    @Override

    public void onRefresh() {

        switch (this.kind) {

            case 1: {

                TalentPageFragment talentPageFragment = (TalentPageFragment) this.target;

                LifecycleOwner owner = talentPageFragment.getViewLifecycleOwner();

                // Launched in the view lifecycle's scope, so the refresh coroutine is cancelled
                // when the fragment's view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> TalentPageRefreshDataCoroutineKt.TalentPageRefreshDataCoroutine(talentPageFragment, continuation));

                return;

            }

            default: {

                MyLikeFragment myLikeFragment = (MyLikeFragment) this.target;

                // Logged-out users get no reload, so the spinner is stopped here instead of by a
                // refresh; the binding is null-checked because the view may be gone.
                if (!UtilService.isLoggedIn()) {

                    UserProFilePageMyLikeFragmentBinding binding = myLikeFragment.binding;

                    SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.swipeRefreshLayout : null;

                    if (swipeRefreshLayout != null) {

                        swipeRefreshLayout.setRefreshing(false);

                    }

                } else {

                    LifecycleOwner owner = myLikeFragment.getViewLifecycleOwner();

                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> MyLikeRefreshDataCoroutineKt.MyLikeRefreshDataCoroutine(myLikeFragment, continuation));

                }

                return;

            }

        }

    }

    /**
     * Shares the built short dynamic link as plain text through the system chooser, with the link
     * placed between two fixed lines of message text.
     */
    @Override

    public void onSuccess(ShortDynamicLink shortLinkResult) {

        Activity activity = (PreViewValvoVelInfoActivity) this.target;

        Intent intent = new Intent();

        intent.setAction("android.intent.action.SEND");

        intent.putExtra("android.intent.extra.TEXT", new StringBuilder("點擊下方行程超連結，預覽好友行程\n")
                .append(shortLinkResult.getShortLink())
                .append("\n✨旅行蹤✨，和你一起旅行的好朋友～")
                .toString());

        intent.putExtra("android.intent.extra.TITLE", "GoTour旅行蹤");

        intent.setType("text/plain");

        // Wrapping the intent in a chooser makes the user pick the receiving app each time.
        activity.startActivity(Intent.createChooser(intent, null));

    }

}
