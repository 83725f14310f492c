/*
 * Builds a Balloon popup from the popup_view layout and shows it below the tapped view, using the
 * activity held in AllTransactionsFragment's static field. The built balloon is stored in
 * AllTransactionsFragment.balloon before its five cards get their listeners, so those listeners
 * can reach the same popup through that static field. Each tap builds a new balloon and replaces
 * the stored one.
 */
package app.payment;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonSizeSpec;

import paymentreminder.billreminder.trackpayment.R;

public final class HelpPopupClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Balloon.Builder builder =
                new Balloon.Builder(AllTransactionsFragment.activity);
        builder.setLayout(R.layout.popup_view);
        builder.setArrowSize(10);
        builder.setWidth(BalloonSizeSpec.WRAP);
        // Arrow position is a fraction of the popup edge, so 0.5 centres it.
        builder.setArrowPosition(0.5f);
        builder.setWidthRatio(0.55f);
        builder.setCornerRadius(4.0f);
        builder.setBackgroundColor(ContextCompat.getColor(AllTransactionsFragment.activity, R.color.white_80));
        AllTransactionsFragment.balloon = builder.build();
        // The five cards must exist in popup_view under these ids, since each result is
        // dereferenced without a check.
        CardView card1 = AllTransactionsFragment.balloon.getContentView()
                .findViewById(R.id.card_1);
        CardView card2 = AllTransactionsFragment.balloon.getContentView()
                .findViewById(R.id.card_2);
        CardView card3 = AllTransactionsFragment.balloon.getContentView()
                .findViewById(R.id.card_3);
        CardView card4 = AllTransactionsFragment.balloon.getContentView()
                .findViewById(R.id.card_4);
        CardView card5 = AllTransactionsFragment.balloon.getContentView()
                .findViewById(R.id.card_5);
        card1.setOnClickListener(new HelpCard1ClickListener());
        card2.setOnClickListener(new RefreshClick());
        card3.setOnClickListener(new ApplyRangeClick());
        card4.setOnClickListener(new EnableFilterClick());
        card5.setOnClickListener(new DisableFilterClick());
        // The popup is anchored under whichever view was tapped; in HistoryFragment that is the
        // filter icon.
        AllTransactionsFragment.balloon.showAlignBottom(
                view);
    }
}
