package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Tied to one load callback, whose activity holds the current interstitial reference.
 */
public class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    public InterstitialFullScreenCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        loadCallback.activity.interstitialAd = null;
        // After dismissal the next interstitial is requested straight away, with a fresh load
        // callback, so one can be ready for the next show.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(loadCallback.activity, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialLoadCallback(loadCallback.activity));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show only clears the reference; unlike dismissal, no new ad is requested here.
        loadCallback.activity.interstitialAd = null;
    }
}
