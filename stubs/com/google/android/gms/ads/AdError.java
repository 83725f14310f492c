/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Called members only; every
 * load reports "no fill" to its listener, so the app's own fallbacks run.
 */
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + "): " + message;
    }
}
