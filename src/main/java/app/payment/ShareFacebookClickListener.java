/*
 * Closes the share bottom sheet, then passes the fragment and the Facebook package name to
 * SettingsFragment.shareApp to share toward that app.
 */
package app.payment;

import android.view.View;

public final class ShareFacebookClickListener implements View.OnClickListener {
    public final SettingsFragment shareSheet;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public ShareFacebookClickListener(SettingsFragment shareSheet, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.shareSheet = shareSheet;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        dialog.dismiss();
        SettingsFragment.shareApp(shareSheet, "com.facebook.katana");
    }
}
