/*
 * Keeps the activity's MAX interstitial ready for the next showing. After the ad is hidden, or
 * fails to display, another load starts on the same maxInterstitialAd object. The other events do
 * nothing here.
 */
package app.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;

public class InterstitialMaxListener implements MaxAdListener {
    public final HmActvty activity;

    public InterstitialMaxListener(final HmActvty activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Loading again on hide requests a fresh ad right after each showing, so the next show has
        // one ready.
        activity.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        activity.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {

    }

    @Override
    public void onAdClicked(final MaxAd ad) {

    }
}
