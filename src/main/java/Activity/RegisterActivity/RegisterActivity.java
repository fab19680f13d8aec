/*
 * Builds the registration screen, wires its buttons to listener objects and shows the results the
 * view model posts. The constructor sets up a lazily created RegisterViewModel and two
 * activity-result launchers. onCreate inflates the layout and checks each child view the binding
 * needs. It then gives the view model an API service and a member DAO, and only after that
 * attaches click handlers and a LiveData observer, so a request started from a click finds the
 * view model ready. Results travel back from the view model through its result LiveData to a
 * UiUpdateObserver. A nested WebViewClient watches for the Twitter callback URL, takes the OAuth
 * verifier from it and continues the sign-in on a background coroutine.
 */
package Activity.RegisterActivity;

import Activity.BaseViewModel.BaseViewModel;

import BaseActivity.BaseActivity;

import DataBase.DataBaseService.GetDataService;

import SelvoVex.databinding.RegisterActivityBinding;

import androidx.viewbinding.ViewBindings;

import app.selvovex.api.SelvoVexApiService;

import app.UiUpdateObserver;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;

import com.torvovik.tripforu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.auth.FirebaseAuth;

import app.actions.MultiCallback;

import app.itinerary2.ViewClickHandler;

import app.ui.ActionClickListener;

import register.LoginClickListener;
import register.SendClickListener;
import register.ServiceClickListener;

import dialog.ShowDialogListener;

import background.tasks.CallbackDispatcher;

import member.dao.MemberDao;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import twitter4j.Twitter;

import kotlin.Lazy;
import kotlin.text.StringsKt;

/**
 * Acts as the ShowDialogListener for its dialogs; accept and decline end the same way, by closing
 * the current dialog through the inherited dismissDialog().
 */
public class RegisterActivity extends BaseActivity implements ShowDialogListener {
    public static final int INITIAL_FLAG = 0;
    /**
     * Assigned only in onCreate, after every view has been found; it is null before then, so
     * nothing may touch it earlier.
     */
    public RegisterActivityBinding binding;
    @NotNull
    public ActivityResultLauncher<Intent> googleLauncher;
    @NotNull
    public ActivityResultLauncher<Intent> facebookLauncher;
    public Twitter twitter;
    /**
     * Dialog hosting the Twitter sign-in page; TwitterWebViewClient dereferences it without a null
     * check when the callback URL arrives, so it has to be set before that page loads.
     */
    public Dialog twitterDialog;
    public FirebaseAuth auth;
    /**
     * Holds a ViewModelLazy, so nothing is created until getValue() is first called; the instance
     * then comes from the activity's ViewModelStore, and the same RegisterViewModel is returned
     * after rotation.
     */
    @NotNull
    public final Lazy viewModel;
    @NotNull
    public final String tag;

