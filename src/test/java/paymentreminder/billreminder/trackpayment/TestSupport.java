/*
 * Static helpers shared by the tests. They give access to the Robolectric application context, a
 * database helper taken from a new RootApp, rows inserted straight into tblPayment, the home
 * activity, and the AlarmManager's scheduled alarms filtered by bill id. Steps that post work to
 * the main looper (building the home screen, clicking) idle it before returning, so callers see
 * the results at once.
 */
package paymentreminder.billreminder.trackpayment;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import app.db.PaymentDbHelper;
import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: stored bills, the home screen, alarms. */
public final class TestSupport {
    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    public static PaymentDbHelper db() {
        // A new RootApp is constructed on each call only to reach its repository.
        return new RootApp(context()).repository;
    }

    /** Inserts a row as AddPaymentFragment does (dates yyyy-MM-dd, time H:mm); returns its id. */
    public static int insert(String name, String amountType, String date, String time, String status) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // Phone, email and amount are the same for every row; the tests expect amount 500 in
        // notification texts.
        values.put("mobile", "9876543210");
        values.put("email", "a@b.co");
        values.put("amount", "500");
        values.put("amount_type", amountType);
        values.put("company", "");
        values.put("reminder_time", time);
        values.put("date", date);
        // reminder_date starts out equal to the due date; a test moves it with an UPDATE to check
        // rescheduling.
        values.put("reminder_date", date);
        values.put("payment_type", status);
        // SQLiteDatabase.insert returns the new row id as a long, or -1 on failure, and it is
        // narrowed to int here.
        return (int) db().getWritableDatabase().insert("tblPayment", null, values);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static HmActvty home() {
        // setup() takes the activity through creation to the resumed, visible state; the idle
        // afterwards runs what those steps posted to the main looper.
        HmActvty home = Robolectric.buildActivity(HmActvty.class).setup().get();
        idle();
        return home;
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static <T extends Fragment> T fragment(HmActvty home, Class<T> type) {
        // Finds a fragment only if it was added with its class name as its tag; otherwise the
        // result is null, which cast passes through.
        return type.cast(home.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** The scheduled AlarmReceiver1 alarms, by the "ID" they carry. */
    public static List<ShadowAlarmManager.ScheduledAlarm> alarms(int id) {
        List<ShadowAlarmManager.ScheduledAlarm> found = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(context().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // Matches on the String "ID" extra of each alarm's saved intent; alarms without that
            // extra give null and are skipped.
            if (String.valueOf(id).equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("ID"))) found.add(alarm);
        }
        return found;
    }
}
