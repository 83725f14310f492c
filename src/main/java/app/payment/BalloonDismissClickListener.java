/*
 * Closes the given Balloon popup when the view it is attached to is clicked;
 * PaymentOptionsClickListener attaches it to the popup's first card.
 */
package app.payment;

import android.view.View;

import com.skydoves.balloon.Balloon;

public final class BalloonDismissClickListener implements View.OnClickListener {
    public final Balloon balloon;

    public BalloonDismissClickListener(Balloon balloon) {
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View v) {
        balloon.dismiss();


    }
}
