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
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.Camera2RequestProcessor;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SessionProcessorSurface;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.itinerary2.TalentPageRefreshDataCoroutine;
import app.mylike.MyLikeRefreshDataCoroutine;

import camera.ProcessingSession;

import checks.StateChecks;

import com.torvovik.tripforu.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.assetpacks.x0_2;
import com.google.firebase.auth.FirebaseAuth;

import coroutines.CoroutineBuilders;

import dialog.AlertBuilder;

import errors.ApiStatusException;

import functions.Mapper;

import futures.FutureAdapter;

import guard.LockGuard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

import links.ShortLinkResult;

import pipeline.ProcessorPipeline;

import registration.RegistrationRpc;

import signin.SignInResult;

import storage.StoreTask;

import surfaces.DeferredSurface;

import tasks.ActionCallback;
import tasks.AsyncTask;
import tasks.LocationSuccessListener;
import tasks.ResultCallback;
import tasks.TaskFactory;

import text.TextUtil;

/**
 * One callback object for several listener roles; {@code kind} picks the branch where a role
 * serves more than one target type.
 */
public final class MultiCallback implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener, LocationSuccessListener, ActivityResultCallback, androidx.camera.camera2.internal.f_2.a_2, FutureAdapter.Attacher, androidx.camera.core.j_2.e_2, LockGuard.Section, ResultCallback, ActionCallback, Mapper {

    /**
     * Chooses the branch in apply and onRefresh. The other listener roles ignore it and always
     * cast target to one fixed type.
     */
    public final int kind;

    /**
     * Each role casts this to the type it expects, so a mismatched target fails with
     * ClassCastException when the callback runs.
     */
    public final Object target;

    public MultiCallback(Object target, int kind) {

        this.kind = kind;

        this.target = target;

    }

    @Override

    public Object apply(Object obj) {

        // Kind 0 starts a processing session; any other kind marks the preview as streaming.
        switch (this.kind) {

            case 0: {

                ProcessingSession session = (ProcessingSession) this.target;

                androidx.camera.camera2.internal.g_2 captureSession = session.captureSession;

                // This runs only from SESSION_INITIALIZED; any other state fails here, before a
                // request processor is built.
                StateChecks.checkState(session.state == ProcessingSession.State.SESSION_INITIALIZED, "Invalid state state:" + session.state);

                List<DeferredSurface> surfaces = session.processorSessionConfig.b();

                ArrayList<SessionProcessorSurface> processorSurfaces = new ArrayList<>();

                for (DeferredSurface surface : surfaces) {

                    // Every deferred surface must be a SessionProcessorSurface. One that is not
                    // aborts the whole start before the processor exists.
                    StateChecks.checkState(surface instanceof SessionProcessorSurface, "Surface must be SessionProcessorSurface");

                    processorSurfaces.add((SessionProcessorSurface) surface);

                }

                // The processor is stored on the session before it is handed to the session
                // processor.
                Camera2RequestProcessor camera2RequestProcessor = session.requestProcessor = new Camera2RequestProcessor(captureSession, processorSurfaces);

                session.sessionProcessor.e(camera2RequestProcessor);

                // The state moves to started before the stored config and the pending capture are
                // replayed below; keep this order.
                session.state = ProcessingSession.State.ON_CAPTURE_SESSION_STARTED;

                SessionConfig sessionConfig = session.sessionConfig;

                if (sessionConfig != null) {

                    session.setSessionConfig(sessionConfig);

                }

                if (session.pendingCaptureConfig != null) {

                    List<androidx.camera.core.impl.c_2> asList = Arrays.asList(new androidx.camera.core.impl.c_2[]{session.pendingCaptureConfig});

                    // Cleared before issuing, so the pending capture is sent at most once.
                    session.pendingCaptureConfig = null;

                    session.issueCaptureRequests(asList);

                }

                return null;

            }

            default: {

                androidx.camera.view.a_2 observer = (androidx.camera.view.a_2) this.target;

                observer.c(PreviewView.f_2.STREAMING);

                return null;

            }

        }

    }

