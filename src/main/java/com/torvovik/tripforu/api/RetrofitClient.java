package com.torvovik.tripforu.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/*
    Each base URL is read from a system property, defaulting to the host written here:
    tripforu.google.url for the Google web APIs, tripforu.foru.url for the app's own server.

    1.Google API need to create :   GoogleApiMethods。
    queryString：
        ex : /place/nearbysearch/json。

    2.Self-use API need to create : ForuApiMethods
 */

public class RetrofitClient {

    /**
     * Callbacks run on the main thread, as Retrofit does on Android; on the JVM (Robolectric)
     * Retrofit would otherwise call them on OkHttp's thread, where the screens cannot touch views.
     */
    private static final java.util.concurrent.Executor MAIN_THREAD = command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command);

    /**
     * Each call builds a new Retrofit instance and a new OkHttpClient. Callers should reuse the
     * returned service rather than call this once per request. Both base URLs end with "/", which
     * Retrofit needs to resolve relative endpoint paths.
     */
    public static GoogleApiMethods createGoogleApi() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("tripforu.google.url", "https://maps.googleapis.com/maps/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClient())
                .callbackExecutor(MAIN_THREAD)
                .build()
                .create(GoogleApiMethods.class);
    }

    /**
     * This is the only client with the RxJava2 call adapter. ForuApiMethods may therefore declare
     * RxJava return types as well as Call.
     */
    public static ForuApiMethods createForuApi() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("tripforu.foru.url", "https://www.travelplanner.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createHttpClient())
                .callbackExecutor(MAIN_THREAD)
                .build()
                .create(ForuApiMethods.class);
    }

    public static ForuApiMethods getApiMethods() { return createForuApi(); }

    public static ForuApiMethods getService() { return createForuApi(); }

    /**
     * Shared builder for the HTTP client used by both factory methods.
     */
    private static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(6000, TimeUnit.MILLISECONDS)
                .readTimeout(6000, TimeUnit.MILLISECONDS)
                .writeTimeout(6000, TimeUnit.MILLISECONDS)
                .build();
    }
}
