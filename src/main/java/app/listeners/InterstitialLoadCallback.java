/*
 * Keeps HmActvty.interstitialAd in step with the latest interstitial load. A loaded ad is stored
 * and given a full-screen callback, and a failed load clears the field.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final HmActvty activity;

    public InterstitialLoadCallback(HmActvty mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onAdLoaded(final InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // The callback is given this object so it can reach the same activity. After the ad is
        // dismissed it clears the field and loads a replacement.
        interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.interstitialAd = null;
    }
}