    /**
     * Everything here runs during construction, before onCreate, which is the moment both the lazy
     * set-up and the launcher registration below depend on.
     */
    public RegisterActivity() {
        this.tag = "RegisterActivity";
        RegisterActivity$DefaultViewModelFactory factoryProducer = new RegisterActivity$DefaultViewModelFactory(this);
        // The two Function0 helpers are passed rather than their results, so the store and factory
        // are read only on first access; getViewModelStore() throws if called before the activity
        // is attached to its Application, which is the case in the constructor.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RegisterViewModel.class), new RegisterActivity$ViewModelStoreProvider(this), factoryProducer);
        // Both launchers are registered here because the Activity Result API requires registration
        // before the activity reaches STARTED and throws if it happens later; each callback object
        // receives this activity.
        this.facebookLauncher = registerForActivityResult(new StartActivityForResult(), new MultiCallback(this, 4));
        this.googleLauncher = registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(this, 4));
    }

    /**
     * The first call creates the view model through the factory and stores it; later calls,
     * including those after recreation, return that same instance.
     */
    public final RegisterViewModel getViewModel() {
        return (RegisterViewModel) this.viewModel.getValue();
    }

    /**
     * The dispatcher first lets any enabled back callbacks handle the press;
     * overridePendingTransition then applies to the transition that follows, which is why it comes
     * after the dispatcher call.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.from_bottom_to_top_stay, R.anim.from_bottom_to_top_out);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_LAYOUT_NO_LIMITS
        this.getWindow().setFlags(512, 512);
        this.getWindow().getStatusBarColor();
        // Inflated without a parent (null, false) because the root itself becomes the content view
        // below; the cast further down requires the layout's root to be a ConstraintLayout.
        View view = this.getLayoutInflater().inflate(R.layout.register_activity, null, false);
        // Each lookup first records its ID in id; the nested checks stop at the first view that is
        // missing, and the code after the nesting turns that ID into its resource name for the
        // exception.
        int id = R.id.facebook_login_button;
        // findChildViewById searches the tree below the root, not the root itself; a null result
        // sends control straight to the exception after the nesting.
        ShapeableImageView facebookLoginButton = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.facebook_login_button);
        if (facebookLoginButton != null) {
            id = R.id.facebook_login_click_button;
            MaterialButton facebookLoginClickButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.facebook_login_click_button);
            if (facebookLoginClickButton != null) {
                id = R.id.google_login_button;
                ShapeableImageView googleLoginButton = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.google_login_button);
                if (googleLoginButton != null) {
                    id = R.id.google_login_click_button;
                    MaterialButton googleLoginClickButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.google_login_click_button);
                    if (googleLoginClickButton != null) {
                        id = R.id.line_login_button;
                        ShapeableImageView lineLoginButton = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.line_login_button);
                        if (lineLoginButton != null) {
                            id = R.id.line_login_click_button;
                            MaterialButton lineLoginClickButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.line_login_click_button);
                            if (lineLoginClickButton != null) {
                                id = R.id.material_divider;
                                MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(view, R.id.material_divider);
                                if (materialDivider != null) {
                                    id = R.id.material_divider2;
                                    MaterialDivider materialDivider2 = (MaterialDivider) ViewBindings.findChildViewById(view, R.id.material_divider2);
                                    if (materialDivider2 != null) {
                                        id = R.id.material_divider_backage;
                                        MaterialDivider materialDividerBackage = (MaterialDivider) ViewBindings.findChildViewById(view, R.id.material_divider_backage);
                                        if (materialDividerBackage != null) {
                                            id = R.id.materialTextView2;
                                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.materialTextView2);
                                            if (materialTextView2 != null) {
                                                id = R.id.materialTextView4;
                                                MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.materialTextView4);
                                                if (materialTextView4 != null) {
                                                    id = R.id.navigation_toolbar;
                                                    MaterialToolbar navigationToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.navigation_toolbar);
                                                    if (navigationToolbar != null) {
                                                        id = R.id.nestedScrollView;
                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedScrollView);
                                                        if (nestedScrollView != null) {
                                                            id = R.id.send_button;
                                                            MaterialButton sendButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.send_button);
                                                            if (sendButton != null) {
                                                                id = R.id.service_button;
                                                                MaterialButton serviceButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.service_button);
                                                                if (serviceButton != null) {
                                                                    id = R.id.service_check_box;
                                                                    MaterialCheckBox serviceCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.service_check_box);
                                                                    if (serviceCheckBox != null) {
                                                                        id = R.id.text_field;
                                                                        TextInputEditText textField = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.text_field);
                                                                        if (textField != null) {
                                                                            id = R.id.textInputLayout;
                                                                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayout);
                                                                            if (textInputLayout != null) {
                                                                                id = R.id.textView3;
                                                                                MaterialTextView textView3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textView3);
                                                                                if (textView3 != null) {
                                                                                    id = R.id.twitter_login_button;
                                                                                    ShapeableImageView twitterLoginButton = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.twitter_login_button);
                                                                                    if (twitterLoginButton != null) {
                                                                                        id = R.id.twitter_login_click_button;
                                                                                        MaterialButton twitterLoginClickButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.twitter_login_click_button);
                                                                                        if (twitterLoginClickButton != null) {
                                                                                            // Reached only when all 21 lookups succeeded; the
                                                                                            // cast throws ClassCastException if the layout's
                                                                                            // root element is not a ConstraintLayout.
                                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                                            // Root comes first, then the views in the same order
                                                                                            // they were looked up; swapping two views of the
                                                                                            // same type would still compile but bind the wrong
                                                                                            // widget.
                                                                                            this.binding = new RegisterActivityBinding(root, facebookLoginButton,
                                                                                                    facebookLoginClickButton, googleLoginButton, googleLoginClickButton,
                                                                                                    lineLoginButton, lineLoginClickButton, materialDivider,
                                                                                                    materialDivider2, materialDividerBackage, materialTextView2,
                                                                                                    materialTextView4, navigationToolbar, nestedScrollView, sendButton,
                                                                                                    serviceButton, serviceCheckBox, textField, textInputLayout,
                                                                                                    textView3, twitterLoginButton, twitterLoginClickButton);
                                                                                            // The inflated root itself is shown, so the views
                                                                                            // held by the binding are the ones on screen.
                                                                                            this.setContentView(root);
                                                                                            String serviceTitle = this.getResources().getString(R.string.register_service_title);
                                                                                            // The title resource is used as a format string
                                                                                            // filled with the button title; if it held a
                                                                                            // specifier with no matching argument, String.format
                                                                                            // would throw MissingFormatArgumentException.
                                                                                            String serviceText = String.format(serviceTitle, this.getString(R.string.register_service_button_title));
                                                                                            SpannableStringBuilder builder = new SpannableStringBuilder(serviceText);
                                                                                            int whiteColor = this.getColor(R.color.white);
                                                                                            // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. The
                                                                                            // ranges are fixed character offsets, not derived
                                                                                            // from the texts: [0,8) is white and [9,20) the main
                                                                                            // colour, so index 8 keeps the default colour, and
                                                                                            // the formatted text must be at least 20 characters
                                                                                            // long or setSpan throws IndexOutOfBoundsException.
                                                                                            builder.setSpan(new ForegroundColorSpan(whiteColor), 0, 8, 34);
                                                                                            int mainColor = this.getColor(R.color.goTravel_main_color);
                                                                                            builder.setSpan(new ForegroundColorSpan(mainColor), 9, 20, 34);
                                                                                            this.binding.serviceCheckBox.setText(builder);
                                                                                            // Opens the member database under
                                                                                            // GetDataService.memberTableName and takes its DAO;
                                                                                            // the call is made on the main thread during
                                                                                            // onCreate.
                                                                                            MemberDao memberDao = GetDataService.Companion.buildDatabase(this, GetDataService.memberTableName).getMemberDao();
                                                                                            // The service and DAO are handed over before any
                                                                                            // click listener exists, so each request started
                                                                                            // from a click finds them set; because the view
                                                                                            // model outlives the activity, these setters run
                                                                                            // again on every recreation and replace the service
                                                                                            // built with the previous activity.
                                                                                            BaseViewModel baseViewModel = this.getViewModel();
                                                                                            SelvoVexApiService apiService = new SelvoVexApiService(this);
                                                                                            baseViewModel.setApiService(apiService);
                                                                                            baseViewModel.setMemberDataDao(memberDao);
                                                                                            // Listener classes take this activity and a small
                                                                                            // integer, and one class serves several widgets by
                                                                                            // that integer, e.g. LoginClickListener with 0 for
                                                                                            // the send button and 1 for the service button.
                                                                                            this.binding.sendButton.setOnClickListener(new LoginClickListener(this, 0));
                                                                                            this.binding.facebookLoginClickButton.setOnClickListener(new ServiceClickListener(this, 0));
                                                                                            this.binding.googleLoginClickButton.setOnClickListener(new ActionClickListener(this, 2));
                                                                                            this.binding.lineLoginClickButton.setOnClickListener(new ViewClickHandler(this, 1));
                                                                                            this.binding.twitterLoginClickButton.setOnClickListener(new SendClickListener(this, 0));
                                                                                            this.binding.serviceButton.setOnClickListener(new LoginClickListener(this, 1));
                                                                                            this.binding.navigationToolbar.setNavigationOnClickListener(new ServiceClickListener(this, 1));
                                                                                            this.binding.serviceCheckBox.setOnClickListener(new SendClickListener(this, 1));
                                                                                            // Observed with this activity as lifecycle owner, so
                                                                                            // posted results reach the UI only while the
                                                                                            // activity is at least STARTED, and the observer is
                                                                                            // removed on destroy; a recreated activity gets the
                                                                                            // latest value again when it registers.
                                                                                            this.getViewModel().getResultLiveData().observe(this, new UiUpdateObserver(this, 7));
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's ID, so if only
        // the send button were absent the message would name R.id.send_button's resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onServiceAccepted() {
        this.dismissDialog();
    }

    @Override
    public void onServiceDeclined() {
        this.dismissDialog();
    }

    /**
     * Inner rather than static, so it can reach RegisterActivity.this to close twitterDialog and
     * to pass the activity to the continuation.
     */
    public final class TwitterWebViewClient
    extends WebViewClient {

        /**
         * Returning true tells the WebView the URL was handled and must not be loaded; returning
         * false lets the WebView load it as usual.
         */
        @Override
        public boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest) {
            // The URL is turned into text with String.valueOf, so a null request gives "null",
            // which fails the prefix test and falls through to false.
            try {
                // The Twitter OAuth callback carries the verifier as a query parameter
                if (StringsKt.startsWith(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null), "twittersdk://", false)) {
                    String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
                    String queryParameter = Uri.parse(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null))
                            .getQueryParameter("oauth_verifier");
                    String verifier = queryParameter == null ? "" : queryParameter;
                    // Runs on Dispatchers.IO in a new scope that is not tied to the activity's
                    // lifecycle, so the follow-up work leaves the main thread; the lambda captures
                    // the local verifier.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new HandleTwitterUrlContinuation(RegisterActivity.this, verifier).handleUrl(continuation));
                    if (StringsKt.contains(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null), "twittersdk://", false)) {
                        // The dialog is closed only after the coroutine has been started, so the
                        // sign-in goes on in the background while the page disappears.
                        Dialog dialog = RegisterActivity.this.twitterDialog;
                        dialog.dismiss();
                    }
                    // true keeps the WebView from trying to open the custom-scheme URL itself.
                    return true;
                }
            }
            catch (Exception exception) {}
            // Reached for every URL that does not start with the callback scheme, and also when
            // any step above throws; the exception is discarded, and the WebView loads the URL.
            return false;
        }

    }

}
