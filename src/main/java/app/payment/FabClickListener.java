package app.payment;

import android.view.View;

/**
 * Opens or closes the holder's floating menu; fabLayout must be set before any click.
 */
public final class FabClickListener implements View.OnClickListener {
    public final FabMenuScreen holder;

    @Override
    public final void onClick(View view) {
        // Closes the options menu when it is open, otherwise shows it
        if (holder.fabLayout.isOptionsMenuOpened())
            holder.fabLayout.closeOptionsMenu();
        else
            holder.fabLayout.openOptionsMenu();
    }

    public FabClickListener(FabMenuScreen holder) {
        this.holder = holder;
    }
}
