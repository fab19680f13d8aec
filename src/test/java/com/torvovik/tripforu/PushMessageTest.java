/*
 * Feeds push messages and links to the app and follows where they lead. receive starts the
 * JalraDex service with a message intent shaped like a Firebase messaging event. A message with a
 * title, a body and a url with a known action posts a notification whose tap opens the matching
 * screen. The launcher and browsable-link tests follow the chain of activities by taking each
 * started intent and starting it in turn.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import JalraDex.FcmDataModel;
import JalraDex.FcmDataObject;
import JalraDex.JalraDex;

public class PushMessageTest extends AppHost {

    @Test
    public void messagePostsANotificationThatOpensThePlace() throws Exception {
        // The url's action poiInfo and poiid 19 choose the place; the gcm.n title and body make
        // this a notification message.
        receive(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("url", "https://www.sampleapp.example/app?action=poiInfo&poiid=19")
                .putExtra("gcm.n.title", "淺草寺").putExtra("gcm.n.body", "Open the place"));

        Notification notification = shadowOf(notifications()).getNotification(0);
        assertEquals("淺草寺", notification.extras.getString(Notification.EXTRA_TITLE));
        // Starting the notification's saved intent plays the user's tap; it must open place 19,
        // whose address is then shown.
        Activity place = start(shadowOf(notification.contentIntent).getSavedIntent());
        settle();

        assertEquals("Activity.PoiInfoActivity.PoiInfoActivity", place.getClass().getName());
        assertTrue(texts(place).contains("東京都台東區淺草2-3-1"));
    }

    @Test
    public void messagesWithoutNotificationOrKnownActionPostNothing() throws Exception {
        // None of these three posts anything: a url with no title or body, a notification whose
        // action is mainPage, and a title without a url.
        receive(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("url", "https://www.sampleapp.example/app?action=preView&tsid=11"));
        receive(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("url", "https://www.sampleapp.example/app?action=mainPage")
                .putExtra("gcm.n.title", "Hello").putExtra("gcm.n.body", "Main page"));
        receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.n.title", "No url"));

        assertEquals(0, shadowOf(notifications()).size());
        // The shared FcmDataObject model is reset to (0, false) so later tests start from that
        // state.
        FcmDataObject.INSTANCE.setFcmDataModel(new FcmDataModel(0, false));
    }

    @Test
    public void tappedMessageStartsTheAppOnThePreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent carries the url as a tapped message would; the app starts two
        // activities in turn, the second being the preview of itinerary 11.
        start(launcher.putExtra("url", "https://www.sampleapp.example/app?action=preView&tsid=11"));
        start(await(() -> shadowOf(app).getNextStartedActivity()));
        Activity preview = start(await(() -> shadowOf(app).getNextStartedActivity()));
        settle();

        assertEquals("Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity", preview.getClass().getName());
        assertTrue(texts(preview).contains("淺草寺"));
    }

    @Test
    public void dynamicLinkKeepsItsCodeAndGoesOnToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sampleapp.example/app/ab__cd"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        // The browsable link is resolved to the activity that handles it, as the system does for a
        // tapped link.
        link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        start(link);

        // The link's last path part ab__cd is stored as ab/cd under CODE before the app moves on
        // to MainActivity.
        assertEquals("ab/cd", app.getSharedPreferences("CODE_PREFERENCE", Context.MODE_PRIVATE).getString("CODE", null));
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("Activity.MainActivity.MainActivity", next.getComponent().getClassName());
    }

    private static void receive(Intent message) {
        // create and then startCommand deliver the message intent once, with start id 1.
        Robolectric.buildService(JalraDex.class, message).create().startCommand(0, 1);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
