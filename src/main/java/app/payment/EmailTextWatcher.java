/*
 * Resets the email label to its default Email caption and txt_edit_title color on every text
 * change, clearing any red error left by AddPaymentFragment's submit validation. Only
 * onTextChanged does any work; the other callbacks are empty.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import paymentreminder.billreminder.trackpayment.R;

public class EmailTextWatcher implements TextWatcher {

    public final AddPaymentFragment fragment;

    public EmailTextWatcher(AddPaymentFragment addPaymentFragment) {
        this.fragment = addPaymentFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.emailLabel.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.txt_edit_title));
        this.fragment.emailLabel.setText("Email");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
