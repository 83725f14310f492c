/*
 * Handles taps on the mini buttons of the holder screen's floating options menu. One opens the
 * add-payment form as a back-stack fragment, and the other opens the system picker for contact
 * phone numbers. After either action the menu is closed if it is still open. Any other item id is
 * ignored.
 */
package app.payment;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.MenuItem;

import com.github.ag.floatingactionmenu.OptionsFabLayout;

import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.R;

public final class FabMenuItemListener implements OptionsFabLayout.OnMiniFabSelectedListener {
    public final FabMenuScreen holder;

    public final void onMiniFabSelected(MenuItem menuItem) {
        switch ( menuItem.getItemId() ) {
            case R.id.fab_add: {
                ((HmActvty) holder.getActivity()).showFragmentWithBackStack(new AddPaymentFragment());
                if (holder.fabLayout.isOptionsMenuOpened())
                    holder.fabLayout.closeOptionsMenu();
                break;
            }
            case R.id.fab_link: {
                HmActvty hmActvty = (HmActvty) holder.getActivity();
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                // The pick result comes back to this activity, not to the fragment, tagged with
                // request code 1.
                hmActvty.startActivityForResult(intent, 1);
                if (holder.fabLayout.isOptionsMenuOpened())
                    holder.fabLayout.closeOptionsMenu();
                break;
            }
        }
    }

    public FabMenuItemListener(FabMenuScreen holder) {
        this.holder = holder;
    }
}
