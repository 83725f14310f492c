/*
 * Loads into AllTransactionsFragment's static transactions the payments between the first and last
 * entries that getWeekDates returns, then dismisses the shared balloon and refreshes the list.
 * With a single entry, both bounds are that same date.
 */
package app.payment;

import android.view.View;

import java.util.ArrayList;

public class ApplyRangeClick implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ArrayList<String> weekDates = AllTransactionsFragment.getWeekDates(AllTransactionsFragment.dateFormat);
        AllTransactionsFragment.transactions =
                AllTransactionsFragment.rootApp.repository.getPaymentsBetweenDates(weekDates.get(0), weekDates.get(weekDates.size() - 1));
        AllTransactionsFragment.balloon.dismiss();
        AllTransactionsFragment.refreshList();
    }
}
