/*
 * Tracks a full-screen ad's lifecycle for LockAdsClass. The shared static adShowing flag is set
 * while the ad is on screen. Dismissal releases the shown ad and starts loading the next one, and
 * a failure to show changes nothing.
 */
package app.db;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import paymentreminder.billreminder.trackpayment.P0UTL73.LockAdsClass;

public final class LockAdCallback extends FullScreenContentCallback {
    public final LockAdsClass lockAds;

    public LockAdCallback(LockAdsClass app) {
        this.lockAds = app;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        lockAds.appOpenAd = null;
        LockAdsClass.adShowing = false;
        lockAds.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public void onAdShowedFullScreenContent() {
        LockAdsClass.adShowing = true;
    }
}
