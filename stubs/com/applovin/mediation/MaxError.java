/*
 * Stand-in for the AppLovin MAX SDK, which is not served here. Called members only; every load
 * reports "no fill" to its listener, so the app's own fallbacks run.
 */
package com.applovin.mediation;

public interface MaxError {
    /** The code MAX gives when no network had an ad. */
    int NO_FILL = 204;

    int getCode();

    String getMessage();
}
