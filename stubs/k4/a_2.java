/*
 * Stand-in for the Play Store's in-app review and update client (Play Core). The served review
 * and app-update libraries keep the members called here internal, so they can't take its place.
 * Called members only. It checks for real whether the Play Store app is installed; the service
 * itself can't be reached from here, so update and review requests fail, as on a phone without
 * the store.
 */
package k4;

import android.app.PendingIntent;

/** What the store says of an update: a is its availability (2: available). */
public final class a_2 {
    public int a;
    public PendingIntent updateIntent;

    public PendingIntent a(c_2 options) {
        return updateIntent;
    }
}
