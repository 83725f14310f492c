/*
 * Maps the checked radio button in UpdatePaymentFragment's payment-type group onto form state. The
 * button's child index goes into payableFlag; index 0 sets paymentType to Payable and index 1 to
 * Receivable.
 */
package app.payment;

import android.view.View;
import android.widget.RadioGroup;

public final class PaymentTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final UpdatePaymentFragment form;
    public final View container;

    public PaymentTypeCheckedListener(UpdatePaymentFragment form, View container) {
        this.form = form;
        this.container = container;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View checkedButton = container.findViewById(checkedId);
        // indexOfChild returns -1 when the button is not a direct child of the group. Any index
        // other than 0 or 1 leaves paymentType unchanged.
        form.payableFlag = form.paymentTypeGroup.indexOfChild(checkedButton);
        switch (form.payableFlag) {
            case 0:
                form.paymentType = "Payable";
                break;
            case 1:
                form.paymentType = "Receivable";
                break;
        }
    }
}