    @Override

    public void onActivityResult(Object obj) {

        final RegisterActivity registerActivity = (RegisterActivity) this.target;

        ActivityResult activityResult = (ActivityResult) obj;

        // -1 is Activity.RESULT_OK. Any other result code skips straight to dismissing the load
        // dialog.
        if (activityResult.getResultCode() == -1) {

            Intent intent = activityResult.getData();

            SignInResult signInResult;

            if (intent == null) {

                // A missing result intent still yields a result, with Status.h as its status and
                // no account.
                signInResult = new SignInResult(null, Status.h);

            } else {

                Status status = (Status) intent.getParcelableExtra("googleSignInStatus");

                GoogleSignInAccount extraAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");

                if (extraAccount == null) {

                    signInResult = new SignInResult(null, status == null ? Status.h : status);

                } else {

                    // When an account is present, Status.f is used and any status extra is
                    // ignored.
                    signInResult = new SignInResult(extraAccount, Status.f);

                }

            }

            GoogleSignInAccount googleSignInAccount = signInResult.account;

            // The task succeeds only if the status reports J0 true and an account exists.
            // Otherwise it fails with an exception built from the status.
            AsyncTask<GoogleSignInAccount> task = signInResult.status.J0() && googleSignInAccount != null ? TaskFactory.forResult(googleSignInAccount) : TaskFactory.forException(x0_2.t(signInResult.status));

            try {

                GoogleSignInAccount account = task.getResult(ApiStatusException.class);

                RegisterViewModel viewModel = registerActivity.getViewModel();

                FirebaseAuth auth = registerActivity.mGoogleAuth;

                // An unset mGoogleAuth throws here, and the catch below does not handle that
                // exception.
                if (auth == null) {

                    throw new UninitializedPropertyAccessException("mGoogleAuth");

                }

                viewModel.firebaseAuthWithGoogle(registerActivity, auth, account.c);

            } catch (ApiStatusException e) {

                // On sign-in failure the login-failed dialog is shown. The load dialog is
                // dismissed here and again after the if.
                AlertBuilder alertBuilder = new AlertBuilder(registerActivity);

                String string = registerActivity.getString(R.string.login_fail_message);

                registerActivity.showMessageDialog(alertBuilder, 0, string, null, registerActivity.getString(R.string.ok_title));

                UtilService.dismissLoadDialog();

            }

        }

        UtilService.dismissLoadDialog();

    }

    @Override

    public boolean onMenuItemClick(MenuItem menuItem) {

        ExchangeRateFragment exchangeRateFragment = (ExchangeRateFragment) this.target;

        // Only right_button is handled; returning false leaves other items to other handlers.
        if (menuItem.getItemId() != R.id.right_button) {

            return false;

        }

        FragmentManager fragmentManager = exchangeRateFragment.requireActivity().getSupportFragmentManager();

        final androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);

        // Each click stores a new dialog in the view model, and it is read back from there.
        exchangeRateFragment.getViewModel().settingDialogFragment = new ExchangeRateSettingDialogFragment();

        // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
        transaction.f = 4097;

        final ExchangeRateSettingDialogFragment dialogFragment = exchangeRateFragment.getViewModel().settingDialogFragment;

        transaction.b(android.R.id.content, dialogFragment);

        // Adding to the back stack lets Back remove the dialog fragment.
        transaction.d(null);

        transaction.e();

