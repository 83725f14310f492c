/*
 * Handles the OK button of the reminder-time picker: it saves the hour and minute on
 * AddPaymentFragment and shows the time in 12-hour form.
 */
package app.payment;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TimePicker;

import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

public final class ReminderTimeListener implements View.OnClickListener {
    public final AddPaymentFragment owner;
    public final TimePicker timePicker;
    public final Dialog dialog;

    public ReminderTimeListener(AddPaymentFragment owner, TimePicker timePicker, Dialog dialog) {
        this.owner = owner;
        this.timePicker = timePicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // getCurrentHour gives the 24-hour value from 0 to 23, and the hour is not padded.
        String hour = String.valueOf(timePicker.getCurrentHour());
        owner.hourOfDay = timePicker.getCurrentHour();
        owner.minuteOfHour = timePicker.getCurrentMinute();
        // Only minutes get a leading zero, so 9:05 gives "9:05" and 14:30 gives "14:30".
        String minute = timePicker.getCurrentMinute() < 10 ? ("0" + timePicker.getCurrentMinute()) : String.valueOf(timePicker.getCurrentMinute());

        String time = hour + ":" + minute;
        // reminderTime keeps the 24-hour string, and only the label shows the 12-hour form
        // produced by formatTime12h.
        owner.reminderTime = time;
        try {
            String formattedTime = RootApp.formatTime12h(owner.reminderTime);
            Log.e("formattedTime", formattedTime);
            owner.remindTimeView.setText(formattedTime);
            owner.remindTimeError.setText("Set Reminder time");
            owner.remindTimeError.setTextColor(owner.getActivity().getResources().getColor(R.color.txt_edit_title));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
        RootApp.hideKeyboard(owner.getActivity(), owner.remindTimeIcon);
    }
}
