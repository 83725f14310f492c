/*
 * Drives the add and edit screens under Robolectric. The tests fill fields, pick dates and times
 * through their dialogs and tap buttons. They then check the stored rows, the pre-filled form, the
 * SMS text handed to a messaging app, and the one alarm scheduled for each record. Pickers take
 * zero-based months; dates are stored as yyyy-MM-dd and shown as dd-MM-yyyy.
 */
package app.payment;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import android.os.Bundle;
import android.os.SystemClock;

import app.db.PaymentRecord;
import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.C0A58CT.UpdtPymntActvty;
import paymentreminder.billreminder.trackpayment.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static paymentreminder.billreminder.trackpayment.TestSupport.alarms;
import static paymentreminder.billreminder.trackpayment.TestSupport.click;
import static paymentreminder.billreminder.trackpayment.TestSupport.context;
import static paymentreminder.billreminder.trackpayment.TestSupport.db;
import static paymentreminder.billreminder.trackpayment.TestSupport.fragment;
import static paymentreminder.billreminder.trackpayment.TestSupport.home;
import static paymentreminder.billreminder.trackpayment.TestSupport.idle;
import static paymentreminder.billreminder.trackpayment.TestSupport.insert;

@RunWith(RobolectricTestRunner.class)
public class AddEditPaymentTest {

