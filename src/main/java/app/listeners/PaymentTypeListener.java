/*
 * Records the payable or receivable choice on the activity when the radio selection changes, as
 * both the checked button's index in paymentTypeGroup and its text.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import paymentreminder.billreminder.trackpayment.C0A58CT.UpdtPymntActvty;

public class PaymentTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final UpdtPymntActvty activity;
    public final View label;

    public PaymentTypeListener(final UpdtPymntActvty activity, final TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        activity.paidState = activity.paymentTypeGroup.indexOfChild(radioGroup.findViewById(checkedId));
        // Index 0 gives Payable and 1 gives Receivable. Any other index, such as -1 when no child
        // matches, keeps the previous paymentType while paidState still takes the number.
        switch (activity.paidState) {
            case 0:
                activity.paymentType = "Payable";
                break;
            case 1:
                activity.paymentType = "Receivable";
                break;
        }
    }
}
