package paymentreminder.billreminder.trackpayment.C0RIMDR4;

import androidx.core.app.NotificationCompat;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;

import app.db.PaymentRecord;
import app.db.WakeLockReceiver;

import paymentreminder.billreminder.trackpayment.C0A58CT.UpdtPymntActvty;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

/**
 * Receives payment-reminder alarms and posts one notification per payment id. It also schedules
 * and cancels those alarms. Only the "ID" string extra is read from the incoming intent.
 */
public class AlarmReceiver1 extends WakeLockReceiver {

    public AlarmManager alarmManager;
    public NotificationManager notificationManager;
    public PendingIntent pendingIntent;

    @Override
    public final void onReceive(Context context, Intent intent) {

        // scheduleAlarm stores the id as a string extra. A missing or non-numeric extra makes
        // parseInt throw NumberFormatException before anything is posted.
        int id = Integer.parseInt(intent.getStringExtra("ID"));

        PaymentRecord rem = new RootApp(context).repository.getPaymentById(id);

        Bitmap icon = null;


        Intent notificationIntent = new Intent(context, UpdtPymntActvty.class);
        notificationIntent.putExtra("ID", Integer.toString(id));
        // The payment id is the request code, so each payment keeps its own content PendingIntent.
        // FLAG_UPDATE_CURRENT then only refreshes that payment's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logo);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // On Android O and later the channel must exist before posting. That is why it is created
        // just before notify, further down.
        String CHANNEL_ID = "fcm_default_channel";// The id of the channel.
        CharSequence name = "Channel human readable title";// The user-visible name of the channel.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        // Create a notification and set the notification channel.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID);

        // Scale the large icon down to the allowed size on older platforms
        if (icon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            Resources resources = context.getResources();
            int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (icon.getWidth() > maxWidth || icon.getHeight() > maxHeight) {
                // The smaller of the two ratios keeps the aspect ratio within both limits.
                // Example: a 256x128 icon with 64x64 limits gives min(0.25, 0.5) = 0.25, so 64x32.
                // Math.max(1, ...) avoids dividing by a zero size.
                double scale = Math.min((double) maxWidth / Math.max(1, icon.getWidth()),
                        (double) maxHeight / Math.max(1, icon.getHeight()));
                // Rounding up means a very thin icon never scales to a zero width or height.
                icon = Bitmap.createScaledBitmap(icon, (int) Math.ceil(icon.getWidth() * scale),
                        (int) Math.ceil(icon.getHeight() * scale), true);
            }
        }

        notification.setLargeIcon(icon);
        notification.setSmallIcon(R.drawable.ic_logo);
        notification.setContentTitle(rem.name + " : Payment Reminder");
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(rem.name + " amount is " + rem.amount);
        notification.setStyle(bigText);
        notification.setContentText(rem.amount);
        notification.setSound(alarmSound);
        notification.setContentIntent(contentIntent);
        notification.setAutoCancel(true);
        notification.setOnlyAlertOnce(true);



        String body;
        // An empty name gives an empty SMS body. Otherwise "Receivable" asks the contact to pay,
        // and any other type is worded as the user's own debt. When a name is set, amountType must be
        // non-null.
        if (TextUtils.isEmpty(rem.name)) {
            body = "";
        } else {
            if (rem.amountType.equals("Receivable")) {
                body = "Hi " + rem.name + ",\n" +
                        "You have to pay " + rem.amount + " by " + rem.date;
            } else {
                body = "Hi " + rem.name + ",\n" +
                        "I have to pay " + rem.amount + " by " + rem.date;
            }
        }


        Log.e("SMS", body);

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + rem.mobile));
        smsIntent.putExtra("sms_body", body);

        Intent callMakeIntent = new Intent(Intent.ACTION_DIAL);
        callMakeIntent.setData(Uri.parse("tel:" + rem.mobile));
        // The payment id is the request code here too, so reminders for the same phone number keep
        // their own SMS body. Immutable, so no other app can fill in these implicit intents.
        PendingIntent callPendingIntent = PendingIntent.getActivity(context, id, callMakeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent messagePendingIntent = PendingIntent.getActivity(context, id, smsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        notification.addAction(R.drawable.ic_call, "Call", callPendingIntent);
        notification.addAction(R.drawable.ic_sms, "SMS", messagePendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The notification id equals the payment id, so a repeat alarm replaces this payment's
        // notification instead of adding another.
        notificationManager.notify(id, notification.build());


    }

    /**
     * The PendingIntent must match the scheduled one by component and request code (the id).
     * Extras are not part of matching, so the missing "ID" extra still finds the alarm. BootReceiver1
     * stays enabled, so the other payments are still rescheduled after a reboot.
     */
    @SuppressLint("WrongConstant")
    public final void cancelAlarm(Context context, int id) {

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(context, AlarmReceiver1.class);

        pendingIntent = PendingIntent.getBroadcast(context, id, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        alarmManager.cancel(pendingIntent);


    }

    /**
     * Schedules one alarm for the payment id at the given date. A date already in the past
     * schedules nothing and is only logged.
     */
    @SuppressLint("WrongConstant")
    public final void scheduleAlarm(Context context, Calendar date, int id) {

        boolean isPast = false;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(context, AlarmReceiver1.class);

        myIntent.putExtra("ID", Integer.toString(id));
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent for this id first, so rescheduling
        // replaces the old alarm rather than adding one.
        pendingIntent = PendingIntent.getBroadcast(context, id, myIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        // This is the delay from now. It is added to elapsedRealtime because ELAPSED_REALTIME
        // counts from boot, so later wall-clock changes do not shift it. This alarm type does not
        // wake the device, and set() may be delivered inexactly.
        long time = date.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();

        if (date.getTimeInMillis() < System.currentTimeMillis()) {
            isPast = true;
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + time, pendingIntent);
        }

        Log.e("Time", (isPast) ? "Past" : "not Past");

        //To restart alarm after boot completed
        ComponentName boot_receiver = new ComponentName(context, BootReceiver1.class);
        PackageManager pm = context.getPackageManager();

        // The boot receiver is enabled even when the date is past and no alarm was set.
        pm.setComponentEnabledSetting(boot_receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
}
