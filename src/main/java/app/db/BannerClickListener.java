/*
 * Opens a course's link with whatever app handles ACTION_VIEW when a banner is tapped. The course
 * is looked up by index in the shared RootApp.courses list at click time, not when the listener is
 * built.
 */
package app.db;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;

/**
 * Opens the link of the in-house banner's course, by its index in RootApp.courses.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int index;

    public BannerClickListener(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The index must still be valid in RootApp.courses when the tap happens, or get fails
        // before any activity starts.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RootApp.courses.get(index).link)));
    }
}
