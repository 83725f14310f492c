/*
 * Stand-in for the AppLovin MAX SDK, which is not served here. Called members only; every load
 * reports "no fill" to its listener, so the app's own fallbacks run.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** Never ready in this stand-in: loadAd answers "no fill". */
public class MaxInterstitialAd {
    public final String adUnitId;
    public MaxAdListener listener;

    /**
     * The activity argument is dropped here.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        noFill(listener, adUnitId);
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Empty here, whereas the SDK displays a loaded interstitial.
     */
    public void showAd() {
    }

    static void noFill(MaxAdListener listener, String adUnitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError() {
                public int getCode() {
                    return NO_FILL;
                }

                public String getMessage() {
                    return "No fill";
                }
            });
        });
    }
}
