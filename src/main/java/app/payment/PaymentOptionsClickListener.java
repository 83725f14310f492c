package app.payment;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.skydoves.balloon.Balloon;

import b0.ContextColors;
import paymentreminder.billreminder.trackpayment.R;

/**
 * Builds a new popup from popup_delete_view on every tap, for the tapped view, wiring its two
 * cards to actions for the payment at this position.
 */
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

        builder.I = R.layout.popup_delete_view;

        builder.e(0);
        builder.r=4;
        builder.p=1;
        builder.q(250);


        builder.l();
        builder.j();
        builder.o = 0.5f;
        builder.b = 0.85f;
        builder.i(4f);
        builder.o = (0.5f);
        builder.t = (ContextColors.getColor(context, R.color.white));
        builder.h();
        final Balloon balloon = builder.a();

        CardView card1=(CardView)balloon.l().findViewById(R.id.card_1);
        CardView card2=(CardView)balloon.l().findViewById(R.id.card_2);

        // card_1 gets only the popup; card_2 also gets the adapter and the row position captured
        // at construction.
        card1.setOnClickListener(new BalloonDismissClickListener(balloon));
        card2.setOnClickListener(new DeletePaymentClickListener(adapter, position, balloon));


        balloon.r(clickView);

    }
}
