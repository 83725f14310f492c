/*
 * Reads the day, month and year from a DatePicker dialog and passes them through
 * RootApp.reformatDate into the form's due-date text. It then restores the due-date label's title
 * and colour and closes the dialog. An exception from formatting is printed, and the dialog still
 * closes.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

public final class SetDueDateClickListener implements View.OnClickListener {
    public final UpdatePaymentFragment form;
    public final DatePicker datePicker;
    public final Dialog dialog;

    public SetDueDateClickListener(UpdatePaymentFragment form, DatePicker datePicker, Dialog dialog) {
        this.form = form;
        this.datePicker = datePicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String day = String.valueOf(datePicker.getDayOfMonth());
        // DatePicker months run from 0 to 11, so 1 is added. Day 5 of month index 2 gives "5-3-"
        // plus the year, with no zero padding.
        String month = String.valueOf(datePicker.getMonth() + 1);
        String year = String.valueOf(datePicker.getYear());

        try {
            String date = day + "-" + month + "-" + year;

            form.dueDateText.setText(RootApp.reformatDate(date));
            form.dueDateLabel.setText("Set Due date");
            form.dueDateLabel.setTextColor(form.getActivity().getResources().getColor(R.color.txt_edit_title));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
