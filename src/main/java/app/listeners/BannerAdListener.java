/*
 * Handles the outcome of the primary banner request for HmActvty. On success the loaded banner
 * replaces whatever the banner container held and the ads area is shown. On failure a MAX banner
 * is built and loaded, and its own listener takes over from there.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.R;

public class BannerAdListener extends AdListener {
    public final HmActvty activity;

    public BannerAdListener(final HmActvty activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Clearing first leaves exactly one banner in the container after addView.
        activity.bannerAdLayout.removeAllViews();
        activity.bannerAdLayout.invalidate();
        activity.bannerAdLayout.addView(activity.bannerAd);
        activity.adsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        super.onAdFailedToLoad(error);
        activity.maxBannerAd = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", activity);
        // The height comes from the _50sdp dimension resource, so the fallback banner fills the
        // width at a fixed resource-defined height.
        int height = activity.getResources().getDimensionPixelSize(R.dimen._50sdp);
        activity.maxBannerAd.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        activity.maxBannerAd.setListener(new BannerAdViewListener(activity));
        activity.maxBannerAd.loadAd();
    }
}
