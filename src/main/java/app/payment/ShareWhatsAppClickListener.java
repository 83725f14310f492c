/*
 * Closes the share bottom sheet, then passes the fragment and the WhatsApp package name to
 * SettingsFragment.shareApp to share toward that app.
 */
package app.payment;

import android.view.View;

public final class ShareWhatsAppClickListener implements View.OnClickListener {
    public final SettingsFragment shareSheet;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public ShareWhatsAppClickListener(SettingsFragment shareSheet, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.shareSheet = shareSheet;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        dialog.dismiss();
        SettingsFragment.shareApp(shareSheet, "com.whatsapp");
    }
}
