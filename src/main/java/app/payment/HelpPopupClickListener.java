package app.payment;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.skydoves.balloon.Balloon;

import paymentreminder.billreminder.trackpayment.R;

/**
 * Each click builds a new balloon and stores it in AllTransactionsFragment.balloon, replacing any
 * earlier one.
 */
public final class HelpPopupClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Balloon.a_2 builder =
                new Balloon.a_2(AllTransactionsFragment.activity);
        builder.I = R.layout.popup_view;
        builder.e(10);
        builder.r = 4;
        builder.p = 2;
        builder.q(Integer.MIN_VALUE);
        builder.j();
        builder.o = 0.5f;
        builder.b = 0.55f;
        builder.i(4.0f);
        builder.o = 0.5f;
        builder.t = b0.a_2.b(AllTransactionsFragment.activity, R.color.white_80);
        builder.h();
        AllTransactionsFragment.balloon = builder.a();
        // All five cards must exist in popup_view. A missing id gives null, and setting its
        // listener would throw.
        CardView card1 = AllTransactionsFragment.balloon.l()
                .findViewById(R.id.card_1);
        CardView card2 = AllTransactionsFragment.balloon.l()
                .findViewById(R.id.card_2);
        CardView card3 = AllTransactionsFragment.balloon.l()
                .findViewById(R.id.card_3);
        CardView card4 = AllTransactionsFragment.balloon.l()
                .findViewById(R.id.card_4);
        CardView card5 = AllTransactionsFragment.balloon.l()
                .findViewById(R.id.card_5);
        card1.setOnClickListener(new HelpCard1ClickListener());
        card2.setOnClickListener(new RefreshClick());
        card3.setOnClickListener(new ApplyRangeClick());
        card4.setOnClickListener(new EnableFilterClick());
        card5.setOnClickListener(new DisableFilterClick());
        // The popup is anchored to the view that was tapped.
        AllTransactionsFragment.balloon.r(
                view);
    }
}
