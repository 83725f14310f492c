/*
 * Posts one system notification for a list entry on the app_list channel, built with
 * NotificationCompat. Tapping it sends a view intent for the link, and auto-cancel removes the
 * notification.
 */
package applist;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import paymentreminder.billreminder.trackpayment.R;

/**
 * Posts a notification for one entry of the app list; tapping it opens the entry's link.
 */
public final class CourseNotifier {
    public static void show(Context context, String title, String icon, String banner, String description, String link) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0. Creating an existing channel again is
        // harmless, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("app_list", "Apps", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_IMMUTABLE stops whoever receives the PendingIntent from changing its intent, and
        // Android 12 and later require it or FLAG_MUTABLE.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(link)),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The notification id is the link's hashCode, so posting the same link again replaces its
        // notification instead of adding another.
        manager.notify(link.hashCode(), new NotificationCompat.Builder(context, "app_list")
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(title)
                .setContentText(description)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
