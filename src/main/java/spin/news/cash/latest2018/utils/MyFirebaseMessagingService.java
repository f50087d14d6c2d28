/*
 * Receives Firebase Cloud Messaging messages and logs the sender and any data payload. The body of
 * a message's notification part becomes a local notification that opens MainActivity when tapped.
 * Messages that carry only data are logged and never shown.
 */
package spin.news.cash.latest2018.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import spin.news.cash.latest2018.MainActivity;
import spin.news.cash.latest2018.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MyFirebaseMessagingService";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        super.onMessageReceived(remoteMessage);
        //Displaying data in log
        Log.d("From", remoteMessage.getFrom());

        // The data map is logged only when it has entries and is never shown to the user.
        if (remoteMessage.getData().size() > 0) {
            Log.d("Message Data", remoteMessage.getData().toString());
        }
        if (remoteMessage.getNotification() != null) {
            // Prefixing "" turns a null body into the text "null", because Log.d does not accept a
            // null message.
            Log.d("Message Body", "" + remoteMessage.getNotification().getBody());
            sendnotification(remoteMessage.getNotification().getBody());
        }
    }

    private void sendnotification(String messageBody)
    {
        Intent intent=new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in its task instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once, and every notification posted here
        // uses request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The vibration pattern waits 500 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000
        // ms. The light blinks red, 3000 ms on and 3000 ms off.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("You have new notification")
                .setContentText(messageBody)
                .setVibrate(new long[] {500, 1000, 500, 1000})
                .setLights(Color.RED, 3000, 3000)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager= (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Fixed id 0: each new notification replaces the previous one instead of adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }

}
