/*
 * Resets the amount label of an UpdatePaymentFragment to its normal title colour and the text
 * "Amount" on every change to the watched text. The before and after callbacks do nothing.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import paymentreminder.billreminder.trackpayment.R;

public final class AmountTextWatcher2 implements TextWatcher {
    public final UpdatePaymentFragment owner;

    public AmountTextWatcher2(UpdatePaymentFragment owner) {
        super();
        this.owner = owner;
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        owner.amountLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.txt_edit_title));
        owner.amountLabel.setText("Amount");
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
    }
}
