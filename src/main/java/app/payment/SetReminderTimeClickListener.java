/*
 * Reads the hour and minute from a TimePicker dialog and stores them on the form as numbers and as
 * a 24-hour H:mm string in reminderTime. It then shows RootApp.formatTime12h of that string in the
 * reminder-time text and resets that label's title and colour. All of these fields are set before
 * the try block, so they keep the picked time even if formatting throws. The dialog is dismissed
 * either way.
 */
package app.payment;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TimePicker;

import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

public final class SetReminderTimeClickListener implements View.OnClickListener {
    public final UpdatePaymentFragment form;
    public final TimePicker timePicker;
    public final Dialog dialog;

    public SetReminderTimeClickListener(UpdatePaymentFragment form, TimePicker timePicker, Dialog dialog) {
        this.form = form;
        this.timePicker = timePicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // getCurrentHour reports 0 to 23, so the string is in 24-hour form regardless of how the
        // picker displays it.
        String hour = String.valueOf(timePicker.getCurrentHour());
        form.reminderHour = timePicker.getCurrentHour();
        form.reminderMinute = timePicker.getCurrentMinute();
        StringBuilder time = new StringBuilder().append(hour).append(":");
        // Only minutes are zero-padded: 9 and 5 give "9:05", and 14 and 30 give "14:30".
        String minute = timePicker.getCurrentMinute() < 10 ? "0" + timePicker.getCurrentMinute() : String.valueOf(timePicker.getCurrentMinute());
        form.reminderTime = time.append(minute).toString();

        try {
            String _24HourTime = form.reminderTime;
            String _12HourTime = RootApp.formatTime12h(_24HourTime);

            Log.e("formattedTime", _12HourTime);

            form.reminderTimeText.setText(_12HourTime);
            form.reminderTimeLabel.setText("Set Reminder time");
            form.reminderTimeLabel.setTextColor(form.getActivity().getResources().getColor(R.color.txt_edit_title));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
