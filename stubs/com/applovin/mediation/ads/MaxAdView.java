/*
 * Stand-in for the AppLovin MAX SDK, which is not served here. Called members only; every load
 * reports "no fill" to its listener, so the app's own fallbacks run.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    public final String adUnitId;
    public MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches nothing, unlike the SDK; it only posts a no-fill failure to the current listener.
     */
    public void loadAd() {
        MaxInterstitialAd.noFill(listener, adUnitId);
    }
}
