/*
 * Base class for the Robolectric tests, which run the whole app against a local BackendServer. A
 * class-level hook starts the server and points the app's base-URL system properties at it.
 * Per-test hooks reset process-wide state that survives between tests: the Realm context,
 * EventBus's main-thread poster and subscribers, and LocalBroadcastManager. Static helpers sign a
 * member in, call the server directly, start activities from intents and drive the main looper.
 * Every action should be followed by idle, settle or await so that queued callbacks run before the
 * test reads views through texts, withText or find.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import DataBase.DataBaseService.DataBaseService;
import DataBase.DataBaseService.GetDataService;
import DataBase.DataBaseService.InsertDataService;
import backend.BackendServer;
import com.torvovik.tripforu.manager.DataManager;
import com.torvovik.tripforu.v4_itinerary.itinerary.LoadAllDataCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import io.realm.Realm;
import preferences.AppPreferences;

/**
 * Runs the app under Robolectric as a user would: the backend stand-in on a free loopback port, the app pointed
 * at it, activities started from the intents the app sends. AppStart and the job tests build on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public abstract class AppHost {

    /**
     * Shared by every test of a class: started before the first test and stopped after the last.
     */
    static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system pick a free port, so baseUrl() is known only after start, and the
        // properties below must be built from it.
        server = BackendServer.start(0);
        System.setProperty("selvovex.base.url", server.baseUrl());
        // Each host gets a property of its own name. For example, with base B/,
        // tripforu.netapi.url becomes B/api/ and tripforu.google.url becomes B/google/, while
        // foru, foruapi and serverapi get B/ itself.
        for (String host : OLD_HOSTS) System.setProperty("tripforu." + host + ".url", server.baseUrl() + (host.equals("netapi") ? "api/" : host.equals("google") ? "google/" : ""));
    }

    /** The older version's hosts (README): each read from tripforu.HOST.url, all answered by the stand-in. */
    private static final String[] OLD_HOSTS = {"foru", "google", "foruapi", "serverapi", "netapi"};

    @AfterClass
    public static void stopBackend() {
        server.stop();
        // Clears the same properties, so a later test class does not read this stopped server's
        // address.
        System.clearProperty("selvovex.base.url");
        for (String host : OLD_HOSTS) System.clearProperty("tripforu." + host + ".url");
    }

    /**
     * The older version's Realm keeps its file in the app's files folder, which Robolectric makes anew for each test
     * (its AppController, which opens Realm at process start, is made once per JVM): the stand-in's store follows it.
     */
    @Before
    public void freshRealm() {
        // Runs before each test, so Realm opened during the test uses this test's Application.
        Realm.init(RuntimeEnvironment.getApplication());
    }

    /**
     * EventBus hands events to main-thread subscribers (ScheduleManager's reloads) through one message on the main
     * looper and waits for it before it sends another; Robolectric drops the looper's messages when a test ends, so a
     * message dropped there left every later test without them: each test starts with EventBus's main-thread poster idle.
     */
    @Before
    public void idleEventBus() throws Exception {
        // mainThreadPoster and handlerActive are private fields reached by name; getDeclaredField
        // throws NoSuchFieldException if either is absent, which fails the test.
        Field field = EventBus.class.getDeclaredField("mainThreadPoster");
        field.setAccessible(true);
        Object poster = field.get(EventBus.getDefault());
        Field active = poster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        // With the flag false, the poster sends a fresh looper message for its next event instead
        // of waiting on one that was dropped.
        active.set(poster, false);
    }

    /**
     * An earlier test's activities and fragments (never destroyed) stop hearing EventBus: one that showed an itinerary
     * under the same id as this test's reloaded it in the middle of this test's edits.
     */
    @After
    public void forgetSubscribers() throws Exception {
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        List<Object> subscribers;
        // Copies the keys while holding the EventBus lock, because unregister below changes the
        // same map and iterating it directly would throw ConcurrentModificationException.
        synchronized (EventBus.getDefault()) {
            subscribers = new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet());
        }
        for (Object subscriber : subscribers) {
            // Only Activity and Fragment subscribers are removed; any other kind of subscriber
            // stays registered across tests.
            if (subscriber instanceof Activity || subscriber instanceof Fragment) EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * LocalBroadcastManager is a process-wide singleton: drop it, so the receivers of an earlier test's
     * activities (never destroyed) do not hear this test's broadcasts.
     */
    @After
    public void forgetReceivers() throws Exception {
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // With the static instance null, the next getInstance call builds a new manager that has
        // no receivers.
        instance.set(null, null);
    }

    /**
     * Signs in as the member with this e-mail as the app's third-party login stores one: the backend's login
     * answer through InsertDataService (off the main thread, as Room wants).
     */
    static void signIn(String email) throws Exception {
        // Initialised with this test's Application before the member is stored, since each test
        // has a new one.
        AppPreferences.init(RuntimeEnvironment.getApplication());
        JSONObject member = login(email);
        // deleteAll followed by the insert leaves exactly one member row, the signed-in one. The 2
        // is passed as the loginSource argument, the same slot UserProfileRequestCallback fills
        // from the stored record.
        db(GetDataService.MEMBER_TABLE_NAME, database -> {
            database.getMemberDao().deleteAll();
            new InsertDataService().insertMemberData(database.getMemberDao(), member, 2);
            return null;
        });
    }

    /** The stand-in's login answer for this e-mail address (the member is created on first login). */
    static JSONObject login(String email) throws Exception {
        // Each call logs in again, and the same e-mail always maps to the same member, so member,
        // signIn and ownTrip can be called in any order.
        return get("api/ThirdPartyLoginWithRandomString/1?emailAddress=" + email + "&randomString=test");
    }

    /** The member id the stand-in gives this e-mail address. */
    static int member(String email) throws Exception {
        return login(email).getInt("id");
    }

    /** A copy of the sample itinerary (four stops on day 1, two on day 2) owned by the member; its id. */
    static int ownTrip(int member) throws Exception {
        // MemberId and ValvoVelId are sent as strings; the new trip's id is read from
        // Data.NewValvoVelId in the reply.
        return api("Travel/CopyValvoVel", new JSONObject().put("MemberId", "" + member).put("ValvoVelId", "5").put("IncludeDetail", "true"))
                .getJSONObject("Data").getInt("NewValvoVelId");
    }

    /** Runs the older version's itinerary list sync (DataManager.querySchedules) for the signed-in member and waits for it. */
    static void querySchedules() throws InterruptedException {
        // A one-element array, because the anonymous listener can only write through an
        // effectively final reference. onError fails the test by throwing from the callback.
        boolean[] done = {false};
        DataManager.querySchedules(new DataManager.DataManagerQueryScheduleListener() {
            @Override public void onTotalCount(int total) { }
            @Override public void onFinish() { done[0] = true; }
            @Override public void onDataChanged() { }
            @Override public void onError() { throw new AssertionError("sync failed"); }
        });
        // Polls done, idling the main looper each round, for up to the 20-second limit of await.
        await(() -> done[0]);
    }

    /** A copy of the seeded sample itinerary (5) for this member, signed in and loaded into Realm as the older version's sync does; its id. */
    static int syncedTrip(String email) throws Exception {
        signIn(email);
        int me = member(email);
        int trip = ownTrip(me);
        boolean[] loaded = {false};
        // Loads every trip of the member, including the copy made just above, before the id is
        // returned.
        new LoadAllDataCallback(RuntimeEnvironment.getApplication()).loadAllData("" + me, new LoadAllDataCallback.OnLoadAllDataListener() {
            @Override public void onComplete() { loaded[0] = true; }
            @Override public void onError(String message) { throw new AssertionError(message); }
        });
        await(() -> loaded[0]);
        return trip;
    }

    /** GET {base}PATH on the stand-in (family B). */
    static JSONObject get(String path) throws Exception {
        // Paths are appended to baseUrl() directly, so they start without a slash, as in the api/
        // paths used at startup.
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A family-A call to the stand-in, as another device of the member would make it. */
    static JSONObject api(String action, JSONObject body) throws Exception {
        // Family A calls are JSON POST bodies sent to api/v2/ followed by the action; family B in
        // get uses plain GET with query parameters.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/v2/" + action).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        // Writing the body and then calling getInputStream sends the request. getInputStream
        // throws IOException on an HTTP error status, which fails the test.
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Reads or writes one of the app's tables off the main thread, as Room wants. */
    static <T> T db(String table, Function<DataBaseService.AppDatabase, T> work) throws Exception {
        // An array slot carries the result out of the worker thread; join makes that write visible
        // to this thread before it is read.
        Object[] result = new Object[1];
        Thread thread = new Thread(() -> {
            // A database is built for the named table on every call and closed after the work, so
            // none stays open between calls.
            DataBaseService.AppDatabase database = GetDataService.buildDatabase(RuntimeEnvironment.getApplication(), table);
            result[0] = work.apply(database);
            database.close();
        });
        thread.start();
        thread.join();
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    /** Starts the launcher's activity and follows the activity it starts; returns that one once it has drawn. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's MAIN/LAUNCHER activity, so the test starts where a user would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launcher);
        start(launcher);
        // The test follows the first activity the launcher starts, and returns that activity
        // rather than the launcher.
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        FragmentActivity shown = (FragmentActivity) start(next);
        // "Drawn" means some fragment is resumed and its view is on screen; until then, for
        // example while a tab fragment is not yet attached, await keeps polling.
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
        // A wall-clock deadline. Each round idles the looper, checks the condition, then sleeps 20
        // ms so background threads can post their results.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            idle();
            T value = condition.get();
            // Accepts any non-null value except Boolean.FALSE. An Intent or a fragment is returned
            // as it is, true returns true, and false or null keeps waiting.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets pending requests and their callbacks finish (two seconds of main-looper time). */
    static void settle() throws InterruptedException {
        // Unlike await, settle always spends the full two seconds, in at most a hundred 20 ms
        // rounds.
        long end = System.currentTimeMillis() + 2_000;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
    }

    static void idle() {
        // Runs the tasks already due on the main looper; a task posted with a delay stays queued
        // until its time comes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the text views that are shown, in layout order. */
    static List<String> texts(Activity activity) {
        return textsOf(activity.getWindow().getDecorView());
    }

    /** The shown texts under a view, in layout order. */
    static List<String> textsOf(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when the view or any of its ancestors is hidden, so hidden subtrees add
        // nothing. Empty texts are skipped as well.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The parent's own text comes first, then its children in index order, which gives
        // depth-first layout order.
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown view under root with exactly this text, or null. */
    static View withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        // contentEquals compares the whole text with any CharSequence, so a spanned text matches
        // on its characters alone.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first, returning the first match in child order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps what shows this text: the view itself or the nearest parent that takes taps. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("\"" + text + "\" is not shown in " + textsOf(root), view);
        // Climbs to the nearest clickable ancestor, such as a row layout around a label. If no
        // ancestor is clickable, the climb reaches a parent that is not a View and throws
        // ClassCastException.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the work the tap posted run before the caller looks again.
        idle();
    }

    /** The dialog shown last (alerts and choose dialogs are their own windows). */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // The dialog window's root view, so texts, withText and tap can search it like an
        // activity.
        return dialog.getWindow().getDecorView();
    }

    /** Taps an item of the main screen's bottom bar; returns the tab's fragment. */
    static Fragment tab(Activity main, int item) throws InterruptedException {
        main.findViewById(item).performClick();
        settle();
        // Read from the main_fragment_layout container after settle, so it is the fragment the tap
        // put there.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_fragment_layout);
    }

    /** Waits for a fragment of this type to be added to the activity; returns it. */
    static <T extends Fragment> T shown(Activity activity, Class<T> type) throws InterruptedException {
        // The first added fragment of the type; await repeats the lookup until one exists.
        return await(() -> ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).filter(Fragment::isAdded).findFirst().orElse(null));
    }

    /** The first view of this type under root (root included), or null. */
    static <T extends View> T find(View root, Class<T> type) {
        // Unlike withText, find does not check isShown, so hidden views match too.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Pull-to-refresh: what the layout does at the end of the pull (spinner on, then its listener). Robolectric
     * never ends the pull's animation, so a dragged layout would not get there by itself.
     */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        layout.setRefreshing(true);
        // mListener is a private field read by reflection; a layout with no listener set gives
        // null here and a NullPointerException at onRefresh.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Draws the activity's window into target/NAME.png. */
    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A window that has not been laid out has
        // width or height 0, and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must already exist, or
        // FileOutputStream throws.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
