/*
 * Handles the confirm button of a due date picker dialog. The chosen day, month and year are
 * joined into a day-month-year string and passed through RootApp.reformatDate into the due date
 * view. The caption below is then reset and the dialog is closed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import paymentreminder.billreminder.trackpayment.C0A58CT.UpdtPymntActvty;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

public class DueDateClickListener implements View.OnClickListener {

    public final UpdtPymntActvty activity;
    public final DatePicker datePicker;
    public final Dialog dialog;

    public DueDateClickListener(final UpdtPymntActvty activity, final DatePicker datePicker, final Dialog dialog) {
        this.activity = activity;
        this.datePicker = datePicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        final String date = String.valueOf(datePicker.getDayOfMonth());
        // DatePicker months start at zero, so one is added. No value is zero-padded, so day 7 with
        // month index 0 gives the prefix 7-1-.
        String month = String.valueOf((datePicker.getMonth() + 1));
        final String year = String.valueOf(datePicker.getYear());

        // If reformatDate throws, none of the three views change, but the dialog is still
        // dismissed below.
        try {
            final String currentDateString = date + "-" + month + "-" + year;
            activity.dueDateView.setText(RootApp.reformatDate(currentDateString));
            activity.dueDateErrorView.setText("Set Due date");
            activity.dueDateErrorView.setTextColor(activity.getResources().getColor(R.color.txt_edit_title));

        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.dismiss();
    }
}
