/*
 * Builds a white Balloon popup from popup_delete_view and shows it under the clicked view. The
 * popup offers two cards: the first only dismisses it, and the second gets a
 * DeletePaymentClickListener holding the adapter, the row position and this balloon.
 */
package app.payment;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.skydoves.balloon.Balloon;

import androidx.core.content.ContextCompat;
import paymentreminder.billreminder.trackpayment.R;

public final class PaymentOptionsClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public PaymentOptionsClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View clickView) {
        Context context = adapter.context;
        Balloon.Builder builder=new Balloon.Builder(context);
        builder.setLayout(R.layout.popup_delete_view);
        builder.setArrowSize(0);
        builder.setWidth(250);
        builder.setArrowPosition(0.5f);
        builder.setWidthRatio(0.85f);
        builder.setCornerRadius(4f);
        builder.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // A fresh balloon is built on every click; no earlier popup is kept or reused.
        final Balloon balloon = builder.build();

        // The casts need popup_delete_view to hold CardViews with ids card_1 and card_2; if an id
        // is absent, findViewById returns null and setOnClickListener below throws.
        CardView card1=(CardView)balloon.getContentView().findViewById(R.id.card_1);
        CardView card2=(CardView)balloon.getContentView().findViewById(R.id.card_2);

        card1.setOnClickListener(new BalloonDismissClickListener(balloon));
        card2.setOnClickListener(new DeletePaymentClickListener(adapter, position, balloon));


        // Anchors the popup below the clicked view rather than below the whole row.
        balloon.showAlignBottom(clickView);

    }
}
