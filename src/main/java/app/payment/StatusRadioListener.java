/*
 * Maps the checked paid/unpaid radio button in UpdatePaymentFragment to a status string.
 */
package app.payment;

import android.view.View;
import android.widget.RadioGroup;

public final class StatusRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final UpdatePaymentFragment owner;
    public final View view;

    public StatusRadioListener(UpdatePaymentFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The status follows the button's position inside paidTypeGroup, not its id, so reordering
        // the buttons changes which one means Paid.
        owner.paymentTypeIndex = owner.paidTypeGroup.indexOfChild(view.findViewById(checkedId));
        switch (owner.paymentTypeIndex) {
            case 0:
                owner.paidStatus = "Unpaid";
                break;
            case 1:
                owner.paidStatus = "Paid";
                break;
            // Any other index, such as -1 when the id is not a child of the group, leaves
            // paidStatus as it was, while paymentTypeIndex still takes the new value.
            default:
                return;
        }
    }
}
