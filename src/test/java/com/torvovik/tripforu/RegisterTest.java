/*
 * Drives the register screen through e-mail activation, the Google, Facebook, LINE and Twitter
 * sign-ins and several refused logins, reading the result from the local member table. Each
 * service's account is given through a stub.<service>.account system property of the form
 * id,name,e-mail, and clearAccounts clears all four after every test so none carries over.
 * signInWith chooses how a sign-in is completed: Twitter through a redirect in its web dialog, the
 * others through answerSignInScreen. That helper also copes with no result screen having been
 * asked for.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import Activity.RegisterActivity.RegisterActivity;
import DataBase.DataBaseService.GetDataService;
import DataBase.MemberData.MemberData;

/** Login/register: e-mail activation, the four sign-in services and the usage terms. */
public class RegisterTest extends AppHost {

    @After
    public void clearAccounts() {
        for (String service : new String[] {"google", "facebook", "line", "twitter"}) {
            System.clearProperty("stub." + service + ".account");
        }
    }

    @Test
    public void emailActivationLogsInFromTheItineraryTab() throws Exception {
        Activity main = launch();
        // Adding a trip while logged out sends the user to the register screen, started from the
        // application context.
        main.findViewById(R.id.add_travel_card_view).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), opened.getComponent().getClassName());
        RegisterActivity register = (RegisterActivity) start(opened);

        register.binding.serviceButton.performClick();
        assertEquals("https://www.travel-app.example/condition.html", shadowOf(register).getNextStartedActivity().getDataString());
        // Send stays disabled until the terms box is ticked.
        assertFalse(register.binding.sendButton.isEnabled());
        register.binding.serviceCheckBox.performClick();
        register.binding.inputEditText.setText("walker@mail.example");
        register.binding.sendButton.performClick();
        // The first dialog confirms the send; the second asks the user to check their mail, and
        // confirming it completes the activation.
        tap(R.id.alert_right_button);
        assertEquals(register.getString(R.string.register_login_check_email_message), dialogMessage());
        tap(R.id.alert_right_button);

        assertTrue(register.isFinishing());
        // Login source 0 marks e-mail activation; the services store 2 for Google, 1 for Facebook,
        // 3 for LINE and 4 for Twitter.
        assertEquals("walker@mail.example 0", storedMember());
        assertEquals(register.getString(R.string.login_Pass_Dialog_Message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachSignInServiceStoresItsAccount() throws Exception {
        Activity main = launch();
        // All four sign-ins reuse the one main activity, and each stored member is checked right
        // after its own sign-in.
        signInWith(main, "google", "g-1,Gina,gina@mail.example", register -> register.binding.googleLoginClickButton);
        assertEquals("gina@mail.example 2", storedMember());
        signInWith(main, "facebook", "f-1,Fay,fay@mail.example", register -> register.binding.facebookLoginClickButton);
        assertEquals("fay@mail.example 1", storedMember());
        signInWith(main, "line", "l-1,Lin,lin@mail.example", register -> register.binding.lineLoginClickButton);
        assertEquals("lin@mail.example 3", storedMember());
        signInWith(main, "twitter", "77,Tom,tom@mail.example", register -> register.binding.twitterLoginClickButton);
        assertEquals("tom@mail.example 4", storedMember());
    }

    @Test
    public void refusedLoginsShowWhyAndStoreNothing() throws Exception {
        Activity main = launch();
        RegisterActivity register = (RegisterActivity) start(new Intent(main, RegisterActivity.class));
        register.binding.serviceCheckBox.performClick();
        // The text walker.mail.example is refused as an e-mail before any sign-in service is
        // tried.
        register.binding.inputEditText.setText("walker.mail.example");
        register.binding.sendButton.performClick();
        idle();
        assertEquals(register.getString(R.string.email_fail_message), dialogMessage());
        tap(R.id.alert_right_button);

        // The Google sign-in is cancelled (no account).
        register.binding.googleLoginClickButton.performClick();
        answerSignInScreen(register);
        assertEquals(register.getString(R.string.login_fail_message), dialogMessage());
        tap(R.id.alert_right_button);

        // The account has no e-mail address, which the server refuses.
        System.setProperty("stub.google.account", "g-2,Gus,gus");
        register.binding.googleLoginClickButton.performClick();
        answerSignInScreen(register);
        assertEquals(register.getString(R.string.login_fail_message), dialogMessage());
        tap(R.id.alert_right_button);

        // The Facebook profile gives no e-mail address.
        System.setProperty("stub.facebook.account", "f-2,Fred,");
        register.binding.facebookLoginClickButton.performClick();
        settle();
        assertEquals(register.getString(R.string.facebook_email_fail_message), dialogMessage());

        // None of the refusals finishes the screen or stores a member.
        assertFalse(register.isFinishing());
        assertNull(storedMember());
    }

    private static void signInWith(Activity main, String service, String account, Function<RegisterActivity, View> button) throws Exception {
        // The account is set before the register screen starts and its button is clicked.
        System.setProperty("stub." + service + ".account", account);
        RegisterActivity register = (RegisterActivity) start(new Intent(main, RegisterActivity.class));
        button.apply(register).performClick();
        if (service.equals("twitter")) {
            followTwitterRedirect(register);
        } else {
            answerSignInScreen(register);
        }
        settle();
        // The service name is the assertion message, so a failure shows which sign-in did not
        // finish.
        assertTrue(service, register.isFinishing());
    }

    /** Google and LINE sign in on a screen of their own, which hands its result back. */
    private static void answerSignInScreen(RegisterActivity register) throws Exception {
        idle();
        ShadowActivity.IntentForResult asked = shadowOf(register).getNextStartedActivityForResult();
        // When no screen was asked for, no result is delivered and only settle runs.
        if (asked != null) {
            // The result is RESULT_OK with an empty intent, as the screen hands it back.
            shadowOf(register).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        }
        settle();
    }

    /** Twitter's page in the dialog redirects to the app's callback once the user authorises. */
    private static void followTwitterRedirect(RegisterActivity register) throws Exception {
        // Waits until the register screen has set twitterDialog, since the web view is looked up
        // inside it.
        await(() -> register.twitterDialog);
        WebView web = find(register.twitterDialog.getWindow().getDecorView(), WebView.class);
        // The last URL loaded in the dialog's web view is taken as the callback address the page
        // redirects to.
        Uri redirect = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // The client receives a main-frame GET redirect without a gesture, so its callback
        // handling runs as on a real redirect.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return redirect; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    /**
     * Clicks a button in the latest dialog, idling first so the dialog is shown.
     */
    private static void tap(int button) throws Exception {
        idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        settle();
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_message)).getText().toString();
    }

    /** The stored member's e-mail and login service, or null when nobody is logged in. */
    private static String storedMember() throws Exception {
        return db(GetDataService.MEMBER_TABLE_NAME, database -> {
            List<MemberData> members = database.getMemberDao().getAll();
            // Only the first member row is read.
            return members.isEmpty() ? null : members.get(0).accountEmail + " " + members.get(0).loginSource;
        });
    }
}
