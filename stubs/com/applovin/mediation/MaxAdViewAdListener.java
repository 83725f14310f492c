/*
 * Stand-in for the AppLovin MAX SDK, which is not served here. Called members only; every load
 * reports "no fill" to its listener, so the app's own fallbacks run.
 */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
