/*
 * Deletes one payment when its delete option is tapped. The row is removed from the adapter's list
 * and the RecyclerView is notified, the matching tblPayment row is deleted, the payment's reminder
 * alarm is cancelled and the popup balloon is dismissed. Each tap also increments a static counter
 * on HmActvty. On every tenth tap it shows one of two interstitial ads, alternating between them,
 * and falls back to RootApp's course notification when the chosen ad cannot be shown.
 */
package app.payment;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.skydoves.balloon.Balloon;

import app.db.PaymentRecord;
import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;

public final class DeletePaymentClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;
    public final com.skydoves.balloon.Balloon balloon;

    public DeletePaymentClickListener(HistoryAdapter adapter, int position, Balloon balloon) {
        this.adapter = adapter;
        this.position = position;
        this.balloon = balloon;
    }

    @Override
    public void onClick(View view) {
        // The record is read before removal because its id is still needed for the database delete
        // and the alarm cancel.
        PaymentRecord payment = adapter.payments.get(position);
        adapter.payments.remove(position);
        adapter.notifyItemRemoved(position);
        // Rows from the removed position onward are rebound, so the positions their click
        // listeners captured in onBindViewHolder match the shortened list.
        adapter.notifyItemRangeChanged(position, adapter.payments.size());

        SQLiteDatabase db = adapter.dbHelper.repository.getWritableDatabase();
        db.delete("tblPayment", "id=" + payment.id, null);
        db.close();

        // Cancel the Reminder
        adapter.alarmReceiver.cancelAlarm(adapter.context, payment.id);
        balloon.dismiss();

        HmActvty activity = (HmActvty) adapter.context;
        HmActvty.adClickCount++;
        // For example, taps one to nine only count up; the tenth resets the counter to 0 and picks
        // a network.
        if (HmActvty.adClickCount == 10) {
            HmActvty.adClickCount = 0;

            // Alternate between the two ad networks
            if (HmActvty.showAdMobNext) {
                HmActvty.showAdMobNext = false;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                    return;
                }
            } else {
                HmActvty.showAdMobNext = true;
                if (activity.maxInterstitialAd != null && activity.maxInterstitialAd.isReady()) {
                    activity.maxInterstitialAd.showAd();
                    return;
                }
            }

            // Reached when the chosen ad is null or not ready. showAdMobNext has already flipped,
            // so the next tenth tap tries the other network.
            RootApp.getInstance().showRandomCourseNotification(activity);
        }
    }
}