        return true;

    }

    @Override

    public void onRefresh() {

        switch (this.kind) {

            case 1: {

                TalentPageFragment talentPageFragment = (TalentPageFragment) this.target;

                LifecycleOwner owner = talentPageFragment.getViewLifecycleOwner();

                // Runs in the view lifecycle scope, so the refresh is cancelled when the fragment
                // view is destroyed.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new TalentPageRefreshDataCoroutine(talentPageFragment, null), 3, null);

                return;

            }

            default: {

                MyLikeFragment myLikeFragment = (MyLikeFragment) this.target;

                // When logged out, only the spinner is stopped and nothing loads. The binding can
                // be null if the view is gone.
                if (!UtilService.isLoggedIn()) {

                    UserProFilePageMyLikeFragmentBinding binding = myLikeFragment.binding;

                    SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.swipeRefresh : null;

                    if (swipeRefreshLayout != null) {

                        swipeRefreshLayout.setRefreshing(false);

                    }

                } else {

                    LifecycleOwner owner = myLikeFragment.getViewLifecycleOwner();

                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new MyLikeRefreshDataCoroutine(myLikeFragment, null), 3, null);

                }

                return;

            }

        }

    }

    /**
     * Reads the session state under its lock, and acts only while it is OPENED.
     */
    public void c(CameraCaptureSession cameraCaptureSession, int sequenceId, boolean isAborted) {

        androidx.camera.camera2.internal.g_2 captureSession = (androidx.camera.camera2.internal.g_2) this.target;

        synchronized (captureSession.a) {

            if (captureSession.l == androidx.camera.camera2.internal.g_2.c_2.OPENED) {

                captureSession.l(captureSession.g);

            }

        }

    }

    @Override

    public void shareItinerary(Object obj) {

        Activity activity = (PreViewValvoVelInfoActivity) this.target;

        ShortLinkResult shortLinkResult = (ShortLinkResult) obj;

        Intent intent = new Intent();

        intent.setAction("android.intent.action.SEND");

        // The shared text wraps the short link between two fixed lines of text.
        intent.putExtra("android.intent.extra.TEXT", TextUtil.newBuilder("點擊下方行程超連結，預覽好友行程\n")
                .append(shortLinkResult.getShortLink())
                .append("\n✨旅行蹤✨，和你一起旅行的好朋友～")
                .toString());

        intent.putExtra("android.intent.extra.TITLE", "GoTour旅行蹤");

        intent.setType("text/plain");

        // A chooser with a null title lets the user pick the sharing app.
        activity.startActivity(Intent.createChooser(intent, null));

    }

    @Override

    public Object setState(FutureAdapter.Completion completer) {

        ProcessorPipeline processorPipeline = (ProcessorPipeline) this.target;

        // The completer is stored under the pipeline lock. The returned string is only a label for
        // the future.
        synchronized (processorPipeline.lock) {

            processorPipeline.closeCompleter = completer;

            return "CaptureProcessorPipeline-close";

        }

    }

    @Override

    public Object getRegistrationToken(AsyncTask task) {

        try {

            // Only checks that target is not null; the target is not otherwise used.
            Objects.requireNonNull((RegistrationRpc) this.target);

            Bundle bundle = (Bundle) task.getResult(IOException.class);

            // A null bundle is reported as SERVICE_NOT_AVAILABLE.
            if (bundle == null) {

                throw new IOException("SERVICE_NOT_AVAILABLE");

            }

            // Keys are tried in order: registration_id, then unregistered, then error. The first
            // non-null value is returned or thrown.
            String string = bundle.getString("registration_id");

            if (string == null) {

                string = bundle.getString("unregistered");

                if (string == null) {

                    string = bundle.getString("error");

                    // The error value "RST" is reported as INSTANCE_ID_RESET; any other error
                    // value becomes the exception message.
                    if ("RST".equals(string)) {

                        throw new IOException("INSTANCE_ID_RESET");

                    }

                    if (string != null) {

                        throw new IOException(string);

                    }

                    bundle.toString();

                    new Throwable();

                    throw new IOException("SERVICE_NOT_AVAILABLE");

                }

            }

            return string;

        } catch (Throwable thrown) {

            // Rethrows the IOExceptions above unchanged, even though this method declares no
            // checked exceptions.
            throw sneakyThrow(thrown);

        }

    }

    @Override

    public void onMessagingTask(AsyncTask task) {

        ((com.google.firebase.messaging.c_2.a_2) this.target).a();

    }

    @Override

    public Object execute() {

        return ((StoreTask) this.target).perform();

    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {

        throw (T) thrown;

    }

}
