/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Called members only; every
 * load reports "no fill" to its listener, so the app's own fallbacks run.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
