/*
 * Stand-in for the Play Store's in-app review and update client (Play Core). The served review
 * and app-update libraries keep the members called here internal, so they can't take its place.
 * Called members only. It checks for real whether the Play Store app is installed; the service
 * itself can't be reached from here, so update and review requests fail, as on a phone without
 * the store.
 */
package e;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void logFormatted(String format, Object... args) {
        Log.i("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }

    public void logMessage(String message) {
        Log.i("PlayCore", tag + " : " + message);
    }

    public void logError(Throwable error, String format, Object... args) {
        Log.e("PlayCore", tag + " : " + String.format(Locale.US, format, args), error);
    }
}
