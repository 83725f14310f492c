/*
 * Resets the mobile label to Contact No. in txt_edit_title color on every text change, clearing
 * the red error from submit validation. It also fires when the leading-character strip in
 * AddPaymentFragment rewrites the field.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import paymentreminder.billreminder.trackpayment.R;

public class MobileTextWatcher implements TextWatcher {

    public final AddPaymentFragment fragment;

    public MobileTextWatcher(AddPaymentFragment addPaymentFragment) {
        this.fragment = addPaymentFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.mobileLabel.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.txt_edit_title));
        this.fragment.mobileLabel.setText("Contact No.");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
