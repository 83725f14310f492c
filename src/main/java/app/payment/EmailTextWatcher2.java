/*
 * Restores the fragment's email label to its normal colour and "Email" text as soon as the email
 * field changes, clearing any red error message that the update validation in
 * UpdatePaymentFragment wrote there.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import paymentreminder.billreminder.trackpayment.R;

public final class EmailTextWatcher2 implements TextWatcher {
    public final UpdatePaymentFragment fragment;

    public EmailTextWatcher2(UpdatePaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including programmatic ones, and dereferences getActivity(), so
        // the fragment must still be attached while the field is edited.
        fragment.emailLabel.setTextColor(fragment.getActivity().getResources().getColor(R.color.txt_edit_title));
        fragment.emailLabel.setText("Email");
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
