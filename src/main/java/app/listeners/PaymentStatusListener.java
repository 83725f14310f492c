/*
 * Updates the activity's payment status whenever the radio selection changes. It stores both the
 * index of the checked button within paidTypeGroup and the matching status text.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import paymentreminder.billreminder.trackpayment.C0A58CT.UpdtPymntActvty;

public class PaymentStatusListener implements RadioGroup.OnCheckedChangeListener {
    public final UpdtPymntActvty activity;
    public final View label;

    public PaymentStatusListener(final UpdtPymntActvty activity, final TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        // The checked button is found in the group and its position there is used: 0 means
        // Unpaid, 1 means Paid.
        activity.paymentTypeId = activity.paidTypeGroup.indexOfChild(radioGroup.findViewById(checkedId));
        // Any index other than 0 or 1 leaves paidStatus at its previous value, while paymentTypeId
        // still records that number. For example, indexOfChild returns -1 when the checked view is
        // not found among paidTypeGroup's children.
        switch (activity.paymentTypeId) {
            case 0:
                activity.paidStatus = "Unpaid";
                break;
            case 1:
                activity.paidStatus = "Paid";
                break;
        }
    }
}
