/*
 * Turns a broadcast carrying a stop's id into a notification. The stop and its itinerary are
 * looked up, and the notification shows the stop's name and opens the itinerary's detail screen
 * when tapped. After posting, the receiver writes the stop's record back through the detail
 * controller.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.realm.controller.ItineraryController;
import com.torvovik.tripforu.realm.controller.ItineraryDetailController;
import com.torvovik.tripforu.realm.model.ItineraryDetail;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        long id = intent.getLongExtra("id",0);

        // An id of 0, which is also what a missing extra yields, posts nothing.
        if(id != 0){

            showNotification(context , id);

        }

    }

    private void showNotification(Context context , long id){

        ItineraryController controller = new ItineraryController();
        ItineraryDetailController detailController = new ItineraryDetailController();
        ItineraryDetail detail = detailController.getItineraryDetailById(String.valueOf(id));
        long itineraryID = Long.valueOf(detail.getItineraryId());
        String itineraryName = controller.getItineraryById(String.valueOf(itineraryID)).getNameValue();


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent i = new Intent(context, NewItineraryDetailActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle args = new Bundle();
        args.putLong("ITINERARY_ID", itineraryID);
        args.putString("TEXT", itineraryName);
        i.putExtras(args);
        // The request code is the itinerary id, so stops of the same itinerary share one
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) itineraryID, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder  .setSmallIcon(R.drawable.ic_notification_bird)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(detail.getName())
                .setContentIntent(pendingIntent);
        // Android reads the first value as a delay and the second as a vibration length: it waits
        // 5 seconds, then vibrates for 5 seconds.
        long[] mVibratePattern = { 5000,5000};
        mBuilder.setVibrate(mVibratePattern);
        Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + "notice");
        mBuilder.setSound(sound);

        // Keyed by the stop's id, so a repeat alarm for the same stop replaces its earlier
        // notification instead of adding another.
        int notificationID = (int)detail.getId();

        notificationManager.notify(notificationID, mBuilder.build());

        // 還要記得清空DB
        detail.setUpdatedAt(0);
        // Runs after notify, so the notification is already posted even if these writes fail.
        detailController.updateItineraryDetailCostById(String.valueOf(id), 0);

    }
}
