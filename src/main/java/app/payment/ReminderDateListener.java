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
        DatePicker dp = datePicker;
        String day = String.valueOf(dp.getDayOfMonth());
        String month = String.valueOf(dp.getMonth() + 1);
        String year = String.valueOf(dp.getYear());

        AddPaymentFragment o = owner;
        // The numeric day, 1-based month and year are stored before formatting. They are kept even
        // when reformatDate throws and the text field stays unchanged.
        o.dueDay = dp.getDayOfMonth();
        o.month = dp.getMonth() + 1;
        o.year = dp.getYear();
        try {
            // Built unpadded as day-month-year, the same shape DueDateListener passes to
            // reformatDate.
            String date = day + "-" + month + "-" + year;
            date = RootApp.reformatDate(date);
            o.remindDateView.setText(date);
            o.remindDateError.setText("Set Reminder date");
            o.remindDateError.setTextColor(o.getActivity().getResources().getColor(R.color.txt_edit_title));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
        RootApp.hideKeyboard(o.getActivity(), o.remindMeIcon);
    }
}
