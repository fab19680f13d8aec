/*
 * Sets up the process and answers member lookups. onCreate keeps the application context and
 * prepares preferences, the connectivity receiver and the image libraries. The static getters
 * answer member questions from the "USERID" preference and the member table.
 */
package com.torvovik.tripforu.activity;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.torvovik.tripforu.manager.AppController;
import com.torvovik.tripforu.utility.ConnectivityReceiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import DataBase.DataBaseService.DataBaseService;
import DataBase.DataBaseService.GetDataService;
import DataBase.MemberData.MemberData;
import UtilService.UtilService;
import preferences.AppPreferences;

/**
 * The application. The member facts the older version asks for answer for the member the app has
 * signed in: the id the app keeps as "USERID" in its settings file and that member's MemberData row.
 */
public class TripForUApplication extends Application {
    /**
     * Set in onCreate, so getAppContext returns null before that runs.
     */
    private static Context appContext;
    // Room refuses reads on the main thread, so member reads run here and are waited for.
    private static final ExecutorService memberReader = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Must run before any getter here, since they all read AppPreferences.sharedPreferences.
        AppPreferences.init(this);
        // Registered at run time with an IntentFilter and kept for the application's whole life;
        // the receiver reports to whichever static listener setConnectivityListener set last.
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // What the older version starts at process start: Realm and its data managers, and the
        // image loader its image browser shows photos with.
        AppController.getInstance();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isLoggedIn() {
        return UtilService.isLoggedIn();
    }

    /**
     * The signed-in member's id as text, "" when no one is signed in.
     */
    public static String getMemberId() {
        // A signed-in state with no stored "USERID" gives "0", the default of getInt.
        return isLoggedIn() ? String.valueOf(AppPreferences.sharedPreferences.getInt("USERID", 0)) : "";
    }

    /**
     * Returns the same value as getMemberId.
     */
    public static String getAccountId() {
        return getMemberId();
    }

    /**
     * The signed-in member's account e-mail, "" when no one is signed in.
     */
    public static String getAccount() {
        MemberData member = getMember();
        return member != null ? member.accountEmail : "";
    }

    /**
     * The key the data layer sends as the member and compares to tell whether the same member is
     * still signed in after a background call: the signed-in member's id.
     */
    public static String getLatestTimeStamp() {
        return getMemberId();
    }

    public static void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        // This is a single static slot, so a later call replaces the earlier listener.
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    /**
     * The MemberData row of the signed-in member, or null when no one is signed in.
     */
    public static MemberData getMember() {
        if (!isLoggedIn()) return null;
        final int memberId = AppPreferences.sharedPreferences.getInt("USERID", 0);
        try {
            // submit followed by get blocks the caller until the lookup ends; the executor's
            // single thread runs lookups one at a time.
            return memberReader.submit(() -> {
                // A database is built for each call and closed in the finally block, including
                // when the loop returns early.
                DataBaseService.AppDatabase database = GetDataService.buildDatabase(appContext, GetDataService.MEMBER_TABLE_NAME);
                try {
                    // A linear scan for the matching memberId; when nothing matches, the method
                    // returns null.
                    for (MemberData member : database.getMemberDataDao().getMembers()) {
                        if (member.memberId == memberId) return member;
                    }
                    return null;
                } finally {
                    database.close();
                }
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
