/*
 * Works only through AllTransactionsFragment's static state. The list is replaced before
 * refreshList runs, so the redraw shows every payment, and the popup is closed in between.
 */
package app.payment;

import android.view.View;

/**
 * The filter popup's first card: reloads every payment, then calls refreshList.
 */
public class HelpCard1ClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AllTransactionsFragment.transactions = AllTransactionsFragment.rootApp.repository.getAllPayments();
        AllTransactionsFragment.balloon.dismiss();
        AllTransactionsFragment.refreshList();
    }
}
