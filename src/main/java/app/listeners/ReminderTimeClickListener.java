/*
 * Confirms a reminder time chosen in a dialog. The hour and minute are stored on the activity and
 * combined into an hour:minute string kept in reminderTime. That string is passed through
 * RootApp.formatTime12h into the reminder time view, the caption is reset and the dialog closes.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TimePicker;

import paymentreminder.billreminder.trackpayment.C0A58CT.UpdtPymntActvty;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

public class ReminderTimeClickListener implements View.OnClickListener {
    public final UpdtPymntActvty activity;
    public final TimePicker timePicker;
    public final Dialog dialog;

    public ReminderTimeClickListener(final UpdtPymntActvty activity, final TimePicker timePicker, final Dialog dialog) {
        this.activity = activity;
        this.timePicker = timePicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // TimePicker reports hours from 0 to 23, and they are not padded.
        final String hours = String.valueOf(timePicker.getCurrentHour());
        activity.reminderHour = (timePicker.getCurrentHour());
        activity.reminderMinute = (timePicker.getCurrentMinute());
        // Only the minutes are padded to two digits. Hour 9 and minute 5 become 9:05, and hour 14
        // and minute 30 become 14:30.
        final String minutes = timePicker.getCurrentMinute() < 10 ? "0" + timePicker.getCurrentMinute() : String.valueOf((timePicker.getCurrentMinute()));
        activity.reminderTime = (hours + ":" + minutes);

        // reminderHour, reminderMinute and reminderTime are already set at this point. A
        // formatting exception therefore leaves them updated while both views keep their old text,
        // and the dialog still closes.
        try {
            String formattedTime = RootApp.formatTime12h(activity.reminderTime);
            Log.e("formattedTime", formattedTime);
            activity.reminderTimeView.setText(formattedTime);
            activity.reminderTimeErrorView.setText("Set Reminder time");
            activity.reminderTimeErrorView.setTextColor(activity.getResources().getColor(R.color.txt_edit_title));
        } catch (Exception e) {
            e.printStackTrace();
        }


        dialog.dismiss();
    }
}
