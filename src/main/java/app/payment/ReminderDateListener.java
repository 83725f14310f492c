/*
 * Handles the OK button of the reminder-date picker: it stores the picked day, month and year on
 * AddPaymentFragment and shows the formatted date in the form.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

public final class ReminderDateListener implements View.OnClickListener {
    public final AddPaymentFragment owner;
    public final DatePicker datePicker;
    public final Dialog dialog;

    public ReminderDateListener(AddPaymentFragment owner, DatePicker datePicker, Dialog dialog) {
        this.owner = owner;
        this.datePicker = datePicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String day = String.valueOf(datePicker.getDayOfMonth());
        String month = String.valueOf(datePicker.getMonth() + 1);
        String year = String.valueOf(datePicker.getYear());

        // The numeric fields are set before the try block, so they hold the new date even if
        // formatting fails and the label keeps its old text.
        owner.reminderDay = datePicker.getDayOfMonth();
        owner.reminderMonth = datePicker.getMonth() + 1;
        owner.reminderYear = datePicker.getYear();
        try {
            // Day and month are unpadded, so the 7th of January gives "7-1-" plus the year before
            // reformatDate runs.
            String date = day + "-" + month + "-" + year;
            date = RootApp.reformatDate(date);
            owner.remindDateView.setText(date);
            owner.remindDateError.setText("Set Reminder date");
            owner.remindDateError.setTextColor(owner.getActivity().getResources().getColor(R.color.txt_edit_title));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is dismissed whether or not formatting succeeded.
        dialog.dismiss();
        RootApp.hideKeyboard(owner.getActivity(), owner.remindMeIcon);
    }
}
