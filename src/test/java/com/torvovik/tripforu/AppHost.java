package com.torvovik.tripforu;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import DataBase.DataBaseService.GetDataService;
import DataBase.DataBaseService.InsertDataService;
import backend.BackendServer;
import member.dao.MemberDao;
import org.json.JSONObject;
import preferences.AppPreferences;

/**
 * Runs the app under Robolectric as a user would: the backend stand-in on a free loopback port, the app pointed
 * at it, activities started from the intents the app sends. AppStart and the job tests build on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public abstract class AppHost {

    static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("selvovex.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty("selvovex.base.url");
    }

    /**
     * LocalBroadcastManager is a process-wide singleton: drop it, so the receivers of an earlier test's
     * activities (never destroyed) do not hear this test's broadcasts.
     */
    @After
    public void forgetReceivers() throws Exception {
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Signs in as the member with this e-mail as the app's third-party login stores one: the backend's login
     * answer through InsertDataService (off the main thread, as Room wants).
     */
    static void signIn(String email) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.init(app);
        URL url = new URL(server.baseUrl() + "api/ThirdPartyLoginWithRandomString/1?emailAddress=" + email + "&randomString=test");
        JSONObject member;
        try (InputStream in = url.openStream()) {
            member = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Thread thread = new Thread(() -> {
            MemberDao dao = GetDataService.buildDatabase(app, GetDataService.MEMBER_TABLE_NAME).getMemberDao();
            dao.deleteAll();
            new InsertDataService().insertMemberData(dao, member, 2);
        });
        thread.start();
        thread.join();
    }

    /** Starts the launcher's activity and follows the activity it starts; returns that one once it has drawn. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launcher);
        start(launcher);
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        FragmentActivity shown = (FragmentActivity) start(next);
        await(() -> shown.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment.isResumed() && fragment.getView() != null && fragment.getView().isShown()));
        settle();
        return shown;
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the supplier answers non-null (and not false), for up to 20 seconds. */
    static <T> T await(Supplier<T> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets pending requests and their callbacks finish (two seconds of main-looper time). */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 2_000;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the text views that are shown, in layout order. */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into target/NAME.png. */
    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
