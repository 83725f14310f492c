/*
 * Shows either the terms of service or the privacy policy, both bundled as HTML assets, in a
 * WebView with a matching title. The choice comes from the "isTerm" boolean argument. With no
 * arguments bundle, the field's default of true selects the terms page. The close icon calls the
 * activity's onBackPressed.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import paymentreminder.billreminder.trackpayment.R;

public class TermsPrivacyFragment extends Fragment {
    public boolean isTerms = true;
    public View rootView;
    public TextView titleText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_webview, container, false);
        titleText = rootView.findViewById(R.id.tv_title);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If a bundle exists but lacks "isTerm", getBoolean returns false and the privacy
            // policy is shown.
            isTerms = bundle.getBoolean("isTerm");
        }
        if (isTerms) {
            titleText.setText(getResources().getString(R.string.termcon));
            ((WebView) rootView.findViewById(R.id.webview)).loadUrl("file:///android_asset/termsofservices.html");
        } else {
            titleText.setText(getResources().getString(R.string.privacypol));
            ((WebView) rootView.findViewById(R.id.webview)).loadUrl("file:///android_asset/privacypolicyofapp.html");
        }
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return rootView;
    }

}
