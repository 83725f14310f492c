/*
 * Reads the date from a DatePicker dialog and saves the day, month and year as numbers on the
 * form. It also shows them through RootApp.reformatDate in the reminder-date text, restores that
 * label's title and colour, and closes the dialog. The numbers are stored before the try block, so
 * they hold the picked date even if formatting throws.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

public final class SetReminderDateClickListener implements View.OnClickListener {
    public final UpdatePaymentFragment form;
    public final DatePicker datePicker;
    public final Dialog dialog;

    public SetReminderDateClickListener(UpdatePaymentFragment form, DatePicker datePicker, Dialog dialog) {
        this.form = form;
        this.datePicker = datePicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final String day = String.valueOf(datePicker.getDayOfMonth());
        final String month = String.valueOf(datePicker.getMonth() + 1);
        final String year = String.valueOf(datePicker.getYear());
        form.reminderDay = datePicker.getDayOfMonth();
        // Stored 1-based to match the text, so picker month index 11 is saved as 12.
        form.reminderMonth = datePicker.getMonth() + 1;
        form.reminderYear = datePicker.getYear();

        try {
            // Built as day-month-year without padding, so day 7 of month 9 gives "7-9-" plus the
            // year.
            String date = day + "-" + month + "-" + year;

            form.reminderDateText.setText(RootApp.reformatDate(date));
            form.reminderDateLabel.setText("Set Reminder date");
            form.reminderDateLabel.setTextColor(form.getActivity().getResources().getColor(R.color.txt_edit_title));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
