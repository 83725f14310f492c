/*
 * Closes the bottom sheet and opens the system chooser with a plain-text share. The message holds
 * the app name, a sharing line from resources and a Play Store link built from the running package
 * name, and the share carries a subject string.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import paymentreminder.billreminder.trackpayment.R;

public final class ShareAppClickListener implements View.OnClickListener {
    public final SettingsFragment shareSheet;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public ShareAppClickListener(SettingsFragment shareSheet, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.shareSheet = shareSheet;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        dialog.dismiss();

        StringBuilder shareText = new StringBuilder();

        shareText.append(shareSheet.getResources().getString(R.string.app_name)).append(". ")
                .append(shareSheet.getResources().getString(R.string.sharetext1)).append("\n ");
        shareText.append(" ");

        // The package name is read from the host activity at run time, so the link follows the
        // installed application id.
        shareText.append("https://play.google.com/store/apps/details?id=").append(shareSheet.getActivity().getPackageName());

        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.SUBJECT",
                shareSheet.getString(R.string.share_subject));
        shareIntent.putExtra("android.intent.extra.TEXT",
                shareText.toString());

        // createChooser shows the app picker on every share instead of reusing a remembered
        // default app.
        shareSheet.startActivity(Intent.createChooser(
                shareIntent,
                shareSheet.getString(R.string.share_using)));
    }
}
