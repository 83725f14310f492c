/*
 * Confirms a reminder date chosen in a dialog. The numeric day, month and year are stored on the
 * activity, and a day-month-year string is passed through RootApp.reformatDate into the reminder
 * date view. The caption is then reset and the dialog closes.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import paymentreminder.billreminder.trackpayment.C0A58CT.UpdtPymntActvty;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

public class ReminderDateClickListener implements View.OnClickListener {
    public final UpdtPymntActvty activity;
    public final DatePicker datePicker;
    public final Dialog dialog;

    public ReminderDateClickListener(final UpdtPymntActvty activity, final DatePicker datePicker, final Dialog dialog) {
        this.activity = activity;
        this.datePicker = datePicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final String date = String.valueOf(datePicker.getDayOfMonth());
        // DatePicker months start at zero, so one is added here and again when the month is
        // stored. The text is not padded, so day 3 with month index 0 begins 3-1-.
        String month = String.valueOf((datePicker.getMonth() + 1));
        final String year = String.valueOf(datePicker.getYear());


        // These fields are set before the try block. They keep the picked values even when
        // reformatting throws and the view is left unchanged.
        activity.reminderDay = datePicker.getDayOfMonth();
        activity.reminderMonth = (datePicker.getMonth() + 1);
        activity.reminderYear = datePicker.getYear();
        try {
            final String currentDateString = date + "-" + month + "-" + year;
            activity.reminderDateView.setText(RootApp.reformatDate(currentDateString));
            activity.reminderDateErrorView.setText("Set Reminder date");
            activity.reminderDateErrorView.setTextColor(activity.getResources().getColor(R.color.txt_edit_title));


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Dismissal comes after the try block, so the dialog closes whether or not formatting
        // succeeded.
        dialog.dismiss();
    }
}
