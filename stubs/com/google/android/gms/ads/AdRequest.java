/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Called members only; every
 * load reports "no fill" to its listener, so the app's own fallbacks run.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Runs a load's answer on the main thread after the caller's own code, as the SDK does. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
