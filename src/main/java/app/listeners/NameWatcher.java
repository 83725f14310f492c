/*
 * Restores the name field's caption whenever the user edits that field.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import paymentreminder.billreminder.trackpayment.C0A58CT.UpdtPymntActvty;
import paymentreminder.billreminder.trackpayment.R;

public class NameWatcher implements TextWatcher {
    public final UpdtPymntActvty activity;

    public NameWatcher(final UpdtPymntActvty activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
        // This runs on every change, deletions included, so any other text or colour left on this
        // caption view is replaced by the plain "Name" caption in the txt_edit_title colour as
        // soon as typing resumes.
        activity.nameErrorView.setTextColor(activity.getResources().getColor(R.color.txt_edit_title));
        activity.nameErrorView.setText("Name");
    }

    @Override
    public void afterTextChanged(final Editable editable) {

    }
}
