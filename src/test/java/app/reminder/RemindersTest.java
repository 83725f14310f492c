/*
 * Drives the bill reminder path under Robolectric: rows are stored through TestSupport.insert,
 * alarms are scheduled by AlarmReceiver1 and read back from the shadow AlarmManager, and
 * notifications are read from the shadow NotificationManager. The helpers posted, assertOpens,
 * smsBody and assertImmutable read what a posted notification carries: its content intent, its
 * second action's SMS text and its action pending intents. One test fires an alarm by hand and
 * checks the notification. Another feeds a non-numeric ID. The third sends BOOT_COMPLETED and then
 * runs the started ReminderNotificationService itself, because Robolectric only records the start.
 * Each test inserts its own rows and works with the ids that insert returns.
 */
package app.reminder;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import app.db.WakeLockReceiver;
import paymentreminder.billreminder.trackpayment.C0A58CT.UpdtPymntActvty;
import paymentreminder.billreminder.trackpayment.C0RIMDR4.AlarmReceiver1;
import paymentreminder.billreminder.trackpayment.C0RIMDR4.BootReceiver1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static paymentreminder.billreminder.trackpayment.TestSupport.alarms;
import static paymentreminder.billreminder.trackpayment.TestSupport.context;
import static paymentreminder.billreminder.trackpayment.TestSupport.db;
import static paymentreminder.billreminder.trackpayment.TestSupport.idle;
import static paymentreminder.billreminder.trackpayment.TestSupport.insert;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private static List<Notification> posted() {
        return shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** The content intent of a notification opens UpdtPymntActvty on that bill. */
    private static void assertOpens(Notification notification, int id) {
        // getSavedIntent gives the intent the PendingIntent was built from, so the target activity
        // and its extra can be checked without sending it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(UpdtPymntActvty.class.getName(), open.getComponent().getClassName());
        // The bill id travels as a String extra, so the int is compared through String.valueOf.
        assertEquals(String.valueOf(id), open.getExtras().getString("ID"));
    }

    private static String smsBody(Notification notification) {
        // actions[1] is the SMS action, as the title check in the first test shows; its intent
        // carries the prepared text in "sms_body".
        return shadowOf(notification.actions[1].actionIntent).getSavedIntent().getStringExtra("sms_body");
    }

    /** No other app can fill in the implicit call and SMS intents. */
    private static void assertImmutable(Notification.Action[] actions) {
        for (Notification.Action action : actions) {
            assertTrue(action.title + " is immutable", shadowOf(action.actionIntent).isImmutable());
        }
    }

    @Test
    public void alarmPostsTheBillsNotification() {
        // insert gives every row amount 500 and the same mobile number, which the expected big
        // text and SMS text below rely on.
        int id = insert("Rent", "Payable", "2030-05-15", "9:30", "Unpaid");
        Calendar inAMinute = Calendar.getInstance();
        inAMinute.add(Calendar.MINUTE, 1);
        // Scheduled one minute from now; alarms(id) must then find exactly one alarm whose saved
        // intent carries this bill's ID.
        new AlarmReceiver1().scheduleAlarm(context(), inAMinute, id);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms(id);
        assertEquals(1, alarms.size());
        // The alarm's own saved intent is passed to onReceive directly rather than waiting for the
        // trigger time.
        Intent fired = shadowOf(alarms.get(0).operation).getSavedIntent();
        assertEquals(AlarmReceiver1.class.getName(), fired.getComponent().getClassName());

        new AlarmReceiver1().onReceive(context(), fired);
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals("Rent : Payment Reminder", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Rent amount is 500", notification.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());
        assertEquals(2, notification.actions.length);
        assertEquals("Call", notification.actions[0].title.toString());
        assertEquals("SMS", notification.actions[1].title.toString());
        assertOpens(notification, id);

        // A bill for the same phone leaves the first notification's SMS text as it was.
        int water = insert("Water", "Receivable", "2030-05-20", "9:30", "Unpaid");
        // A bare intent with only the ID extra is enough for onReceive; the count of 2 shows that
        // the second notification did not replace the first.
        new AlarmReceiver1().onReceive(context(), new Intent().putExtra("ID", String.valueOf(water)));
        assertEquals(2, posted().size());
        // smsBody reads the first notification's PendingIntent again after Water was posted;
        // "15-05-2030" is the stored 2030-05-15 rewritten as dd-MM-yyyy.
        assertEquals("Hi Rent,\nI have to pay 500 by 15-05-2030", smsBody(notification));
        assertImmutable(notification.actions);
    }

    @Test
    public void alarmWithoutANumericIdPostsNothing() {
        try {
            // A non-numeric ID makes onReceive throw NumberFormatException before anything is
            // posted; fail() is reached only if the call returns normally.
            new AlarmReceiver1().onReceive(context(), new Intent().putExtra("ID", "rent"));
            fail();
        } catch (NumberFormatException expected) {
            assertTrue(posted().isEmpty());
        }
    }

    @Test
    public void bootReschedulesBillsAndNotifiesThoseDueToday() {
        // Uses the same yyyy-MM-dd form as insert's dates, so the Water row falls on today's date
        // by the device clock.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int ahead = insert("Rent", "Payable", "2030-05-15", "9:30", "Unpaid");
        // reminder_date is moved five days ahead of the due date, so the alarm expected below is
        // at 2030-05-10 9:30 and not on the due date.
        db().getWritableDatabase().execSQL("UPDATE tblPayment SET reminder_date = ? WHERE id = ?", new Object[]{"2030-05-10", ahead});
        int past = insert("Phone", "Payable", "2020-05-15", "9:30", "Unpaid");
        // A time of 0:00 today has always passed by the time the test runs.
        int dueToday = insert("Water", "Payable", today, "0:00", "Unpaid");
        // Deleting one bill's alarm leaves the reboot rescheduling of the others on.
        new AlarmReceiver1().scheduleAlarm(context(), new GregorianCalendar(2020, Calendar.MAY, 15), past);
        new AlarmReceiver1().cancelAlarm(context(), past);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                context().getPackageManager().getComponentEnabledSetting(new ComponentName(context(), BootReceiver1.class)));
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast reaches BootReceiver1 only when the main looper is idled.
        idle();
        assertEquals(1, alarms(ahead).size());
        // Expected trigger = elapsedRealtime now + (wall-clock 2030-05-10 9:30 − now), so the
        // alarm is on the elapsed-realtime clock; the 60 000 ms tolerance absorbs the time between
        // scheduling and this check.
        long reminderDelay = new GregorianCalendar(2030, Calendar.MAY, 10, 9, 30).getTimeInMillis() - System.currentTimeMillis();
        assertEquals(SystemClock.elapsedRealtime() + reminderDelay, alarms(ahead).get(0).triggerAtTime, 60_000);
        // No alarm is left for the past Phone bill after the reboot.
        assertTrue(alarms(past).isEmpty());

        // The bill due today is handed to ReminderNotificationService and not notified by the
        // receiver; Robolectric records that start but does not run the service.
        Intent start = shadowOf((android.app.Application) context()).getNextStartedService();
        assertEquals(ReminderNotificationService.class.getName(), start.getComponent().getClassName());
        // One wake lock is held from the boot handling until the service has handled the intent;
        // the final check expects none left.
        assertEquals(1, WakeLockReceiver.activeWakeLocks.size());
        // Calling onHandleIntent on the test thread runs the service's work synchronously with the
        // recorded intent.
        Robolectric.buildIntentService(ReminderNotificationService.class, start).create().get().onHandleIntent(start);
        assertEquals(1, posted().size());
        assertEquals("Water : Payment Reminder", posted().get(0).extras.getString(NotificationCompat.EXTRA_TITLE));
        // The channel that the notification names must be registered with the NotificationManager.
        assertNotNull(context().getSystemService(NotificationManager.class).getNotificationChannel(posted().get(0).getChannelId()));
        assertOpens(posted().get(0), dueToday);
        assertImmutable(posted().get(0).actions);
        assertEquals(0, WakeLockReceiver.activeWakeLocks.size());
    }
}
