/*
 * Reloads AllTransactionsFragment's static transactions from getPaymentsByDate for currentDate
 * with the flag true, then dismisses the balloon and refreshes the list.
 */
package app.payment;

import android.view.View;

public class RefreshClick implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        AllTransactionsFragment.transactions = AllTransactionsFragment.rootApp.repository
                .getPaymentsByDate(AllTransactionsFragment.currentDate, true);
        AllTransactionsFragment.balloon.dismiss();
        AllTransactionsFragment.refreshList();
    }
}
