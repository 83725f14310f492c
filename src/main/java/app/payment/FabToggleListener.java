/*
 * Each tap checks the options panel's current visibility and flips it. Opening turns the icon to
 * 45 degrees and plays the show animation; closing turns it back to 0 and plays the hide
 * animation.
 */
package app.payment;

import android.view.View;

public final class FabToggleListener implements View.OnClickListener {
    public final FabMenuScreen holder;

    @Override
    public final void onClick(View view) {
        if (holder.optionsLayout.getVisibility() == View.VISIBLE) {
            holder.fabIcon.animate().rotation(0.0F).start();
            holder.optionsLayout.setVisibility(View.GONE);
            holder.optionsLayout.startAnimation(holder.hideAnimation);
        }
        else {
            holder.fabIcon.animate().rotation(45.0F).start();
            holder.optionsLayout.setVisibility(View.VISIBLE);
            holder.optionsLayout.startAnimation(holder.showAnimation);
        }
    }

    public FabToggleListener(FabMenuScreen holder) {
        this.holder = holder;
    }
}
