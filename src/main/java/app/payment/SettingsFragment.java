/*
 * Builds a settings screen of six tappable rows and routes every tap through one click handler
 * keyed by view id. onCreateView must run first, because it looks up the rows and registers this
 * fragment as their listener. A tap does one of four things: opens a store page through a view
 * intent, pushes the terms/privacy fragment with an isTerm flag, shows a bottom-sheet share
 * picker, or opens an email chooser. shareApp is a static helper that builds share text ending in
 * a store link for the running package.
 */
package app.payment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.R;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    public LinearLayout shareCard;
    public LinearLayout rateCard;
    public LinearLayout privacyCard;
    public LinearLayout termCard;
    public LinearLayout moreAppCard;
    public LinearLayout helpCard;

    public static final int DEFAULT_VALUE = 0;

    // Shares the store link; a null package lets the user pick any app.
    public static void shareApp(SettingsFragment fragment, String packageName) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Uses getActivity() and the fragment's resources, so the fragment must be attached when
        // this runs. The body is the app name, a period, the share text, a newline, then the store
        // link built from the activity's own package name.
        String shareBody = fragment.getResources().getString(R.string.app_name) + ". " + fragment.getResources().getString(R.string.sharetext1) + "\n  https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName();

        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.share_subject));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // A non-null name restricts the send to that one app, but the result is still wrapped in a
        // chooser.
        shareIntent.setPackage(packageName);
        fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.share_using)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rows are looked up and wired again on each view creation, so after the view is recreated
        // the fields point at the new views.
        View rootView = inflater.inflate(R.layout.activte_seting, container, false);
        shareCard = rootView.findViewById(R.id.card_setting_share);
        rateCard = rootView.findViewById(R.id.card_rate_rate);
        privacyCard = rootView.findViewById(R.id.card_setting_privacy);
        moreAppCard = rootView.findViewById(R.id.card_setting_moreapp);
        termCard = rootView.findViewById(R.id.card_setting_term);
        helpCard = rootView.findViewById(R.id.card_help);
        shareCard.setOnClickListener(this);
        rateCard.setOnClickListener(this);
        privacyCard.setOnClickListener(this);
        moreAppCard.setOnClickListener(this);
        termCard.setOnClickListener(this);
        helpCard.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Starts as null. Only the rate and more-apps cases assign it and break to the shared
        // startActivity at the end; every other case returns on its own.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.card_setting_share:
                // Inflated with a null parent, because the bottom sheet becomes its container once
                // setContentView is called.
                View inflate = getLayoutInflater().inflate(R.layout.dilg_share_app, null);
                BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
                dialog.setContentView(inflate);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                ImageView facebookImage = inflate.findViewById(R.id.share_fb);
                ImageView instagramImage = inflate.findViewById(R.id.share_insta);
                ImageView whatsAppImage = inflate.findViewById(R.id.share_whats);
                ImageView twitterImage = inflate.findViewById(R.id.share_twitr);
                ImageView anyAppImage = inflate.findViewById(R.id.share_any);
                // Each icon gets its own listener class, and each is built with this fragment and
                // the dialog.
                facebookImage.setOnClickListener(new ShareFacebookClickListener(this, dialog));
                instagramImage.setOnClickListener(new ShareInstagramClickListener(this, dialog));
                whatsAppImage.setOnClickListener(new ShareWhatsAppClickListener(this, dialog));
                twitterImage.setOnClickListener(new ShareTwitterClickListener(this, dialog));
                anyAppImage.setOnClickListener(new ShareAppClickListener(this, dialog));
                dialog.show();
                // Returns rather than breaking, so the null intent never reaches startActivity
                // below.
                return;

            case R.id.card_rate_rate:
                // The package id in this link is fixed, unlike shareApp, which reads the package
                // name at run time.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=paymentreminder.billreminder.trackpayment"));
                break;
            case R.id.card_setting_moreapp:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                break;
            case R.id.card_setting_privacy:
                // The privacy and terms rows build the same fragment type and differ only in
                // isTerm: false here, true for the terms row. Both go on the back stack.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isTerm", false);
                Fragment fragment = new TermsPrivacyFragment();
                fragment.setArguments(bundle);
                ((HmActvty) getActivity()).showFragmentWithBackStack(fragment);
                return;
            case R.id.card_setting_term:
                Bundle args = new Bundle();
                args.putBoolean("isTerm", true);
                Fragment frag = new TermsPrivacyFragment();
                frag.setArguments(args);
                ((HmActvty) getActivity()).showFragmentWithBackStack(frag);
                return;
            case R.id.card_help:
                // ACTION_SENDTO with a mailto URI narrows the chooser to apps that handle mail
                // links. Subject and body carry the same fixed text.
                Intent intent1 = new Intent(Intent.ACTION_SENDTO);
                intent1.setData(Uri.parse("mailto:support@billapp.example"));
                intent1.putExtra(Intent.EXTRA_SUBJECT, "Bill Reminder App");
                intent1.putExtra(Intent.EXTRA_TEXT, "Bill Reminder App");
                try {
                    startActivity(Intent.createChooser(intent1, "Send email using..."));
                    return;
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "No email clients installed.", Toast.LENGTH_SHORT).show();
                    return;
                }
            // Unknown ids do nothing, which also keeps the null intent from being started.
            default:
                return;
        }
        // Reached only from the rate and more-apps cases, so intent is non-null here.
        startActivity(intent);
    }
}
