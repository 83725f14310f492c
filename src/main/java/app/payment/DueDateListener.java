/*
 * Handles the OK button of the due-date picker dialog in AddPaymentFragment: it writes the picked
 * date into the form and closes the dialog.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

public final class DueDateListener implements View.OnClickListener {
    public final AddPaymentFragment owner;
    public final DatePicker datePicker;
    public final Dialog dialog;

    public DueDateListener(AddPaymentFragment owner, DatePicker datePicker, Dialog dialog) {
        this.owner = owner;
        this.datePicker = datePicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String day = String.valueOf(datePicker.getDayOfMonth());
        // DatePicker months are zero-based, so a stored value of 2 becomes "3".
        String month = String.valueOf(datePicker.getMonth() + 1);
        String year = String.valueOf(datePicker.getYear());
        try {
            // Builds an unpadded day-month-year string, such as "5-3-" followed by the year for
            // day 5 of month 3, then lets reformatDate produce the form shown on screen.
            String date = day + "-" + month + "-" + year;
            date = RootApp.reformatDate(date);
            owner.dueDateView.setText(date);
            owner.dueDateError.setText("Set Due date");
            owner.dueDateError.setTextColor(owner.getActivity().getResources().getColor(R.color.txt_edit_title));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
        RootApp.hideKeyboard(owner.getActivity(), owner.calendarIcon);
    }
}
