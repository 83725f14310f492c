/*
 * Restores the fragment's mobile label to its normal colour and "Contact No." text as soon as the
 * contact field changes, clearing any red error message that validation in UpdatePaymentFragment
 * wrote there.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import paymentreminder.billreminder.trackpayment.R;

public final class ContactTextWatcher implements TextWatcher {
    public final UpdatePaymentFragment fragment;

    public ContactTextWatcher(UpdatePaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including programmatic ones, and dereferences getActivity(), so
        // the fragment must still be attached while the field is edited.
        fragment.mobileLabel.setTextColor(fragment.getActivity().getResources().getColor(R.color.txt_edit_title));
        fragment.mobileLabel.setText("Contact No.");

    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
