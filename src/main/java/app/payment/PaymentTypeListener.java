/*
 * Keeps AddPaymentFragment.paymentType in step with the type radio group by storing the checked
 * button's position in the group, not its view id.
 */
package app.payment;

import android.view.View;
import android.widget.RadioGroup;

public final class PaymentTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final AddPaymentFragment form;
    public final View container;

    public PaymentTypeListener(AddPaymentFragment form, View container) {
        this.form = form;
        this.container = container;
    }

    /**
     * container must hold the checked button; otherwise findViewById yields null and indexOfChild
     * stores -1.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's index in paymentTypeGroup: 0 stores "Payable", 1 "Receivable".
        form.paymentType = form.paymentTypeGroup.indexOfChild(container.findViewById(checkedId));
    }
}