    /**
     * Tapping the field opens the date dialog, which is then set and confirmed. month is
     * zero-based, so 4 means May.
     */
    private static void pickDate(TextView field, int year, int month, int day) {
        click(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(year, month, day);
        click(dialog.findViewById(R.id.btnDismissDate));
    }

    /**
     * Same steps for the time dialog; hour runs 0 to 23.
     */
    private static void pickTime(TextView field, int hour, int minute) {
        click(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = dialog.findViewById(R.id.timePicker);
        picker.setHour(hour);
        picker.setMinute(minute);
        click(dialog.findViewById(R.id.btnDismissTime));
    }

    /** The one alarm for the id, and that it fires at the given wall-clock time. */
    private static void assertAlarmAt(int id, Calendar when) {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms(id);
        assertEquals(1, alarms.size());
        // triggerAtTime is measured against SystemClock.elapsedRealtime, so both sides are turned
        // into a delay from now before they are compared.
        long inMillis = alarms.get(0).triggerAtTime - SystemClock.elapsedRealtime();
        long expected = when.getTimeInMillis() - System.currentTimeMillis();
        // One minute of slack covers the time between building the expected Calendar and reading
        // the alarm, plus the milliseconds that at() leaves unset.
        assertTrue("fires in " + inMillis + " ms, not " + expected, Math.abs(inMillis - expected) < 60_000);
    }

    /** The text of the SMS that the screen last handed to a messaging app. */
    private static String smsBody(android.app.Activity screen) {
        // Takes the next started activity, so it must be called right after the tap that sends the
        // SMS.
        return shadowOf(screen).getNextStartedActivity().getStringExtra("sms_body");
    }

    private static Calendar at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Month is zero-based and seconds are zeroed; milliseconds keep whatever getInstance read.
        calendar.set(year, month, day, hour, minute, 0);
        return calendar;
    }

    @Test
    public void addFormChecksFieldsThenSavesAndSchedulesTheReminder() {
        HmActvty home = home();
        home.showFragmentWithBackStack(new AddPaymentFragment());
        idle();
        AddPaymentFragment form = fragment(home, AddPaymentFragment.class);
        // On an empty form, validation stops at the first bad field and writes its message into
        // that field's label.
        click(form.submitButton);
        assertEquals("Please enter name", form.nameLabel.getText().toString());
        form.nameInput.setText("Rent");
        form.mobileInput.setText("98765");
        // Five digits are refused; the ten-digit number set next passes.
        click(form.submitButton);
        assertEquals("Please enter valid contact number", form.mobileLabel.getText().toString());
        form.mobileInput.setText("9876543210");
        form.emailInput.setText("not-an-email");
        click(form.submitButton);
        assertEquals("Please enter valid email id", form.emailLabel.getText().toString());
        // Clearing the email lets the form pass, so email is optional while a malformed one is
        // refused.
        form.emailInput.setText("");
        form.amountInput.setText("500");
        click(form.paymentTypeGroup.findViewById(R.id.rbReceivable));
        // Due 15 May 2030, with a reminder on 10 May 2030 at 9:30.
        pickDate(form.dueDateView, 2030, 4, 15);
        pickDate(form.remindDateView, 2030, 4, 10);
        pickTime(form.remindTimeView, 9, 30);
        click(form.submitButton);

        // Exactly one row shows that the three refused taps saved nothing.
        List<PaymentRecord> rows = db().getAllPayments();
        assertEquals(1, rows.size());
        PaymentRecord row = rows.get(0);
        assertEquals("Receivable", row.amountType);
        // New rows start Unpaid, and the time is stored without a leading zero on the hour.
        assertEquals("Unpaid", row.paymentType);
        assertEquals("9:30", row.reminderTime);
        // Read raw to check the stored format, since the helper's records would show dd-MM-yyyy.
        Cursor stored = db().getReadableDatabase().rawQuery("SELECT date, reminder_date FROM tblPayment", null);
        stored.moveToFirst();
        assertEquals("2030-05-15", stored.getString(0));
        assertEquals("2030-05-10", stored.getString(1));
        // The alarm is keyed by the new row's id and fires on the reminder date, not the due date.
        assertAlarmAt(row.id, at(2030, 4, 10, 9, 30));
        // Saving pops the form off the back stack.
        assertNull("back on the list", fragment(home, AddPaymentFragment.class));
    }

    @Test
    public void editPageShowsTheRecordAndSavesItPaid() {
        // The id comes from insert and reaches the page as a string argument named ID.
        int id = insert("Rent", "Payable", "2030-05-15", "9:30", "Unpaid");
        HmActvty home = home();
        Fragment page = new UpdatePaymentFragment();
        Bundle args = new Bundle();
        args.putString("ID", String.valueOf(id));
        page.setArguments(args);
        home.showFragmentWithBackStack(page);
        idle();
        UpdatePaymentFragment edit = fragment(home, UpdatePaymentFragment.class);
        assertEquals("Rent", edit.nameInput.getText().toString());
        // The due date shows as dd-MM-yyyy, and both radio groups are checked from the record's
        // type and status.
        assertEquals("15-05-2030", edit.dueDateText.getText().toString());
        assertEquals(R.id.rbPayable, edit.paymentTypeGroup.getCheckedRadioButtonId());
        assertEquals(R.id.rbUnPaid, edit.paidTypeGroup.getCheckedRadioButtonId());
        edit.mobileInput.setText("  ");
        // The field keeps whitespace-only text as typed; nothing trims it on entry.
        assertEquals("blanks alone are kept", "  ", edit.mobileInput.getText().toString());
        edit.mobileInput.setText("9876543210");
        click(edit.smsButton);
        // A Payable record gets the pay wording. 500 is the amount insert stored, and the date is
        // the due date in dd-MM-yyyy.
        assertEquals("Hi Rent,\nI have to pay 500,by 15-05-2030 to you.", smsBody(home));
        click(edit.paidTypeGroup.findViewById(R.id.rbPaid));
        click(edit.updateButton);

        // Marking the record Paid changes only its status; the type stays Payable.
        assertEquals("Paid", db().getPaymentById(id).paymentType);
        assertEquals("Payable", db().getPaymentById(id).amountType);
        // The record's reminder date equals its due date, so the rescheduled alarm lands on 15 May
        // at the stored 9:30.
        assertAlarmAt(id, at(2030, 4, 15, 9, 30));
    }

    @Test
    public void editActivityOpenedWithAnIdSavesThatRecord() {
        // The same edit, made through the standalone activity, which takes the id as an Intent
        // extra.
        int id = insert("Phone", "Receivable", "2030-06-01", "18:05", "Unpaid");
        Intent intent = new Intent(context(), UpdtPymntActvty.class).putExtra("ID", String.valueOf(id));
        UpdtPymntActvty edit = Robolectric.buildActivity(UpdtPymntActvty.class, intent).setup().get();
        assertEquals("Phone", ((EditText) edit.findViewById(R.id.edtName)).getText().toString());
        // 18:05 is shown in twelve-hour form with a leading zero.
        assertEquals("06:05 PM", edit.reminderTimeView.getText().toString());
        edit.amountInput.setText("75");
        click(edit.paymentTypeGroup.findViewById(R.id.rbPayable));
        click(edit.paidTypeGroup.findViewById(R.id.rbPaid));
        // Each tap updates the activity's string fields at once, before any save.
        assertEquals("Payable", edit.paymentType);
        assertEquals("Paid", edit.paidStatus);
        click(edit.smsLayout);
        // After switching to Payable, the SMS uses the pay wording with the newly typed amount 75.
        assertEquals("Hi Phone,\nI have to pay 75,by 01-06-2030 to you.", smsBody(edit));
        click(edit.updateButton);

        assertEquals("75", db().getPaymentById(id).amount);
        assertEquals("Paid", db().getPaymentById(id).paymentType);
        // Month 5 is June; the alarm keeps the record's date and its 18:05 time.
        assertAlarmAt(id, at(2030, 5, 1, 18, 5));
        // The alarm went under the record's id, and nothing was scheduled under id 0.
        assertTrue("nothing under id 0", alarms(0).isEmpty());
    }
}
