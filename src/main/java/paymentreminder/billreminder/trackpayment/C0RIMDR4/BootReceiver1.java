/*
 * On boot, reads every stored payment and rebuilds its reminder time from a "dd-MM-yyyy" date
 * string and an "HH:mm" time string. Each time goes to AlarmReceiver1.scheduleAlarm under the
 * payment id, because AlarmManager alarms do not survive a reboot. Malformed strings would throw
 * from split indexing or parseInt and stop the loop.
 */
package paymentreminder.billreminder.trackpayment.C0RIMDR4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.List;

import app.db.PaymentRecord;

import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;

public class BootReceiver1 extends BroadcastReceiver {
    public RootApp app;
    public AlarmReceiver1 alarmReceiver;
    public Calendar calendar;

    public String time;
    public int reminderId, day, month, year, hour, minute;
    public String[] dateParts, timeParts;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {


            app = new RootApp(context);


            // Get all reminders from database
            List<PaymentRecord> reminders = app.repository.getAllPayments();
            // One Calendar is reused for all payments. scheduleAlarm reads its time before the
            // next iteration overwrites the fields. Milliseconds are never reset, so they keep the
            // value from getInstance.
            calendar = Calendar.getInstance();
            alarmReceiver = new AlarmReceiver1();
            for (PaymentRecord rem : reminders) {
                reminderId = rem.id;
                String date = rem.reminderDate;
                time = rem.reminderTime;

                dateParts = date.split("-");
                timeParts = time.split(":");

                day = Integer.parseInt(dateParts[0]);
                month = Integer.parseInt(dateParts[1]);
                year = Integer.parseInt(dateParts[2]);

                hour = Integer.parseInt(timeParts[0]);
                minute = Integer.parseInt(timeParts[1]);


                // Calendar months are zero-based, so a stored month 3 becomes 2 here. Month is set
                // before day, so a day such as 31 is applied to the target month.
                calendar.set(Calendar.MONTH, --month);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);

                // Schedule notification
                alarmReceiver.scheduleAlarm(context, calendar, reminderId);
            }
        }
    }
}
