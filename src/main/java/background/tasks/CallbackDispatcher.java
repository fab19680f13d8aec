/*
 * Routes callbacks from four screens through one class, choosing the behaviour from the kind
 * passed in and from which interface method the framework calls. onActivityResult splits on kind:
 * kind 4 handles the LINE login result for RegisterActivity, and every other kind handles a camera
 * permission map for CameraDialogFragment. onConfigureTab and onMenuItemClick ignore kind and
 * always cast target to ItineraryFragment and UserProFlieFragment. Both fields are final, so an
 * instance stays bound to one screen for its whole life.
 */
package background.tasks;

import Activity.MainActivity.Fragment.ItineraryFragment.ItineraryFragment;
import Activity.MainActivity.Fragment.UserProFlieViewFragment.UserProFlieFragment;
import Activity.RegisterActivity.RegisterActivity;
import Activity.UserProFileSystemSettingActivity.UserProFileSystemSettingActivity;

import Fragment.CameraDialogFragment.CameraDialogFragment;

import UtilService.UtilService;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.torvovik.tripforu.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import auth.twitter.RegisterErrorDismisser;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * One object serves several callback interfaces of the app's screens: the LINE login result and
 * the camera permission result, the itinerary tab titles and the profile menu. Each method casts
 * target to the type its kind expects, so a mismatched pair fails with ClassCastException on the
 * first call.
 */
public final class CallbackDispatcher implements TabLayoutMediator.TabConfigurationStrategy, Toolbar.OnMenuItemClickListener,
        ActivityResultCallback {
    /**
     * Only onActivityResult reads this: 4 means the login result, and any other value means the
     * camera permission result.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void onActivityResult(Object obj) {
        switch (kind) {
            case 4:
                {
                    RegisterActivity activity = (RegisterActivity) target;
                    ActivityResult result = (ActivityResult) obj;
                    // Throws if the activity reference is null, before any field of the result is
                    // read.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intent data = result.getData();
                    // A missing intent becomes an INTERNAL_ERROR result, so the code below always
                    // has a non-null result.
                    LineLoginResult loginResult = LineLoginApi.getLoginResultFromIntent(data);
                    // Ordinal 0 takes the credential branch below. Ordinal 1 shows nothing and
                    // falls through to dismiss the loading indicator. Every other code shows the
                    // login failure dialog.
                    int ordinal = loginResult.getResponseCode().ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            RegisterErrorDismisser listener = new RegisterErrorDismisser(activity);
                            String string = activity.getString(R.string.login_fail_message);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.login_fail_message)");
                            activity.showAlertDialog(listener, 0, string, null, activity.getString(R.string.ok_title));
                            loginResult.getErrorData().toString();
                            UtilService.dismissLoading();
                        }
                    } else {
                        LineCredential credential = loginResult.getLineCredential();
                        // checkNotNull throws on a missing credential or ID token, so this branch
                        // relies on the result carrying both.
                        Intrinsics.checkNotNull(credential);
                        // The access token string is only checked for null; its value is not kept.
                        Intrinsics.checkNotNullExpressionValue(credential.getAccessToken().getTokenString(), "result.lineCredential!!.accessToken.tokenString");
                        LineIdToken idToken = loginResult.getLineIdToken();
                        Intrinsics.checkNotNull(idToken);
                        String email = String.valueOf(idToken.getEmail());
                        // The null test must come first: String.valueOf(null) yields "null", whose
                        // length is 4, so the length test alone would let a missing email through.
                        if (idToken.getEmail() == null || email.length() <= 0) {
                            RegisterErrorDismisser listener = new RegisterErrorDismisser(activity);
                            String string = activity.getString(R.string.line_email_fail_message);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.line_email_fail_message)");
                            activity.showAlertDialog(listener, 0, string, null, activity.getString(R.string.ok_title));
                            // Dismisses the loading indicator before returning.
                            UtilService.dismissLoading();
                            return;
                        }
                        // Only a non-empty email reaches here, passed with the fixed value 3; the
                        // loading indicator is then dismissed at the shared exit below.
                        activity.getViewModel().socialLogin(email, 3);
                    }
                    UtilService.dismissLoading();
                    return;
                }
            // Any kind other than 4 lands here, so obj must be a map from permission names to
            // Boolean.
            default:
                {
                    CameraDialogFragment cameraDialogFragment = (CameraDialogFragment) target;
                    Map map = (Map) obj;
                    int initialValue = CameraDialogFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(cameraDialogFragment, "this$0");
                    // A map without the CAMERA key counts as denied, because the default is FALSE.
                    Object orDefault = map.getOrDefault("android.permission.CAMERA", Boolean.FALSE);
                    Intrinsics.checkNotNullExpressionValue(orDefault, "permissions.getOrDefault…permission.CAMERA, false)");
                    if (((Boolean) orDefault).booleanValue()) {
                        cameraDialogFragment.startCamera();
                        cameraDialogFragment.observeViewModel();
                    } else {
                        // On denial the hosting activity handles a back press instead of opening
                        // the camera.
                        cameraDialogFragment.requireActivity().onBackPressed();
                    }
                    return;
                }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        ItineraryFragment itineraryFragment = (ItineraryFragment) target;
        int requestCode = ItineraryFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(itineraryFragment, "this$0");
        Context context = itineraryFragment.requireContext();
        // tabTitles holds string resource ids indexed by tab position and unboxed through Number;
        // a position past its end throws.
        Object title = itineraryFragment.tabTitles.get(position);
        Intrinsics.checkNotNullExpressionValue(title, "mTabLayoutTitle[position]");
        tab.setText(context.getString(((Number) title).intValue()));
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        UserProFlieFragment userProFlieFragment = (UserProFlieFragment) target;
        int defaultTabPosition = UserProFlieFragment.defaultTabPosition;
        Intrinsics.checkNotNullParameter(userProFlieFragment, "this$0");
        // Returning false leaves any other item for other handlers; only the right button is
        // consumed, and it opens the settings screen.
        if (menuItem.getItemId() != R.id.right_button) {
            return false;
        }
        Intent intent = new Intent();
        intent.setClass(userProFlieFragment.requireContext(), UserProFileSystemSettingActivity.class);
        userProFlieFragment.startActivity(intent);
        return true;
    }
}
