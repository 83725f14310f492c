/*
 * Forwards a click on a history row to the adapter's item listener, passing the payment at the
 * position fixed when this listener was built, and does nothing when no item listener is set.
 */
package app.payment;

import android.view.View;

public final class PaymentItemClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final int position;

    public PaymentItemClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener!= null) {
            adapter.listener.onItemClick(adapter.payments.get(position));

        }
    }
}
