/*
 * Calls AllTransactionsFragment.showMonthYearPicker with true, then dismisses its static balloon
 * and refreshes the list.
 */
package app.payment;

import android.view.View;

public class EnableFilterClick implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        AllTransactionsFragment.showMonthYearPicker(true);
        AllTransactionsFragment.balloon.dismiss();
        AllTransactionsFragment.refreshList();
    }
}
