/*
 * Tests the stop reminder kept in Realm. AlarmDialog stores a reminder on a stop, and
 * AlarmReceiver, given the stop's id, posts a notification that opens the itinerary. Each test
 * builds itinerary 8101 with one day and its stops, opens NewItineraryDetailActivity on it, then
 * picks a reminder in an AlarmDialog for a day and a stop order. The stored reminder is read back
 * as routeType, the minutes of lead (30, 240), and as updatedAt, the reminder's time in epoch
 * milliseconds.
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
import android.view.View;

import com.torvovik.tripforu.realm.controller.ItineraryController;
import com.torvovik.tripforu.realm.controller.ItineraryDaysController;
import com.torvovik.tripforu.realm.controller.ItineraryDetailController;
import com.torvovik.tripforu.realm.model.ItineraryDetail;
import com.torvovik.tripforu.schedule.itineraryDetailView.AlarmDialog;
import com.torvovik.tripforu.schedule.itineraryDetailView.AlarmReceiver;
import com.torvovik.tripforu.schedule.itineraryDetailView.NewItineraryDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;

import io.realm.Realm;

/**
 * The older version's stop reminder: AlarmDialog stores it on the stop in Realm; nothing in the code hands it to
 * AlarmManager, so the test delivers AlarmReceiver's intent as AlarmManager would, and the notification opens the
 * itinerary.
 */
public class StopReminderTest extends AppHost {

    @Test
    public void reminderIsStoredAndItsNotificationOpensTheItinerary() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Dates are yyyy/MM/dd strings, and the controllers take the itinerary and stop ids as
        // strings.
        new ItineraryController().addItinerary("8101", "Kyoto weekend", "2030/05/01", "2030/05/02", "", "", "0", false, "");
        // As the older version's sync stores a day: the day's date in startDate, its start minutes in duration.
        new ItineraryDaysController().addItineraryDay("0", "8101", 1, "2030/05/01", 9 * 60);
        // Gion is left at 12:40 (a custom leave time: pinned, the time in sortOrder, as insertFromScheduleDetail keeps them).
        ItineraryDetail leftAt1240 = stop(8202, 2, "Gion", 90);
        // Pinning plus a sortOrder of 12*60+40 = 760 gives Gion the leave time 12:40 that the
        // itinerary shows at the end.
        leftAt1240.setPinnedValue(true);
        leftAt1240.setSortOrderValue(12 * 60 + 40);
        // Both stops are copied into the default Realm in one transaction.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.copyToRealm(stop(8201, 1, "Fushimi Inari", 60));
            realm.copyToRealm(leftAt1240);
        });
        Activity itinerary = start(new Intent(app, NewItineraryDetailActivity.class).putExtra("ITINERARY_ID", 8101L));

        // Gion, the day's second stop, starts at 10:00 (09:00 and an hour at Fushimi Inari): remind at 09:30.
        AlarmDialog dialog = new AlarmDialog(itinerary, 8101, 1, 2);
        dialog.show();
        idle();
        View reminder = dialog.getWindow().getDecorView();
        // The option is matched by its text, which shows the computed clock time: Gion's 10:00
        // start less the 30-minute lead.
        tap(reminder, "Remind me at 09:30 reminder");
        tap(reminder, "OK");
        ItineraryDetail gion = new ItineraryDetailController().getItineraryDetailById("8202");
        // The time is parsed with the same pattern in the default time zone, so both sides agree
        // on 09:30.
        assertEquals(30, gion.getRouteTypeValue());
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").parse("2030/05/01 09:30").getTime(), gion.getUpdatedAtValue());

        // AlarmReceiver is given only the stop's id, as a long extra.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("id", 8202L));
        idle();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Gion", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The receiver resets the stored time to 0; the gion object read earlier is a live Realm
        // object, so it shows the change.
        assertEquals(0, gion.getUpdatedAtValue());
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(NewItineraryDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(8101L, open.getLongExtra("ITINERARY_ID", 0));
        // The itinerary it opens still shows Gion's own leave time.
        View list = start(open).findViewById(R.id.recycler_view);
        // Day 1 is opened by tapping its tab before the stop rows are read.
        tap(list, "DAY 1");
        // The rows' texts are the assertion message, so a failure shows what was listed.
        assertTrue(textsOf(list).toString(), textsOf(list).contains("12:40 離開"));
    }

    @Test
    public void aReminderBeforeMidnightIsStoredAtThePreviousDaysClockTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new ItineraryController().addItinerary("8101", "Kyoto weekend", "2030/05/01", "2030/05/02", "", "", "0", false, "");
        // The day starts at 01:00, so its first stop does too: four hours earlier is 21:00 of the day before.
        new ItineraryDaysController().addItineraryDay("0", "8101", 1, "2030/05/01", 60);
        // Only one stop, order 1 with a 60-minute stay, so it starts when the day does.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealm(stop(8201, 1, "Fushimi Inari", 60)));
        Activity itinerary = start(new Intent(app, NewItineraryDetailActivity.class).putExtra("ITINERARY_ID", 8101L));

        AlarmDialog dialog = new AlarmDialog(itinerary, 8101, 1, 1);
        dialog.show();
        idle();
        View reminder = dialog.getWindow().getDecorView();
        // A 240-minute lead from 01:00 on 2030/05/01 falls at 21:00 on 2030/04/30, so the date
        // moves back a day.
        tap(reminder, "Remind me at 21:00 reminder");
        tap(reminder, "OK");
        ItineraryDetail inari = new ItineraryDetailController().getItineraryDetailById("8201");
        assertEquals(240, inari.getRouteTypeValue());
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").parse("2030/04/30 21:00").getTime(), inari.getUpdatedAtValue());
    }

    /**
     * A sight (category 4) of day 1 of itinerary 8101 as ItineraryDetail.insertFromScheduleDetail keeps it: coordinates in
     * start/end time, the category in dayNumber, the day in orderInDay, the order in stayMinutes, the name in imageUrl, the stay in type,
     * the way on (1, driving) in duration.
     */
    private static ItineraryDetail stop(long id, int order, String name, int stayMinutes) {
        // The string id equals the numeric one, which is how getItineraryDetailById("8202") finds
        // Gion.
        return new ItineraryDetail(id, String.valueOf(id), "8101", "", "35.0", "135.77", 4, 1, order, "", name, stayMinutes, 1, 0,
                "", "", "", "", "", "", "", "", "", "", 0, 0L, "");
    }
}
