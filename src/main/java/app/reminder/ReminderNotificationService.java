/*
 * Runs once for each delivered intent on the IntentService worker thread. It formats today's date
 * as year-month-day, asks the app repository for the bills on that date, and posts one
 * notification per bill. Each notification opens the payment screen for that bill's id and offers
 * Call and Send SMS actions aimed at the bill's mobile number. After the loop it finds the wake
 * lock whose id ReminderWakefulReceiver put in the intent, releases it, and removes it from the
 * shared WakeLockReceiver table under the same lock the receiver holds while adding it.
 */
package app.reminder;


import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import paymentreminder.billreminder.trackpayment.C0A58CT.UpdtPymntActvty;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

import app.db.PaymentRecord;
import app.db.WakeLockReceiver;

/**
 * Posts a payment reminder notification for every bill returned for the current date,
 * then releases the wake lock taken by {@link ReminderWakefulReceiver}.
 */
public final class ReminderNotificationService extends IntentService {
    public NotificationManager notificationManager;
    /**
     * Pre-incremented before each notify, so the first bill in this instance gets id 17 and the
     * second gets 18, and no bill's notification replaces another's.
     */
    public int notificationId = 16;
    public ArrayList<PaymentRecord> bills;
    public final String dateFormatPattern = "yyyy-MM-dd";
    public String currentDate;


    public ReminderNotificationService() {
        super("SchedulingService");
    }


    @Override
    public final void onHandleIntent(Intent intent) {
        Log.e("Schedule Service ", "called");
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatPattern);
        // Formatted in the device's default time zone, so the day counted as current follows the
        // device clock and zone setting.
        currentDate = sdf.format(Calendar.getInstance().getTime());
        bills = new RootApp(this).repository.getPaymentsByDate(currentDate, true);
        Log.e("Service arr Size : ", bills.size() + "");
        NotificationCompat.Builder notificationBuilder;
        // An empty list posts nothing and goes straight on to the wake lock release.
        for (int i = 0; i < bills.size(); i++) {
            PaymentRecord bill = bills.get(i);
            notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Timings are in milliseconds: wait 0, vibrate 100, pause 200, vibrate 300.
            long[] pattern = new long[]{0, 100, 200, 300};

            // If the device has no default notification sound, the default ringtone is tried
            // instead.
            if (soundUri == null) {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                if (soundUri == null) {
                    soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                }
            }
            notificationBuilder = new NotificationCompat.Builder(this, "fcm_default_channel");
            notificationBuilder.setSmallIcon(R.drawable.ic_logo);
            notificationBuilder.setContentTitle(bill.name + " : Payment Reminder");
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            // The amount text is used both as the expanded big text and as the collapsed content
            // text.
            bigTextStyle.bigText(bill.amount);
            notificationBuilder.setStyle(bigTextStyle);
            notificationBuilder.setContentText(bill.amount);
            notificationBuilder.setSound(soundUri);
            notificationBuilder.setVibrate(pattern);
            // A white LED, 500 ms on and 500 ms off; setLights also sets FLAG_SHOW_LIGHTS.
            notificationBuilder.setLights(Color.WHITE, 500, 500);

            Intent notifyIntent = new Intent(this, UpdtPymntActvty.class);
            Bundle bundle = new Bundle();
            // The bill id is stored as a string extra, beside an UPDATE flag set to true.
            bundle.putString("ID", String.valueOf(bill.id));
            bundle.putBoolean("UPDATE", true);
            notifyIntent.putExtras(bundle);
            // NEW_TASK lets the activity start from a service context, which has no activity task
            // of its own.
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + bill.mobile));
            smsIntent.putExtra("sms_body", "Hi Welcome to Payment reminder");
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + bill.mobile));

            // Android 12 and later require an explicit mutability flag; immutable, so no other app
            // can fill in the implicit call and SMS intents. FLAG_UPDATE_CURRENT replaces the
            // extras of a matching existing PendingIntent.
            final int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            // One request code per bill so each notification keeps its own extras
            PendingIntent pendIntent = PendingIntent.getActivity(this, bill.id, notifyIntent, flags);
            // Request code 0 is shared, but the tel: and sms: data URIs take part in intent
            // matching. Bills with different numbers therefore get separate PendingIntents, and
            // bills with the same number share one.
            PendingIntent callIntentPend = PendingIntent.getActivity(this, 0, callIntent, flags);
            PendingIntent smsIntentPend = PendingIntent.getActivity(this, 0, smsIntent, flags);
            notificationBuilder.setContentIntent(pendIntent);

            notificationBuilder.addAction(R.drawable.ic_call, "Call", callIntentPend);
            notificationBuilder.addAction(R.drawable.ic_sms, "Send SMS", smsIntentPend);

            notificationBuilder.setAutoCancel(true);
            // The channel that AlarmReceiver1 posts reminders on; Android O and later drop a
            // notification without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel("fcm_default_channel", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
            }
            notificationManager.notify(++notificationId, notificationBuilder.build());
        }


        // Release the wake lock acquired by ReminderWakefulReceiver.
        int wakeLockId = intent.getIntExtra("androidx.contentpager.content.wakelockid", 0);
        // Zero is the default when the extra is absent, so an intent that carries no wake lock id
        // releases nothing.
        if (wakeLockId != 0) {
            SparseArray<PowerManager.WakeLock> wakeLocks = WakeLockReceiver.activeWakeLocks;
            synchronized (wakeLocks) {
                PowerManager.WakeLock lock = wakeLocks.get(wakeLockId);
                if (lock != null) {
                    // The lock is not reference counted, so this single release ends it.
                    lock.release();
                    wakeLocks.remove(wakeLockId);
                } else {
                    // An id with no stored lock is only logged, and the notifications have already
                    // been posted.
                    Log.w("WakefulBroadcastReceiv.", "No active wake lock id #" + wakeLockId);
                }
            }
        }

    }
}
