/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Called members only; every
 * load reports "no fill" to its listener, so the app's own fallbacks run.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
