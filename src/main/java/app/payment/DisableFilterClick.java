/*
 * Calls AllTransactionsFragment.showMonthYearPicker with false, then dismisses its static balloon
 * and refreshes the list.
 */
package app.payment;

import android.view.View;

public class DisableFilterClick implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        AllTransactionsFragment.showMonthYearPicker(false);
        AllTransactionsFragment.balloon.dismiss();
        AllTransactionsFragment.refreshList();
    }
}
